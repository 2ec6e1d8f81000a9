/*
 * Gives typed access to a RecyclerView and two TextViews in the bottomsheet_store_filter layout,
 * and provides the static inflate and bind entry points for it. Overloads without a component
 * fetch DataBindingUtil's default component and call the deprecated overloads. Those pass
 * R.layout.bottomsheet_store_filter to ViewDataBinding so the concrete subclass is created. The
 * three references arrive through the protected constructor and stay fixed.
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

public abstract class BottomsheetStoreFilterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewFilter;

  @NonNull
  public final android.widget.TextView tvFilterClear;

  @NonNull
  public final android.widget.TextView tvFilterApply;

  /**
   * Order must match: the RecyclerView first, then the two TextViews; since both TextViews share a
   * type, swapping them compiles but reverses tvFilterClear and tvFilterApply.
   */
  protected BottomsheetStoreFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerViewFilter,
      android.widget.TextView tvFilterClear,
      android.widget.TextView tvFilterApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewFilter = recyclerViewFilter;
    this.tvFilterClear = tvFilterClear;
    this.tvFilterApply = tvFilterApply;
  }

  @NonNull
  public static BottomsheetStoreFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetStoreFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated layout to root before the
    // binding is returned.
    return ViewDataBinding.<BottomsheetStoreFilterBinding>inflateInternal(inflater, R.layout.bottomsheet_store_filter, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetStoreFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetStoreFilterBinding>inflateInternal(inflater, R.layout.bottomsheet_store_filter, null, false, component);
  }

  public static BottomsheetStoreFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetStoreFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetStoreFilterBinding)bind(component, view, R.layout.bottomsheet_store_filter);
  }
}
