/*
 * Declares the binding type for R.layout.activity_delivery_dashboard_address, which exposes an
 * ImageView, two TextViews and a ProgressBar as final fields. Static factories either inflate that
 * layout or bind a view already inflated from it. Every overload without a component argument
 * passes DataBindingUtil's default component to a deprecated overload, which calls ViewDataBinding
 * with this layout id and casts the result. The subclass that comes back fills the four fields.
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

public abstract class ActivityDeliveryDashboardAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageDashboardAddressBack;

  @NonNull
  public final android.widget.TextView tvDashboardAddressTitle;

  @NonNull
  public final android.widget.TextView tvDashboardAddressCurrent;

  @NonNull
  public final android.widget.ProgressBar progressDashboardAddress;

  /**
   * Views are assigned in parameter order. The two TextViews share a type, so if a caller swapped
   * them the compiler would not catch it.
   */
  protected ActivityDeliveryDashboardAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageDashboardAddressBack,
      android.widget.TextView tvDashboardAddressTitle,
      android.widget.TextView tvDashboardAddressCurrent,
      android.widget.ProgressBar progressDashboardAddress) {
    // _localFieldCount is passed through so ViewDataBinding can size its table of watched fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDashboardAddressBack = imageDashboardAddressBack;
    this.tvDashboardAddressTitle = tvDashboardAddressTitle;
    this.tvDashboardAddressCurrent = tvDashboardAddressCurrent;
    this.progressDashboardAddress = progressDashboardAddress;
  }

  @NonNull
  public static ActivityDeliveryDashboardAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that have no component of their own can use this
    // entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryDashboardAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityDeliveryDashboardAddressBinding>inflateInternal(inflater, R.layout.activity_delivery_dashboard_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliveryDashboardAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryDashboardAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityDeliveryDashboardAddressBinding>inflateInternal(inflater, R.layout.activity_delivery_dashboard_address, null, false, component);
  }

  public static ActivityDeliveryDashboardAddressBinding bind(@NonNull View view) {
    // Binds a view inflated earlier, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryDashboardAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id has to match the view's tree, or the lookup cannot give back this binding
    // type.
    return (ActivityDeliveryDashboardAddressBinding)bind(component, view, R.layout.activity_delivery_dashboard_address);
  }
}
