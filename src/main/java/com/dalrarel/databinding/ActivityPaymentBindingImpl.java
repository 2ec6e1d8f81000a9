/*
 * Binds a payment screen whose root LinearLayout holds an included common header and fourteen
 * views with IDs. The public constructor has mapBindings sort the inflated tree into a 16-slot
 * array using the two static tables, and the private constructor casts those slots for the parent.
 * mDirtyFlags is guarded by this object's lock. It is set by invalidateAll or by header changes,
 * read by hasPendingBindings, and cleared by executeBindings before it rebinds the header.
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

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the include and slots 2 to 15 the ID views, so 16 must match
        // the size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // The private constructor's casts must use these same indices; the place-order text view,
        // for example, sits at slot 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPaymentShowAmount, 2);
        sViewsWithIds.put(R.id.linearWallet, 3);
        sViewsWithIds.put(R.id.imagePaymentWallet, 4);
        sViewsWithIds.put(R.id.checkPaymentWallet, 5);
        sViewsWithIds.put(R.id.tvWalletBalance, 6);
        sViewsWithIds.put(R.id.imagePaymentNewWallet, 7);
        sViewsWithIds.put(R.id.cardViewCOD, 8);
        sViewsWithIds.put(R.id.imagePaymentCOD, 9);
        sViewsWithIds.put(R.id.tvPaymentCOD, 10);
        sViewsWithIds.put(R.id.cardViewOnline, 11);
        sViewsWithIds.put(R.id.imagePaymentOnline, 12);
        sViewsWithIds.put(R.id.tvPaymentOnlineTitle, 13);
        sViewsWithIds.put(R.id.tvPaymentOnlineAdd, 14);
        sViewsWithIds.put(R.id.tvPaymentPlaceOrder, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: index 0 is the included header, whose changes are reported
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (CommonHeaderBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own flags, so it must be invalidated separately.
        layoutPaymentCommonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts here even when these flags are zero.
        if (layoutPaymentCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPaymentCommonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPaymentCommonHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPaymentCommonHeader(CommonHeaderBinding LayoutPaymentCommonHeader, int fieldId) {
        // Only a whole-binding notice sets flag 0x1; after invalidateAll the flags go from 0x2 to
        // 0x3.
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
            // The flags are cleared before the header runs, so a flag set meanwhile survives for
            // the next pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; only the header is rebound.
        executeBindingsOn(layoutPaymentCommonHeader);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPaymentCommonHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
