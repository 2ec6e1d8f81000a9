/*
 * Abstract binding for activity_wallet_history that exposes the balance and add-money text views,
 * the history RecyclerView, and two nested bindings: a common header and a no-data layout. The
 * protected constructor stores each reference and registers both nested bindings as children. The
 * inflate and bind overloads without a component use DataBindingUtil's default one. They delegate
 * to the deprecated overloads, which pass R.layout.activity_wallet_history to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dalrarel.R;

public abstract class ActivityWalletHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding layoutWalletHistoryHeader;

  @NonNull
  public final LayoutNoDataAllBinding layoutWalletHistoryNoData;

  @NonNull
  public final RecyclerView recyclerViewWalletHistory;

  @NonNull
  public final AppCompatTextView tvWalletHistoryAddMoney;

  @NonNull
  public final AppCompatTextView tvWalletHistoryBalance;

  /**
   * ActivityWalletHistoryBindingImpl passes 2 for _localFieldCount, one per nested binding.
   */
  protected ActivityWalletHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonHeaderBinding layoutWalletHistoryHeader, LayoutNoDataAllBinding layoutWalletHistoryNoData, RecyclerView recyclerViewWalletHistory, AppCompatTextView tvWalletHistoryAddMoney, AppCompatTextView tvWalletHistoryBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWalletHistoryHeader = layoutWalletHistoryHeader;
    // Each nested binding is registered right after its field is set, so the field is non-null at
    // that point and the child reports its rebind requests through this binding.
    setContainedBinding(this.layoutWalletHistoryHeader);
    this.layoutWalletHistoryNoData = layoutWalletHistoryNoData;
    setContainedBinding(this.layoutWalletHistoryNoData);
    this.recyclerViewWalletHistory = recyclerViewWalletHistory;
    this.tvWalletHistoryAddMoney = tvWalletHistoryAddMoney;
    this.tvWalletHistoryBalance = tvWalletHistoryBalance;
  }

  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot true adds the inflated tree to it.
    return ViewDataBinding.<ActivityWalletHistoryBinding>inflateInternal(inflater, R.layout.activity_wallet_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller places the returned root.
    return ViewDataBinding.<ActivityWalletHistoryBinding>inflateInternal(inflater, R.layout.activity_wallet_history, null, false, component);
  }

  public static ActivityWalletHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the base builds for the view.
    return (ActivityWalletHistoryBinding)bind(component, view, R.layout.activity_wallet_history);
  }
}
