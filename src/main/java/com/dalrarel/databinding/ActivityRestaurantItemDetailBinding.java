/*
 * Base binding for R.layout.activity_restaurant_item_detail, exposing its image and its name and
 * price text views as final fields set once in the constructor. Static factories inflate or bind
 * the layout. The overloads without a component use DataBindingUtil's default component and
 * forward to deprecated ones.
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

public abstract class ActivityRestaurantItemDetailBinding extends ViewDataBinding {
  /**
   * Set from the mapped view by the concrete subclass; read-only after construction.
   */
  @NonNull
  public final android.widget.ImageView imageItemDetail;

  @NonNull
  public final android.widget.TextView tvItemDetailName;

  @NonNull
  public final android.widget.TextView tvItemDetailPrice;

  /**
   * The subclass passes the views in after mapping, in the order image, name, price.
   */
  protected ActivityRestaurantItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageItemDetail,
      android.widget.TextView tvItemDetailName,
      android.widget.TextView tvItemDetailPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItemDetail = imageItemDetail;
    this.tvItemDetailName = tvItemDetailName;
    this.tvItemDetailPrice = tvItemDetailPrice;
  }

  @NonNull
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its generated binding, adding it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityRestaurantItemDetailBinding>inflateInternal(inflater, R.layout.activity_restaurant_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the root comes back detached.
    return ViewDataBinding.<ActivityRestaurantItemDetailBinding>inflateInternal(inflater, R.layout.activity_restaurant_item_detail, null, false, component);
  }

  public static ActivityRestaurantItemDetailBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestaurantItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (ActivityRestaurantItemDetailBinding)bind(component, view, R.layout.activity_restaurant_item_detail);
  }
}
