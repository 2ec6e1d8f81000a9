/*
 * Static factories for R.layout.activity_restaurant_info. The three non-deprecated ones supply
 * DataBindingUtil's default component and delegate to deprecated overloads, which either inflate
 * through inflateInternal or bind an existing view.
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

/**
 * Holds no view fields; subclasses only forward the local field count to ViewDataBinding.
 */
public abstract class ActivityRestaurantInfoBinding extends ViewDataBinding {
  protected ActivityRestaurantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<ActivityRestaurantInfoBinding>inflateInternal(inflater, R.layout.activity_restaurant_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so nothing is attached.
    return ViewDataBinding.<ActivityRestaurantInfoBinding>inflateInternal(inflater, R.layout.activity_restaurant_info, null, false, component);
  }

  public static ActivityRestaurantInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestaurantInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view matching activity_restaurant_info.
    return (ActivityRestaurantInfoBinding)bind(component, view, R.layout.activity_restaurant_info);
  }
}
