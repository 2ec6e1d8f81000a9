/*
 * Handles cart row callbacks for `CartSummaryActivity`. An info tap opens the item detail screen,
 * and plus or minus changes `menuItemCount` on `activity.listItems` and syncs `OrderCalculation`.
 * After that it refreshes the adapter, re-checks an applied promo code against the minimums and
 * refreshes the bottom price and schedule UI. It works directly on the activity's fields.
 */
package com.dalrarel.ui.cartSummary

import android.content.Intent
import com.dalrarel.R
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.ui.cart.CartItemsAdapter
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel
import com.dalrarel.ui.restaurantItemsDetail.RestaurantItemsDetailActivity
import com.dalrarel.utility.checkStringValue

class StoreItemClickListener(activity: CartSummaryActivity) :
    CartItemsAdapter.OnItemClick<RestaurantItemModel.ItemModel.MenuItemDetail> {
    private val activity: CartSummaryActivity = activity

    override fun onItemClick(position: Int, model: RestaurantItemModel.ItemModel.MenuItemDetail) {
        // Request code 103 lets the activity's result handler recognise the return from this
        // screen.
        activity.startActivityForResult(Intent(activity, RestaurantItemsDetailActivity::class.java).apply {
            putExtra("storeName", activity.restaurantModel.name)
            putExtra("item", model)
            putExtra("isRestaurantOn", activity.restaurantModel.restaurant_on_off == "1")
            putExtra("parentPos", position)
            putExtra("childPos", -1)
            putExtra("isFromCart", true)
        }, 103, null)
    }

    override fun onAddAndRemoveItem(
        stFlag: String,
        position: Int,
        model: RestaurantItemModel.ItemModel.MenuItemDetail
    ) {
        if (stFlag == "1") {
            // Plus is allowed only while the total for this item is below its `quantity`. For
            // example, a total of 2 with quantity "3" raises the count, and a total of 3 shows the
            // maximum message instead.
            if (OrderCalculation.getTotalQtyFromId(model, false) < activity.listItems[position].quantity.checkStringValue("0").toInt())
                activity.listItems[position].menuItemCount++
            else
                activity.showMessage(activity.resources.getString(R.string.Maximum_item_reached))
            OrderCalculation.updateItemCart(activity.listItems[position])
        } else {

            // The decrement never goes below zero. A row that reaches zero is removed and not
            // passed to `updateItemCart`, and then the activity checks whether the cart is empty.
            if (activity.listItems[position].menuItemCount > 0)
                activity.listItems[position].menuItemCount--

            if (activity.listItems[position].menuItemCount <= 0)
                activity.listItems.removeAt(position)
            else
                OrderCalculation.updateItemCart(activity.listItems[position])

            activity.checkCartHaveDataOrNot()
        }

        // A full rebind is needed because removing a row shifts the positions captured by later
        // rows.
        activity.adapterCart.notifyDataSetChanged()

        if (activity.promoCodeModel != null) {
            // The coupon is kept only if the subtotal plus the current discount meets both
            // minimums. For example, 180 + 20 = 200 passes a restaurant minimum of 150 and a promo
            // minimum of 200. The discount and cashback are then cleared before the recalculation.
            if (OrderCalculation.calculateOrderData().itemSubTotal + OrderCalculation.discountPrice >= activity.restaurantModel.minimum_order_value.checkStringValue("0").toDouble() &&
                (OrderCalculation.calculateOrderData().itemSubTotal + OrderCalculation.discountPrice >= activity.promoCodeModel?.minimum_order_amount!!)
            ) {
                OrderCalculation.discountPrice = 0.0
                OrderCalculation.cashbackPrice = 0.0
                activity.presenter.calculatePromoCode(activity.promoCodeModel!!, false)
            } else {
                // Otherwise the coupon is removed by simulating a tap on its remove button.
                activity.mBinding.imageSummaryRemoveCoupon.performClick()
                activity.showBottomPrice()
            }
        } else {
            activity.showBottomPrice()
        }

        activity.setScheduleTimeUI()
    }
}
