/*
 * Typed holder for the six views of the activity_search_restaurant_item layout: a back image, a
 * search field, closed and no-data labels, a RecyclerView and a cart label. Every static factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_search_restaurant_item,
 * which produce the concrete subclass. That subclass locates the views and hands them to the
 * protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are marked deprecated.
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

public abstract class ActivitySearchRestaurantItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageSearchItemBack;

  @NonNull
  public final android.widget.EditText edSearchItem;

  @NonNull
  public final android.widget.TextView tvSearchItemClosed;

  @NonNull
  public final android.widget.TextView tvSearchItemNoData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewSearchItem;

  @NonNull
  public final android.widget.TextView tvSearchItemCart;

  /**
   * Only a subclass calls this, supplying the views it found. super registers the root and the
   * local field count before each final field is set exactly once.
   */
  protected ActivitySearchRestaurantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageSearchItemBack,
      android.widget.EditText edSearchItem,
      android.widget.TextView tvSearchItemClosed,
      android.widget.TextView tvSearchItemNoData,
      androidx.recyclerview.widget.RecyclerView recyclerViewSearchItem,
      android.widget.TextView tvSearchItemCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSearchItemBack = imageSearchItemBack;
    this.edSearchItem = edSearchItem;
    this.tvSearchItemClosed = tvSearchItemClosed;
    this.tvSearchItemNoData = tvSearchItemNoData;
    this.recyclerViewSearchItem = recyclerViewSearchItem;
    this.tvSearchItemCart = tvSearchItemCart;
  }

  @NonNull
  public static ActivitySearchRestaurantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchRestaurantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchRestaurantItemBinding>inflateInternal(inflater, R.layout.activity_search_restaurant_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchRestaurantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters until the
    // caller attaches it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchRestaurantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here is what makes the parentless overloads differ from the three-
    // and four-argument forms.
    return ViewDataBinding.<ActivitySearchRestaurantItemBinding>inflateInternal(inflater, R.layout.activity_search_restaurant_item, null, false, component);
  }

  public static ActivitySearchRestaurantItemBinding bind(@NonNull View view) {
    // The view is expected to be the root of an already inflated activity_search_restaurant_item
    // layout, not an arbitrary view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchRestaurantItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchRestaurantItemBinding)bind(component, view, R.layout.activity_search_restaurant_item);
  }
}
