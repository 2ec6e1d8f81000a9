/*
 * Gives typed access to the views of the fragment_search layout: a text entry, two recycler lists,
 * a progress bar and a no-data text view. The inflate overloads build the tree from
 * R.layout.fragment_search through ViewDataBinding.inflateInternal. The bind overloads wrap an
 * existing tree. Each form without a component passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. FragmentSearchBindingImpl locates the views and supplies them to the
 * constructor.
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

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Text entry view of the layout.
   */
  @NonNull
  public final android.widget.EditText edSearch;

  /**
   * One of two recycler lists in the layout; the other is recyclerViewSearch.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewSearchType;

  @NonNull
  public final android.widget.ProgressBar progressSearch;

  @NonNull
  public final android.widget.TextView tvSearchNoData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewSearch;

  /**
   * Parameters are in layout order, the same order as the slots 1 to 5 that the subclass passes.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edSearch,
      androidx.recyclerview.widget.RecyclerView recyclerViewSearchType,
      android.widget.ProgressBar progressSearch,
      android.widget.TextView tvSearchNoData,
      androidx.recyclerview.widget.RecyclerView recyclerViewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.recyclerViewSearchType = recyclerViewSearchType;
    this.progressSearch = progressSearch;
    this.tvSearchNoData = tvSearchNoData;
    this.recyclerViewSearch = recyclerViewSearch;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root may be null and only supplies layout parameters; with true the
    // tree is added to it.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    // The view is expected to be the root of a fragment_search inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding for R.layout.fragment_search, and the result
    // is cast to this type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
