/*
 * Builds typed bindings for item_restaurant_main_items, either by inflating that layout or by
 * binding a view that already exists. The public overloads without a component read
 * DataBindingUtil's default component on each call and pass it to the deprecated overloads. Those
 * overloads name R.layout.item_restaurant_main_items and hand the work to ViewDataBinding. The
 * base class returns the concrete subclass instance, typed here as this abstract class.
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

public abstract class ItemRestaurantMainItemsBinding extends ViewDataBinding {
  /**
   * The local field count tells the base class how many observable listeners the subclass needs.
   */
  protected ItemRestaurantMainItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument ties the generic inflateInternal result to this binding type.
    return ViewDataBinding.<ItemRestaurantMainItemsBinding>inflateInternal(inflater, R.layout.item_restaurant_main_items, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false) using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout parameters from the XML root are not resolved against a container.
    return ViewDataBinding.<ItemRestaurantMainItemsBinding>inflateInternal(inflater, R.layout.item_restaurant_main_items, null, false, component);
  }

  /**
   * For views already inflated from item_restaurant_main_items, such as ones reused by a list.
   */
  public static ItemRestaurantMainItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRestaurantMainItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind to this type.
    return (ItemRestaurantMainItemsBinding)bind(component, view, R.layout.item_restaurant_main_items);
  }
}
