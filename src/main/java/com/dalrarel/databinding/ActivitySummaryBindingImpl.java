/*
 * Concrete binding for the summary layout. The static table maps seven ids to slots 1 to 7, and
 * mapBindings fills an eight-slot array with the root LinearLayout in slot 0. The private
 * constructor passes slots 1 to 7 to the superclass in order. No variables or observed fields
 * exist, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.dalrarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivitySummaryBindingImpl extends ActivitySummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are written with the full com.dalrarel.R path because R is not imported here. Each
        // slot number must match the index read in the private constructor.
        sViewsWithIds.put(com.dalrarel.R.id.tvSummaryAddress, 1);
        sViewsWithIds.put(com.dalrarel.R.id.tvSummaryTime, 2);
        sViewsWithIds.put(com.dalrarel.R.id.vpSummaryDays, 3);
        sViewsWithIds.put(com.dalrarel.R.id.edSummaryPromoCode, 4);
        sViewsWithIds.put(com.dalrarel.R.id.tvSummaryApply, 5);
        sViewsWithIds.put(com.dalrarel.R.id.tvSummaryTotal, 6);
        sViewsWithIds.put(com.dalrarel.R.id.tvSummaryCheckout, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then registers this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, since a full rebind is the only update tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write into views; resetting ends the pending state until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with every bit set, so hasPendingBindings reports true until executeBindings first
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
