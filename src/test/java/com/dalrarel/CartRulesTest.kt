/*
 * Checks the rules beneath the cart and schedule screens without opening any screen: how cart
 * lines merge and are priced, tax, delivery bands and discounts through OrderCalculation, and slot
 * windows and slot lists through CalTimeUtil. Each test fills the shared cart or settings with
 * CartAppTest's helpers, then reads the result of calculateOrderData or of a CalTimeUtil call.
 * Time-of-day cases run inside at, which moves the JVM's default time zone so the present clock
 * reads a chosen hour, then restores it. The locale test saves and restores the default locale the
 * same way.
 */
package com.dalrarel

import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CalTimeUtil
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.ui.home.model.RestaurantMainModel.RestaurantModel.DeliveredTimming
import com.dalrarel.ui.summary.model.StartEndModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The rules the cart and schedule jobs rest on: OrderCalculation's cart and totals, CalTimeUtil's slots. */
class CartRulesTest : CartAppTest() {

    /**
     * Builds one delivery band for the Amount charge type, with its bounds and charge held as
     * strings, as the settings model keeps them.
     */
    private fun band(min: String, max: String, charge: String) =
        SettingModel.Charge().apply { min_value = min; max_value = max; delivery_charges = charge }

    @Test
    fun aCustomisedLineCostsItsOptionsAndOnlyTheSameChoicesMerge() {
        // The two lines with the same item and the same choices 502 and 511 merge into one line of
        // 3. The 501 choice stays a separate line, so the cart holds 2 lines and 4 items.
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
        // The store 11 line is taxed at its store's own rate even though the settings give 8 %.
        // Store 12 has no rate of its own, so the settings rate applies.
        useSettings { restaurant_service_tax = "8" }
        fillCart("11", item("11", "102") to 1)
        assertEquals(11.0, OrderCalculation.calculateOrderData().tax, 0.001)   // 220 at the store's 5 %
        OrderCalculation.clearCartData()
        fillCart("12", item("12", "201") to 1)
        assertEquals(7.2, OrderCalculation.calculateOrderData().tax, 0.001)    // 90 at the settings' 8 %
        // With included_tax set, the tax drops to 0 and the total is the 90 item price alone.
        useSettings { included_tax = "1" }
        assertEquals(0.0, OrderCalculation.calculateOrderData().tax, 0.0)
        assertEquals(90.0, OrderCalculation.calculateOrderData().totalPrice, 0.001)
    }

    @Test
    fun anAmountChargeIsTheLastBandHoldingTheItemTotalElseTheFirstAndNoneForPickup() {
        // Bands 0–300 charge 50 and 300–600 charge 30. Three bananas make 180, which only the
        // first band holds.
        useSettings { delivery_charges_type = "Amount"; charges = listOf(band("0", "300", "50"), band("300", "600", "30")) }
        val bananas = item("13", "301")   // 60
        fillCart("13", bananas to 3)
        assertEquals(50.0, OrderCalculation.calculateOrderData().deliveryCharge, 0.0)
        // Two more bananas make 5 × 60 = 300, so the later band's 30 is the one chosen.
        OrderCalculation.addAndRemoveItem("1", bananas)
        OrderCalculation.addAndRemoveItem("1", bananas)
        assertEquals(30.0, OrderCalculation.calculateOrderData().deliveryCharge, 0.0)   // 300 is in both
        // Six more make 11 × 60 = 660, which lies past every band.
        repeat(6) { OrderCalculation.addAndRemoveItem("1", bananas) }
        assertEquals(50.0, OrderCalculation.calculateOrderData().deliveryCharge, 0.0)   // 660 is in none
        // Order type 0 drops the delivery charge. forDelivery sets the type back to 1 before the
        // next test.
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
        // The subtotal is 220 less the 20 discount, while the tax of 11 is still 5 % of the full
        // 220. Together they give the 211 total.
        assertEquals(200.0, result.itemSubTotal, 0.001)
        assertEquals(11.0, result.tax, 0.001)
        assertEquals(211.0, result.totalPrice, 0.001)
    }

    @Test
    fun theSlotWindowIsTheOverlapOfTheStoresHoursAndTheSystemWindow() {
        fun window(start: String, end: String) = CalTimeUtil.getScheduleDeliverTimeSlots(
            DeliveredTimming().apply { day = "Monday"; status = "1"; open_time = "08:00:00"; close_time = "22:00:00" },
            SettingModel.Settings().apply { system_start_time = "2020-01-01 $start"; system_end_time = "2020-01-01 $end" })
        // Each case takes the later start and the earlier end: 10–20 lies inside the store hours,
        // the store's 8–22 lies inside an almost full day, and 8–12 results when the system opens
        // at 6.
        assertEquals(StartEndModel("10:00:00", "20:00:00"), window("10:00:00", "20:00:00"))
        assertEquals(StartEndModel("08:00:00", "22:00:00"), window("00:00:00", "23:59:00"))
        assertEquals(StartEndModel("08:00:00", "12:00:00"), window("06:00:00", "12:00:00"))
    }

    @Test
    fun slotsStepByTheStoresGapWithinTheSystemWindowAndTheLastOneIsShorter() {
        fun slots(systemStart: String) = CalTimeUtil.convertFullTimeSlot(app, arrayListOf(StartEndModel("10:00:00", "12:30:00")),
            "Mon, Jan 05", 60, "2020-01-01 $systemStart", "2020-01-01 23:59:00", false).map { it.title }
        // The 60-minute steps give 10–11 and 11–12, and the last slot stops at 12:30 instead of
        // 13:00. A system start of 11:00 drops the 10–11 slot.
        assertEquals(listOf("10:00 AM - 11:00 AM", "11:00 AM - 12:00 PM", "12:00 PM - 12:30 PM"), slots("00:00:00"))
        assertEquals(listOf("11:00 AM - 12:00 PM", "12:00 PM - 12:30 PM"), slots("11:00:00"))
    }

    /** Runs [test] with the clock at [hour]:[minute] of the day, through the default time zone. */
    private fun at(hour: Int, minute: Int, test: () -> Unit) {
        val zone = TimeZone.getDefault()
        // This is the number of minutes since midnight UTC at the present instant, from 0 to 1439.
        val utcMinute = (System.currentTimeMillis() / 60000 % 1440).toInt()
        // This is the offset that makes local time read hour:minute, folded into −720..719. For
        // 23:30 at 10:00 UTC: 1410 − 600 + 720 = 1530, mod 1440 is 90, and 90 − 720 gives −630, so
        // the local time is 23:30.
        val offset = Math.floorMod(hour * 60 + minute - utcMinute + 720, 1440) - 720
        TimeZone.setDefault(SimpleTimeZone(offset * 60000, "test"))
        // The old zone comes back even when an assertion in test fails, so later tests see the
        // real clock.
        try { test() } finally { TimeZone.setDefault(zone) }
    }

    private fun slots(start: String, end: String, gap: Int, sameDay: Boolean) = CalTimeUtil.convertFullTimeSlot(app,
        arrayListOf(StartEndModel(start, end)), "Fri, Jan 09", gap, "2020-01-01 00:00:00", "2020-01-01 23:59:00", sameDay).map { it.title }

    @Test
    fun slotsAcrossMidnightEndAtTheClosingTimeAndSameDayOnesStayUntilTheyEnd() {
        // The window crosses midnight. The 50-minute steps start at 22:00, 22:50, 23:40 and 00:30,
        // and the last slot ends at the 01:00 close.
        assertEquals(listOf("10:00 PM - 10:50 PM", "10:50 PM - 11:40 PM", "11:40 PM - 12:30 AM", "12:30 AM - 01:00 AM"),
            slots("22:00:00", "01:00:00", 50, false))
        at(23, 30) {
            val left = slots("22:00:00", "01:00:00", 60, true)
            assertEquals(2, left.size)   // 10-11 PM has ended; the slots ending at and after midnight have not
            assertTrue(left[0].endsWith(" - 12:00 AM"))
            assertEquals("12:00 AM - 01:00 AM", left[1])
        }
        at(9, 0) {   // before the first slot begins, it keeps its own start
            assertEquals(listOf("10:00 AM - 11:00 AM", "11:00 AM - 12:00 PM"), slots("10:00:00", "12:00:00", 60, true))
        }
    }

    @Test
    fun aSystemWindowAcrossMidnightHoldsTheHoursOnBothSides() {
        // open is true when the present time lies inside a system window of 20:00–02:00, which
        // wraps past midnight.
        val open = { !CalTimeUtil.checkTimeNotBetweenCurrent("2020-01-01 20:00:00", "2020-01-01 02:00:00") }
        at(23, 0) { assertTrue(open()) }
        at(1, 0) { assertTrue(open()) }
        at(12, 0) { assertFalse(open()) }
    }

    @Test
    fun onlyARightToLeftLocaleCountsAsRightToLeft() {
        // The default locale is process-wide, so it is saved here and restored in finally.
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale("ar"))
            assertTrue(AppUtils.appIsOnRTL())
            Locale.setDefault(Locale.ENGLISH)
            assertFalse(AppUtils.appIsOnRTL())
        } finally {
            Locale.setDefault(locale)
        }
    }
}
