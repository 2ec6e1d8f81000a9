/*
 * Provides the typed holder for fragment_business_category. It holds a banner RecyclerView with a
 * TabLayout indicator, two more RecyclerViews, a NestedScrollView, a container, several text
 * views, an image and label pair, and three nested bindings for shimmer and no-data layouts. The
 * constructor stores each reference once and registers only the nested bindings as contained. The
 * static inflate and bind factories locate the layout by R.layout.fragment_business_category and
 * fall back to DataBindingUtil's default component.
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
import com.dalrarel.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBusinessCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout indicatorBanner;

  @NonNull
  public final AppCompatImageView ivWhatsUp;

  /**
   * This is a nested binding for an included layout; its inner views are reached through its own
   * fields rather than from here.
   */
  @NonNull
  public final LayoutNoDataAllBinding layoutNoData;

  @NonNull
  public final ShimmarEffectBannerBinding layoutShimmerBanner;

  @NonNull
  public final LinearLayout lvBusinessCategoryOffer;

  @NonNull
  public final NestedScrollView nestedScrollViewBusinessCategory;

  /**
   * Three fields share the RecyclerView type, so callers and subclasses must tell them apart by
   * position and name, not by type.
   */
  @NonNull
  public final RecyclerView recyclerViewBusinessCategoryBanner;

  @NonNull
  public final RecyclerView recyclerViewBusinessCategoryList;

  @NonNull
  public final RecyclerView recyclerViewDashboardOrderType;

  @NonNull
  public final ShimmarEffectBannerCategoryBinding shimmerCommonBusinessCategory;

  @NonNull
  public final AppCompatTextView tvBusinessCategoryCityName;

  @NonNull
  public final AppCompatTextView tvBusinessCategorySubTitle;

  @NonNull
  public final AppCompatTextView tvBusinessCategoryTitle;

  @NonNull
  public final AppCompatTextView tvWhatsApp;

  /**
   * Parameters arrive sorted by field name, not in layout order. A subclass must pass them in
   * exactly this order, since swapping two of the same type would still compile.
   */
  protected FragmentBusinessCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout indicatorBanner, AppCompatImageView ivWhatsUp, LayoutNoDataAllBinding layoutNoData, ShimmarEffectBannerBinding layoutShimmerBanner, LinearLayout lvBusinessCategoryOffer, NestedScrollView nestedScrollViewBusinessCategory, RecyclerView recyclerViewBusinessCategoryBanner, RecyclerView recyclerViewBusinessCategoryList, RecyclerView recyclerViewDashboardOrderType, ShimmarEffectBannerCategoryBinding shimmerCommonBusinessCategory, AppCompatTextView tvBusinessCategoryCityName, AppCompatTextView tvBusinessCategorySubTitle, AppCompatTextView tvBusinessCategoryTitle, AppCompatTextView tvWhatsApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorBanner = indicatorBanner;
    this.ivWhatsUp = ivWhatsUp;
    this.layoutNoData = layoutNoData;
    // The three nested bindings are registered as contained, so their rebind requests are
    // scheduled through this binding; plain views need no registration.
    setContainedBinding(this.layoutNoData);
    this.layoutShimmerBanner = layoutShimmerBanner;
    setContainedBinding(this.layoutShimmerBanner);
    this.lvBusinessCategoryOffer = lvBusinessCategoryOffer;
    this.nestedScrollViewBusinessCategory = nestedScrollViewBusinessCategory;
    this.recyclerViewBusinessCategoryBanner = recyclerViewBusinessCategoryBanner;
    this.recyclerViewBusinessCategoryList = recyclerViewBusinessCategoryList;
    this.recyclerViewDashboardOrderType = recyclerViewDashboardOrderType;
    this.shimmerCommonBusinessCategory = shimmerCommonBusinessCategory;
    setContainedBinding(this.shimmerCommonBusinessCategory);
    this.tvBusinessCategoryCityName = tvBusinessCategoryCityName;
    this.tvBusinessCategorySubTitle = tvBusinessCategorySubTitle;
    this.tvBusinessCategoryTitle = tvBusinessCategoryTitle;
    this.tvWhatsApp = tvWhatsApp;
  }

  @NonNull
  public static FragmentBusinessCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This also inflates the three included layouts, whose bindings become the nested fields.
    return ViewDataBinding.<FragmentBusinessCategoryBinding>inflateInternal(inflater, R.layout.fragment_business_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusinessCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached: no parent supplies layout parameters, and the caller adds the root
    // to a container.
    return ViewDataBinding.<FragmentBusinessCategoryBinding>inflateInternal(inflater, R.layout.fragment_business_category, null, false, component);
  }

  public static FragmentBusinessCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_business_category.
    return (FragmentBusinessCategoryBinding)bind(component, view, R.layout.fragment_business_category);
  }
}
