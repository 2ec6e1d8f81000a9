/*
 * Exposes the three views that carry ids in the bottomsheet_place_order layout as final fields,
 * plus static factories that either inflate that layout or wrap a view already inflated from it.
 * Each overload without a component fills in DataBindingUtil's default component and forwards to
 * its deprecated sibling. That sibling passes R.layout.bottomsheet_place_order to ViewDataBinding
 * so the matching concrete binding is built. The fields are set once in the protected constructor
 * from views a subclass has already found, and they never change afterwards.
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

public abstract class BottomsheetPlaceOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPaymentBottomSheetMessage;

  @NonNull
  public final AppCompatTextView tvPaymentBottomSheetTrack;

  @NonNull
  public final View viewBottomSheet;

  /**
   * Receives views already looked up in the inflated tree; the subclass decides which tree slot
   * feeds which parameter, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected BottomsheetPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvPaymentBottomSheetMessage, AppCompatTextView tvPaymentBottomSheetTrack, View viewBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPaymentBottomSheetMessage = tvPaymentBottomSheetMessage;
    this.tvPaymentBottomSheetTrack = tvPaymentBottomSheetTrack;
    this.viewBottomSheet = viewBottomSheet;
  }

  @NonNull
  public static BottomsheetPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetPlaceOrderBinding>inflateInternal(inflater, R.layout.bottomsheet_place_order, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPlaceOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any ViewGroup,
    // so the caller must attach it.
    return ViewDataBinding.<BottomsheetPlaceOrderBinding>inflateInternal(inflater, R.layout.bottomsheet_place_order, null, false, component);
  }

  public static BottomsheetPlaceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPlaceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetPlaceOrderBinding)bind(component, view, R.layout.bottomsheet_place_order);
  }
}
