/*
 * Declares the binding type for R.layout.activity_location_picker, which exposes an edit text, an
 * included header binding, a ProgressBar and a RecyclerView as final fields. The constructor
 * stores the header as a contained binding, which ties its rebinds to this one. Static factories
 * inflate the layout or bind an existing view: each overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload, and that overload calls
 * ViewDataBinding with this layout id.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalrarel.R;

public abstract class ActivityLocationPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edLocationSearch;

  /**
   * This is a binding of its own, not a view.
   */
  @NonNull
  public final CommonHeaderBinding layoutLocationPickerHeader;

  @NonNull
  public final ProgressBar progressLocationSearch;

  @NonNull
  public final RecyclerView recyclerViewLocation;

  /**
   * Parameters are assigned in order, and the header arrives as an already-built binding.
   */
  protected ActivityLocationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText edLocationSearch, CommonHeaderBinding layoutLocationPickerHeader, ProgressBar progressLocationSearch, RecyclerView recyclerViewLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edLocationSearch = edLocationSearch;
    this.layoutLocationPickerHeader = layoutLocationPickerHeader;
    // Makes this binding the header's container, so rebinds requested by the header go through
    // this binding.
    setContainedBinding(this.layoutLocationPickerHeader);
    this.progressLocationSearch = progressLocationSearch;
    this.recyclerViewLocation = recyclerViewLocation;
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityLocationPickerBinding>inflateInternal(inflater, R.layout.activity_location_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, with no parent layout parameters.
    return ViewDataBinding.<ActivityLocationPickerBinding>inflateInternal(inflater, R.layout.activity_location_picker, null, false, component);
  }

  public static ActivityLocationPickerBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by this layout id, so view must come from activity_location_picker.
    return (ActivityLocationPickerBinding)bind(component, view, R.layout.activity_location_picker);
  }
}
