/*
 * Typed holder for the item_dashboard_order_type layout that exposes its one TextView as
 * tvOrderType and offers static factories. The inflate overloads inflate via
 * ViewDataBinding.inflateInternal with R.layout.item_dashboard_order_type, and the bind overloads
 * wrap a tree that already exists. Variants lacking a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemDashboardOrderTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvOrderType;

  /**
   * Receives the TextView from a concrete subclass that located it; this class just stores it in
   * the final field.
   */
  protected ItemDashboardOrderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static ItemDashboardOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the parent now; false leaves that step to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardOrderTypeBinding>inflateInternal(inflater, R.layout.item_dashboard_order_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root is detached and its root layout parameters are not
    // applied.
    return ViewDataBinding.<ItemDashboardOrderTypeBinding>inflateInternal(inflater, R.layout.item_dashboard_order_type, null, false, component);
  }

  public static ItemDashboardOrderTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardOrderTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_dashboard_order_type for the cast to this type to fit.
    return (ItemDashboardOrderTypeBinding)bind(component, view, R.layout.item_dashboard_order_type);
  }
}
