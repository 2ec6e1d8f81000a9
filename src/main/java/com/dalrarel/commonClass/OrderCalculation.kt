/*
 * Keeps a single shared shopping cart in companion-object state and computes its order totals. The
 * cart lines live in listCartItems, and the chosen restaurant lives in restaurantModel. Every
 * method that changes the list in a lasting way ends by calling setRestaurantItems, which mirrors
 * the list into SharedPref under "cart_items". calculateOrderData first drops lines with no
 * positive quantity, then prices each line (customised lines through
 * calculateSingleItemWithCustomisation and its discount helpers), then adds tax and a delivery
 * charge taken from the stored Settings. discountPrice and deliveryChargeKM are read by
 * calculateOrderData, so callers must set them before asking for totals.
 */
package com.dalrarel.commonClass

import android.text.TextUtils
import com.dalrarel.pref.SharedPref
import com.dalrarel.responseModel.SettingModel.Settings
import com.dalrarel.ui.cartSummary.model.MenuItemPriceModel
import com.dalrarel.ui.cartSummary.model.MenuItemPriceModel.MenuCustomizationPrice
import com.dalrarel.ui.home.model.RestaurantMainModel.RestaurantModel
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertObjectToString
import com.dalrarel.utility.convertStringToObject

/**
 * Holds no instance state; all cart data sits in the companion object and is shared across the
 * whole process.
 */
class OrderCalculation {
    companion object {
        /**
         * Flat amount subtracted from the item total in calculateOrderData; 0.0 means no discount
         * is applied.
         */
        var discountPrice: Double = 0.0
        var cashbackPrice: Double = 0.0
        /**
         * The restaurant the cart belongs to; its service tax takes priority over the settings tax
         * when it is positive.
         */
        var restaurantModel: RestaurantModel? = null
        /**
         * Delivery charge used as-is when the settings' delivery_charges_type is "Distance"; it is
         * reset to 0.0 by clearCartData.
         */
        var deliveryChargeKM: Double = 0.0
        /**
         * One entry per cart line; the same item_id can appear on several lines when their
         * customisation selections differ.
         */
        var listCartItems: ArrayList<MenuItemDetail> = ArrayList()

        // Setter forms that callers use by name.
        @JvmName("putDiscountPrice") fun setDiscountPrice(value: Double) { discountPrice = value }
        @JvmName("putCashbackPrice") fun setCashbackPrice(value: Double) { cashbackPrice = value }
        @JvmName("putDeliveryChargeKM") fun setDeliveryChargeKM(value: Double) { deliveryChargeKM = value }

        /**
         * Updates the in-memory restaurant and keeps the "cart_restaurant" preference in step:
         * null deletes the key, otherwise the model is stored as a string.
         */
        fun setRestaurantModelCommon(resModel: RestaurantModel?) {
            restaurantModel = resModel
            if (resModel == null) {
                SharedPref.delete("cart_restaurant")
            } else {
                SharedPref.save("cart_restaurant", resModel.convertObjectToString())
            }
        }

        /**
         * An empty list deletes the "cart_items" key rather than saving an empty list.
         */
        private fun setRestaurantItems(cartItem: ArrayList<MenuItemDetail>) {
            if (cartItem.isEmpty()) {
                SharedPref.delete("cart_items")
            } else {
                SharedPref.save("cart_items", cartItem.convertObjectToString())
            }
        }

        /**
         * Chosen date and time for the order; they are only cleared here, in clearCartData.
         */
        var SELECTED_DATE: String = ""
        var SELECTED_TIME: String = ""
        /**
         * Counts cart lines, not quantities, whose item_id matches case-insensitively; for two
         * lines of one item with quantities 3 and 1 the result is 2.
         */
        fun getSingleItemTotalCounts(ids: String): Int {
            var qty = 0
            if (listCartItems.size > 0) {
                for (data: MenuItemDetail in listCartItems) {
                    if (data.item_id.equals(ids, ignoreCase = true)) {
                        qty = qty + 1
                    }
                }
            }
            return qty
        }

        /**
         * Filters the list in place, so code holding a reference to listCartItems sees the change;
         * it does not persist, so the next call that saves writes the filtered list.
         */
        fun removeZeroQtyItems() {
            val tempList: ArrayList<MenuItemDetail> = ArrayList()
            for (modelItem: MenuItemDetail in listCartItems) {
                if (modelItem.menuItemCount > 0) {
                    tempList.add(modelItem)
                }
            }
            listCartItems.clear()
            listCartItems.addAll(tempList.toMutableList())
        }

        /**
         * Appends without merging into an existing line, so each reordered entry stays its own
         * line.
         */
        fun addAndRemoveItemFromReOrder(selectItem: MenuItemDetail) {
            listCartItems.add(selectItem)
            setRestaurantItems(listCartItems)
        }

        /**
         * isAdd "1" adds one and "-1" removes one; any other string changes no count but still
         * saves the list. A decrement can take a count to 0 or below, and such lines are dropped
         * later by removeZeroQtyItems or calculateOrderData.
         */
        fun addAndRemoveItem(
            isAdd: String,
            selectItem: MenuItemDetail,
            isRepeatLastCustomization: Boolean = false
        ) {
            var existingItem: MenuItemDetail? = null
            if (listCartItems.isNotEmpty()) {
                // Repeating the last customisation means the newest line with this item_id is
                // bumped, so the search runs from the end of the list.
                if (isRepeatLastCustomization) {
                    var index = listCartItems.size - 1
                    while (index >= 0) {
                        if (selectItem.item_id == listCartItems[index]
                                .item_id
                        ) {
                            existingItem = listCartItems[index]
                            if (isAdd == "1") {
                                existingItem.menuItemCount = existingItem.menuItemCount + 1
                            } else if (isAdd == "-1") {
                                existingItem.menuItemCount = existingItem.menuItemCount - 1
                            }
                            listCartItems.set(
                                listCartItems.indexOf(existingItem),
                                existingItem
                            )
                            break
                        }
                        --index
                    }
                } else {
                    // Without that flag the first line with a matching item_id is the one changed.
                    for (modelItem: MenuItemDetail in listCartItems) {
                        if (selectItem.item_id == modelItem.item_id) {
                            if (isAdd == "1") {
                                modelItem.menuItemCount = modelItem.menuItemCount + 1
                            } else if (isAdd == "-1") {
                                modelItem.menuItemCount = modelItem.menuItemCount - 1
                            }
                            listCartItems.set(
                                listCartItems.indexOf(modelItem),
                                modelItem
                            )
                            existingItem = modelItem
                            break
                        }
                    }
                }
                // Only an add creates a new line; a "-1" for an item not in the cart does nothing.
                // Since no line with this item_id exists here, addItemInCart always appends rather
                // than merges.
                if (isAdd == "1" && existingItem == null) {
                    selectItem.menuItemCount = selectItem.menuItemCount + 1
                    addItemInCart(selectItem)
                }
            } else {
                selectItem.menuItemCount = selectItem.menuItemCount + 1
                addItemInCart(selectItem)
            }

            setRestaurantItems(listCartItems)

        }

        /**
         * Merges the item into the newest line that has the same item_id and the same selection
         * string from getSelectedCustomIds, adding its count; otherwise it appends the item as a
         * new line.
         */
        fun addItemInCart(item: MenuItemDetail) {
            // Stamped before the search, so a merged item's new idsMain is dropped and only an
            // appended line keeps it; updateItemCart and getTotalQtyFromId use idsMain to tell
            // lines apart.
            item.idsMain = System.currentTimeMillis()
            var existingItem: MenuItemDetail? = null
            val selectedCustomIds: String = getSelectedCustomIds(item)
            var index = listCartItems.size - 1
            while (index >= 0) {
                if (item.item_id == listCartItems[index].item_id) {
                    // The comparison is on the joined id string, so the same selections in another
                    // order count as different lines.
                    if (selectedCustomIds.equals(
                            getSelectedCustomIds(listCartItems[index]),
                            ignoreCase = true
                        )
                    ) {
                        existingItem = listCartItems[index]
                        existingItem.menuItemCount =
                            existingItem.menuItemCount + item.menuItemCount
                        listCartItems.set(
                            listCartItems.indexOf(existingItem),
                            existingItem
                        )
                        break
                    }
                }
                --index
            }

            if (existingItem == null) {
                listCartItems.add(item)
            }
            setRestaurantItems(listCartItems)
        }

        /**
         * Replaces the last line with the same item_id, or appends when none exists; lines are
         * matched by item_id alone, not by selections.
         */
        fun updateItemWithoutCustomisation(item: MenuItemDetail) {
            var countItem = -1
            for (j in listCartItems.indices) {
                if (listCartItems[j].item_id == item.item_id) {
                    countItem = j
                }
            }
            if (countItem != -1) {
                listCartItems[countItem] = item
            } else listCartItems.add(item)
            setRestaurantItems(listCartItems)
        }

        /**
         * Matches on idsMain, so only the single line stamped by addItemInCart is replaced; an
         * unknown idsMain appends the item.
         */
        fun updateItemCart(item: MenuItemDetail) {
            var countItem = -1
            for (j in listCartItems.indices) {
                if (listCartItems[j].idsMain == item.idsMain) {
                    countItem = j
                }
            }
            if (countItem != -1) {
                listCartItems[countItem] = item
            } else listCartItems.add(item)
            setRestaurantItems(listCartItems)
        }

        /**
         * Clearing before reassigning empties the old list for anyone still holding it; the
         * restaurant and the "cart_items" preference are cleared together.
         */
        fun clearCartData() {
            listCartItems.clear()
            listCartItems = ArrayList()
            discountPrice = 0.0
            cashbackPrice = 0.0
            deliveryChargeKM = 0.0
            SELECTED_DATE = ""
            SELECTED_TIME = ""
            setRestaurantModelCommon(null)
            setRestaurantItems(listCartItems)
        }

        /**
         * Returns item count, item total after discountPrice, tax, delivery charge, grand total,
         * discountPrice and discountTotal, in that order.
         */
        fun calculateOrderData(): CalculationResult {
            var itemTotal = 0.0
            var taxTotal = 0.0
            var deliveryCharge = 0.0
            var grandTotal = 0.0
            // Always 0.0, so it adds nothing to the grand total.
            val discountTotal = 0.0
            var itemCount = 0

            // keep only items with a positive quantity
            val tempList: ArrayList<MenuItemDetail> = ArrayList()
            for (modelItem: MenuItemDetail in listCartItems) {
                if (modelItem.menuItemCount > 0) {
                    tempList.add(modelItem)
                }
            }
            // Assigns a new list instance, so references to the previous listCartItems no longer
            // follow the cart.
            listCartItems = ArrayList()
            listCartItems.addAll(tempList)

            // Saving here stores the filtered cart even when the totals are only being read.
            setRestaurantItems(listCartItems)
            if (listCartItems.size > 0) {
                for (modelItem: MenuItemDetail in listCartItems) {
                    val qty: Int = modelItem.menuItemCount
                    val itemPrice: Float
                    // Lines with any customize_type entries are priced through the customisation
                    // path; for example, price "50" with qty 3 on the plain path gives 150.
                    if (modelItem.customize_type.size > 0) {
                        itemPrice = calculateSingleItemWithCustomisation(
                            modelItem,
                            qty
                        ).toFloat()
                    } else {
                        // Each line price is built as a Float before being added into the Double
                        // total.
                        itemPrice = checkStringValue(modelItem.price, "0").toFloat() * qty
                    }
                    itemTotal = itemTotal + itemPrice
                    itemCount = itemCount + qty
                }
            }

            // When no Settings object is returned, no tax or delivery charge is added and the
            // totals hold only items and discount.
            val settingResponse = convertStringToObject(
                "settingData",
                Settings::class.java
            )
            if (settingResponse != null) {
                // Tax is added only when included_tax is "0"; any other value means prices already
                // carry tax.
                if (checkStringValue(settingResponse.included_tax, "0").equals("0")) {
                    var taxValue = 0f
                    if (restaurantModel != null) {
                        if (checkStringValue(restaurantModel!!.restaurant_service_tax)) {
                            if (checkStringValue(restaurantModel!!.restaurant_service_tax, "0").toDouble() > 0) {
                                taxValue =
                                    checkStringValue(restaurantModel!!.restaurant_service_tax, "0").toFloat()
                            }
                        }
                    }
                    // if restaurant tax is 0 then use  tax of base setting
                    if (taxValue <= 0) {
                        taxValue = checkStringValue(settingResponse.restaurant_service_tax, "0").toFloat()
                    }
                    // Tax is taken on the item total before the discount; for example, 200 at 5
                    // gives 10.
                    taxTotal = taxTotal + itemTotal * taxValue / 100
                }

                // The delivery charge is looked at only when AppUtils.ORDER_TYPE is not "0" and
                // the settings list at least one charge entry.
                if (AppUtils.ORDER_TYPE != "0") {
                    val chargeList = settingResponse.charges
                    if (chargeList.isNotEmpty()) {
                        if (checkStringValue(settingResponse.delivery_charges_type, "")
                                .equals("Amount", ignoreCase = true)
                        ) {
                            // add delivery charge as per the delivery type
                            var selIndex = -1
                            // Each slab is inclusive on both ends and the last matching slab wins.
                            // With slabs 0–100 → 20 and 100–500 → 10, a total of 150 picks 10 and
                            // a total of 100 matches both and also picks 10.
                            for (j in chargeList.indices) {
                                val min = checkStringValue(chargeList[j].min_value, "0").toFloat()
                                val max = checkStringValue(chargeList[j].max_value, "0").toFloat()
                                if (itemTotal >= min && itemTotal <= max) {
                                    selIndex = j
                                }
                            }
                            // A total outside every slab, such as 600 above, falls back to the
                            // first slab's charge.
                            if (selIndex == -1) {
                                selIndex = 0
                            }
                            deliveryCharge =
                                checkStringValue(chargeList[selIndex].delivery_charges, "0").toDouble()

                        } else if (checkStringValue(settingResponse.delivery_charges_type, "")
                                .equals("Distance", ignoreCase = true)
                        ) {
                            // The distance charge is not computed here; it is whatever was last
                            // passed to setDeliveryChargeKM.
                            deliveryCharge = deliveryChargeKM
                        }
                    }
                }

            }


            // The discount lowers the returned itemTotal itself: 200 less a discount of 30 gives
            // itemTotal 170, and the grand total is 170 plus delivery plus the tax of 10.
            if (discountPrice != 0.0) {
                itemTotal -= discountPrice
            }

            grandTotal = itemTotal + deliveryCharge + taxTotal + discountTotal
            return CalculationResult(
                itemCount,
                itemTotal,
                taxTotal,
                deliveryCharge,
                grandTotal,
                discountPrice,
                discountTotal
            )
        }

        /**
         * Returns the line total as a Double's string form. With base 100, a selected parent
         * option at 20 and a selected child at 10, and no discount, qty 2 gives "260.0".
         */
        fun calculateSingleItemWithCustomisation(modelItem: MenuItemDetail, qty: Int): String {
            var itemPrice: Double
            itemPrice = checkStringValue(modelItem.price, "0").toDouble()
            // Only options whose ids are in listParent count, and a child counts only when its
            // parent is selected and its id is in that parent's listChild.
            if (modelItem.is_customization > 0) {
                val customizeTypeList = modelItem.customize_type
                for (customizeType in customizeTypeList) {
                    if (customizeType.option.size > 0) {
                        for (selectionItem in customizeType.option) {
                            if (customizeType.listParent
                                    .contains(selectionItem.selection_id)
                            ) {
                                itemPrice += getSelectionCustomisationPriceWithDiscount(
                                    checkStringValue(selectionItem.selection_price, "0").toDouble(),
                                    modelItem
                                )
                                for (selectionChild in selectionItem.options) {
                                    if (selectionItem.listChild
                                            .contains(selectionChild.selection_id)
                                    ) {
                                        itemPrice +=
                                            getSelectionCustomisationPriceWithDiscountSub(
                                                checkStringValue(selectionChild.selection_price, "0").toDouble(),
                                                selectionItem,
                                                modelItem
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                itemPrice = checkStringValue(modelItem.price, "0").toDouble()
            }
            return "${qty * itemPrice}"
        }

        /**
         * Discounts only the selection price, judging the minimum order against base price plus
         * selection. Base 100, selection 50, minimum 120, discount 10 and cap 3 give a total of
         * 150, a discount of 5 capped to 3, and 47.
         */
        private fun getSelectionCustomisationPriceWithDiscount(
            selectionPrice: Double,
            itemDetail: MenuItemDetail,
        ): Double {
            val total = checkStringValue(itemDetail.price, "0.0").toDouble() + selectionPrice

            var tempDiscount: Double
            var discountedPrice = selectionPrice

            val discountData = itemDetail.discount
            if (discountData != null) {
                // the discount applies only to the selection price, once the minimum order amount is reached
                if (total >= checkStringValue(discountData.minimum_order_amount, "0").toDouble()) {
                    tempDiscount =
                        (checkStringValue(discountData.discount, "0").toDouble() / 100) * selectionPrice
                    // The cap is compared as-is, so a maximum_discount_amount of 0 removes the
                    // whole discount.
                    if (tempDiscount > checkStringValue(discountData.maximum_discount_amount, "0").toDouble()) {
                        tempDiscount =
                            checkStringValue(discountData.maximum_discount_amount, "0").toDouble()
                    }
                    discountedPrice -= tempDiscount
                }

            }
            return discountedPrice
        }

        /**
         * Same rule as the parent version, but the minimum is checked against base plus parent
         * price plus child price, and only the child price is reduced.
         */
        private fun getSelectionCustomisationPriceWithDiscountSub(
            selectionPrice: Double,
            parentOption: MenuItemDetail.CustomizeType.Option,
            itemDetail: MenuItemDetail,
        ): Double {
            val total = checkStringValue(itemDetail.price, "0.0").toDouble() + selectionPrice +
                    checkStringValue(parentOption.selection_price, "0.0").toDouble()
            var tempDiscount: Double
            var discountedPrice = selectionPrice
            val discountData = itemDetail.discount
            if (discountData != null) {
                if (total >= checkStringValue(discountData.minimum_order_amount, "0").toDouble()) {
                    tempDiscount = checkStringValue(discountData.discount, "0").toDouble() / 100 * selectionPrice
                    if (tempDiscount > checkStringValue(discountData.maximum_discount_amount, "0")
                            .toDouble()
                    ) {
                        tempDiscount =
                            checkStringValue(discountData.maximum_discount_amount, "0").toDouble()
                    }
                    discountedPrice -= tempDiscount
                }
            }
            return discountedPrice
        }


        /**
         * Joins the selected parent ids of each type, followed by the selected child ids under
         * each chosen parent, with commas: parent 5 with children 8 and 9 gives "5,8,9".
         * Non-customised items give "".
         */
        fun getSelectedCustomIds(item: MenuItemDetail): String {
            val customIds = ArrayList<String>()
            if (item.is_customization > 0) {
                val customizeTypeList = item.customize_type
                for (customizeType in customizeTypeList) {
                    if (customizeType.listParent.isNotEmpty()) {
                        // Parent ids are added in listParent order, not option order, which fixes
                        // the order of the string that addItemInCart compares.
                        customIds.addAll(customizeType.listParent)
                        if (customizeType.option.size > 0) {
                            for (selectionItem in customizeType.option) {
                                if (customizeType.listParent
                                        .contains(selectionItem.selection_id)
                                ) {
                                    customIds.addAll(selectionItem.listChild)
                                }
                            }
                        }
                    }
                }
                return if (customIds.size > 0) TextUtils.join(",", customIds) else ""
            }
            return ""
        }

        /**
         * Prices come out in option order, each selected parent's price followed by its selected
         * children's prices; "" when nothing is selected or the item isn't customised.
         */
        fun getSelectedCustomPrice(item: MenuItemDetail): String {
            val prices = ArrayList<String>()
            if (item.is_customization > 0) {
                val customizeTypeList = item.customize_type
                for (customizeType in customizeTypeList) {
                    if (!customizeType.option.isNullOrEmpty() && !customizeType.listParent.isNullOrEmpty()) {
                        for (selectionItem in customizeType.option) {
                            if (customizeType.listParent
                                    .contains(selectionItem.selection_id)
                            ) {
                                prices.add(checkStringValue(selectionItem.selection_price, "0.0"))
                            }
                            // As in getSelectedCustomIds, children count only under a selected parent.
                            if (customizeType.listParent.contains(selectionItem.selection_id)
                                && !selectionItem.options.isNullOrEmpty() && !selectionItem.listChild.isNullOrEmpty()) {
                                for (selectionChild in selectionItem.options) {
                                    if (selectionItem.listChild
                                            .contains(selectionChild.selection_id)
                                    ) {
                                        prices.add(
                                            checkStringValue(
                                                selectionChild.selection_price,
                                                "0.0"
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                return if (prices.size > 0) TextUtils.join(",", prices) else ""
            }
            return ""
        }

        /**
         * Sums quantities over every line with this item_id; currentQty plays no part in the
         * result.
         */
        fun getTotalQtyFromId(currentQty: Int, ids: String): Int {
            var qty = 0
            if (listCartItems.size > 0) {
                for (data: MenuItemDetail in listCartItems) {
                    if (data.item_id == ids) {
                        qty = qty + data.menuItemCount
                    }
                }
            }
            return qty
        }

        /**
         * With isFromCart the line having the same idsMain is left out. Lines of one item with
         * quantities 2 and 3, asked for from the line holding 2, give 3; without the flag they
         * give 5.
         */
        fun getTotalQtyFromId(modelMain: MenuItemDetail, isFromCart: Boolean): Int {
            var qty = 0
            for (data: MenuItemDetail in listCartItems) {
                if (isFromCart) {
                    if (data.item_id == modelMain.item_id) {
                        if (data.idsMain != modelMain.idsMain) {
                            qty = qty + data.menuItemCount
                        }
                    }
                } else {
                    if (data.item_id == modelMain.item_id) {
                        qty = qty + data.menuItemCount
                    }
                }
            }
            return qty
        }

        /**
         * Returns the selection string of the newest line for this item_id, or "" when the item is
         * not in the cart.
         */
        fun getLastCustomizeItemIds(item: MenuItemDetail): String {
            var ids = ""
            var lastItem: MenuItemDetail? = null
            var index = listCartItems.size - 1
            while (index >= 0) {
                if (item.item_id == listCartItems[index].item_id) {
                    lastItem = listCartItems[index]
                    break
                }
                --index
            }
            if (lastItem != null) {
                ids = getSelectedCustomIds(lastItem)
            }
            return ids
        }

        /**
         * Overwrites each line's base price with every matching entry in priceModel.result,
         * applies customisation prices, and then saves the list.
         */
        fun storeMenuPriceChanged(priceModel: MenuItemPriceModel) {
            for (i in listCartItems.indices) {
                if (!priceModel.result.isNullOrEmpty()) {
                    for (menuItemPrice in priceModel.result) {
                        if (menuItemPrice.item_id.equals(
                                listCartItems[i].item_id
                            )
                        ) {
                            listCartItems[i].price = menuItemPrice.price
                        }
                        if (!priceModel.customisation.isNullOrEmpty() && listCartItems[i].is_customization > 0
                        ) {
                            // updateCustomizationPrice only assigns prices, so applying it here
                            // and again below leaves the same prices.
                            listCartItems[i] =
                                updateCustomizationPrice(
                                    priceModel.customisation,
                                    listCartItems[i]
                                )
                        }
                    }
                }
                if (!priceModel.customisation.isNullOrEmpty() && listCartItems[i].is_customization > 0
                ) {
                    listCartItems[i] =
                        updateCustomizationPrice(
                            priceModel.customisation,
                            listCartItems[i]
                        )
                }
            }
            setRestaurantItems(listCartItems)
        }

        /**
         * Edits the item's option objects in place and returns the same item. For each price entry
         * only the first option or child found with that id, searching types in order, is updated;
         * continue@priceLoop then moves to the next entry.
         */
        private fun updateCustomizationPrice(
            customizationPrice: ArrayList<MenuCustomizationPrice>,
            item: MenuItemDetail,
        ): MenuItemDetail {
            val customizeTypeList = item.customize_type
            // once a price has been applied, continue with the next customisation price
            priceLoop@ for (menuItemPrice in customizationPrice) {
                for (customizeType in customizeTypeList) {
                    if (!customizeType.option.isNullOrEmpty()) {
                        for (selectionItem in customizeType.option) {
                            if (menuItemPrice.customisation_id.equals(
                                    selectionItem.selection_id
                                )
                            ) {
                                selectionItem.selection_price = menuItemPrice.price
                                continue@priceLoop
                            }
                            if (!selectionItem.options.isNullOrEmpty()) {
                                for (selectionChild in selectionItem.options) {
                                    if (menuItemPrice.customisation_id.equals(
                                            selectionChild.selection_id
                                        )
                                    ) {
                                        selectionChild.selection_price = menuItemPrice.price
                                        continue@priceLoop
                                    }
                                }
                            }
                        }
                    }
                }
            }
            item.customize_type = customizeTypeList
            return item
        }
    }
}
