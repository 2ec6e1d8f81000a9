/*
 * Exposes three AppCompat text views of R.layout.item_order_details_list, for an amount, a name
 * and a quantity, plus static factories to inflate that layout or bind an existing view. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to deprecated
 * overloads. Those give the layout id to ViewDataBinding.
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
import com.dalrarel.R;

public abstract class ItemOrderDetailsListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvItemOrderDetailsAmount;

  @NonNull
  public final AppCompatTextView tvItemOrderDetailsName;

  @NonNull
  public final AppCompatTextView tvItemOrderDetailsQty;

  /**
   * The parameter order is amount, name, quantity, which differs from the slot order in the
   * implementation's id table, so callers must pass views by parameter position, not by slot.
   */
  protected ItemOrderDetailsListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvItemOrderDetailsAmount, AppCompatTextView tvItemOrderDetailsName, AppCompatTextView tvItemOrderDetailsQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemOrderDetailsAmount = tvItemOrderDetailsAmount;
    this.tvItemOrderDetailsName = tvItemOrderDetailsName;
    this.tvItemOrderDetailsQty = tvItemOrderDetailsQty;
  }

  @NonNull
  public static ItemOrderDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which attaches to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDetailsListBinding>inflateInternal(inflater, R.layout.item_order_details_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned root detached from any container.
    return ViewDataBinding.<ItemOrderDetailsListBinding>inflateInternal(inflater, R.layout.item_order_details_list, null, false, component);
  }

  public static ItemOrderDetailsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDetailsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from R.layout.item_order_details_list.
    return (ItemOrderDetailsListBinding)bind(component, view, R.layout.item_order_details_list);
  }
}
