/*
 * Exposes six views of R.layout.item_order_status: an AppCompat image view, three AppCompat text
 * views and two plain views. Static factories inflate that layout or bind an existing view.
 * Overloads with no component argument forward DataBindingUtil.getDefaultComponent() to deprecated
 * overloads, which pass the layout id to ViewDataBinding for the typed binding.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalrarel.R;

public abstract class ItemOrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageItemOrderStatusDP;

  @NonNull
  public final AppCompatTextView txtOrderLiveTrack;

  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtStatusMsg;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewStatusBottom;

  @NonNull
  public final View viewStatusTop;

  /**
   * The six views arrive in alphabetical field order, which the subclass must follow even though
   * its slot numbers differ.
   */
  protected ItemOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageItemOrderStatusDP, AppCompatTextView txtOrderLiveTrack, AppCompatTextView txtStatus, AppCompatTextView txtStatusMsg, View viewStatusBottom, View viewStatusTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItemOrderStatusDP = imageItemOrderStatusDP;
    this.txtOrderLiveTrack = txtOrderLiveTrack;
    this.txtStatus = txtStatus;
    this.txtStatusMsg = txtStatusMsg;
    this.viewStatusBottom = viewStatusBottom;
    this.viewStatusTop = viewStatusTop;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; whether the view is attached to root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderStatusBinding>inflateInternal(inflater, R.layout.item_order_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachToRoot return a detached root view.
    return ViewDataBinding.<ItemOrderStatusBinding>inflateInternal(inflater, R.layout.item_order_status, null, false, component);
  }

  public static ItemOrderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from R.layout.item_order_status; the cast assumes that layout.
    return (ItemOrderStatusBinding)bind(component, view, R.layout.item_order_status);
  }
}
