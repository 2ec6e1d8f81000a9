/*
 * Concrete binding for the order details layout that finds its views and keeps them in step with
 * one included header binding. mapBindings fills a twelve-slot array from sIncludes and
 * sViewsWithIds, the private constructor casts each slot to its field, and invalidateAll marks
 * both this binding and the header dirty. Header changes arrive through onFieldChange as local
 * field 0 and set bit 0. executeBindings clears the bits and then runs the header's pending
 * bindings, and the header receives the same lifecycle owner as this binding.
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

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root LinearLayout, 1 the included common_header binding, and 2 to
        // 11 the views looked up by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits directly under view index 0, and its binding goes into slot 1 by the
        // layout name common_header.
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array that the constructor must read back; for
        // example slot 2 becomes tvOrderDetailsStore.
        sViewsWithIds.put(R.id.tvOrderDetailsStore, 2);
        sViewsWithIds.put(R.id.tvOrderDetailsDate, 3);
        sViewsWithIds.put(R.id.recyclerViewOrderDetails, 4);
        sViewsWithIds.put(R.id.tvOrderDetailsSubTotal, 5);
        sViewsWithIds.put(R.id.tvOrderDetailsDeliveryFee, 6);
        sViewsWithIds.put(R.id.tvOrderDetailsTax, 7);
        sViewsWithIds.put(R.id.tvOrderDetailsDiscount, 8);
        sViewsWithIds.put(R.id.tvOrderDetailsTotal, 9);
        sViewsWithIds.put(R.id.tvOrderDetailsAddress, 10);
        sViewsWithIds.put(R.id.tvOrderDetailsPayment, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field, the header observed as field 0. Slots follow
        // sViewsWithIds rather than parameter order: tvOrderDetailsAddress is the third argument
        // but slot 10.
        super(bindingComponent, root, 1
            , (CommonHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 has no field in the flag mapping; setting it only marks this binding
                // pending for the next pass.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, because this binding's flags do not cover the
        // header's own views.
        layoutOrderDetailsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the header counts as pending for the whole binding, even when
        // this binding's own flags are zero.
        if (layoutOrderDetailsHeader.hasPendingBindings()) {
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
        // Forwards the owner so the included header observes data under the same lifecycle as this
        // binding.
        layoutOrderDetailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrderDetailsHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrderDetailsHeader(CommonHeaderBinding LayoutOrderDetailsHeader, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and returns true; any other field id
        // returns false and marks nothing dirty.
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
            mDirtyFlags = 0;
        }
        // Called after the flags are cleared, so every pass also executes the header's pending
        // bindings, whichever bit was set.
        executeBindingsOn(layoutOrderDetailsHeader);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOrderDetailsHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
