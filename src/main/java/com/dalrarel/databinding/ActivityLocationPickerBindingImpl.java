/*
 * Connects the location picker's views to ActivityLocationPickerBinding and keeps the included
 * header binding in step with this one. The tree is mapped into five slots, with the header
 * binding in slot 1 and the root in slot 0. invalidateAll, hasPendingBindings and executeBindings
 * read or write mDirtyFlags under this object's lock and then pass the same call to the header.
 * setLifecycleOwner gives the header the same owner, and onFieldChange sets the header bit only
 * when the whole header changes.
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

public class ActivityLocationPickerBindingImpl extends ActivityLocationPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root, header, and the three views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // common_header is included inside slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Maps each id to the slot its view fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edLocationSearch, 2);
        sViewsWithIds.put(R.id.progressLocationSearch, 3);
        sViewsWithIds.put(R.id.recyclerViewLocation, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLocationPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps root once into a five-entry array, then delegates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLocationPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the header, tracked as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (CommonHeaderBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so later lookups for that view return it.
        setRootTag(root);
        // Marks everything dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit; the header bit 0x1 is set only by onFieldChange.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own flags, so it needs its own invalidation.
        layoutLocationPickerHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here.
        if (layoutLocationPickerHeader.hasPendingBindings()) {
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
        // Keeps the header on the same lifecycle owner as this binding.
        layoutLocationPickerHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLocationPickerHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLocationPickerHeader(CommonHeaderBinding LayoutLocationPickerHeader, int fieldId) {
        // Only a whole-object change marks the header: 0x2 becomes 0x2 | 0x1 = 0x3, and true
        // requests a rebind.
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
            // Flags are cleared before the header runs, so a change that arrives mid-pass is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutLocationPickerHeader);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLocationPickerHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
