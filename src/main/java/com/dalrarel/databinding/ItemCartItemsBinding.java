/*
 * Wraps the item_cart_items layout in a typed object that holds eight of its views as final
 * fields, so callers reach them directly instead of searching the view tree. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_cart_items, while the bind
 * overloads wrap a view tree that was already inflated. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated variant that takes
 * one. This abstract class only stores the views; a concrete subclass finds them and passes them
 * to the protected constructor.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalrarel.R;

public abstract class ItemCartItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageItemCartItemsType;

  @NonNull
  public final LinearLayout linearItemMinus;

  @NonNull
  public final LinearLayout linearItemPlus;

  @NonNull
  public final AppCompatTextView tvItemCartItemsName;

  @NonNull
  public final AppCompatTextView tvItemCartItemsPrice;

  @NonNull
  public final AppCompatTextView tvItemCartItemsViewInfo;

  @NonNull
  public final AppCompatTextView tvItemCartItemsViewPrice;

  @NonNull
  public final AppCompatTextView tvItemCount;

  /**
   * Six parameters share the AppCompatTextView type, so a subclass that passes them in the wrong
   * order still compiles but wires fields to the wrong views. The argument order must therefore
   * match the subclass's casts exactly. _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected ItemCartItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageItemCartItemsType, LinearLayout linearItemMinus, LinearLayout linearItemPlus, AppCompatTextView tvItemCartItemsName, AppCompatTextView tvItemCartItemsPrice, AppCompatTextView tvItemCartItemsViewInfo, AppCompatTextView tvItemCartItemsViewPrice, AppCompatTextView tvItemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItemCartItemsType = imageItemCartItemsType;
    this.linearItemMinus = linearItemMinus;
    this.linearItemPlus = linearItemPlus;
    this.tvItemCartItemsName = tvItemCartItemsName;
    this.tvItemCartItemsPrice = tvItemCartItemsPrice;
    this.tvItemCartItemsViewInfo = tvItemCartItemsViewInfo;
    this.tvItemCartItemsViewPrice = tvItemCartItemsViewPrice;
    this.tvItemCount = tvItemCount;
  }

  @NonNull
  public static ItemCartItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // root itself. With true, the root is added to the parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartItemsBinding>inflateInternal(inflater, R.layout.item_cart_items, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout parameters on the layout's root element are not applied
    // here.
    return ViewDataBinding.<ItemCartItemsBinding>inflateInternal(inflater, R.layout.item_cart_items, null, false, component);
  }

  public static ItemCartItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view tree that is already inflated and casts it. The view is
    // expected to be the root of item_cart_items.
    return (ItemCartItemsBinding)bind(component, view, R.layout.item_cart_items);
  }
}
