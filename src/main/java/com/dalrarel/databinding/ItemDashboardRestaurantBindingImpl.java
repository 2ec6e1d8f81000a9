/*
 * Connects the restaurant item's view tree to the superclass's typed view fields. The static table
 * tells mapBindings which array slot each view with an id goes into, and the private constructor
 * hands those slots to the superclass in its own parameter order. The layout declares no variables
 * and observes no fields, so a binding cycle only moves one dirty bit: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.dalrarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrarel.R;

public class ItemDashboardRestaurantBindingImpl extends ItemDashboardRestaurantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 1 to 12, and slot 0 is left for the root, so the array needs
        // 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageItemRestaurantDP, 1);
        sViewsWithIds.put(R.id.tvItemRestaurantName, 2);
        sViewsWithIds.put(R.id.tvItemRestaurantCuisine, 3);
        sViewsWithIds.put(R.id.tvItemRestaurantRate, 4);
        sViewsWithIds.put(R.id.tvItemRestaurantDeliveryTimeDot, 5);
        sViewsWithIds.put(R.id.tvItemRestaurantDeliveryTime, 6);
        sViewsWithIds.put(R.id.tvItemRestaurantMinOrderDot, 7);
        sViewsWithIds.put(R.id.tvItemRestaurantMinOrder, 8);
        sViewsWithIds.put(R.id.viewItemRestaurantDiscount, 9);
        sViewsWithIds.put(R.id.linearPromoCode, 10);
        sViewsWithIds.put(R.id.tvItemRestaurantOffer, 11);
        sViewsWithIds.put(R.id.tvItemRestaurantClosed, 12);
    }

    public ItemDashboardRestaurantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is walked inside the this() argument because the found views must exist
        // before the superclass constructor stores them; 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDashboardRestaurantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the promo
        // code LinearLayout from slot 10 is the third view passed, and the rate text from slot 4
        // is the twelfth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clears the tag on the root (slot 0) once mapping has read it.
        this.constraintItemDashboardMain.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so that the first pending-binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until the next executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every variableId is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag; no views are updated because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1, the
     * only bit in use. Every read and write happens under this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
