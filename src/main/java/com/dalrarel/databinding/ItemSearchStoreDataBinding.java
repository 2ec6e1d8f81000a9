/*
 * Abstract binding for the item_search_store_data layout that exposes no views, together with
 * static factories. The inflate overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads, which inflate the layout through
 * ViewDataBinding. bind does the same for a view that already came from this layout.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalrarel.R;

public abstract class ItemSearchStoreDataBinding extends ViewDataBinding {
  protected ItemSearchStoreDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ItemSearchStoreDataBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSearchStoreDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchStoreDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchStoreDataBinding>inflateInternal(inflater, R.layout.item_search_store_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchStoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchStoreDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root is unattached.
    return ViewDataBinding.<ItemSearchStoreDataBinding>inflateInternal(inflater, R.layout.item_search_store_data, null, false, component);
  }

  public static ItemSearchStoreDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchStoreDataBinding bind(@NonNull View view, @Nullable Object component) {
    // This chooses the binding by layout id, then narrows it to this type.
    return (ItemSearchStoreDataBinding)bind(component, view, R.layout.item_search_store_data);
  }
}
