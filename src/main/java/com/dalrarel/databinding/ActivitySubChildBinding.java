/*
 * Binding for the activity_sub_child layout that exposes no child views, only the root held by
 * ViewDataBinding. Its static inflate and bind factories pass R.layout.activity_sub_child to
 * ViewDataBinding.inflateInternal or bind, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivitySubChildBinding extends ViewDataBinding {
  /**
   * No view fields exist, so this only forwards the root and local field count to super.
   */
  protected ActivitySubChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySubChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root. False only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubChildBinding>inflateInternal(inflater, R.layout.activity_sub_child, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubChildBinding>inflateInternal(inflater, R.layout.activity_sub_child, null, false, component);
  }

  public static ActivitySubChildBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_sub_child layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubChildBinding)bind(component, view, R.layout.activity_sub_child);
  }
}
