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

public abstract class RowAddressTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvAddressTag;

  protected RowAddressTagBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvAddressTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddressTag = tvAddressTag;
  }

  @NonNull
  public static RowAddressTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAddressTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAddressTagBinding>inflateInternal(inflater, R.layout.row_address_tag, root, attachToRoot, component);
  }

  @NonNull
  public static RowAddressTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAddressTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowAddressTagBinding>inflateInternal(inflater, R.layout.row_address_tag, null, false, component);
  }

  public static RowAddressTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAddressTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowAddressTagBinding)bind(component, view, R.layout.row_address_tag);
  }
}
