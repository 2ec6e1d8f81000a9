/*
 * Concrete binding for the add-wallet layout. It walks the inflated tree once to collect the root,
 * two included bindings and four views with ids, then tracks work in a dirty bit mask guarded by
 * its own lock. The layout has no expressions of its own, so invalidation, pending checks,
 * lifecycle owner and execution are all passed on to the two included bindings. A change reported
 * by either child only sets its bit.
 */
package com.dalrarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrarel.BR;
import com.dalrarel.R;

public class ActivityAddWalletBindingImpl extends ActivityAddWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 and 2 are the included layouts, and 3 to 6 are
        // the views with ids. Calling setIncludes at index 0 places both includes directly inside
        // the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_header", "layout_no_data_all"},
            new int[] {1, 2},
            new int[] {R.layout.common_header,
                R.layout.layout_no_data_all});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearWalletAddMoney, 3);
        sViewsWithIds.put(R.id.edAddWalletAmount, 4);
        sViewsWithIds.put(R.id.listSavedCard, 5);
        sViewsWithIds.put(R.id.tvWalletAddMoney, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddWalletBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven entries by walking the tree from root, using the two
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, one per included binding; onFieldChange handles them as
        // ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.dalrarel.databinding.CommonHeaderBinding) bindings[1]
            , (com.dalrarel.databinding.LayoutNoDataAllBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and root is then tagged with this binding, so a later
        // bind on the same view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces every earlier bit, including the
                // all-ones start value, with only the invalidate-all bit.
                mDirtyFlags = 0x4L;
        }
        layoutHeaderAddMoney.invalidateAll();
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
        // Its own bits are checked under the lock; the children are queried after the lock is
        // released.
        if (layoutHeaderAddMoney.hasPendingBindings()) {
            return true;
        }
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true comes back
        // for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderAddMoney.setLifecycleOwner(lifecycleOwner);
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeaderAddMoney((com.dalrarel.databinding.CommonHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutNoData((com.dalrarel.databinding.LayoutNoDataAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeaderAddMoney(com.dalrarel.databinding.CommonHeaderBinding LayoutHeaderAddMoney, int fieldId) {
        // Only a whole-object change sets bit 0x1; any other field id returns false as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoData(com.dalrarel.databinding.LayoutNoDataAllBinding LayoutNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the children run, so a change that arrives while they
            // execute sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeaderAddMoney);
        executeBindingsOn(layoutNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeaderAddMoney
        flag 1 (0x2L): layoutNoData
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
