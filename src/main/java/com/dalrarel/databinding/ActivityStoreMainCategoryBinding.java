/*
 * Typed holder for the activity_store_main_category layout: a back image, a title, a ProgressBar,
 * a no-data label and a RecyclerView. Each static inflate or bind call resolves through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_store_main_category, which
 * creates the concrete subclass. That subclass hands the located views to the protected
 * constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and the
 * ones taking a component are marked deprecated.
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

public abstract class ActivityStoreMainCategoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageStoreCategoryBack;

  @NonNull
  public final android.widget.TextView tvStoreCategoryTitle;

  @NonNull
  public final android.widget.ProgressBar progressStoreCategory;

  @NonNull
  public final android.widget.TextView tvStoreCategoryNoData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewStoreCategory;

  /**
   * The parameter order (back, title, progress, no-data, list) must stay aligned with the slot
   * indices the subclass reads. super runs first, then each final field is assigned once.
   */
  protected ActivityStoreMainCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageStoreCategoryBack,
      android.widget.TextView tvStoreCategoryTitle,
      android.widget.ProgressBar progressStoreCategory,
      android.widget.TextView tvStoreCategoryNoData,
      androidx.recyclerview.widget.RecyclerView recyclerViewStoreCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageStoreCategoryBack = imageStoreCategoryBack;
    this.tvStoreCategoryTitle = tvStoreCategoryTitle;
    this.progressStoreCategory = progressStoreCategory;
    this.tvStoreCategoryNoData = tvStoreCategoryNoData;
    this.recyclerViewStoreCategory = recyclerViewStoreCategory;
  }

  @NonNull
  public static ActivityStoreMainCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root. False only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreMainCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreMainCategoryBinding>inflateInternal(inflater, R.layout.activity_store_main_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the returned root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreMainCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here is what separates this overload from the three-argument form.
    return ViewDataBinding.<ActivityStoreMainCategoryBinding>inflateInternal(inflater, R.layout.activity_store_main_category, null, false, component);
  }

  public static ActivityStoreMainCategoryBinding bind(@NonNull View view) {
    // Expects the root of an already inflated activity_store_main_category layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreMainCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreMainCategoryBinding)bind(component, view, R.layout.activity_store_main_category);
  }
}
