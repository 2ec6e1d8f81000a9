/*
 * Abstract binding for R.layout.activity_payment that exposes the payment screen's views as public
 * final fields. These are three LinearLayouts, four AppCompatImageViews, seven AppCompatTextViews
 * and an included common header binding. A subclass passes the resolved views to the protected
 * constructor, which stores them and registers the header as a contained binding. Callers get an
 * instance through the static inflate overloads, which default the component and call
 * inflateInternal with activity_payment, or through bind on an already inflated view.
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

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardViewCOD;

  @NonNull
  public final LinearLayout cardViewOnline;

  /**
   * Held as an AppCompatTextView, so only text view methods are reachable through this field.
   */
  @NonNull
  public final AppCompatTextView checkPaymentWallet;

  @NonNull
  public final AppCompatImageView imagePaymentCOD;

  @NonNull
  public final AppCompatImageView imagePaymentNewWallet;

  @NonNull
  public final AppCompatImageView imagePaymentOnline;

  @NonNull
  public final AppCompatImageView imagePaymentWallet;

  /**
   * The included header is kept as a nested binding with its own dirty state rather than as a
   * view.
   */
  @NonNull
  public final CommonHeaderBinding layoutPaymentCommonHeader;

  @NonNull
  public final LinearLayout linearWallet;

  @NonNull
  public final AppCompatTextView tvPaymentCOD;

  @NonNull
  public final AppCompatTextView tvPaymentOnlineAdd;

  @NonNull
  public final AppCompatTextView tvPaymentOnlineTitle;

  @NonNull
  public final AppCompatTextView tvPaymentPlaceOrder;

  @NonNull
  public final AppCompatTextView tvPaymentShowAmount;

  @NonNull
  public final AppCompatTextView tvWalletBalance;

  /**
   * Many arguments share a type (three LinearLayouts, four image views, seven text views), so a
   * swapped argument still compiles and ties the wrong view to a field.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardViewCOD, LinearLayout cardViewOnline, AppCompatTextView checkPaymentWallet, AppCompatImageView imagePaymentCOD, AppCompatImageView imagePaymentNewWallet, AppCompatImageView imagePaymentOnline, AppCompatImageView imagePaymentWallet, CommonHeaderBinding layoutPaymentCommonHeader, LinearLayout linearWallet, AppCompatTextView tvPaymentCOD, AppCompatTextView tvPaymentOnlineAdd, AppCompatTextView tvPaymentOnlineTitle, AppCompatTextView tvPaymentPlaceOrder, AppCompatTextView tvPaymentShowAmount, AppCompatTextView tvWalletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewCOD = cardViewCOD;
    this.cardViewOnline = cardViewOnline;
    this.checkPaymentWallet = checkPaymentWallet;
    this.imagePaymentCOD = imagePaymentCOD;
    this.imagePaymentNewWallet = imagePaymentNewWallet;
    this.imagePaymentOnline = imagePaymentOnline;
    this.imagePaymentWallet = imagePaymentWallet;
    this.layoutPaymentCommonHeader = layoutPaymentCommonHeader;
    // Makes this binding the header's container right after the field is set, so the header's
    // rebind requests are routed through this binding.
    setContainedBinding(this.layoutPaymentCommonHeader);
    this.linearWallet = linearWallet;
    this.tvPaymentCOD = tvPaymentCOD;
    this.tvPaymentOnlineAdd = tvPaymentOnlineAdd;
    this.tvPaymentOnlineTitle = tvPaymentOnlineTitle;
    this.tvPaymentPlaceOrder = tvPaymentPlaceOrder;
    this.tvPaymentShowAmount = tvPaymentShowAmount;
    this.tvWalletBalance = tvWalletBalance;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates, passing root and attachToRoot
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_payment and returns the binding mapped to it, cast to this
    // type; the view joins root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplying the layout id makes the library build the activity_payment binding that the cast
    // expects.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
