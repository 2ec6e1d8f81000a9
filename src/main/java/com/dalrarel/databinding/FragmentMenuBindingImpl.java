/*
 * Maps the fragment_menu view tree onto FragmentMenuBinding's fields and coordinates rebinds with
 * three included layouts. Two static tables tell mapBindings which array slot receives each view
 * with an id and each include. The private constructor casts those slots into the superclass
 * fields. One dirty bit is kept per included binding, plus one bit for a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * three nested bindings. The layout declares no variables, so setVariable accepts none.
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

public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 17 slots, the same count passed to mapBindings, because the include indices
        // reach 14 and the view indices reach 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Includes sit under the view in slot 1 (mboundView1); each tag, slot and layout id line
        // up by position, e.g. tag "layout_no_data_all" goes to slot 14 and inflates
        // R.layout.layout_no_data_all.
        sIncludes.setIncludes(1,
            new String[] {"shimmar_effect_banner", "shimmar_effect_banner_category", "layout_no_data_all"},
            new int[] {7, 12, 14},
            new int[] {R.layout.shimmar_effect_banner, R.layout.shimmar_effect_banner_category, R.layout.layout_no_data_all});
        // Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry because
        // those two views are tagged rather than looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDashboardCityName, 2);
        sViewsWithIds.put(R.id.tvDashboardStoreName, 3);
        sViewsWithIds.put(R.id.tvMenuClosed, 4);
        sViewsWithIds.put(R.id.swipeToRefreshDashboard, 5);
        sViewsWithIds.put(R.id.nestedScrollViewDashboard, 6);
        sViewsWithIds.put(R.id.recyclerViewDashboardBanner, 8);
        sViewsWithIds.put(R.id.indicatorBanner, 9);
        sViewsWithIds.put(R.id.lvHomeOffer, 10);
        sViewsWithIds.put(R.id.recyclerViewDashboardOrderType, 11);
        sViewsWithIds.put(R.id.recyclerViewDashboardList, 13);
        sViewsWithIds.put(R.id.ivWhatsUp, 15);
        sViewsWithIds.put(R.id.tvWhatsApp, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 17-element array using the two tables; the
        // private constructor then consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the three included bindings, numbered 0 to 2 in the order
        // onFieldChange switches on. Slots are cast by index, e.g. bindings[9] becomes
        // indicatorBanner and bindings[14] becomes layoutDashboardNoData.
        super(bindingComponent, root, 3
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (LayoutNoDataAllBinding) bindings[14]
            , (ShimmarEffectBannerBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (ShimmarEffectBannerCategoryBinding) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view during mapping, leaving the tag free once its
        // reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find the
        // existing instance.
        setRootTag(root);
        // Schedules the first binding pass so that the nested bindings are executed at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone marks a full rebind and replaces any
                // pending per-include bits.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated as well, so a full invalidation reaches every
        // included layout.
        layoutShimmerBanner.invalidateAll();
        shimmerCommonDashboard.invalidateAll();
        layoutDashboardNoData.invalidateAll();
        // Asks for a pass; since the included bindings are contained, their requests also end up
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding has dirty bits, or else if any included binding reports
            // pending work; it returns false only when all four are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // No layout variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every included binding so that they observe the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutShimmerBanner.setLifecycleOwner(lifecycleOwner);
        shimmerCommonDashboard.setLifecycleOwner(lifecycleOwner);
        layoutDashboardNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are the three included bindings; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutShimmerBanner((ShimmarEffectBannerBinding) object, fieldId);
            case 1 :
                return onChangeShimmerCommonDashboard((ShimmarEffectBannerCategoryBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDashboardNoData((LayoutNoDataAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutShimmerBanner(ShimmarEffectBannerBinding LayoutShimmerBanner, int fieldId) {
        // Only an all-fields change of the included binding marks it dirty; a change to a single
        // field returns false and is left to that binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerCommonDashboard(ShimmarEffectBannerCategoryBinding ShimmerCommonDashboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 stands for shimmerCommonDashboard.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDashboardNoData(LayoutNoDataAllBinding LayoutDashboardNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 stands for layoutDashboardNoData.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the work runs, so a change arriving during execution
            // sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work; this binding has no
        // expressions of its own.
        executeBindingsOn(layoutShimmerBanner);
        executeBindingsOn(shimmerCommonDashboard);
        executeBindingsOn(layoutDashboardNoData);
    }
    /**
     * Every bit is set when the field is initialised, and the constructor's invalidateAll then
     * replaces that value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutShimmerBanner
        flag 1 (0x2L): shimmerCommonDashboard
        flag 2 (0x4L): layoutDashboardNoData
        flag 3 (0x8L): null
    flag mapping end*/
}
