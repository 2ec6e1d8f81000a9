/*
 * Exposes the single text view tvOfferCode of R.layout.item_offers, with static factories for
 * inflating that layout or binding an existing view. Each factory without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which calls
 * ViewDataBinding with the layout id.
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

public abstract class ItemOffersBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvOfferCode;

  /**
   * The subclass supplies the text view found in the inflated tree; _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected ItemOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvOfferCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOfferCode = tvOfferCode;
  }

  @NonNull
  public static ItemOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemOffersBinding>inflateInternal(inflater, R.layout.item_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOffersBinding>inflateInternal(inflater, R.layout.item_offers, null, false, component);
  }

  public static ItemOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.item_offers.
    return (ItemOffersBinding)bind(component, view, R.layout.item_offers);
  }
}
