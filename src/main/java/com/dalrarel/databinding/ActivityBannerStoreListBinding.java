/*
 * Abstract binding for the banner store list layout, which exposes no named views, so only the
 * root is reachable. Each inflate overload resolves to inflateInternal with
 * activity_banner_store_list. The shorter overloads fill in the default component, and the
 * inflater-only ones also pass a null parent. bind returns the binding for an already inflated
 * view, cast to this type.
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

public abstract class ActivityBannerStoreListBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no views with IDs.
   */
  protected ActivityBannerStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBannerStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the same layout ID.
    return ViewDataBinding.<ActivityBannerStoreListBinding>inflateInternal(inflater, R.layout.activity_banner_store_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBannerStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBannerStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityBannerStoreListBinding>inflateInternal(inflater, R.layout.activity_banner_store_list, null, false, component);
  }

  public static ActivityBannerStoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBannerStoreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when bind finds a binding for activity_banner_store_list.
    return (ActivityBannerStoreListBinding)bind(component, view, R.layout.activity_banner_store_list);
  }
}
