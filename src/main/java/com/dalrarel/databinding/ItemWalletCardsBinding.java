/*
 * Supplies inflate and bind entry points for the item_wallet_cards layout without any view fields,
 * so callers use only what ViewDataBinding exposes. Each overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and defers to its deprecated counterpart, which passes
 * R.layout.item_wallet_cards to ViewDataBinding.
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

public abstract class ItemWalletCardsBinding extends ViewDataBinding {
  /**
   * There is nothing to store beyond what ViewDataBinding keeps.
   */
  protected ItemWalletCardsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalletCardsBinding>inflateInternal(inflater, R.layout.item_wallet_cards, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemWalletCardsBinding>inflateInternal(inflater, R.layout.item_wallet_cards, null, false, component);
  }

  public static ItemWalletCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view under the item_wallet_cards layout id, then casts the result.
    return (ItemWalletCardsBinding)bind(component, view, R.layout.item_wallet_cards);
  }
}
