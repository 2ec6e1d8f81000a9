/*
 * Gives typed access to the views of the fragment_menu layout: three text views, a tab indicator,
 * an image, three recycler lists, a scroll container, a pull-to-refresh container, a linear
 * container and three nested bindings for included layouts. The static inflate overloads build the
 * view tree from R.layout.fragment_menu through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view tree that was inflated elsewhere. Each overload without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to its deprecated twin. The protected
 * constructor receives every view already located, and FragmentMenuBindingImpl is the subclass
 * that finds them and calls it.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalrarel.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract so that callers depend only on the field set, while FragmentMenuBindingImpl supplies
 * the lookup and the rebind logic.
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout indicatorBanner;

  @NonNull
  public final AppCompatImageView ivWhatsUp;

  /**
   * Binding of an included layout rather than a plain view, so its own views are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutNoDataAllBinding layoutDashboardNoData;

  /**
   * Nested binding of an included layout; the constructor registers it as contained, like
   * layoutDashboardNoData.
   */
  @NonNull
  public final ShimmarEffectBannerBinding layoutShimmerBanner;

  @NonNull
  public final LinearLayout lvHomeOffer;

  @NonNull
  public final NestedScrollView nestedScrollViewDashboard;

  @NonNull
  public final RecyclerView recyclerViewDashboardBanner;

  @NonNull
  public final RecyclerView recyclerViewDashboardList;

  @NonNull
  public final RecyclerView recyclerViewDashboardOrderType;

  /**
   * Third nested binding of an included layout, registered as contained in the constructor.
   */
  @NonNull
  public final ShimmarEffectBannerCategoryBinding shimmerCommonDashboard;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshDashboard;

  @NonNull
  public final AppCompatTextView tvDashboardCityName;

  @NonNull
  public final AppCompatTextView tvDashboardStoreName;

  @NonNull
  public final AppCompatTextView tvMenuClosed;

  @NonNull
  public final AppCompatTextView tvWhatsApp;

  /**
   * Views arrive already resolved, so the constructor only stores them; _localFieldCount tells the
   * superclass how many observed local fields to track (the menu subclass passes 3).
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout indicatorBanner, AppCompatImageView ivWhatsUp, LayoutNoDataAllBinding layoutDashboardNoData, ShimmarEffectBannerBinding layoutShimmerBanner, LinearLayout lvHomeOffer, NestedScrollView nestedScrollViewDashboard, RecyclerView recyclerViewDashboardBanner, RecyclerView recyclerViewDashboardList, RecyclerView recyclerViewDashboardOrderType, ShimmarEffectBannerCategoryBinding shimmerCommonDashboard, SwipeRefreshLayout swipeToRefreshDashboard, AppCompatTextView tvDashboardCityName, AppCompatTextView tvDashboardStoreName, AppCompatTextView tvMenuClosed, AppCompatTextView tvWhatsApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorBanner = indicatorBanner;
    this.ivWhatsUp = ivWhatsUp;
    this.layoutDashboardNoData = layoutDashboardNoData;
    // Registers the included binding as contained by this one, so that a rebind it requests is
    // routed through this binding instead of being scheduled on its own.
    setContainedBinding(this.layoutDashboardNoData);
    this.layoutShimmerBanner = layoutShimmerBanner;
    setContainedBinding(this.layoutShimmerBanner);
    this.lvHomeOffer = lvHomeOffer;
    this.nestedScrollViewDashboard = nestedScrollViewDashboard;
    this.recyclerViewDashboardBanner = recyclerViewDashboardBanner;
    this.recyclerViewDashboardList = recyclerViewDashboardList;
    this.recyclerViewDashboardOrderType = recyclerViewDashboardOrderType;
    this.shimmerCommonDashboard = shimmerCommonDashboard;
    setContainedBinding(this.shimmerCommonDashboard);
    this.swipeToRefreshDashboard = swipeToRefreshDashboard;
    this.tvDashboardCityName = tvDashboardCityName;
    this.tvDashboardStoreName = tvDashboardStoreName;
    this.tvMenuClosed = tvMenuClosed;
    this.tvWhatsApp = tvWhatsApp;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form: uses the process-wide default binding component and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by going through the two-argument overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and its
    // layout parameters come only from the XML.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  public static FragmentMenuBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy; the view is expected to be the root of a fragment_menu
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind, which looks up the binding for this layout id, then
    // narrows the result to this type.
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
