/*
 * An abstract holder of three TextViews from R.layout.item_delivery_address, plus static factories
 * that create a binding by inflating that layout or by wrapping an already inflated view. Each
 * public non-deprecated factory supplies DataBindingUtil's default component and forwards to a
 * deprecated overload, which calls into ViewDataBinding with the layout id. The root view is not
 * exposed as a field here; the concrete subclass keeps it privately.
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

public abstract class ItemDeliveryAddressBinding extends ViewDataBinding {
  /**
   * The three text fields are set once by the constructor and declared non-null.
   */
  @NonNull
  public final android.widget.TextView tvDeliveryAddressType;

  @NonNull
  public final android.widget.TextView tvDeliveryAddress;

  @NonNull
  public final android.widget.TextView tvDeliveryAddressEdit;

  /**
   * Parameter order must match the order in which ItemDeliveryAddressBindingImpl passes its mapped
   * views: type, address, then edit.
   */
  protected ItemDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDeliveryAddressType, android.widget.TextView tvDeliveryAddress, android.widget.TextView tvDeliveryAddressEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeliveryAddressType = tvDeliveryAddressType;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryAddressEdit = tvDeliveryAddressEdit;
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, if it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeliveryAddressBinding>inflateInternal(inflater, R.layout.item_delivery_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created detached.
    return ViewDataBinding.<ItemDeliveryAddressBinding>inflateInternal(inflater, R.layout.item_delivery_address, null, false, component);
  }

  public static ItemDeliveryAddressBinding bind(@NonNull View view) {
    // For a view already inflated from item_delivery_address; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeliveryAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeliveryAddressBinding)bind(component, view, R.layout.item_delivery_address);
  }
}
