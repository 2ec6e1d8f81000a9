/*
 * Abstract binding for the item_search_items_header_data layout, holding final references to a
 * LinearLayout, a RecyclerView and two AppCompatTextViews. The protected constructor stores views
 * that a subclass finds in the inflated tree. The static inflate and bind overloads obtain the
 * default component from DataBindingUtil and hand off to ViewDataBinding, which inflates the
 * layout or wraps a view already built from it. Nothing here sets an adapter or layout manager on
 * the RecyclerView.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalrarel.R;

public abstract class ItemSearchItemsHeaderDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearSearchItemRestaurant;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtTagClose;

  /**
   * Parameter order is the contract with the subclass: the two text views share a type, so a swap
   * would compile and silently bind txtName to the wrong view.
   */
  protected ItemSearchItemsHeaderDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearSearchItemRestaurant, RecyclerView recyclerItems, AppCompatTextView txtName, AppCompatTextView txtTagClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearSearchItemRestaurant = linearSearchItemRestaurant;
    this.recyclerItems = recyclerItems;
    this.txtName = txtName;
    this.txtTagClose = txtTagClose;
  }

  @NonNull
  public static ItemSearchItemsHeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchItemsHeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchItemsHeaderDataBinding>inflateInternal(inflater, R.layout.item_search_items_header_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchItemsHeaderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchItemsHeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates detached: with no parent, no parent layout parameters are applied.
    return ViewDataBinding.<ItemSearchItemsHeaderDataBinding>inflateInternal(inflater, R.layout.item_search_items_header_data, null, false, component);
  }

  public static ItemSearchItemsHeaderDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchItemsHeaderDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the result is then narrowed to this
    // type.
    return (ItemSearchItemsHeaderDataBinding)bind(component, view, R.layout.item_search_items_header_data);
  }
}
