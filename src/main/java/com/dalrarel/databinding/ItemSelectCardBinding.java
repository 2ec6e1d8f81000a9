/*
 * Abstract binding for the item_select_card layout, holding final references to two
 * AppCompatImageViews and one AppCompatTextView. The protected constructor stores the views a
 * subclass locates in the inflated tree. The static inflate and bind overloads take
 * DataBindingUtil's default component where none is given, then call ViewDataBinding to inflate
 * the layout or wrap a view already built from it.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalrarel.R;

public abstract class ItemSelectCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageItemCardDefault;

  @NonNull
  public final AppCompatImageView imageItemCardDelete;

  @NonNull
  public final AppCompatTextView tvItemCardTitle;

  /**
   * The two image views share a type, so passing them swapped compiles but binds each field to the
   * other's view.
   */
  protected ItemSelectCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageItemCardDefault, AppCompatImageView imageItemCardDelete, AppCompatTextView tvItemCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItemCardDefault = imageItemCardDefault;
    this.imageItemCardDelete = imageItemCardDelete;
    this.tvItemCardTitle = tvItemCardTitle;
  }

  @NonNull
  public static ItemSelectCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only applies when root is non-null.
    return ViewDataBinding.<ItemSelectCardBinding>inflateInternal(inflater, R.layout.item_select_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent, so the returned root is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemSelectCardBinding>inflateInternal(inflater, R.layout.item_select_card, null, false, component);
  }

  public static ItemSelectCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by layout id, and this overload narrows it to
    // ItemSelectCardBinding.
    return (ItemSelectCardBinding)bind(component, view, R.layout.item_select_card);
  }
}
