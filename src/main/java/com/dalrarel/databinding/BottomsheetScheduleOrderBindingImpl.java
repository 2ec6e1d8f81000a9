/*
 * Concrete binding for the schedule-order bottom sheet that resolves seven views from the inflated
 * tree and tracks a single dirty flag, with no variables or observed fields to apply. mapBindings
 * walks the tree using sViewsWithIds and returns an array whose slot 0 is the root LinearLayout
 * and whose slots 1 to 6 are the id'd views. The private constructor casts them into the
 * superclass fields. invalidateAll sets the flag and requests a rebind, and executeBindings just
 * clears it.
 */
package com.dalrarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrarel.R;

public class BottomsheetScheduleOrderBindingImpl extends BottomsheetScheduleOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBottomSheet, 1);
        sViewsWithIds.put(R.id.tvBusinessCategoryCityName, 2);
        // These slot numbers differ from the superclass parameter order, hence the shuffled
        // indexes below: listTimeSlotDate sits in slot 3 yet is the first view argument.
        sViewsWithIds.put(R.id.listTimeSlotDate, 3);
        sViewsWithIds.put(R.id.listTimeSlotTime, 4);
        sViewsWithIds.put(R.id.llTimeSlotNoData, 5);
        sViewsWithIds.put(R.id.tvTimeSlotConfirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomsheetScheduleOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is root slot 0 plus the six ids mapped above; a smaller count would leave no slot for
        // the higher indexes read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomsheetScheduleOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
