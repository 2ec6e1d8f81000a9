/*
 * Holds typed references to the views of the activity_add_wallet layout. It also offers static
 * factories that either inflate that layout or wrap a view tree that is already inflated. A
 * concrete subclass finds the views and passes them to the protected constructor. The two included
 * layouts are kept as their own binding objects and registered as children, so their binding work
 * runs with this one.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrarel.R;

public abstract class ActivityAddWalletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edAddWalletAmount;

  /**
   * An included layout, held as a binding object rather than as a view; reach its inner views
   * through this object.
   */
  @NonNull
  public final CommonHeaderBinding layoutHeaderAddMoney;

  @NonNull
  public final LayoutNoDataAllBinding layoutNoData;

  @NonNull
  public final LinearLayout linearWalletAddMoney;

  @NonNull
  public final RecyclerView listSavedCard;

  @NonNull
  public final Button tvWalletAddMoney;

  /**
   * Takes the views the subclass has already found; the local field count tells the base class how
   * many observed slots to reserve.
   */
  protected ActivityAddWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edAddWalletAmount, CommonHeaderBinding layoutHeaderAddMoney,
      LayoutNoDataAllBinding layoutNoData, LinearLayout linearWalletAddMoney,
      RecyclerView listSavedCard, Button tvWalletAddMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edAddWalletAmount = edAddWalletAmount;
    this.layoutHeaderAddMoney = layoutHeaderAddMoney;
    // Registering the included binding as contained makes this object its parent, so a rebind the
    // child requests is routed through here.
    setContainedBinding(this.layoutHeaderAddMoney);
    this.layoutNoData = layoutNoData;
    setContainedBinding(this.layoutNoData);
    this.linearWalletAddMoney = linearWalletAddMoney;
    this.listSavedCard = listSavedCard;
    this.tvWalletAddMoney = tvWalletAddMoney;
  }

  /**
   * Supplies the default binding component. With attachToRoot true and a non-null root, the
   * inflated tree is added to root; otherwise root only provides layout parameters.
   */
  @NonNull
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWalletBinding>inflateInternal(inflater, R.layout.activity_add_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWalletBinding>inflateInternal(inflater, R.layout.activity_add_wallet, null, false, component);
  }

  public static ActivityAddWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or builds the binding for a view already inflated; the cast assumes the tree came
    // from activity_add_wallet.
    return (ActivityAddWalletBinding)bind(component, view, R.layout.activity_add_wallet);
  }
}
