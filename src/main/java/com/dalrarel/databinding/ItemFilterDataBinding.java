/*
 * An abstract binding that exposes the single CheckBox of R.layout.item_filter_data, with
 * factories that inflate the layout or wrap an existing view. The public non-deprecated overloads
 * fill in DataBindingUtil's default component and forward to deprecated ones that call
 * ViewDataBinding with the layout id. The returned object is ItemFilterDataBindingImpl, whose
 * constructor sets checkFilterData.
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

public abstract class ItemFilterDataBinding extends ViewDataBinding {
  /**
   * Set once at construction and declared non-null.
   */
  @NonNull
  public final android.widget.CheckBox checkFilterData;

  protected ItemFilterDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkFilterData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkFilterData = checkFilterData;
  }

  @NonNull
  public static ItemFilterDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterDataBinding>inflateInternal(inflater, R.layout.item_filter_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the view is returned detached.
    return ViewDataBinding.<ItemFilterDataBinding>inflateInternal(inflater, R.layout.item_filter_data, null, false, component);
  }

  public static ItemFilterDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout.
    return (ItemFilterDataBinding)bind(component, view, R.layout.item_filter_data);
  }
}
