/*
 * Binding base type for the bottomsheet_support layout with no view fields of its own; the root is
 * the only way in. The overloads without a component supply DataBindingUtil's default component
 * and call the deprecated overloads. Those pass R.layout.bottomsheet_support to ViewDataBinding.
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

public abstract class BottomsheetSupportBinding extends ViewDataBinding {
  protected BottomsheetSupportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomsheetSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetSupportBinding>inflateInternal(inflater, R.layout.bottomsheet_support, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and the
    // caller must add it to a container.
    return ViewDataBinding.<BottomsheetSupportBinding>inflateInternal(inflater, R.layout.bottomsheet_support, null, false, component);
  }

  public static BottomsheetSupportBinding bind(@NonNull View view) {
    // Wraps a view already inflated from bottomsheet_support, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSupportBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetSupportBinding)bind(component, view, R.layout.bottomsheet_support);
  }
}
