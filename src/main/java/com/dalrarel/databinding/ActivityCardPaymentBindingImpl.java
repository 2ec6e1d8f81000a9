/*
 * Concrete card payment binding with no variables of its own; it keeps the included common_header
 * binding in step. The static tables give mapBindings seven slots, and the constructor passes them
 * to the parent's fields. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also act on the header. mDirtyFlags is read and written only under this object's monitor.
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

public class ActivityCardPaymentBindingImpl extends ActivityCardPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 is the header, and 2 to 6 are the card fields
        // and button.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The common_header include sits under slot 0 and fills slot 1.
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: the number in 2, expiry in 3, CVV in 4, holder name in 5 and
        // the button in 6.
        sViewsWithIds.put(R.id.edCardNumber, 2);
        sViewsWithIds.put(R.id.edCardExpiryDate, 3);
        sViewsWithIds.put(R.id.edCardCVV, 4);
        sViewsWithIds.put(R.id.edCardHolderName, 5);
        sViewsWithIds.put(R.id.tvCardPaymentPlaceOrder, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCardPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the seven-entry array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCardPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters. For example, bindings[4] (CVV) comes
        // first and bindings[2] (card number) comes fourth.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (CommonHeaderBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2). The header marks itself through its own invalidateAll.
                mDirtyFlags = 0x2L;
        }
        layoutCardPaymentHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; with none set, the header's state decides the
            // result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCardPaymentHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here, so every ID returns false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares this screen's lifecycle owner.
        layoutCardPaymentHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the header; changes reported for any other field are ignored.
                return onChangeLayoutCardPaymentHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCardPaymentHeader(CommonHeaderBinding LayoutCardPaymentHeader, int fieldId) {
        // A whole-object header change (BR._all) sets flag 0 (0x1); any other field ID does not.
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
            // Clearing under the lock first means a change made during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        // Only the header's bindings run; this layout binds nothing from data.
        executeBindingsOn(layoutCardPaymentHeader);
    }
    /**
     * Every bit is set until invalidateAll in the constructor narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCardPaymentHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
