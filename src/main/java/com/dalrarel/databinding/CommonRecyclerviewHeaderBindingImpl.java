/*
 * Concrete binding for common_recyclerview_header; it has no variables of its own and coordinates
 * three nested bindings. The constructor maps an eight-slot view array, with the header included
 * under slot 0 and the shimmer and no-data layouts under the FrameLayout in slot 1, then passes
 * the slots to the parent. Dirty state lives in mDirtyFlags: bits 0x1, 0x2 and 0x4 record a
 * whole-object change reported by each child, and 0x8 records a forced rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own state
 * and then forward to all three children.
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

public class CommonRecyclerviewHeaderBindingImpl extends CommonRecyclerviewHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(i, ...) registers the layouts included directly inside the view in slot i.
        // Each included root occupies the listed slot and is bound with the given layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {2},
            new int[] {R.layout.common_header});
        // Slot 1 holds two includes, so the shimmer root lands in slot 5 and the no-data root in
        // slot 6.
        sIncludes.setIncludes(1,
            new String[] {"shimmar_effect_common", "layout_no_data_all"},
            new int[] {5, 6},
            new int[] {R.layout.shimmar_effect_common, R.layout.layout_no_data_all});
        // The remaining slots are plain views found by id. Slots 0 and 1 have no id entry and are
        // kept as the private fields below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeToRefreshCommon, 3);
        sViewsWithIds.put(R.id.recyclerViewCommon, 4);
        sViewsWithIds.put(R.id.tvCommon, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public CommonRecyclerviewHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonRecyclerviewHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives one observation slot per nested binding, matching the three
        // cases in onFieldChange. The casts reorder array slots into the parent's parameter order;
        // for example, slot 6 becomes layoutNoData and slot 5 becomes shimmerOffer.
        super(bindingComponent, root, 3
            , (CommonHeaderBinding) bindings[2]
            , (LayoutNoDataAllBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ShimmarEffectCommonBinding) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit not tied to any child, so it makes the next executeBindings run
                // no matter what the children report.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated as well, so a full rebind here also refreshes their views.
        headerCommonHistory.invalidateAll();
        shimmerOffer.invalidateAll();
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
        // This binding's own flags are checked first, and any single pending child is enough to
        // report true.
        if (headerCommonHistory.hasPendingBindings()) {
            return true;
        }
        if (shimmerOffer.hasPendingBindings()) {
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
        headerCommonHistory.setLifecycleOwner(lifecycleOwner);
        shimmerOffer.setLifecycleOwner(lifecycleOwner);
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are header 0, shimmer 1 and no-data 2. This differs from the
        // constructor's parameter order, and the casts rely on this mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderCommonHistory((CommonHeaderBinding) object, fieldId);
            case 1 :
                return onChangeShimmerOffer((ShimmarEffectCommonBinding) object, fieldId);
            case 2 :
                return onChangeLayoutNoData((LayoutNoDataAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderCommonHistory(CommonHeaderBinding HeaderCommonHistory, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, moving the flags from 0x0 to 0x1 and
        // returning true so a rebind is requested. Any other field id leaves the flags untouched
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerOffer(ShimmarEffectCommonBinding ShimmerOffer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoData(LayoutNoDataAllBinding LayoutNoData, int fieldId) {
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
            // Flags are cleared under the lock before the children run. A change reported while
            // they execute therefore sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings immediately, in header, shimmer,
        // no-data order.
        executeBindingsOn(headerCommonHistory);
        executeBindingsOn(shimmerOffer);
        executeBindingsOn(layoutNoData);
    }
    /**
     * The all-ones value lasts only until the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerCommonHistory
        flag 1 (0x2L): shimmerOffer
        flag 2 (0x4L): layoutNoData
        flag 3 (0x8L): null
    flag mapping end*/
}
