/*
 * An abstract typed holder for the views of R.layout.item_dashboard_restaurant_full_view, with
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The non-deprecated factories fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. What comes back is the concrete
 * ItemDashboardRestaurantFullViewBindingImpl, whose constructor fills the final view fields.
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

public abstract class ItemDashboardRestaurantFullViewBinding extends ViewDataBinding {
  /**
   * The root view of the layout. The fields after it are child views with ids, each set once at
   * construction and declared non-null.
   */
  @NonNull
  public final LinearLayout constraintItemDashboardMain;

  @NonNull
  public final AppCompatImageView imageItemRestaurantDP;

  @NonNull
  public final AppCompatTextView tvItemRestaurantClosed;

  @NonNull
  public final AppCompatTextView tvItemRestaurantCuisine;

  @NonNull
  public final AppCompatTextView tvItemRestaurantDeliveryTime;

  @NonNull
  public final AppCompatTextView tvItemRestaurantMinOrder;

  @NonNull
  public final AppCompatTextView tvItemRestaurantName;

  @NonNull
  public final AppCompatTextView tvItemRestaurantOffer;

  @NonNull
  public final AppCompatTextView tvItemRestaurantRate;

  /**
   * Stores each view exactly as passed. ItemDashboardRestaurantFullViewBindingImpl passes its
   * mapped slots in this parameter order, so any reordering here must be matched there.
   */
  protected ItemDashboardRestaurantFullViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout constraintItemDashboardMain, AppCompatImageView imageItemRestaurantDP, AppCompatTextView tvItemRestaurantClosed, AppCompatTextView tvItemRestaurantCuisine, AppCompatTextView tvItemRestaurantDeliveryTime, AppCompatTextView tvItemRestaurantMinOrder, AppCompatTextView tvItemRestaurantName, AppCompatTextView tvItemRestaurantOffer, AppCompatTextView tvItemRestaurantRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintItemDashboardMain = constraintItemDashboardMain;
    this.imageItemRestaurantDP = imageItemRestaurantDP;
    this.tvItemRestaurantClosed = tvItemRestaurantClosed;
    this.tvItemRestaurantCuisine = tvItemRestaurantCuisine;
    this.tvItemRestaurantDeliveryTime = tvItemRestaurantDeliveryTime;
    this.tvItemRestaurantMinOrder = tvItemRestaurantMinOrder;
    this.tvItemRestaurantName = tvItemRestaurantName;
    this.tvItemRestaurantOffer = tvItemRestaurantOffer;
    this.tvItemRestaurantRate = tvItemRestaurantRate;
  }

  @NonNull
  public static ItemDashboardRestaurantFullViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardRestaurantFullViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
    // If root is null, the view is inflated with no parent.
    return ViewDataBinding.<ItemDashboardRestaurantFullViewBinding>inflateInternal(inflater, R.layout.item_dashboard_restaurant_full_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardRestaurantFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardRestaurantFullViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemDashboardRestaurantFullViewBinding>inflateInternal(inflater, R.layout.item_dashboard_restaurant_full_view, null, false, component);
  }

  public static ItemDashboardRestaurantFullViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. Unlike the inflate factories, its result is
    // not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardRestaurantFullViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, matching ViewDataBinding.bind's parameter order, then casts the
    // returned binding to this type.
    return (ItemDashboardRestaurantFullViewBinding)bind(component, view, R.layout.item_dashboard_restaurant_full_view);
  }
}
