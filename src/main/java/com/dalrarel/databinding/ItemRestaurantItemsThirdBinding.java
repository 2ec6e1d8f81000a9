/*
 * Provides typed access to the item_restaurant_items_third layout through static inflate and bind
 * methods. The overloads without a component look up the default component in DataBindingUtil and
 * forward it to the deprecated overloads. Those pass R.layout.item_restaurant_items_third to
 * ViewDataBinding, which inflates or binds the views and returns the binding. The binding instance
 * returned is of a subclass.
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

public abstract class ItemRestaurantItemsThirdBinding extends ViewDataBinding {
  /**
   * Forwards the component, root view and local field count to ViewDataBinding unchanged.
   */
  protected ItemRestaurantItemsThirdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRestaurantItemsThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantItemsThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built for item_restaurant_items_third, cast through the generic type
    // argument.
    return ViewDataBinding.<ItemRestaurantItemsThirdBinding>inflateInternal(inflater, R.layout.item_restaurant_items_third, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRestaurantItemsThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantItemsThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is hard-wired to null and attachToRoot to false.
    return ViewDataBinding.<ItemRestaurantItemsThirdBinding>inflateInternal(inflater, R.layout.item_restaurant_items_third, null, false, component);
  }

  /**
   * Attaches to a view that has already been inflated instead of inflating a new one.
   */
  public static ItemRestaurantItemsThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRestaurantItemsThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed on as it is; a null component works only if no binding adapter needs
    // one.
    return (ItemRestaurantItemsThirdBinding)bind(component, view, R.layout.item_restaurant_items_third);
  }
}
