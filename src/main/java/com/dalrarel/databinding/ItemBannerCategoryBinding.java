/*
 * Gives typed access to the two views of item_banner_category, an ImageView and a TextView. It
 * also supplies factories that inflate that layout or bind a view that already exists. The short
 * inflate and bind overloads supply DataBindingUtil's default component and defer to the
 * deprecated overloads. Those overloads pass the layout id to ViewDataBinding. The subclass finds
 * both views and passes them to the protected constructor, which stores them in final fields.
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

public abstract class ItemBannerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageBusinessCategory;

  @NonNull
  public final android.widget.TextView tvBusinessCategoryName;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it. The views are stored unchanged.
   */
  protected ItemBannerCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageBusinessCategory,
      android.widget.TextView tvBusinessCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBusinessCategory = imageBusinessCategory;
    this.tvBusinessCategoryName = tvBusinessCategoryName;
  }

  @NonNull
  public static ItemBannerCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so this behaves like the four-argument form called with
    // that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_banner_category. When attachToRoot is false, root only provides layout
    // parameters and does not receive the new tree as a child.
    return ViewDataBinding.<ItemBannerCategoryBinding>inflateInternal(inflater, R.layout.item_banner_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned tree detached, with no parent layout parameters
    // applied.
    return ViewDataBinding.<ItemBannerCategoryBinding>inflateInternal(inflater, R.layout.item_banner_category, null, false, component);
  }

  public static ItemBannerCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the lookup builds for view, and the result is then cast
    // to this type.
    return (ItemBannerCategoryBinding)bind(component, view, R.layout.item_banner_category);
  }
}
