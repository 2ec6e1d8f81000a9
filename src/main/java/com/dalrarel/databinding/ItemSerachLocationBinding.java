/*
 * Gives callers a typed handle on the item_serach_location layout, with its one text view as a
 * final field. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls into
 * ViewDataBinding with R.layout.item_serach_location, so both forms behave alike apart from the
 * component used.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalrarel.R;

public abstract class ItemSerachLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSearchLocationName;

  /**
   * Subclasses pass the text view they located; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ItemSerachLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvSearchLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchLocationName = tvSearchLocationName;
  }

  @NonNull
  public static ItemSerachLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerachLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSerachLocationBinding>inflateInternal(inflater, R.layout.item_serach_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSerachLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerachLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSerachLocationBinding>inflateInternal(inflater, R.layout.item_serach_location, null, false, component);
  }

  public static ItemSerachLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSerachLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSerachLocationBinding)bind(component, view, R.layout.item_serach_location);
  }
}
