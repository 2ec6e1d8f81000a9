/*
 * Typed holder for the activity_store_list layout's back image, title, no-data label and
 * RecyclerView. The static inflate and bind factories pass R.layout.activity_store_list to
 * ViewDataBinding.inflateInternal or bind, which build the concrete subclass. That subclass
 * supplies the four views to the protected constructor. Overloads without a component argument use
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

public abstract class ActivityStoreListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageStoreListBack;

  @NonNull
  public final android.widget.TextView tvStoreListTitle;

  @NonNull
  public final android.widget.TextView tvStoreListNoData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewStoreList;

  /**
   * Reached only from a subclass. Each view parameter becomes a final field set once after super
   * has registered the root.
   */
  protected ActivityStoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageStoreListBack,
      android.widget.TextView tvStoreListTitle,
      android.widget.TextView tvStoreListNoData,
      androidx.recyclerview.widget.RecyclerView recyclerViewStoreList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageStoreListBack = imageStoreListBack;
    this.tvStoreListTitle = tvStoreListTitle;
    this.tvStoreListNoData = tvStoreListNoData;
    this.recyclerViewStoreList = recyclerViewStoreList;
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout joins root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreListBinding>inflateInternal(inflater, R.layout.activity_store_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreListBinding>inflateInternal(inflater, R.layout.activity_store_list, null, false, component);
  }

  public static ActivityStoreListBinding bind(@NonNull View view) {
    // The view passed in should be the root of an inflated activity_store_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreListBinding)bind(component, view, R.layout.activity_store_list);
  }
}
