/*
 * Offers static methods that inflate item_restaurant_menus_more_bottomsheet or bind a view already
 * inflated from it, and return a binding of this type. Each overload without a component looks up
 * DataBindingUtil's default component when called and forwards it to the deprecated overload with
 * the same other arguments. That overload hands R.layout.item_restaurant_menus_more_bottomsheet to
 * ViewDataBinding, which does the inflation or binding and builds the concrete instance.
 * Subclasses hold the view references and the rebind logic.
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

public abstract class ItemRestaurantMenusMoreBottomsheetBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and local observable field count to ViewDataBinding.
   */
  protected ItemRestaurantMenusMoreBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRestaurantMenusMoreBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantMenusMoreBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.item_restaurant_menus_more_bottomsheet and returns its
    // binding, typed through the explicit type argument.
    return ViewDataBinding.<ItemRestaurantMenusMoreBottomsheetBinding>inflateInternal(inflater, R.layout.item_restaurant_menus_more_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRestaurantMenusMoreBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantMenusMoreBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, so the caller must attach the
    // returned root view.
    return ViewDataBinding.<ItemRestaurantMenusMoreBottomsheetBinding>inflateInternal(inflater, R.layout.item_restaurant_menus_more_bottomsheet, null, false, component);
  }

  /**
   * The view should come from item_restaurant_menus_more_bottomsheet, since the result is cast to
   * this type.
   */
  public static ItemRestaurantMenusMoreBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRestaurantMenusMoreBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding returned by the base bind is narrowed to this class.
    return (ItemRestaurantMenusMoreBottomsheetBinding)bind(component, view, R.layout.item_restaurant_menus_more_bottomsheet);
  }
}
