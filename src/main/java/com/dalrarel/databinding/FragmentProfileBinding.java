/*
 * Gives typed access to the seven text views of the fragment_profile layout: name, wallet, wallet
 * history, change password, language, login and logout. The inflate overloads build the tree from
 * R.layout.fragment_profile through ViewDataBinding.inflateInternal. The bind overloads wrap an
 * existing tree. Each overload without a component forwards DataBindingUtil.getDefaultComponent().
 * The protected constructor only stores views that FragmentProfileBindingImpl has already
 * resolved.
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

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvProfileChangePassword;

  @NonNull
  public final AppCompatTextView tvProfileLanguage;

  @NonNull
  public final AppCompatTextView tvProfileLogin;

  @NonNull
  public final AppCompatTextView tvProfileLogout;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvProfileWallet;

  @NonNull
  public final AppCompatTextView tvProfileWalletHistory;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must pass its
   * slots in this exact sequence.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvProfileChangePassword, AppCompatTextView tvProfileLanguage, AppCompatTextView tvProfileLogin, AppCompatTextView tvProfileLogout, AppCompatTextView tvProfileName, AppCompatTextView tvProfileWallet, AppCompatTextView tvProfileWalletHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProfileChangePassword = tvProfileChangePassword;
    this.tvProfileLanguage = tvProfileLanguage;
    this.tvProfileLogin = tvProfileLogin;
    this.tvProfileLogout = tvProfileLogout;
    this.tvProfileName = tvProfileName;
    this.tvProfileWallet = tvProfileWallet;
    this.tvProfileWalletHistory = tvProfileWalletHistory;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root may be null and only supplies layout parameters; with true the
    // tree is added to it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // The view is expected to be the root of a fragment_profile inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding for R.layout.fragment_profile, and the result
    // is cast to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
