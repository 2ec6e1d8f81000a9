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

public abstract class ShimmarEffectCommonBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerCommon;

  protected ShimmarEffectCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout shimmerCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerCommon = shimmerCommon;
  }

  @NonNull
  public static ShimmarEffectCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmarEffectCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShimmarEffectCommonBinding>inflateInternal(inflater, R.layout.shimmar_effect_common, root, attachToRoot, component);
  }

  @NonNull
  public static ShimmarEffectCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmarEffectCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShimmarEffectCommonBinding>inflateInternal(inflater, R.layout.shimmar_effect_common, null, false, component);
  }

  public static ShimmarEffectCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmarEffectCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShimmarEffectCommonBinding)bind(component, view, R.layout.shimmar_effect_common);
  }
}
