/*
 * Wraps the item_banner_category_four layout without exposing any child view as a field. The
 * parameterless-component inflate and bind methods supply DataBindingUtil's default component and
 * call the deprecated forms. Those forms give the layout id to ViewDataBinding to inflate or bind.
 * The subclass builds the binding and reaches this type only through its protected constructor.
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

public abstract class ItemBannerCategoryFourBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded to ViewDataBinding, which tracks that many observable fields.
   * This class holds nothing else.
   */
  protected ItemBannerCategoryFourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBannerCategoryFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers who set none get the same result as the
    // component-taking overload called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerCategoryFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated item_banner_category_four tree is added to root.
    // When it is false, root only lends layout parameters.
    return ViewDataBinding.<ItemBannerCategoryFourBinding>inflateInternal(inflater, R.layout.item_banner_category_four, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerCategoryFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerCategoryFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached tree that has no parent layout parameters.
    return ViewDataBinding.<ItemBannerCategoryFourBinding>inflateInternal(inflater, R.layout.item_banner_category_four, null, false, component);
  }

  public static ItemBannerCategoryFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerCategoryFourBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding to create for view, and the result is
    // cast to this type.
    return (ItemBannerCategoryFourBinding)bind(component, view, R.layout.item_banner_category_four);
  }
}
