/*
 * Abstract binding for the card payment layout. It holds the card number, expiry, CVV and
 * holder-name edit texts, the place-order button, and the included header as a nested binding. The
 * inflate overloads differ only in which arguments they fill in, and all pass
 * activity_card_payment to inflateInternal. The ones without a component use the default
 * component. bind wraps a view that is already inflated. A concrete subclass supplies each field
 * from its mapped slot.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalrarel.R;

public abstract class ActivityCardPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edCardCVV;

  @NonNull
  public final AppCompatEditText edCardExpiryDate;

  @NonNull
  public final AppCompatEditText edCardHolderName;

  @NonNull
  public final AppCompatEditText edCardNumber;

  /**
   * The header is a nested binding, not a view; the subclass forwards invalidation and lifecycle
   * calls to it.
   */
  @NonNull
  public final CommonHeaderBinding layoutCardPaymentHeader;

  @NonNull
  public final AppCompatTextView tvCardPaymentPlaceOrder;

  /**
   * Views arrive in alphabetical field order, which differs from their order in the layout. The
   * subclass must pass its slots to match this list.
   */
  protected ActivityCardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText edCardCVV, AppCompatEditText edCardExpiryDate, AppCompatEditText edCardHolderName, AppCompatEditText edCardNumber, CommonHeaderBinding layoutCardPaymentHeader, AppCompatTextView tvCardPaymentPlaceOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCardCVV = edCardCVV;
    this.edCardExpiryDate = edCardExpiryDate;
    this.edCardHolderName = edCardHolderName;
    this.edCardNumber = edCardNumber;
    this.layoutCardPaymentHeader = layoutCardPaymentHeader;
    // Makes the header a child of this binding. It runs after the field is assigned because it
    // reads it.
    setContainedBinding(this.layoutCardPaymentHeader);
    this.tvCardPaymentPlaceOrder = tvCardPaymentPlaceOrder;
  }

  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in; the other arguments pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardPaymentBinding>inflateInternal(inflater, R.layout.activity_card_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater-only form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attach mean the caller adds the returned root to a view tree
    // itself.
    return ViewDataBinding.<ActivityCardPaymentBinding>inflateInternal(inflater, R.layout.activity_card_payment, null, false, component);
  }

  public static ActivityCardPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks the view against activity_card_payment, and the cast assumes that match.
    return (ActivityCardPaymentBinding)bind(component, view, R.layout.activity_card_payment);
  }
}
