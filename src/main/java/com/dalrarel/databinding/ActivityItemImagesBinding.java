/*
 * Declares the typed view fields for the item-images screen (an included common header, a
 * PageIndicatorView and a ViewPager) and the static inflate and bind factories for
 * R.layout.activity_item_images. Both inflate paths and both bind paths end in ViewDataBinding
 * calls with that layout id and cast the result to this type.
 */
package com.dalrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalrarel.R;
import com.rd.PageIndicatorView;

public abstract class ActivityItemImagesBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding headerItemImage;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPagerImages;

  protected ActivityItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding headerItemImage, PageIndicatorView pageIndicatorView,
      ViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerItemImage = headerItemImage;
    // Registers the header as contained so its rebind requests reach this binding.
    setContainedBinding(this.headerItemImage);
    this.pageIndicatorView = pageIndicatorView;
    this.viewPagerImages = viewPagerImages;
  }

  @NonNull
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemImagesBinding>inflateInternal(inflater, R.layout.activity_item_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false return a root view detached from any parent.
    return ViewDataBinding.<ActivityItemImagesBinding>inflateInternal(inflater, R.layout.activity_item_images, null, false, component);
  }

  public static ActivityItemImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_item_images layout.
    return (ActivityItemImagesBinding)bind(component, view, R.layout.activity_item_images);
  }
}
