/*
 * Typed holder for the seven views of the activity_splash layout: a logo image, a LinearLayout,
 * and five text views for phone number, email, Facebook, Google and skip. The static inflate and
 * bind factories all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_splash. The concrete subclass produced there passes the located views into the
 * protected constructor. Overloads without a component use DataBindingUtil.getDefaultComponent(),
 * and those that take a component are marked deprecated.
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

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSplashLogo;

  @NonNull
  public final LinearLayout linearLetsStart;

  @NonNull
  public final AppCompatTextView tvSplashEmail;

  @NonNull
  public final AppCompatTextView tvSplashPhoneFacebook;

  @NonNull
  public final AppCompatTextView tvSplashPhoneGoogle;

  @NonNull
  public final AppCompatTextView tvSplashPhoneNumber;

  @NonNull
  public final AppCompatTextView tvSplashPhoneSkip;

  /**
   * The parameter order here (email, Facebook, Google, phone number, skip) differs from the slot
   * order in the subclass, which reorders its array to match. Changing this signature means
   * updating those indices too.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgSplashLogo, LinearLayout linearLetsStart, AppCompatTextView tvSplashEmail, AppCompatTextView tvSplashPhoneFacebook, AppCompatTextView tvSplashPhoneGoogle, AppCompatTextView tvSplashPhoneNumber, AppCompatTextView tvSplashPhoneSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSplashLogo = imgSplashLogo;
    this.linearLetsStart = linearLetsStart;
    this.tvSplashEmail = tvSplashEmail;
    this.tvSplashPhoneFacebook = tvSplashPhoneFacebook;
    this.tvSplashPhoneGoogle = tvSplashPhoneGoogle;
    this.tvSplashPhoneNumber = tvSplashPhoneNumber;
    this.tvSplashPhoneSkip = tvSplashPhoneSkip;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated activity_splash layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
