package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalrarel.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmarEffectBannerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  protected ShimmarEffectBannerCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout shimmerBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerBanner = shimmerBanner;
  }

  @NonNull
  public static ShimmarEffectBannerCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmarEffectBannerCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShimmarEffectBannerCategoryBinding>inflateInternal(inflater, R.layout.shimmar_effect_banner_category, root, attachToRoot, component);
  }

  @NonNull
  public static ShimmarEffectBannerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmarEffectBannerCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShimmarEffectBannerCategoryBinding>inflateInternal(inflater, R.layout.shimmar_effect_banner_category, null, false, component);
  }

  public static ShimmarEffectBannerCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmarEffectBannerCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShimmarEffectBannerCategoryBinding)bind(component, view, R.layout.shimmar_effect_banner_category);
  }
}
