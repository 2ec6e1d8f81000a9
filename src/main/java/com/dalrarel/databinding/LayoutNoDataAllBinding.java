/*
 * Exposes the layout_no_data_all layout's views as final fields: an image view, two text views and
 * the LinearLayout named lvNoDataMain. It also offers static ways to inflate that layout or bind
 * an existing tree of it. Overloads lacking a component argument insert
 * DataBindingUtil.getDefaultComponent() and call the deprecated versions, which send
 * R.layout.layout_no_data_all to ViewDataBinding.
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

public abstract class LayoutNoDataAllBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageNoDataDP;

  /**
   * Unlike the other fields, this one is the layout's root view, since the subclass passes
   * bindings[0] here.
   */
  @NonNull
  public final LinearLayout lvNoDataMain;

  @NonNull
  public final AppCompatTextView tvNoDataMsg;

  @NonNull
  public final AppCompatTextView tvNoDataTitle;

  /**
   * Arguments follow field-name order: image, container, message, title. The two text views share
   * a type, so swapping them still compiles.
   */
  protected LayoutNoDataAllBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageNoDataDP, LinearLayout lvNoDataMain, AppCompatTextView tvNoDataMsg, AppCompatTextView tvNoDataTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNoDataDP = imageNoDataDP;
    this.lvNoDataMain = lvNoDataMain;
    this.tvNoDataMsg = tvNoDataMsg;
    this.tvNoDataTitle = tvNoDataTitle;
  }

  @NonNull
  public static LayoutNoDataAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoDataAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoDataAllBinding>inflateInternal(inflater, R.layout.layout_no_data_all, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoDataAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoDataAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, leaving the tree detached.
    return ViewDataBinding.<LayoutNoDataAllBinding>inflateInternal(inflater, R.layout.layout_no_data_all, null, false, component);
  }

  public static LayoutNoDataAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoDataAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNoDataAllBinding)bind(component, view, R.layout.layout_no_data_all);
  }
}
