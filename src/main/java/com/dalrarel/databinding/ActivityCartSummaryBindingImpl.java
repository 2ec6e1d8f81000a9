/*
 * Binds the cart summary screen's views to typed fields and keeps two included layouts, the common
 * header and the no-data panel, in step with it. The static tables tell mapBindings which of 57
 * array slots each view or include fills. The constructor casts those slots into the parent's
 * fields, then marks everything dirty. Include changes set bits in mDirtyFlags under this object's
 * lock, hasPendingBindings reads those bits and asks each include, and executeBindings clears the
 * bits before rebinding both includes, which is all this layout binds.
 */
package com.dalrarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrarel.BR;
import com.dalrarel.R;

public class ActivityCartSummaryBindingImpl extends ActivityCartSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 57 covers indexes 0 to 56: the root at 0, the tag-found
        // linearSummeryNoAddress at 1, the two includes at 3 and 4, and the 53 id-mapped views at
        // 2 and 5 to 56, so every index gets filled.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(57);
        // Both includes sit directly under the root view (index 0); the header binding lands in
        // slot 3 and the no-data binding in slot 4, matching the casts to CommonHeaderBinding and
        // LayoutNoDataAllBinding in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"common_header", "layout_no_data_all"},
            new int[] {3, 4},
            new int[] {R.layout.common_header, R.layout.layout_no_data_all});
        // Maps each view id in the layout to its slot in the bindings array; a slot number here
        // must agree with the type cast at that index in the constructor, or the cast there can
        // throw ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutDividerContactLessDelivery, 2);
        sViewsWithIds.put(R.id.linearCartRestaurantDetails, 5);
        sViewsWithIds.put(R.id.imageCartRestaurantDP, 6);
        sViewsWithIds.put(R.id.tvCartRestaurantName, 7);
        sViewsWithIds.put(R.id.tvCartRestaurantCuisines, 8);
        sViewsWithIds.put(R.id.nestedScrollViewCartSummary, 9);
        sViewsWithIds.put(R.id.recyclerViewCartItems, 10);
        sViewsWithIds.put(R.id.edSummaryNotes, 11);
        sViewsWithIds.put(R.id.tvSummaryViewOffer, 12);
        sViewsWithIds.put(R.id.edSummaryPromoCode, 13);
        sViewsWithIds.put(R.id.tvSummaryApply, 14);
        sViewsWithIds.put(R.id.tvSummaryRemove, 15);
        sViewsWithIds.put(R.id.imageSummaryRemoveCoupon, 16);
        sViewsWithIds.put(R.id.tvSummaryTimeTitle, 17);
        sViewsWithIds.put(R.id.tvSummaryChangeDeliveryTime, 18);
        sViewsWithIds.put(R.id.linearSummaryScheduleOrder, 19);
        sViewsWithIds.put(R.id.tvSummaryTimeShow, 20);
        sViewsWithIds.put(R.id.llSummaryContactLessDelivery, 21);
        sViewsWithIds.put(R.id.switchContactlessDelivery, 22);
        sViewsWithIds.put(R.id.tvSummaryDecriptionContactLessDelivery, 23);
        sViewsWithIds.put(R.id.tvCartItemSubTotal, 24);
        sViewsWithIds.put(R.id.linearCartTax, 25);
        sViewsWithIds.put(R.id.tvCartTaxTitle, 26);
        sViewsWithIds.put(R.id.tvCartTax, 27);
        sViewsWithIds.put(R.id.viewCartSummaryTax, 28);
        sViewsWithIds.put(R.id.tvCartDeliveryCharge, 29);
        sViewsWithIds.put(R.id.viewCartDiscount, 30);
        sViewsWithIds.put(R.id.lvCartSummaryDiscount, 31);
        sViewsWithIds.put(R.id.tvSummaryDiscountPrice, 32);
        sViewsWithIds.put(R.id.viewCartSummaryDiscount, 33);
        sViewsWithIds.put(R.id.lvCartSummaryCashback, 34);
        sViewsWithIds.put(R.id.tvSummaryCashbackPricePrice, 35);
        sViewsWithIds.put(R.id.viewCartSummaryCashback, 36);
        sViewsWithIds.put(R.id.tvCartPackagingCharge, 37);
        sViewsWithIds.put(R.id.viewCartPackagingCharge, 38);
        sViewsWithIds.put(R.id.imageCartValues, 39);
        sViewsWithIds.put(R.id.tvCartTotalAmount, 40);
        sViewsWithIds.put(R.id.viewCartDeliveryIssue, 41);
        sViewsWithIds.put(R.id.tvSummaryDelivryIssueMeesage, 42);
        sViewsWithIds.put(R.id.linearBottom, 43);
        sViewsWithIds.put(R.id.lvSummaryPickup, 44);
        sViewsWithIds.put(R.id.tvPickupAddress, 45);
        sViewsWithIds.put(R.id.tvPickupTime, 46);
        sViewsWithIds.put(R.id.lvSummaryDelivery, 47);
        sViewsWithIds.put(R.id.tvSummaryAddressTypeTitle, 48);
        sViewsWithIds.put(R.id.linearSummeryAddressInfo, 49);
        sViewsWithIds.put(R.id.imageSummeryAddressType, 50);
        sViewsWithIds.put(R.id.tvSummeryAddressType, 51);
        sViewsWithIds.put(R.id.tvSummeryAddNewAddress, 52);
        sViewsWithIds.put(R.id.tvSummeryAddress, 53);
        sViewsWithIds.put(R.id.linearViewBillDetails, 54);
        sViewsWithIds.put(R.id.tvCartSummaryAmount, 55);
        sViewsWithIds.put(R.id.tvCartCheckout, 56);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns the filled 57-slot array, which the private
     * constructor below consumes.
     */
    public ActivityCartSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityCartSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, one per include, matching cases 0 and 1
        // in onFieldChange. Arguments follow the parent constructor's parameter order, not slot
        // order, so slot 1 feeds linearSummeryNoAddress partway down the list.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (com.dalrarel.databinding.CommonHeaderBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (com.dalrarel.databinding.LayoutNoDataAllBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[28]
            );
        // Slot 1 has no entry in sViewsWithIds, so mapBindings reached this view, like the root,
        // through its tag; clearing the tag removes that marker once the view is held.
        this.linearSummeryNoAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so a later bind on the same view returns this object.
        setRootTag(root);
        // Comes last because invalidateAll touches both includes, so their fields must already be
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than |= drops bits 0x1 and 0x2, but both includes are
                // invalidated below anyway; bit 0x4, which no change handler sets, keeps the flags
                // nonzero until the next executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Propagates the invalidation to both includes so they rebind as well, then requestRebind
        // schedules the pass.
        layoutCartCommonHeader.invalidateAll();
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the includes are asked afterwards outside it, and
            // any single pending source makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCartCommonHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutNoData.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to both includes so they observe with the lifecycle this binding
        // uses.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCartCommonHeader.setLifecycleOwner(lifecycleOwner);
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot of an observed include: 0 for the header, 1 for the no-data
        // panel; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCartCommonHeader((com.dalrarel.databinding.CommonHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutNoData((com.dalrarel.databinding.LayoutNoDataAllBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCartCommonHeader(com.dalrarel.databinding.CommonHeaderBinding LayoutCartCommonHeader, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty with bit 0x1; a
        // single-property change returns false and leaves the flags alone. For example, flags at 0
        // become 0x1, so hasPendingBindings turns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoData(com.dalrarel.databinding.LayoutNoDataAllBinding LayoutNoData, int fieldId) {
        // Same rule as the header handler but with bit 0x2; a header change and a no-data change
        // together leave the flags at 0x3.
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
        synchronized(this) {
            // Clears the flags before rebinding the includes, so a change that arrives during the
            // rebind sets a fresh bit that the next pass still sees.
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings here, since this layout has none of its own
        // to apply.
        executeBindingsOn(layoutCartCommonHeader);
        executeBindingsOn(layoutNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCartCommonHeader
        flag 1 (0x2L): layoutNoData
        flag 2 (0x4L): null
    flag mapping end*/
}
