/*
 * Concrete binding for the card-token screen: the four-slot array from mapBindings holds the root
 * at 0, the common header include at 1, the card widget at 2 and the add-card text at 3. Only the
 * header is observed, as local field 0; its whole-object changes set bit 0x1 in mDirtyFlags, and
 * invalidateAll sets bit 0x2. executeBindings clears the bits and rebinds the header, which is all
 * this layout binds.
 */
package com.dalrarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalrarel.BR;
import com.dalrarel.R;
import com.stripe.android.view.CardInputWidget;

public class ActivityCreateCardTokenBindingImpl extends ActivityCreateCardTokenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root at index 0 and fills slot 1, which the constructor casts
        // to CommonHeaderBinding.
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_input_widget, 2);
        sViewsWithIds.put(R.id.tvAddCard, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCreateCardTokenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 3: the root by its tag, slot 1 from the include table,
        // slots 2 and 3 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCreateCardTokenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the header one observable slot, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (CardInputWidget) bindings[2]
            , (CommonHeaderBinding) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops bit 0x1, but the header is invalidated on the next line anyway;
                // bit 0x2 keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        layoutAddCardCommonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAddCardCommonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables, so every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAddCardCommonHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAddCardCommonHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAddCardCommonHeader(CommonHeaderBinding LayoutAddCardCommonHeader, int fieldId) {
        // Per-property changes are ignored; only BR._all marks the header dirty, turning flags 0
        // into 0x1.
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
            // Flags are cleared before the header rebinds, so a change raised during that rebind
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAddCardCommonHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAddCardCommonHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
