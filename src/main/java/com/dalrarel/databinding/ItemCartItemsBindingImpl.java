/*
 * Concrete binding for item_cart_items that finds its views once at construction and afterwards
 * keeps only a dirty flag, because it accepts no variables and observes no fields. The public
 * constructor walks the inflated tree with mapBindings. The private constructor casts the array
 * slots into the parent's fields and tags the root. invalidateAll then schedules a first
 * executeBindings pass, which only clears the flag. mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches it only while holding this
 * object's lock.
 */
package com.dalrarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrarel.R;

public class ItemCartItemsBindingImpl extends ItemCartItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root view, which needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageItemCartItemsType, 1);
        sViewsWithIds.put(R.id.tvItemCartItemsName, 2);
        sViewsWithIds.put(R.id.tvItemCartItemsViewPrice, 3);
        sViewsWithIds.put(R.id.tvItemCartItemsViewInfo, 4);
        sViewsWithIds.put(R.id.linearItemMinus, 5);
        sViewsWithIds.put(R.id.tvItemCount, 6);
        sViewsWithIds.put(R.id.linearItemPlus, 7);
        sViewsWithIds.put(R.id.tvItemCartItemsPrice, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCartItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0, plus the eight IDs mapped to 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCartItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds, not the parent's parameter order. For example,
        // tvItemCartItemsName sits in slot 2 but is the fourth view argument, and
        // tvItemCartItemsPrice sits in slot 8 but is the fifth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the root carried so that setRootTag can attach this binding to it,
        // which lets the binding be retrieved from the root view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. Setting it marks the whole binding
                // stale before requestRebind schedules executeBindings.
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
        // Returns false for every variable ID, which tells callers that the variable was not
        // accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on bound data, so a pass only resets the flags. After that,
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones start value is assigned right after super() returns, before the constructor
     * body runs; invalidateAll in the body then overwrites it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
