/*
 * Typed holder for the activity_summary layout's address and time labels, a ViewPager of days, a
 * promo code field, an apply label, a total label and a checkout label. The static inflate and
 * bind factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_summary, which produce the concrete subclass. That subclass passes the seven
 * located views to the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivitySummaryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSummaryAddress;

  @NonNull
  public final android.widget.TextView tvSummaryTime;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpSummaryDays;

  @NonNull
  public final android.widget.EditText edSummaryPromoCode;

  @NonNull
  public final android.widget.TextView tvSummaryApply;

  @NonNull
  public final android.widget.TextView tvSummaryTotal;

  @NonNull
  public final android.widget.TextView tvSummaryCheckout;

  /**
   * Parameter order must match the slot indices the subclass reads, 1 to 7 in this same sequence.
   * super runs before the final fields are assigned once.
   */
  protected ActivitySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSummaryAddress, android.widget.TextView tvSummaryTime, androidx.viewpager.widget.ViewPager vpSummaryDays, android.widget.EditText edSummaryPromoCode, android.widget.TextView tvSummaryApply, android.widget.TextView tvSummaryTotal, android.widget.TextView tvSummaryCheckout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSummaryAddress = tvSummaryAddress;
    this.tvSummaryTime = tvSummaryTime;
    this.vpSummaryDays = vpSummaryDays;
    this.edSummaryPromoCode = edSummaryPromoCode;
    this.tvSummaryApply = tvSummaryApply;
    this.tvSummaryTotal = tvSummaryTotal;
    this.tvSummaryCheckout = tvSummaryCheckout;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the inflated layout to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySummaryBinding>inflateInternal(inflater, R.layout.activity_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply until the caller attaches
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySummaryBinding>inflateInternal(inflater, R.layout.activity_summary, null, false, component);
  }

  public static ActivitySummaryBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_summary layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySummaryBinding)bind(component, view, R.layout.activity_summary);
  }
}
