/*
 * Exposes the item_time_slot layout's title view as a final field and offers static ways to
 * inflate that layout or bind an existing tree of it. Calls without a component use
 * DataBindingUtil.getDefaultComponent(). They then take the same route as the deprecated
 * overloads, which hand R.layout.item_time_slot to ViewDataBinding.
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

public abstract class ItemTimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTimeSlotTitle;

  /**
   * Stores the title view found by the subclass; the count is passed unchanged to ViewDataBinding.
   */
  protected ItemTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTimeSlotTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTimeSlotTitle = tvTimeSlotTitle;
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root supplies only layout parameters.
    return ViewDataBinding.<ItemTimeSlotBinding>inflateInternal(inflater, R.layout.item_time_slot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree.
    return ViewDataBinding.<ItemTimeSlotBinding>inflateInternal(inflater, R.layout.item_time_slot, null, false, component);
  }

  public static ItemTimeSlotBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with the default component, then casts to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeSlotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimeSlotBinding)bind(component, view, R.layout.item_time_slot);
  }
}
