/*
 * Binding base type for the bottomsheet_store_menu layout; it exposes no view fields, so callers
 * reach its content only through the root view. Overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated ones. Those hand
 * R.layout.bottomsheet_store_menu to ViewDataBinding for inflation or binding.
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

public abstract class BottomsheetStoreMenuBinding extends ViewDataBinding {
  /**
   * Stores no views; the observed-field count the subclass passes (0) goes straight to
   * ViewDataBinding.
   */
  protected BottomsheetStoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomsheetStoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetStoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetStoreMenuBinding>inflateInternal(inflater, R.layout.bottomsheet_store_menu, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetStoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetStoreMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetStoreMenuBinding>inflateInternal(inflater, R.layout.bottomsheet_store_menu, null, false, component);
  }

  public static BottomsheetStoreMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetStoreMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the concrete binding for the given layout id, so the view must come
    // from bottomsheet_store_menu for this cast to hold.
    return (BottomsheetStoreMenuBinding)bind(component, view, R.layout.bottomsheet_store_menu);
  }
}
