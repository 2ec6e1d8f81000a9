/*
 * Abstract binding for the activity_track_order layout that exposes five final fields: the driver
 * photo, the call-driver button, the driver name and order id text views, and the nested header
 * binding. The inflate and bind overloads that take no component look up DataBindingUtil's default
 * component. They then forward to the deprecated overloads, which pass
 * R.layout.activity_track_order to the ViewDataBinding helpers. ActivityTrackOrderBindingImpl
 * builds the instance and hands the views it finds to the protected constructor.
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

public abstract class ActivityTrackOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnTrackCallDriver;

  @NonNull
  public final AppCompatImageView imageTrackDriverDP;

  @NonNull
  public final CommonHeaderBinding layoutTrackOrderCommonHeader;

  @NonNull
  public final AppCompatTextView tvTrackDriverName;

  @NonNull
  public final AppCompatTextView tvTrackOrderId;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityTrackOrderBindingImpl passes 1, for the header.
   */
  protected ActivityTrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnTrackCallDriver, AppCompatImageView imageTrackDriverDP, CommonHeaderBinding layoutTrackOrderCommonHeader, AppCompatTextView tvTrackDriverName, AppCompatTextView tvTrackOrderId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrackCallDriver = btnTrackCallDriver;
    this.imageTrackDriverDP = imageTrackDriverDP;
    this.layoutTrackOrderCommonHeader = layoutTrackOrderCommonHeader;
    // Runs after the field is assigned and registers the header as a child of this binding, so the
    // header's rebind requests go through this parent.
    setContainedBinding(this.layoutTrackOrderCommonHeader);
    this.tvTrackDriverName = tvTrackDriverName;
    this.tvTrackOrderId = tvTrackOrderId;
  }

  @NonNull
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; root may be null.
    return ViewDataBinding.<ActivityTrackOrderBinding>inflateInternal(inflater, R.layout.activity_track_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller adds it, for
    // example with setContentView.
    return ViewDataBinding.<ActivityTrackOrderBinding>inflateInternal(inflater, R.layout.activity_track_order, null, false, component);
  }

  public static ActivityTrackOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrackOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrackOrderBinding)bind(component, view, R.layout.activity_track_order);
  }
}
