/*
 * Binding base type for the common_expandable_list layout, which exposes no view fields. Overloads
 * lacking a component add DataBindingUtil's default component and call their deprecated twins.
 * Those pass R.layout.common_expandable_list to ViewDataBinding to inflate the layout or wrap an
 * existing view.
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

public abstract class CommonExpandableListBinding extends ViewDataBinding {
  protected CommonExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, LayoutInflater adds the new layout under root; otherwise root, when
    // given, only supplies layout params.
    return ViewDataBinding.<CommonExpandableListBinding>inflateInternal(inflater, R.layout.common_expandable_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonExpandableListBinding>inflateInternal(inflater, R.layout.common_expandable_list, null, false, component);
  }

  public static CommonExpandableListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonExpandableListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must have been inflated from common_expandable_list for ViewDataBinding
    // to return a binding of this type.
    return (CommonExpandableListBinding)bind(component, view, R.layout.common_expandable_list);
  }
}
