/*
 * Typed holder for the item_dashboard_banner layout that exposes its single ImageView as
 * imageDashboardBanner and offers static ways to obtain one. The inflate overloads create the tree
 * through ViewDataBinding.inflateInternal with R.layout.item_dashboard_banner, and the bind
 * overloads attach to a tree that was already inflated. Variants without a component fill in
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

public abstract class ItemDashboardBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageDashboardBanner;

  /**
   * The ImageView comes from a concrete subclass that has already located it in the tree; this
   * class only stores it.
   */
  protected ItemDashboardBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageDashboardBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDashboardBanner = imageDashboardBanner;
  }

  @NonNull
  public static ItemDashboardBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through unchanged, so with false, adding the root to the parent is left
    // to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardBannerBinding>inflateInternal(inflater, R.layout.item_dashboard_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the caller receives a detached root and must place it in
    // a container.
    return ViewDataBinding.<ItemDashboardBannerBinding>inflateInternal(inflater, R.layout.item_dashboard_banner, null, false, component);
  }

  public static ItemDashboardBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_dashboard_banner.
    return (ItemDashboardBannerBinding)bind(component, view, R.layout.item_dashboard_banner);
  }
}
