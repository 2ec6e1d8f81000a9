/*
 * Abstract binding for the item_saved_card_list layout, holding final references to four views: a
 * LinearLayout container, two AppCompatImageViews and an AppCompatTextView. A subclass finds those
 * views in the inflated tree and passes them to the protected constructor, which stores them once
 * so callers read the fields instead of searching the tree. The static inflate and bind overloads
 * go through DataBindingUtil's default component to ViewDataBinding, which inflates the layout or
 * wraps an existing view.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalrarel.R;

public abstract class ItemSavedCardListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardViewOnline;

  @NonNull
  public final AppCompatImageView imagePaymentOnline;

  @NonNull
  public final AppCompatImageView imagePrePaymentOnline;

  @NonNull
  public final AppCompatTextView tvPaymentOnlineTitle;

  /**
   * Argument order matters: the two image views share a type, so swapping them would compile but
   * bind each field to the other's view.
   */
  protected ItemSavedCardListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardViewOnline, AppCompatImageView imagePaymentOnline, AppCompatImageView imagePrePaymentOnline, AppCompatTextView tvPaymentOnlineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewOnline = cardViewOnline;
    this.imagePaymentOnline = imagePaymentOnline;
    this.imagePrePaymentOnline = imagePrePaymentOnline;
    this.tvPaymentOnlineTitle = tvPaymentOnlineTitle;
  }

  @NonNull
  public static ItemSavedCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component; with a null root, attachToRoot true attaches
    // nothing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSavedCardListBinding>inflateInternal(inflater, R.layout.item_saved_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSavedCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSavedCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSavedCardListBinding>inflateInternal(inflater, R.layout.item_saved_card_list, null, false, component);
  }

  public static ItemSavedCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSavedCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, which is then narrowed to this type.
    return (ItemSavedCardListBinding)bind(component, view, R.layout.item_saved_card_list);
  }
}
