/*
 * Concrete binding for the item-images screen: the four-slot array from mapBindings holds the root
 * at 0, the common header include at 1, the ViewPager at 2 and the PageIndicatorView at 3. The
 * header is the only observed field; its whole-object changes set bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings clears both and rebinds the header, since the layout has no variables
 * of its own.
 */
package com.dalrarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.dalrarel.BR;
import com.dalrarel.R;
import com.rd.PageIndicatorView;

public class ActivityItemImagesBindingImpl extends ActivityItemImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The header include fills slot 1 under the root; slots 2 and 3 come from the id table for
        // the pager and the indicator.
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPagerImages, 2);
        sViewsWithIds.put(R.id.pageIndicatorView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityItemImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityItemImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, so slot 3 (indicator) is passed before slot 2
        // (pager); local field count 1 matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (CommonHeaderBinding) bindings[1]
            , (PageIndicatorView) bindings[3]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any header bit with 0x2; the header is invalidated directly on the next
                // line, and requestRebind then schedules the pass.
                mDirtyFlags = 0x2L;
        }
        headerItemImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked under the lock first, then the header's pending state outside it.
        if (headerItemImage.hasPendingBindings()) {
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
        headerItemImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderItemImage((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderItemImage(CommonHeaderBinding HeaderItemImage, int fieldId) {
        // Only a whole-object change marks the header dirty; for example, flags at 0 become 0x1,
        // and a per-property change returns false.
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
            // Clearing before the header rebinds keeps any change raised during that rebind for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerItemImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerItemImage
        flag 1 (0x2L): null
    flag mapping end*/
}
