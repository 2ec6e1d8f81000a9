/*
 * Exposes the two views of the fragment_time_slot layout, a RecyclerView and a text view, as typed
 * final fields. It also offers static factories that either inflate that layout or attach to a
 * view that is already inflated. Each inflate and bind overload without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil's default component. That twin hands
 * the layout id to ViewDataBinding. A concrete subclass locates the views and passes them in
 * through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dalrarel.R;

public abstract class FragmentTimeSlotBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewTimeSlot;

  @NonNull
  public final AppCompatTextView tvTimeSlotNoData;

  /**
   * Both views arrive already located by the subclass. Because the fields are final, each
   * reference stays the same for the whole life of the binding.
   */
  protected FragmentTimeSlotBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewTimeSlot, AppCompatTextView tvTimeSlotNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewTimeSlot = recyclerViewTimeSlot;
    this.tvTimeSlotNoData = tvTimeSlotNoData;
  }

  @NonNull
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers that set none get the same behaviour as the
    // component-taking overload called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree is not added to root, and root only supplies
    // layout parameters. With true, the tree is added to root.
    return ViewDataBinding.<FragmentTimeSlotBinding>inflateInternal(inflater, R.layout.fragment_time_slot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and has no parent layout
    // parameters to size it.
    return ViewDataBinding.<FragmentTimeSlotBinding>inflateInternal(inflater, R.layout.fragment_time_slot, null, false, component);
  }

  public static FragmentTimeSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding to build for a view that was inflated
    // earlier. The result is then cast to this type.
    return (FragmentTimeSlotBinding)bind(component, view, R.layout.fragment_time_slot);
  }
}
