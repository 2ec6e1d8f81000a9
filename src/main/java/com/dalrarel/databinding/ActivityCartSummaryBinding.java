/*
 * Holds typed references to each view with an id in the activity_cart_summary layout. Two included
 * layouts are kept as their own binding objects. Static factories either inflate that layout or
 * wrap a view tree that already exists. A concrete subclass finds the views and hands them to the
 * protected constructor in one long argument list. The constructor only stores them and registers
 * the two included bindings as children, so their rebinding passes through this object. Callers
 * read the public final fields directly.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrarel.R;

public abstract class ActivityCartSummaryBinding extends ViewDataBinding {
  /**
   * This is a plain framework EditText, while the promo-code field below is the AppCompat variant,
   * so code that casts or styles them must not treat the two alike.
   */
  @NonNull
  public final EditText edSummaryNotes;

  @NonNull
  public final AppCompatEditText edSummaryPromoCode;

  /**
   * Four AppCompatImageView fields start here; this binding sets no image on any of them.
   */
  @NonNull
  public final AppCompatImageView imageCartRestaurantDP;

  @NonNull
  public final AppCompatImageView imageCartValues;

  @NonNull
  public final AppCompatImageView imageSummaryRemoveCoupon;

  @NonNull
  public final AppCompatImageView imageSummeryAddressType;

  /**
   * An included layout, held as its own binding; reach its views through this object rather than
   * by searching the root.
   */
  @NonNull
  public final CommonHeaderBinding layoutCartCommonHeader;

  /**
   * Typed only as View, so only View-level calls such as visibility work without a cast.
   */
  @NonNull
  public final View layoutDividerContactLessDelivery;

  /**
   * The second included layout, also registered as contained in the constructor.
   */
  @NonNull
  public final LayoutNoDataAllBinding layoutNoData;

  /**
   * Twelve LinearLayout fields run from here to lvSummaryPickup; each is exposed only as a
   * LinearLayout container.
   */
  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCartRestaurantDetails;

  @NonNull
  public final LinearLayout linearCartTax;

  @NonNull
  public final LinearLayout linearSummaryScheduleOrder;

  @NonNull
  public final LinearLayout linearSummeryAddressInfo;

  @NonNull
  public final LinearLayout linearSummeryNoAddress;

  @NonNull
  public final LinearLayout linearViewBillDetails;

  @NonNull
  public final LinearLayout llSummaryContactLessDelivery;

  @NonNull
  public final LinearLayout lvCartSummaryCashback;

  @NonNull
  public final LinearLayout lvCartSummaryDiscount;

  @NonNull
  public final LinearLayout lvSummaryDelivery;

  @NonNull
  public final LinearLayout lvSummaryPickup;

  @NonNull
  public final NestedScrollView nestedScrollViewCartSummary;

  /**
   * Rows come only from an adapter that the owner attaches; this binding sets none.
   */
  @NonNull
  public final RecyclerView recyclerViewCartItems;

  /**
   * Typed as AppCompatCheckBox, a compound button, so its state is read with isChecked and its
   * changes arrive through an OnCheckedChangeListener.
   */
  @NonNull
  public final AppCompatCheckBox switchContactlessDelivery;

  /**
   * Typed as LinearLayout rather than as a text view, so no text can be set on it directly.
   */
  @NonNull
  public final LinearLayout tvCartCheckout;

  /**
   * AppCompatTextView fields run from here to tvSummeryAddressType; each one is only stored, and
   * none gets text from this binding.
   */
  @NonNull
  public final AppCompatTextView tvCartDeliveryCharge;

  @NonNull
  public final AppCompatTextView tvCartItemSubTotal;

  @NonNull
  public final AppCompatTextView tvCartPackagingCharge;

  @NonNull
  public final AppCompatTextView tvCartRestaurantCuisines;

  @NonNull
  public final AppCompatTextView tvCartRestaurantName;

  @NonNull
  public final AppCompatTextView tvCartSummaryAmount;

  @NonNull
  public final AppCompatTextView tvCartTax;

  @NonNull
  public final AppCompatTextView tvCartTaxTitle;

  @NonNull
  public final AppCompatTextView tvCartTotalAmount;

  @NonNull
  public final AppCompatTextView tvPickupAddress;

  @NonNull
  public final AppCompatTextView tvPickupTime;

  @NonNull
  public final AppCompatTextView tvSummaryAddressTypeTitle;

  @NonNull
  public final AppCompatTextView tvSummaryApply;

  @NonNull
  public final AppCompatTextView tvSummaryCashbackPricePrice;

  @NonNull
  public final AppCompatTextView tvSummaryChangeDeliveryTime;

  @NonNull
  public final AppCompatTextView tvSummaryDecriptionContactLessDelivery;

  @NonNull
  public final AppCompatTextView tvSummaryDelivryIssueMeesage;

  @NonNull
  public final AppCompatTextView tvSummaryDiscountPrice;

  @NonNull
  public final AppCompatTextView tvSummaryRemove;

  @NonNull
  public final AppCompatTextView tvSummaryTimeShow;

  @NonNull
  public final AppCompatTextView tvSummaryTimeTitle;

  @NonNull
  public final AppCompatTextView tvSummaryViewOffer;

  @NonNull
  public final AppCompatTextView tvSummeryAddNewAddress;

  @NonNull
  public final AppCompatTextView tvSummeryAddress;

  @NonNull
  public final AppCompatTextView tvSummeryAddressType;

  /**
   * The last six fields are typed only as View, so only View-level operations apply without a
   * cast.
   */
  @NonNull
  public final View viewCartDeliveryIssue;

  @NonNull
  public final View viewCartDiscount;

  @NonNull
  public final View viewCartPackagingCharge;

  @NonNull
  public final View viewCartSummaryCashback;

  @NonNull
  public final View viewCartSummaryDiscount;

  @NonNull
  public final View viewCartSummaryTax;

  /**
   * Arguments come in the same order as the field declarations. A subclass that passes two views
   * of the same type in swapped positions still compiles but wires the wrong views.
   */
  protected ActivityCartSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edSummaryNotes, AppCompatEditText edSummaryPromoCode,
      AppCompatImageView imageCartRestaurantDP, AppCompatImageView imageCartValues,
      AppCompatImageView imageSummaryRemoveCoupon, AppCompatImageView imageSummeryAddressType,
      CommonHeaderBinding layoutCartCommonHeader, View layoutDividerContactLessDelivery,
      LayoutNoDataAllBinding layoutNoData, LinearLayout linearBottom,
      LinearLayout linearCartRestaurantDetails, LinearLayout linearCartTax,
      LinearLayout linearSummaryScheduleOrder, LinearLayout linearSummeryAddressInfo,
      LinearLayout linearSummeryNoAddress, LinearLayout linearViewBillDetails,
      LinearLayout llSummaryContactLessDelivery, LinearLayout lvCartSummaryCashback,
      LinearLayout lvCartSummaryDiscount, LinearLayout lvSummaryDelivery,
      LinearLayout lvSummaryPickup, NestedScrollView nestedScrollViewCartSummary,
      RecyclerView recyclerViewCartItems, AppCompatCheckBox switchContactlessDelivery,
      LinearLayout tvCartCheckout, AppCompatTextView tvCartDeliveryCharge,
      AppCompatTextView tvCartItemSubTotal, AppCompatTextView tvCartPackagingCharge,
      AppCompatTextView tvCartRestaurantCuisines, AppCompatTextView tvCartRestaurantName,
      AppCompatTextView tvCartSummaryAmount, AppCompatTextView tvCartTax,
      AppCompatTextView tvCartTaxTitle, AppCompatTextView tvCartTotalAmount,
      AppCompatTextView tvPickupAddress, AppCompatTextView tvPickupTime,
      AppCompatTextView tvSummaryAddressTypeTitle, AppCompatTextView tvSummaryApply,
      AppCompatTextView tvSummaryCashbackPricePrice, AppCompatTextView tvSummaryChangeDeliveryTime,
      AppCompatTextView tvSummaryDecriptionContactLessDelivery,
      AppCompatTextView tvSummaryDelivryIssueMeesage, AppCompatTextView tvSummaryDiscountPrice,
      AppCompatTextView tvSummaryRemove, AppCompatTextView tvSummaryTimeShow,
      AppCompatTextView tvSummaryTimeTitle, AppCompatTextView tvSummaryViewOffer,
      AppCompatTextView tvSummeryAddNewAddress, AppCompatTextView tvSummeryAddress,
      AppCompatTextView tvSummeryAddressType, View viewCartDeliveryIssue, View viewCartDiscount,
      View viewCartPackagingCharge, View viewCartSummaryCashback, View viewCartSummaryDiscount,
      View viewCartSummaryTax) {
    // The subclass chooses the local field count; the base class uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.edSummaryNotes = edSummaryNotes;
    this.edSummaryPromoCode = edSummaryPromoCode;
    this.imageCartRestaurantDP = imageCartRestaurantDP;
    this.imageCartValues = imageCartValues;
    this.imageSummaryRemoveCoupon = imageSummaryRemoveCoupon;
    this.imageSummeryAddressType = imageSummeryAddressType;
    this.layoutCartCommonHeader = layoutCartCommonHeader;
    // Registering the child as contained makes this binding its parent, so a rebind the child
    // requests goes through this one.
    setContainedBinding(this.layoutCartCommonHeader);
    this.layoutDividerContactLessDelivery = layoutDividerContactLessDelivery;
    this.layoutNoData = layoutNoData;
    // The no-data include is linked the same way; leaving out this call would leave that child
    // without a parent.
    setContainedBinding(this.layoutNoData);
    this.linearBottom = linearBottom;
    this.linearCartRestaurantDetails = linearCartRestaurantDetails;
    this.linearCartTax = linearCartTax;
    this.linearSummaryScheduleOrder = linearSummaryScheduleOrder;
    this.linearSummeryAddressInfo = linearSummeryAddressInfo;
    this.linearSummeryNoAddress = linearSummeryNoAddress;
    this.linearViewBillDetails = linearViewBillDetails;
    this.llSummaryContactLessDelivery = llSummaryContactLessDelivery;
    this.lvCartSummaryCashback = lvCartSummaryCashback;
    this.lvCartSummaryDiscount = lvCartSummaryDiscount;
    this.lvSummaryDelivery = lvSummaryDelivery;
    this.lvSummaryPickup = lvSummaryPickup;
    this.nestedScrollViewCartSummary = nestedScrollViewCartSummary;
    this.recyclerViewCartItems = recyclerViewCartItems;
    this.switchContactlessDelivery = switchContactlessDelivery;
    this.tvCartCheckout = tvCartCheckout;
    this.tvCartDeliveryCharge = tvCartDeliveryCharge;
    this.tvCartItemSubTotal = tvCartItemSubTotal;
    this.tvCartPackagingCharge = tvCartPackagingCharge;
    this.tvCartRestaurantCuisines = tvCartRestaurantCuisines;
    this.tvCartRestaurantName = tvCartRestaurantName;
    this.tvCartSummaryAmount = tvCartSummaryAmount;
    this.tvCartTax = tvCartTax;
    this.tvCartTaxTitle = tvCartTaxTitle;
    this.tvCartTotalAmount = tvCartTotalAmount;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupTime = tvPickupTime;
    this.tvSummaryAddressTypeTitle = tvSummaryAddressTypeTitle;
    this.tvSummaryApply = tvSummaryApply;
    this.tvSummaryCashbackPricePrice = tvSummaryCashbackPricePrice;
    this.tvSummaryChangeDeliveryTime = tvSummaryChangeDeliveryTime;
    this.tvSummaryDecriptionContactLessDelivery = tvSummaryDecriptionContactLessDelivery;
    this.tvSummaryDelivryIssueMeesage = tvSummaryDelivryIssueMeesage;
    this.tvSummaryDiscountPrice = tvSummaryDiscountPrice;
    this.tvSummaryRemove = tvSummaryRemove;
    this.tvSummaryTimeShow = tvSummaryTimeShow;
    this.tvSummaryTimeTitle = tvSummaryTimeTitle;
    this.tvSummaryViewOffer = tvSummaryViewOffer;
    this.tvSummeryAddNewAddress = tvSummeryAddNewAddress;
    this.tvSummeryAddress = tvSummeryAddress;
    this.tvSummeryAddressType = tvSummeryAddressType;
    this.viewCartDeliveryIssue = viewCartDeliveryIssue;
    this.viewCartDiscount = viewCartDiscount;
    this.viewCartPackagingCharge = viewCartPackagingCharge;
    this.viewCartSummaryCashback = viewCartSummaryCashback;
    this.viewCartSummaryDiscount = viewCartSummaryDiscount;
    this.viewCartSummaryTax = viewCartSummaryTax;
  }

  @NonNull
  public static ActivityCartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. With attachToRoot true and a non-null root, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_cart_summary and returns the binding for its root; component may be null
    // when no default has been set.
    return ViewDataBinding.<ActivityCartSummaryBinding>inflateInternal(inflater, R.layout.activity_cart_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form; it inflates with no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false gives a detached tree whose root has no parent layout
    // parameters yet.
    return ViewDataBinding.<ActivityCartSummaryBinding>inflateInternal(inflater, R.layout.activity_cart_summary, null, false, component);
  }

  public static ActivityCartSummaryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_cart_summary.
    return (ActivityCartSummaryBinding)bind(component, view, R.layout.activity_cart_summary);
  }
}
