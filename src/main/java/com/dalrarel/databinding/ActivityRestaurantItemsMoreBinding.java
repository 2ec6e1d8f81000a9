/*
 * Base binding for R.layout.activity_restaurant_items_more, holding a back image, a name text view
 * and a search image as final fields assigned by the constructor. The static factories inflate a
 * new view tree or bind an existing one. The forms without a component supply DataBindingUtil's
 * default component and call the deprecated overloads that do the work.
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

public abstract class ActivityRestaurantItemsMoreBinding extends ViewDataBinding {
  /**
   * Assigned once by the protected constructor; the concrete subclass provides it from the mapped
   * views.
   */
  @NonNull
  public final android.widget.ImageView imageRestaurantItemsMoreBack;

  @NonNull
  public final android.widget.TextView tvRestaurantItemsMoreName;

  @NonNull
  public final android.widget.ImageView imageRestaurantItemsMoreSearch;

  /**
   * Parameter order is back, name, search, and the subclass must pass views in that order.
   */
  protected ActivityRestaurantItemsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageRestaurantItemsMoreBack,
      android.widget.TextView tvRestaurantItemsMoreName,
      android.widget.ImageView imageRestaurantItemsMoreSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRestaurantItemsMoreBack = imageRestaurantItemsMoreBack;
    this.tvRestaurantItemsMoreName = tvRestaurantItemsMoreName;
    this.imageRestaurantItemsMoreSearch = imageRestaurantItemsMoreSearch;
  }

  @NonNull
  public static ActivityRestaurantItemsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantItemsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityRestaurantItemsMoreBinding>inflateInternal(inflater, R.layout.activity_restaurant_items_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestaurantItemsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantItemsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false leave the root detached.
    return ViewDataBinding.<ActivityRestaurantItemsMoreBinding>inflateInternal(inflater, R.layout.activity_restaurant_items_more, null, false, component);
  }

  public static ActivityRestaurantItemsMoreBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestaurantItemsMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only for a view inflated from activity_restaurant_items_more.
    return (ActivityRestaurantItemsMoreBinding)bind(component, view, R.layout.activity_restaurant_items_more);
  }
}
