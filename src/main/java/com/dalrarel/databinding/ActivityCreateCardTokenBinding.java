/*
 * Declares the typed view fields for the card-token screen (a Stripe CardInputWidget, an included
 * common header and an add-card text view) plus static factories that inflate or bind that layout.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_create_card_token and casts the result to this type.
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
import com.stripe.android.view.CardInputWidget;

public abstract class ActivityCreateCardTokenBinding extends ViewDataBinding {
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final CommonHeaderBinding layoutAddCardCommonHeader;

  @NonNull
  public final AppCompatTextView tvAddCard;

  protected ActivityCreateCardTokenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardInputWidget cardInputWidget,
      CommonHeaderBinding layoutAddCardCommonHeader, AppCompatTextView tvAddCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInputWidget = cardInputWidget;
    this.layoutAddCardCommonHeader = layoutAddCardCommonHeader;
    // Links the header binding to this one so the header's rebind requests are routed through this
    // binding.
    setContainedBinding(this.layoutAddCardCommonHeader);
    this.tvAddCard = tvAddCard;
  }

  @NonNull
  public static ActivityCreateCardTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not pass one; the deprecated overload
    // below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCardTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateCardTokenBinding>inflateInternal(inflater, R.layout.activity_create_card_token, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCardTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCardTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view comes back detached from any
    // parent.
    return ViewDataBinding.<ActivityCreateCardTokenBinding>inflateInternal(inflater, R.layout.activity_create_card_token, null, false, component);
  }

  public static ActivityCreateCardTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCardTokenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_create_card_token layout.
    return (ActivityCreateCardTokenBinding)bind(component, view, R.layout.activity_create_card_token);
  }
}
