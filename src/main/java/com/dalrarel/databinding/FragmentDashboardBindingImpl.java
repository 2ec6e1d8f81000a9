/*
 * Concrete binding for fragment_dashboard; it has no variables of its own and coordinates three
 * nested bindings. The constructor maps a twenty-one-slot view array, whose slot 1 container hosts
 * the banner shimmer, common shimmer and no-data includes, then passes slots to the parent in its
 * name-sorted parameter order. mDirtyFlags uses 0x1, 0x2 and 0x4 for whole-object changes in each
 * child and 0x8 for a forced rebind. Invalidation, pending checks, lifecycle owner and binding
 * execution each handle this binding's own state first and then the three children in a fixed
 * order.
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

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots: root 0, inner container 1, the three include roots at 11, 16 and 18,
        // and sixteen id views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // All three includes sit directly inside the view in slot 1, so that view owns them during
        // mapping.
        sIncludes.setIncludes(1,
            new String[] {"shimmar_effect_banner", "shimmar_effect_common", "layout_no_data_all"},
            new int[] {11, 16, 18},
            new int[] {R.layout.shimmar_effect_banner, R.layout.shimmar_effect_common, R.layout.layout_no_data_all});
        sViewsWithIds = new SparseIntArray();
        // Slots 0, 1, 11, 16 and 18 are absent here because they are either the untagged
        // containers or filled by the include table.
        sViewsWithIds.put(R.id.tvDashboardCityName, 2);
        sViewsWithIds.put(R.id.tvDashboardStoreName, 3);
        sViewsWithIds.put(R.id.tvDashboardStoreDes, 4);
        sViewsWithIds.put(R.id.edDashboardToolbarSearch, 5);
        sViewsWithIds.put(R.id.lvFilterOption, 6);
        sViewsWithIds.put(R.id.imageFilterIcon, 7);
        sViewsWithIds.put(R.id.tvFilterLable, 8);
        sViewsWithIds.put(R.id.swipeToRefreshDashboard, 9);
        sViewsWithIds.put(R.id.nestedScrollViewDashboard, 10);
        sViewsWithIds.put(R.id.recyclerViewDashboardBanner, 12);
        sViewsWithIds.put(R.id.indicatorBanner, 13);
        sViewsWithIds.put(R.id.lvHomeOffer, 14);
        sViewsWithIds.put(R.id.recyclerViewDashboardOrderType, 15);
        sViewsWithIds.put(R.id.recyclerViewDashboardList, 17);
        sViewsWithIds.put(R.id.ivWhatsUp, 19);
        sViewsWithIds.put(R.id.tvWhatsApp, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 21-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map slots to parameters; for example, slot 5 goes to the search field, slot 18
        // to layoutDashboardNoData, and slot 16 to shimmerCommonDashboard. Local field count 3
        // matches the three nested bindings handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (LayoutNoDataAllBinding) bindings[18]
            , (ShimmarEffectBannerBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (ShimmarEffectCommonBinding) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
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
                // 0x8 is set only here and replaces any child bits, which is harmless because each
                // child is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        // Order is banner shimmer, common shimmer, no-data. hasPendingBindings, setLifecycleOwner
        // and executeBindings follow the same order.
        layoutShimmerBanner.invalidateAll();
        shimmerCommonDashboard.invalidateAll();
        layoutDashboardNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero; the first pending child
        // short-circuits to true.
        if (layoutShimmerBanner.hasPendingBindings()) {
            return true;
        }
        if (shimmerCommonDashboard.hasPendingBindings()) {
            return true;
        }
        if (layoutDashboardNoData.hasPendingBindings()) {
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
        shimmerCommonDashboard.setLifecycleOwner(lifecycleOwner);
        layoutDashboardNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are 0 for the banner shimmer, 1 for the common shimmer and 2 for no-data. The
        // casts depend on this mapping, not on the constructor's parameter order.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutShimmerBanner((ShimmarEffectBannerBinding) object, fieldId);
            case 1 :
                return onChangeShimmerCommonDashboard((ShimmarEffectCommonBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDashboardNoData((LayoutNoDataAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutShimmerBanner(ShimmarEffectBannerBinding LayoutShimmerBanner, int fieldId) {
        // A BR._all change moves the flags, for example, from 0x0 to 0x1 and returns true so a
        // rebind is requested. Any other field id changes nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerCommonDashboard(ShimmarEffectCommonBinding ShimmerCommonDashboard, int fieldId) {
        // Same rule for the common shimmer, using bit 0x2. If both shimmer bits are set, the flags
        // read 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDashboardNoData(LayoutNoDataAllBinding LayoutDashboardNoData, int fieldId) {
        // Same rule for the no-data layout, using bit 0x4.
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
            // Flags are cleared before the children run, so a change reported during their
            // execution sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings immediately rather than waiting for
        // its own scheduled pass.
        executeBindingsOn(layoutShimmerBanner);
        executeBindingsOn(shimmerCommonDashboard);
        executeBindingsOn(layoutDashboardNoData);
    }
    /**
     * The all-ones value from this initializer lasts only until the constructor's invalidateAll
     * sets 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutShimmerBanner
        flag 1 (0x2L): shimmerCommonDashboard
        flag 2 (0x4L): layoutDashboardNoData
        flag 3 (0x8L): null
    flag mapping end*/
}
