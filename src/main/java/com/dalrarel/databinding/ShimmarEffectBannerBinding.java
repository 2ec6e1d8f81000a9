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

public abstract class ShimmarEffectBannerBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  protected ShimmarEffectBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout shimmerBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerBanner = shimmerBanner;
  }

  @NonNull
  public static ShimmarEffectBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmarEffectBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShimmarEffectBannerBinding>inflateInternal(inflater, R.layout.shimmar_effect_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ShimmarEffectBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmarEffectBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShimmarEffectBannerBinding>inflateInternal(inflater, R.layout.shimmar_effect_banner, null, false, component);
  }

  public static ShimmarEffectBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmarEffectBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShimmarEffectBannerBinding)bind(component, view, R.layout.shimmar_effect_banner);
  }
}
