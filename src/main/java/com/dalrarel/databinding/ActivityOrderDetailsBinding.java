/*
 * Abstract binding for R.layout.activity_order_details that holds public final references to the
 * order views. These are an included common header binding, a RecyclerView and nine
 * AppCompatTextViews for store, date, amounts, address and payment. A subclass resolves the views
 * and passes them to the protected constructor, which stores each one and registers the header as
 * a contained binding. Callers obtain an instance through the static inflate overloads, which fill
 * in the default component and call inflateInternal, or through bind on an already inflated view.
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

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding layoutOrderDetailsHeader;

  @NonNull
  public final RecyclerView recyclerViewOrderDetails;

  @NonNull
  public final AppCompatTextView tvOrderDetailsAddress;

  @NonNull
  public final AppCompatTextView tvOrderDetailsDate;

  @NonNull
  public final AppCompatTextView tvOrderDetailsDeliveryFee;

  @NonNull
  public final AppCompatTextView tvOrderDetailsDiscount;

  @NonNull
  public final AppCompatTextView tvOrderDetailsPayment;

  @NonNull
  public final AppCompatTextView tvOrderDetailsStore;

  @NonNull
  public final AppCompatTextView tvOrderDetailsSubTotal;

  @NonNull
  public final AppCompatTextView tvOrderDetailsTax;

  @NonNull
  public final AppCompatTextView tvOrderDetailsTotal;

  /**
   * All nine text views share one type, so arguments passed in the wrong order still compile and
   * silently swap which view each field names.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonHeaderBinding layoutOrderDetailsHeader, RecyclerView recyclerViewOrderDetails, AppCompatTextView tvOrderDetailsAddress, AppCompatTextView tvOrderDetailsDate, AppCompatTextView tvOrderDetailsDeliveryFee, AppCompatTextView tvOrderDetailsDiscount, AppCompatTextView tvOrderDetailsPayment, AppCompatTextView tvOrderDetailsStore, AppCompatTextView tvOrderDetailsSubTotal, AppCompatTextView tvOrderDetailsTax, AppCompatTextView tvOrderDetailsTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOrderDetailsHeader = layoutOrderDetailsHeader;
    // Makes this binding the header's container, so rebind requests raised by the header are
    // routed through this binding.
    setContainedBinding(this.layoutOrderDetailsHeader);
    this.recyclerViewOrderDetails = recyclerViewOrderDetails;
    this.tvOrderDetailsAddress = tvOrderDetailsAddress;
    this.tvOrderDetailsDate = tvOrderDetailsDate;
    this.tvOrderDetailsDeliveryFee = tvOrderDetailsDeliveryFee;
    this.tvOrderDetailsDiscount = tvOrderDetailsDiscount;
    this.tvOrderDetailsPayment = tvOrderDetailsPayment;
    this.tvOrderDetailsStore = tvOrderDetailsStore;
    this.tvOrderDetailsSubTotal = tvOrderDetailsSubTotal;
    this.tvOrderDetailsTax = tvOrderDetailsTax;
    this.tvOrderDetailsTotal = tvOrderDetailsTotal;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the overload below, keeping
    // root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_order_details and returns the binding mapped to that layout,
    // which is cast to this type.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller has to add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library build the binding for activity_order_details before the cast
    // to this type.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
