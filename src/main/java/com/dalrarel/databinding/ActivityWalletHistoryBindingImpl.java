/*
 * Concrete binding for activity_wallet_history. The public constructor scans the tree once into a
 * six-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are the header and no-data
 * includes, and slots 3 to 5 are the id-mapped views. Both includes are observed fields, 0 and 1,
 * whose whole-binding changes set bits 0x1 and 0x2. invalidateAll sets 0x4 and invalidates both
 * children. executeBindings clears the flags and then runs each child's pending bindings, header
 * first.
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

public class ActivityWalletHistoryBindingImpl extends ActivityWalletHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The names, slot indexes and layout ids are parallel arrays for includes under slot 0:
        // common_header goes to slot 1 and layout_no_data_all to slot 2.
        sIncludes.setIncludes(0,
            new String[] {"common_header", "layout_no_data_all"},
            new int[] {1, 2},
            new int[] {R.layout.common_header, R.layout.layout_no_data_all});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWalletHistoryBalance, 3);
        sViewsWithIds.put(R.id.tvWalletHistoryAddMoney, 4);
        sViewsWithIds.put(R.id.recyclerViewWalletHistory, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWalletHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWalletHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per include. Arguments follow the superclass order, so slot 4 (add
        // money) comes before slot 3 (balance).
        super(bindingComponent, root, 2
            , (CommonHeaderBinding) bindings[1]
            , (LayoutNoDataAllBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag links this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x4 rather than ORing it in; the two child bits are
                // dropped because both children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        layoutWalletHistoryHeader.invalidateAll();
        layoutWalletHistoryNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each child keeps its own dirty flags, so both are checked; the first pending one
        // short-circuits to true.
        if (layoutWalletHistoryHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutWalletHistoryNoData.hasPendingBindings()) {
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
        // Both children get the same owner, so their observers follow this screen's lifecycle.
        layoutWalletHistoryHeader.setLifecycleOwner(lifecycleOwner);
        layoutWalletHistoryNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the local field numbering, 0 for the header and 1 for no-data; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWalletHistoryHeader((CommonHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutWalletHistoryNoData((LayoutNoDataAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutWalletHistoryHeader(CommonHeaderBinding LayoutWalletHistoryHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutWalletHistoryNoData(LayoutNoDataAllBinding LayoutWalletHistoryNoData, int fieldId) {
        // As with the header, only BR._all sets a bit; true asks the base class to schedule a
        // rebind.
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
        // Cleared before the children run, so a change during the pass leaves a bit set for the
        // next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutWalletHistoryHeader);
        executeBindingsOn(layoutWalletHistoryNoData);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutWalletHistoryHeader
        flag 1 (0x2L): layoutWalletHistoryNoData
        flag 2 (0x4L): null
    flag mapping end*/
}
