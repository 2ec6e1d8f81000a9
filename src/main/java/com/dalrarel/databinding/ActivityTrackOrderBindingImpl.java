/*
 * Concrete binding for activity_track_order. The public constructor walks the view tree once with
 * mapBindings into a six-slot array. The private constructor passes slots 1 to 5 to the base class
 * and keeps slot 0 as the root LinearLayout. The included header is the only observed child: its
 * whole-binding changes set bit 0x1, while invalidateAll sets 0x2 and also invalidates the header.
 * executeBindings clears the flags and runs the header's pending work; there are no variables, so
 * setVariable refuses every id.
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

public class ActivityTrackOrderBindingImpl extends ActivityTrackOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the included header, and 2 to 5 are the views mapped
        // below; the count matches the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageTrackDriverDP, 2);
        sViewsWithIds.put(R.id.tvTrackDriverName, 3);
        sViewsWithIds.put(R.id.tvTrackOrderId, 4);
        sViewsWithIds.put(R.id.btnTrackCallDriver, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrackOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrackOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, the header, which onFieldChange sees as localFieldId 0.
        // Arguments follow the superclass parameter order, not slot order, so slot 5, the call
        // button, comes first.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (CommonHeaderBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout put on the root; setRootTag then stores this binding on
        // the view so it can be found from it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the header bit 0x1 is dropped; the header is
                // invalidated directly on the next line instead.
                mDirtyFlags = 0x2L;
        }
        layoutTrackOrderCommonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header keeps its own dirty flags, which mDirtyFlags does not mirror, so it is asked
        // separately.
        if (layoutTrackOrderCommonHeader.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        layoutTrackOrderCommonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTrackOrderCommonHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTrackOrderCommonHeader(CommonHeaderBinding LayoutTrackOrderCommonHeader, int fieldId) {
        // Only BR._all counts; returning true makes the base class schedule a rebind, and false
        // drops the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the work runs, so a change arriving mid-pass sets a
            // new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTrackOrderCommonHeader);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTrackOrderCommonHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
