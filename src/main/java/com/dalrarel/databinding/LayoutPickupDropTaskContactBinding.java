/*
 * Provides inflate and bind entry points for the layout_pickup_drop_task_contact layout and
 * declares no view fields, so a caller works through ViewDataBinding's own members, such as the
 * root. Overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins, which hand R.layout.layout_pickup_drop_task_contact to ViewDataBinding.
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

public abstract class LayoutPickupDropTaskContactBinding extends ViewDataBinding {
  /**
   * Stores nothing itself; all state lives in ViewDataBinding.
   */
  protected LayoutPickupDropTaskContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPickupDropTaskContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPickupDropTaskContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPickupDropTaskContactBinding>inflateInternal(inflater, R.layout.layout_pickup_drop_task_contact, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPickupDropTaskContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPickupDropTaskContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached tree.
    return ViewDataBinding.<LayoutPickupDropTaskContactBinding>inflateInternal(inflater, R.layout.layout_pickup_drop_task_contact, null, false, component);
  }

  public static LayoutPickupDropTaskContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPickupDropTaskContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view under the layout_pickup_drop_task_contact id and casts the result to this type.
    return (LayoutPickupDropTaskContactBinding)bind(component, view, R.layout.layout_pickup_drop_task_contact);
  }
}
