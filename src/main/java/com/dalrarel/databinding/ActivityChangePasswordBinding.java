/*
 * Abstract binding for the change-password layout. It holds the current, new and repeated password
 * fields, the save button, and the included header as a nested binding. The inflate overloads all
 * lead to inflateInternal with activity_change_password, filling in the default component, and the
 * inflater-only forms pass a null parent. bind wraps an inflated view. A concrete subclass
 * supplies the fields from its mapped slots.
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
import com.dalrarel.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edCurrentPassword;

  @NonNull
  public final AppCompatEditText edNewPassword;

  @NonNull
  public final AppCompatEditText edRepeatNewPassword;

  /**
   * The nested header binding; invalidation and lifecycle calls are forwarded to it.
   */
  @NonNull
  public final CommonHeaderBinding layoutChangePasswordHeader;

  @NonNull
  public final AppCompatTextView tvChangePasswordSave;

  /**
   * The field order is fixed, and a subclass passes its mapped views in this order.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText edCurrentPassword, AppCompatEditText edNewPassword, AppCompatEditText edRepeatNewPassword, CommonHeaderBinding layoutChangePasswordHeader, AppCompatTextView tvChangePasswordSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCurrentPassword = edCurrentPassword;
    this.edNewPassword = edNewPassword;
    this.edRepeatNewPassword = edRepeatNewPassword;
    this.layoutChangePasswordHeader = layoutChangePasswordHeader;
    // Makes the header a child of this binding, right after the field is set.
    setContainedBinding(this.layoutChangePasswordHeader);
    this.tvChangePasswordSave = tvChangePasswordSave;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The common end of the inflate overloads, with the activity_change_password layout ID.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // The default component is used here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // bind matches the view to activity_change_password, and the result is cast to this type.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
