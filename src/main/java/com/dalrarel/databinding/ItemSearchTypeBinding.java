/*
 * Abstract binding for the item_search_type layout exposing one TextView, tvSearchType, which the
 * protected constructor stores once from the subclass. Static inflate overloads build the layout
 * through ViewDataBinding, and bind overloads wrap an existing view. The overloads without a
 * component take DataBindingUtil's default one.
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

public abstract class ItemSearchTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSearchType;

  protected ItemSearchTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSearchType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchType = tvSearchType;
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes attachToRoot irrelevant and leaves the view without parent layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTypeBinding>inflateInternal(inflater, R.layout.item_search_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This behaves the same as passing a null root and false to the three-argument form.
    return ViewDataBinding.<ItemSearchTypeBinding>inflateInternal(inflater, R.layout.item_search_type, null, false, component);
  }

  public static ItemSearchTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // This picks the binding by layout id and casts it to this type.
    return (ItemSearchTypeBinding)bind(component, view, R.layout.item_search_type);
  }
}
