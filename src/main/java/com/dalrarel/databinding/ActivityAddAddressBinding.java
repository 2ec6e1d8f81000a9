/*
 * Abstract binding for the add-address layout. It exposes the three edit texts, the address tag
 * list, the location text and the save button as final fields, and the included header as a nested
 * binding. Each static inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_add_address layout ID. The overloads without a component pass the default component,
 * and the inflater-only forms also pass no parent. The concrete subclass fills the fields by slot
 * index and handles rebinding.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalrarel.R;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edAddAddressFlatNo;

  @NonNull
  public final AppCompatEditText edAddAddressHouseName;

  @NonNull
  public final AppCompatEditText edAddAddressLandmark;

  /**
   * The header is held as its own binding rather than a view, so its rebinding can be driven from
   * this one.
   */
  @NonNull
  public final CommonHeaderBinding layoutAddAddressHeader;

  @NonNull
  public final RecyclerView recyclerViewAddressTag;

  @NonNull
  public final AppCompatTextView tvAddAddressLocation;

  @NonNull
  public final AppCompatTextView tvAddAddressSave;

  /**
   * Parameter order is fixed. The subclass passes its mapped slots in this order, so reordering
   * here would put views in the wrong fields.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText edAddAddressFlatNo, AppCompatEditText edAddAddressHouseName, AppCompatEditText edAddAddressLandmark, CommonHeaderBinding layoutAddAddressHeader, RecyclerView recyclerViewAddressTag, AppCompatTextView tvAddAddressLocation, AppCompatTextView tvAddAddressSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edAddAddressFlatNo = edAddAddressFlatNo;
    this.edAddAddressHouseName = edAddAddressHouseName;
    this.edAddAddressLandmark = edAddAddressLandmark;
    this.layoutAddAddressHeader = layoutAddAddressHeader;
    // Records the header as a child of this binding. It runs after the assignment because it reads
    // the field.
    setContainedBinding(this.layoutAddAddressHeader);
    this.recyclerViewAddressTag = recyclerViewAddressTag;
    this.tvAddAddressLocation = tvAddAddressLocation;
    this.tvAddAddressSave = tvAddAddressSave;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are passed through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back unattached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    // Uses the default component, like the inflater-only overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks the view against the activity_add_address layout ID, and the result is cast to
    // this type.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
