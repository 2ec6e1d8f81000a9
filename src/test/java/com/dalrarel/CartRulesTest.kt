package com.dalrarel

import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CalTimeUtil
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.ui.home.model.RestaurantMainModel.RestaurantModel.DeliveredTimming
import com.dalrarel.ui.summary.model.StartEndModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the cart and schedule jobs rest on: OrderCalculation's cart and totals, CalTimeUtil's slots. */
class CartRulesTest : CartAppTest() {

    private fun band(min: String, max: String, charge: String) =
        SettingModel.Charge().apply { min_value = min; max_value = max; delivery_charges = charge }

    @Test
    fun aCustomisedLineCostsItsOptionsAndOnlyTheSameChoicesMerge() {
        fillCart("11", item("11", "101", "502", "511") to 2, item("11", "101", "502", "511") to 1, item("11", "101", "501") to 1)
        assertEquals(2, OrderCalculation.listCartItems.size)
        assertEquals(3, OrderCalculation.listCartItems[0].menuItemCount)
        assertEquals("502,511", OrderCalculation.getSelectedCustomIds(OrderCalculation.listCartItems[0]))
        val result = OrderCalculation.calculateOrderData()
        assertEquals(4, result.qty)
        assertEquals(3 * (180 + 60 + 25) + 180.0, result.itemSubTotal, 0.001)
    }

    @Test
    fun taxIsTheStoresRateElseTheSettingsAndNoneWhenPricesIncludeIt() {
        useSettings { restaurant_service_tax = "8" }
        fillCart("11", item("11", "102") to 1)
        assertEquals(11.0, OrderCalculation.calculateOrderData().tax, 0.001)   // 220 at the store's 5 %
        OrderCalculation.clearCartData()
        fillCart("12", item("12", "201") to 1)
        assertEquals(7.2, OrderCalculation.calculateOrderData().tax, 0.001)    // 90 at the settings' 8 %
        useSettings { included_tax = "1" }
        assertEquals(0.0, OrderCalculation.calculateOrderData().tax, 0.0)
        assertEquals(90.0, OrderCalculation.calculateOrderData().totalPrice, 0.001)
    }

    @Test
    fun anAmountChargeIsTheLastBandHoldingTheItemTotalElseTheFirstAndNoneForPickup() {
        useSettings { delivery_charges_type = "Amount"; charges = listOf(band("0", "300", "50"), band("300", "600", "30")) }
        val bananas = item("13", "301")   // 60
        fillCart("13", bananas to 3)
        assertEquals(50.0, OrderCalculation.calculateOrderData().deliveryCharge, 0.0)
        OrderCalculation.addAndRemoveItem("1", bananas)
        OrderCalculation.addAndRemoveItem("1", bananas)
        assertEquals(30.0, OrderCalculation.calculateOrderData().deliveryCharge, 0.0)   // 300 is in both
        repeat(6) { OrderCalculation.addAndRemoveItem("1", bananas) }
        assertEquals(50.0, OrderCalculation.calculateOrderData().deliveryCharge, 0.0)   // 660 is in none
        AppUtils.ORDER_TYPE = "0"
        assertEquals(0.0, OrderCalculation.calculateOrderData().deliveryCharge, 0.0)
    }

    @Test
    fun aDiscountComesOffTheItemsWhileTaxStaysOnTheFullPriceAndCashbackOffTheTotal() {
        useSettings()
        fillCart("11", item("11", "102") to 1)
        OrderCalculation.discountPrice = 20.0
        OrderCalculation.cashbackPrice = 50.0
        val result = OrderCalculation.calculateOrderData()
        assertEquals(200.0, result.itemSubTotal, 0.001)
        assertEquals(11.0, result.tax, 0.001)
        assertEquals(211.0, result.totalPrice, 0.001)
    }

    @Test
    fun theSlotWindowIsTheOverlapOfTheStoresHoursAndTheSystemWindow() {
        fun window(start: String, end: String) = CalTimeUtil.getScheduleDeliverTimeSlots(
            DeliveredTimming().apply { day = "Monday"; status = "1"; open_time = "08:00:00"; close_time = "22:00:00" },
            SettingModel.Settings().apply { system_start_time = "2020-01-01 $start"; system_end_time = "2020-01-01 $end" })
        assertEquals(StartEndModel("10:00:00", "20:00:00"), window("10:00:00", "20:00:00"))
        assertEquals(StartEndModel("08:00:00", "22:00:00"), window("00:00:00", "23:59:00"))
        assertEquals(StartEndModel("08:00:00", "12:00:00"), window("06:00:00", "12:00:00"))
    }

    @Test
    fun slotsStepByTheStoresGapWithinTheSystemWindowAndTheLastOneIsShorter() {
        fun slots(systemStart: String) = CalTimeUtil.convertFullTimeSlot(app, arrayListOf(StartEndModel("10:00:00", "12:30:00")),
            "Mon, Jan 05", 60, "2020-01-01 $systemStart", "2020-01-01 23:59:00", false).map { it.title }
        assertEquals(listOf("10:00 AM - 11:00 AM", "11:00 AM - 12:00 PM", "12:00 PM - 12:30 PM"), slots("00:00:00"))
        assertEquals(listOf("11:00 AM - 12:00 PM", "12:00 PM - 12:30 PM"), slots("11:00:00"))
    }
}
