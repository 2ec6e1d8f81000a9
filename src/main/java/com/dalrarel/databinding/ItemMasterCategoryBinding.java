/*
 * Exposes the image view and text view of R.layout.item_master_category, with static factories
 * that either inflate that layout or wrap an existing view in a binding. Overloads without a
 * component argument delegate with DataBindingUtil.getDefaultComponent(). The deprecated overloads
 * pass the layout id to ViewDataBinding to get the typed binding.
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

public abstract class ItemMasterCategoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageMasterCategory;

  @NonNull
  public final android.widget.TextView tvMasterCategoryName;

  /**
   * Stores the views handed over by the subclass; both are annotated non-null and are never
   * reassigned.
   */
  protected ItemMasterCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageMasterCategory,
      android.widget.TextView tvMasterCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMasterCategory = imageMasterCategory;
    this.tvMasterCategoryName = tvMasterCategoryName;
  }

  @NonNull
  public static ItemMasterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMasterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMasterCategoryBinding>inflateInternal(inflater, R.layout.item_master_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMasterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMasterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<ItemMasterCategoryBinding>inflateInternal(inflater, R.layout.item_master_category, null, false, component);
  }

  public static ItemMasterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMasterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding to this type, which holds only if the view came from
    // R.layout.item_master_category.
    return (ItemMasterCategoryBinding)bind(component, view, R.layout.item_master_category);
  }
}
