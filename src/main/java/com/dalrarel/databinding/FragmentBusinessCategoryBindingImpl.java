/*
 * Concrete binding for fragment_business_category; it has no variables of its own and coordinates
 * three nested bindings. The constructor maps a sixteen-slot view array, whose slot 1 container
 * hosts the shimmer banner, banner-category shimmer and no-data includes, then passes slots to the
 * parent in its name-sorted parameter order. mDirtyFlags uses 0x1, 0x2 and 0x4 for whole-object
 * changes in each child and 0x8 for a forced rebind. Invalidation, pending checks, lifecycle owner
 * and binding execution are each applied to this binding first and then to all three children.
 */
package com.dalrarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalrarel.BR;
import com.dalrarel.R;

public class FragmentBusinessCategoryBindingImpl extends FragmentBusinessCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: root 0, inner container 1, the three include roots at 4, 11 and 13, and
        // eleven id views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // All three includes sit directly inside the view in slot 1, so that view owns them during
        // mapping.
        sIncludes.setIncludes(1,
            new String[] {"shimmar_effect_banner", "shimmar_effect_banner_category", "layout_no_data_all"},
            new int[] {4, 11, 13},
            new int[] {R.layout.shimmar_effect_banner, R.layout.shimmar_effect_banner_category, R.layout.layout_no_data_all});
        sViewsWithIds = new SparseIntArray();
        // Slots 0, 1, 4, 11 and 13 are absent here because they are either the untagged containers
        // or filled by the include table.
        sViewsWithIds.put(R.id.tvBusinessCategoryCityName, 2);
        sViewsWithIds.put(R.id.nestedScrollViewBusinessCategory, 3);
        sViewsWithIds.put(R.id.recyclerViewBusinessCategoryBanner, 5);
        sViewsWithIds.put(R.id.indicatorBanner, 6);
        sViewsWithIds.put(R.id.lvBusinessCategoryOffer, 7);
        sViewsWithIds.put(R.id.recyclerViewDashboardOrderType, 8);
        sViewsWithIds.put(R.id.tvBusinessCategoryTitle, 9);
        sViewsWithIds.put(R.id.tvBusinessCategorySubTitle, 10);
        sViewsWithIds.put(R.id.recyclerViewBusinessCategoryList, 12);
        sViewsWithIds.put(R.id.ivWhatsUp, 14);
        sViewsWithIds.put(R.id.tvWhatsApp, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBusinessCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 16-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map slots to parameters; for example, slot 14 goes to ivWhatsUp, slot 15 to
        // tvWhatsApp and slot 2 to the city-name text view. Local field count 3 matches the three
        // nested bindings handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (LayoutNoDataAllBinding) bindings[13]
            , (ShimmarEffectBannerBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (ShimmarEffectBannerCategoryBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both container tags are cleared after mapping. setRootTag then stores this binding on
        // the root so DataBindingUtil.getBinding(root) can return it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here. Assigning instead of ORing drops any child bits, which is
                // harmless because the children are invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        layoutShimmerBanner.invalidateAll();
        shimmerCommonBusinessCategory.invalidateAll();
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After this binding's own flags, the children are checked in shimmer banner,
        // banner-category shimmer, no-data order; the first pending one short-circuits to true.
        if (layoutShimmerBanner.hasPendingBindings()) {
            return true;
        }
        if (shimmerCommonBusinessCategory.hasPendingBindings()) {
            return true;
        }
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each nested binding keeps its own lifecycle owner, so the owner is forwarded to all
        // three.
        super.setLifecycleOwner(lifecycleOwner);
        layoutShimmerBanner.setLifecycleOwner(lifecycleOwner);
        shimmerCommonBusinessCategory.setLifecycleOwner(lifecycleOwner);
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are 0 for the shimmer banner, 1 for the banner-category shimmer and 2 for
        // no-data. The casts rely on that mapping, not on the constructor's parameter order.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutShimmerBanner((ShimmarEffectBannerBinding) object, fieldId);
            case 1 :
                return onChangeShimmerCommonBusinessCategory((ShimmarEffectBannerCategoryBinding) object, fieldId);
            case 2 :
                return onChangeLayoutNoData((LayoutNoDataAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutShimmerBanner(ShimmarEffectBannerBinding LayoutShimmerBanner, int fieldId) {
        // A BR._all change moves the flags, for example, from 0x0 to 0x1 and returns true so a
        // rebind is requested. Any other field id leaves the flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerCommonBusinessCategory(ShimmarEffectBannerCategoryBinding ShimmerCommonBusinessCategory, int fieldId) {
        // Same rule for the banner-category shimmer, which uses bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoData(LayoutNoDataAllBinding LayoutNoData, int fieldId) {
        // Same rule for the no-data layout, which uses bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens before the children run, so a change they report during execution
            // sets a new bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, in the same order as the pending check.
        executeBindingsOn(layoutShimmerBanner);
        executeBindingsOn(shimmerCommonBusinessCategory);
        executeBindingsOn(layoutNoData);
    }
    /**
     * Set to all ones by the initializer after super() returns, then replaced with 0x8 by the
     * constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutShimmerBanner
        flag 1 (0x2L): shimmerCommonBusinessCategory
        flag 2 (0x4L): layoutNoData
        flag 3 (0x8L): null
    flag mapping end*/
}
