/*
 * Concrete add-address binding with no variables. Its only work is keeping the included
 * common_header binding in step. The static tables tell mapBindings which of eight slots each view
 * fills. The constructor hands those slots to the parent's fields. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the header.
 * mDirtyFlags is guarded by this object's monitor and is cleared on every executeBindings.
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

public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 is the header, and 2 to 7 are the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The header is included under the root (slot 0), uses the common_header layout, and lands
        // in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Maps view IDs to slots; for example tvAddAddressSave goes to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAddAddressLocation, 2);
        sViewsWithIds.put(R.id.edAddAddressHouseName, 3);
        sViewsWithIds.put(R.id.edAddAddressFlatNo, 4);
        sViewsWithIds.put(R.id.edAddAddressLandmark, 5);
        sViewsWithIds.put(R.id.recyclerViewAddressTag, 6);
        sViewsWithIds.put(R.id.tvAddAddressSave, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of eight from the view tree using these tables; the private
        // constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the header, is watched as field 0. The slot order must match the parent
        // constructor: slot 4 goes to edAddAddressFlatNo and slot 3 to edAddAddressHouseName.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (CommonHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty so that its first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks this binding dirty. The header's own flags are set by its own
                // invalidateAll on the next line.
                mDirtyFlags = 0x2L;
        }
        layoutAddAddressHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any flag is set, for example 0x2 after invalidateAll or 0x1 after a
            // header change. When no flag is set, the header's state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAddAddressHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every ID is refused with false.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its lifecycle-bound observers follow this screen.
        layoutAddAddressHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding; any other ID returns false.
                return onChangeLayoutAddAddressHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAddAddressHeader(CommonHeaderBinding LayoutAddAddressHeader, int fieldId) {
        // Only a whole-object change of the header (BR._all, which is 0) sets flag 0. The true
        // result tells the caller the change was taken.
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
            // Flags are cleared under the lock before the work, so a change that arrives during
            // binding sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound from data; only the header's own bindings run.
        executeBindingsOn(layoutAddAddressHeader);
    }
    /**
     * Every bit is set before the constructor runs; invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAddAddressHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
