/*
 * Typed holder for the item_dashboard_restaurant layout that keeps thirteen of its views as final
 * fields: two LinearLayouts, one AppCompatImageView, nine AppCompatTextViews and one plain View.
 * Callers can update any of them directly without searching the tree. Every inflate overload leads
 * to ViewDataBinding.inflateInternal with R.layout.item_dashboard_restaurant, while the bind
 * overloads wrap a tree that was already inflated. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() before forwarding to the deprecated variants that take a
 * component. A concrete subclass locates the views and passes them to the protected constructor,
 * which stores each one unchanged.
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

public abstract class ItemDashboardRestaurantBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constraintItemDashboardMain;

  @NonNull
  public final AppCompatImageView imageItemRestaurantDP;

  @NonNull
  public final LinearLayout linearPromoCode;

  @NonNull
  public final AppCompatTextView tvItemRestaurantClosed;

  @NonNull
  public final AppCompatTextView tvItemRestaurantCuisine;

  @NonNull
  public final AppCompatTextView tvItemRestaurantDeliveryTime;

  @NonNull
  public final AppCompatTextView tvItemRestaurantDeliveryTimeDot;

  @NonNull
  public final AppCompatTextView tvItemRestaurantMinOrder;

  @NonNull
  public final AppCompatTextView tvItemRestaurantMinOrderDot;

  @NonNull
  public final AppCompatTextView tvItemRestaurantName;

  @NonNull
  public final AppCompatTextView tvItemRestaurantOffer;

  @NonNull
  public final AppCompatTextView tvItemRestaurantRate;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewItemRestaurantDiscount;

  /**
   * Nine parameters share the AppCompatTextView type and two share LinearLayout, so swapping two
   * of them still compiles but binds fields to the wrong views. For example, exchanging
   * tvItemRestaurantMinOrder and tvItemRestaurantMinOrderDot would make text meant for one appear
   * in the other. Any subclass must pass the views in exactly this order. _localFieldCount sizes
   * the base class's table of observed fields.
   */
  protected ItemDashboardRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout constraintItemDashboardMain, AppCompatImageView imageItemRestaurantDP, LinearLayout linearPromoCode, AppCompatTextView tvItemRestaurantClosed, AppCompatTextView tvItemRestaurantCuisine, AppCompatTextView tvItemRestaurantDeliveryTime, AppCompatTextView tvItemRestaurantDeliveryTimeDot, AppCompatTextView tvItemRestaurantMinOrder, AppCompatTextView tvItemRestaurantMinOrderDot, AppCompatTextView tvItemRestaurantName, AppCompatTextView tvItemRestaurantOffer, AppCompatTextView tvItemRestaurantRate, View viewItemRestaurantDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintItemDashboardMain = constraintItemDashboardMain;
    this.imageItemRestaurantDP = imageItemRestaurantDP;
    this.linearPromoCode = linearPromoCode;
    this.tvItemRestaurantClosed = tvItemRestaurantClosed;
    this.tvItemRestaurantCuisine = tvItemRestaurantCuisine;
    this.tvItemRestaurantDeliveryTime = tvItemRestaurantDeliveryTime;
    this.tvItemRestaurantDeliveryTimeDot = tvItemRestaurantDeliveryTimeDot;
    this.tvItemRestaurantMinOrder = tvItemRestaurantMinOrder;
    this.tvItemRestaurantMinOrderDot = tvItemRestaurantMinOrderDot;
    this.tvItemRestaurantName = tvItemRestaurantName;
    this.tvItemRestaurantOffer = tvItemRestaurantOffer;
    this.tvItemRestaurantRate = tvItemRestaurantRate;
    this.viewItemRestaurantDiscount = viewItemRestaurantDiscount;
  }

  @NonNull
  public static ItemDashboardRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded as given: true adds the root to the parent immediately, false only
    // borrows the parent's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by R.layout.item_dashboard_restaurant, so the returned binding always
    // matches this class.
    return ViewDataBinding.<ItemDashboardRestaurantBinding>inflateInternal(inflater, R.layout.item_dashboard_restaurant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached and the caller must add it
    // to a container.
    return ViewDataBinding.<ItemDashboardRestaurantBinding>inflateInternal(inflater, R.layout.item_dashboard_restaurant, null, false, component);
  }

  public static ItemDashboardRestaurantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardRestaurantBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an inflated tree and casts it. The view is expected to be the root
    // of item_dashboard_restaurant.
    return (ItemDashboardRestaurantBinding)bind(component, view, R.layout.item_dashboard_restaurant);
  }
}
