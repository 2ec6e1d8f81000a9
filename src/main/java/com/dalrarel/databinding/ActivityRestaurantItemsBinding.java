/*
 * Base binding for R.layout.activity_restaurant_items that exposes a back image, a name text view
 * and a search image as final fields set in the constructor. Static inflate and bind overloads
 * create it. Those without a component pass DataBindingUtil's default component to deprecated
 * overloads that reach the base class.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalrarel.R;

public abstract class ActivityRestaurantItemsBinding extends ViewDataBinding {
  /**
   * Assigned once by the protected constructor and never changed after.
   */
  @NonNull
  public final android.widget.ImageView imageRestaurantItemsBack;

  @NonNull
  public final android.widget.TextView tvRestaurantItemsName;

  @NonNull
  public final android.widget.ImageView imageRestaurantItemsSearch;

  /**
   * The subclass supplies the views after mapping, in the order back, name, search.
   */
  protected ActivityRestaurantItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageRestaurantItemsBack,
      android.widget.TextView tvRestaurantItemsName,
      android.widget.ImageView imageRestaurantItemsSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRestaurantItemsBack = imageRestaurantItemsBack;
    this.tvRestaurantItemsName = tvRestaurantItemsName;
    this.imageRestaurantItemsSearch = imageRestaurantItemsSearch;
  }

  @NonNull
  public static ActivityRestaurantItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; inflateInternal builds
    // the concrete binding.
    return ViewDataBinding.<ActivityRestaurantItemsBinding>inflateInternal(inflater, R.layout.activity_restaurant_items, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestaurantItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false, so the root view comes back unattached.
    return ViewDataBinding.<ActivityRestaurantItemsBinding>inflateInternal(inflater, R.layout.activity_restaurant_items, null, false, component);
  }

  public static ActivityRestaurantItemsBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestaurantItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_restaurant_items.
    return (ActivityRestaurantItemsBinding)bind(component, view, R.layout.activity_restaurant_items);
  }
}
