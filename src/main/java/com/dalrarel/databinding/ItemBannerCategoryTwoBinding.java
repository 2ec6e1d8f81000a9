/*
 * Wraps the item_banner_category_two layout, and no child view is exposed as a field. The
 * overloads without a component fill in DataBindingUtil's default component and defer to the
 * deprecated ones. Those pass the layout id to ViewDataBinding to inflate or bind. A subclass
 * constructs the binding through the protected constructor.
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

public abstract class ItemBannerCategoryTwoBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its field-change tracking. No other
   * state is kept.
   */
  protected ItemBannerCategoryTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBannerCategoryTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers who set none get the same result as the
    // component-taking overload called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerCategoryTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_banner_category_two. With attachToRoot false, root lends only layout
    // parameters and does not receive the new tree as a child.
    return ViewDataBinding.<ItemBannerCategoryTwoBinding>inflateInternal(inflater, R.layout.item_banner_category_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerCategoryTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerCategoryTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and false leaves the returned tree detached and unsized by a parent.
    return ViewDataBinding.<ItemBannerCategoryTwoBinding>inflateInternal(inflater, R.layout.item_banner_category_two, null, false, component);
  }

  public static ItemBannerCategoryTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerCategoryTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup what to build for view, and the result is cast to
    // this type.
    return (ItemBannerCategoryTwoBinding)bind(component, view, R.layout.item_banner_category_two);
  }
}
