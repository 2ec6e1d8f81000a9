/*
 * Abstract binding for the item_search_items_sub_data layout, exposing five TextViews: name,
 * price, minus, count and plus. The protected constructor stores the views a subclass locates in
 * the inflated tree, so callers use these final fields rather than searching by id. Static inflate
 * overloads build the layout through ViewDataBinding, and bind overloads wrap a view already
 * inflated from it. The overloads without a component fetch the default one from DataBindingUtil.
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

public abstract class ItemSearchItemsSubDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSearchSubName;

  @NonNull
  public final android.widget.TextView tvSearchSubPrice;

  @NonNull
  public final android.widget.TextView tvSearchSubMinus;

  @NonNull
  public final android.widget.TextView tvSearchSubCount;

  @NonNull
  public final android.widget.TextView tvSearchSubPlus;

  /**
   * All five parameters share one type, so the compiler cannot catch a swapped order; the subclass
   * must pass them exactly as listed.
   */
  protected ItemSearchItemsSubDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSearchSubName,
      android.widget.TextView tvSearchSubPrice,
      android.widget.TextView tvSearchSubMinus,
      android.widget.TextView tvSearchSubCount,
      android.widget.TextView tvSearchSubPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchSubName = tvSearchSubName;
    this.tvSearchSubPrice = tvSearchSubPrice;
    this.tvSearchSubMinus = tvSearchSubMinus;
    this.tvSearchSubCount = tvSearchSubCount;
    this.tvSearchSubPlus = tvSearchSubPlus;
  }

  @NonNull
  public static ItemSearchItemsSubDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchItemsSubDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the view is not added but still gets layout
    // parameters from root.
    return ViewDataBinding.<ItemSearchItemsSubDataBinding>inflateInternal(inflater, R.layout.item_search_items_sub_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchItemsSubDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchItemsSubDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchItemsSubDataBinding>inflateInternal(inflater, R.layout.item_search_items_sub_data, null, false, component);
  }

  public static ItemSearchItemsSubDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchItemsSubDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds for the view before it is cast to
    // this type.
    return (ItemSearchItemsSubDataBinding)bind(component, view, R.layout.item_search_items_sub_data);
  }
}
