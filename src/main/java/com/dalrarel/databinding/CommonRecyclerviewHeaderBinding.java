/*
 * Provides the typed holder for the common_recyclerview_header layout: a RecyclerView, a
 * SwipeRefreshLayout and a text view, alongside three nested bindings for the header, shimmer and
 * no-data layouts. The constructor stores every reference and registers the three nested bindings
 * as contained ones. The static inflate and bind factories resolve the layout by
 * R.layout.common_recyclerview_header, using DataBindingUtil's default component when none is
 * given.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalrarel.R;

public abstract class CommonRecyclerviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding headerCommonHistory;

  @NonNull
  public final LayoutNoDataAllBinding layoutNoData;

  @NonNull
  public final RecyclerView recyclerViewCommon;

  @NonNull
  public final ShimmarEffectCommonBinding shimmerOffer;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshCommon;

  @NonNull
  public final AppCompatTextView tvCommon;

  protected CommonRecyclerviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonHeaderBinding headerCommonHistory, LayoutNoDataAllBinding layoutNoData, RecyclerView recyclerViewCommon, ShimmarEffectCommonBinding shimmerOffer, SwipeRefreshLayout swipeToRefreshCommon, AppCompatTextView tvCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCommonHistory = headerCommonHistory;
    // setContainedBinding makes this binding the container of the nested one. As a result, a
    // rebind the child requests is routed through this binding's scheduling instead of running on
    // its own.
    setContainedBinding(this.headerCommonHistory);
    this.layoutNoData = layoutNoData;
    setContainedBinding(this.layoutNoData);
    // Plain views are stored without registration; only the nested bindings carry binding state
    // that needs coordinating.
    this.recyclerViewCommon = recyclerViewCommon;
    this.shimmerOffer = shimmerOffer;
    setContainedBinding(this.shimmerOffer);
    this.swipeToRefreshCommon = swipeToRefreshCommon;
    this.tvCommon = tvCommon;
  }

  @NonNull
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates its three included layouts, whose bindings fill the
    // nested fields.
    return ViewDataBinding.<CommonRecyclerviewHeaderBinding>inflateInternal(inflater, R.layout.common_recyclerview_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<CommonRecyclerviewHeaderBinding>inflateInternal(inflater, R.layout.common_recyclerview_header, null, false, component);
  }

  public static CommonRecyclerviewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRecyclerviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from common_recyclerview_header.
    return (CommonRecyclerviewHeaderBinding)bind(component, view, R.layout.common_recyclerview_header);
  }
}
