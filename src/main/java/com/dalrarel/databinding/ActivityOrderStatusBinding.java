/*
 * Abstract binding for R.layout.activity_order_status that exposes the included common header
 * binding, a RecyclerView and three AppCompatTextViews for details, order id and store. The
 * protected constructor stores the references a subclass supplies and registers the header as a
 * contained binding. When no component is given, the static inflate and bind overloads fill in
 * DataBindingUtil's default component, then use inflateInternal or bind with this layout id.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalrarel.R;

public abstract class ActivityOrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding layoutOrderStatusHeader;

  @NonNull
  public final RecyclerView recyclerViewOrderStatus;

  @NonNull
  public final AppCompatTextView tvOrderStatusDetails;

  @NonNull
  public final AppCompatTextView tvOrderStatusOrderId;

  @NonNull
  public final AppCompatTextView tvOrderStatusStore;

  /**
   * The three text views share a type, so passing them in the wrong order compiles and silently
   * swaps which view each field refers to.
   */
  protected ActivityOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonHeaderBinding layoutOrderStatusHeader, RecyclerView recyclerViewOrderStatus, AppCompatTextView tvOrderStatusDetails, AppCompatTextView tvOrderStatusOrderId, AppCompatTextView tvOrderStatusStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOrderStatusHeader = layoutOrderStatusHeader;
    // Makes this binding the header's container, so the header's rebind requests are handled
    // through this binding.
    setContainedBinding(this.layoutOrderStatusHeader);
    this.recyclerViewOrderStatus = recyclerViewOrderStatus;
    this.tvOrderStatusDetails = tvOrderStatusDetails;
    this.tvOrderStatusOrderId = tvOrderStatusOrderId;
    this.tvOrderStatusStore = tvOrderStatusStore;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload below, passing root and
    // attachToRoot through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order_status through the library and casts the binding mapped to that
    // layout to this type.
    return ViewDataBinding.<ActivityOrderStatusBinding>inflateInternal(inflater, R.layout.activity_order_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityOrderStatusBinding>inflateInternal(inflater, R.layout.activity_order_status, null, false, component);
  }

  public static ActivityOrderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplies the layout id so the library creates the activity_order_status binding that the
    // cast expects.
    return (ActivityOrderStatusBinding)bind(component, view, R.layout.activity_order_status);
  }
}
