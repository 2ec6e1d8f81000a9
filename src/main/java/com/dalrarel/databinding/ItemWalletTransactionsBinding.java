/*
 * Exposes three AppCompat text views of the item_wallet_transactions layout as final fields and
 * provides static ways to inflate the layout or bind an existing tree of it. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and reuse the deprecated
 * overloads. Those give R.layout.item_wallet_transactions to ViewDataBinding.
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

public abstract class ItemWalletTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvWalletTransactionAmount;

  @NonNull
  public final AppCompatTextView tvWalletTransactionDate;

  @NonNull
  public final AppCompatTextView tvWalletTransactionTitle;

  /**
   * Parameters come in amount, date, title order, which callers must match. All three are typed
   * AppCompatTextView, so a swapped argument still compiles and binds the wrong view.
   */
  protected ItemWalletTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvWalletTransactionAmount, AppCompatTextView tvWalletTransactionDate, AppCompatTextView tvWalletTransactionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWalletTransactionAmount = tvWalletTransactionAmount;
    this.tvWalletTransactionDate = tvWalletTransactionDate;
    this.tvWalletTransactionTitle = tvWalletTransactionTitle;
  }

  @NonNull
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalletTransactionsBinding>inflateInternal(inflater, R.layout.item_wallet_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned tree has no parent.
    return ViewDataBinding.<ItemWalletTransactionsBinding>inflateInternal(inflater, R.layout.item_wallet_transactions, null, false, component);
  }

  public static ItemWalletTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalletTransactionsBinding)bind(component, view, R.layout.item_wallet_transactions);
  }
}
