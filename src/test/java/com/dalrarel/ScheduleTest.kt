/*
 * Opens the Summary screen for a cart from store 13 or 14 and checks both ways to pick a delivery
 * time: the ViewPager's day pages with their slot lists, and the "schedule" bottom sheet with a
 * day list and a slot list. Slots must fall inside both the store's hours and the server's system
 * start and end times. Some tests narrow those times, and the @After step widens them back to the
 * whole day for later tests. A chosen slot must show on tvSummaryTime and be stored in
 * OrderCalculation.SELECTED_DATE and SELECTED_TIME before checkout starts PaymentActivity.
 */
package com.dalrarel

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.ui.payment.PaymentActivity
import com.dalrarel.ui.summary.SummaryActivity
import com.dalrarel.ui.summary.scheduleOrder.timeSlot.TimeSlotAdapter
import com.dalrarel.ui.summary.scheduleOrder.timeSlot.TimeSlotFragment
import com.dalrarel.ui.summary.scheduleOrderNew.DaysAdapter
import com.dalrarel.ui.summary.scheduleOrderNew.OrderScheduleNewBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** J11: the Summary screen, started with the cart's store, its day pages and its day-and-slot sheet. */
class ScheduleTest : CartAppTest() {

    @After
    fun wholeDayWindow() {
        server.setSetting("system_start_time", "2020-01-01 00:00:00")
        server.setSetting("system_end_time", "2020-01-01 23:59:00")
    }

    /**
     * Returns the controller rather than the activity, so a test can recreate the screen; the
     * primary address is awaited first.
     */
    private fun summary(store: String, item: String, n: Int): ActivityController<SummaryActivity> {
        signIn()
        fillCart(store, item(store, item) to n)
        val screen = launch<SummaryActivity>(Intent(app, SummaryActivity::class.java))
        waitUntil("the primary address") { text(screen.get(), R.id.tvSummaryAddress).isNotEmpty() }
        return screen
    }

    private fun openSummary(store: String, item: String, n: Int) = summary(store, item, n).get()

    /**
     * Dates come as dd-MM-yyyy and are parsed to LocalDate, whose toString() gives the yyyy-MM-dd
     * form compared with SELECTED_DATE.
     */
    private fun day(date: String) = LocalDate.parse(date, DateTimeFormatter.ofPattern("dd-MM-yyyy"))

    private fun openSheet(act: SummaryActivity): OrderScheduleNewBottomSheet {
        idle(1100)
        act.findViewById<View>(R.id.tvSummaryTime).performClick()
        idle()
        // Found by the "schedule" tag, the same lookup used after a rotation.
        return act.supportFragmentManager.findFragmentByTag("schedule") as OrderScheduleNewBottomSheet
    }

    private fun list(sheet: OrderScheduleNewBottomSheet, id: Int) = sheet.requireView().findViewById<RecyclerView>(id)
    private fun days(sheet: OrderScheduleNewBottomSheet) = (list(sheet, R.id.listTimeSlotDate).adapter as DaysAdapter).list
    private fun slots(sheet: OrderScheduleNewBottomSheet) = (list(sheet, R.id.listTimeSlotTime).adapter as TimeSlotAdapter).list.map { it.title }

    private fun tap(rv: RecyclerView, position: Int) {
        // Scrolling first lays the row out, since findViewHolderForAdapterPosition returns null
        // for rows that are not on screen.
        rv.scrollToPosition(position)
        idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun choose(sheet: OrderScheduleNewBottomSheet, day: Int, slot: Int) {
        tap(list(sheet, R.id.listTimeSlotDate), day)
        tap(list(sheet, R.id.listTimeSlotTime), slot)
        sheet.requireView().findViewById<View>(R.id.tvTimeSlotConfirm).performClick()
        idle()
    }

    @Test
    fun theSheetListsTheComingDaysAndOnlySlotsInsideStoreHoursAndSystemWindow() {
        server.setSetting("system_start_time", "2020-01-01 10:00:00")
        server.setSetting("system_end_time", "2020-01-01 23:00:00")
        // Store 13 opens hourly from 08:00 to 22:00 but the window here starts at 10:00, so a
        // weekday has 12 slots, from 10:00 to 22:00.
        val sheet = openSheet(openSummary("13", "301", 4))   // 08:00-22:00, hourly, from tomorrow, closed on Sundays
        val days = days(sheet)
        // 15 days, starting tomorrow.
        assertEquals(15, days.size)
        assertEquals(app.getString(R.string.tomorrow), days[0].dayTitle)
        tap(list(sheet, R.id.listTimeSlotDate), days.indexOfFirst { it.dayName != "Sunday" })
        val slots = slots(sheet)
        assertEquals(12, slots.size)
        assertEquals("10:00 AM - 11:00 AM", slots.first())   // the system window's start
        assertEquals("09:00 PM - 10:00 PM", slots.last())    // the store's close
        tap(list(sheet, R.id.listTimeSlotDate), days.indexOfFirst { it.dayName == "Sunday" })
        // Sunday, a closed day, shows the no-data view and hides the slot list.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.llTimeSlotNoData).visibility)
        assertEquals(View.GONE, list(sheet, R.id.listTimeSlotTime).visibility)
    }

    @Test
    fun theDayPagesListOneDaysSlotsAndCheckoutTakesTheShownPagesSlot() {
        server.setSetting("system_start_time", "2020-01-01 10:00:00")
        server.setSetting("system_end_time", "2020-01-01 23:00:00")
        val act = openSummary("13", "301", 4)
        val pager = act.findViewById<ViewPager>(R.id.vpSummaryDays)
        val pages = (0 until pager.adapter!!.count).map { (pager.adapter as FragmentPagerAdapter).getItem(it) as TimeSlotFragment }
        fun show(sunday: Boolean): TimeSlotFragment {
            // (dayOfWeek == SUNDAY) is compared with the flag, picking the first page that is, or
            // is not, a Sunday.
            pager.currentItem = pages.indexOfFirst { day(it.getDateWithFormat()).dayOfWeek == DayOfWeek.SUNDAY == sunday }
            idle()
            return pages[pager.currentItem]
        }
        assertEquals(View.VISIBLE, show(true).requireView().findViewById<View>(R.id.tvTimeSlotNoData).visibility)
        val page = show(false)
        val titles = (page.requireView().findViewById<RecyclerView>(R.id.recyclerViewTimeSlot).adapter as TimeSlotAdapter).list.map { it.title }
        assertEquals(12, titles.size)
        assertEquals("10:00 AM - 11:00 AM", titles.first())
        assertEquals("09:00 PM - 10:00 PM", titles.last())
        // Row 1 is the second slot, 11:00-12:00, so checkout stores its start 11:00:00 together
        // with the page's date.
        tap(page.requireView().findViewById(R.id.recyclerViewTimeSlot), 1)
        idle(1100)
        act.findViewById<View>(R.id.tvSummaryCheckout).performClick()
        assertEquals("${page.getSelectedDateTitle()}, 11:00 AM - 12:00 PM", text(act, R.id.tvSummaryTime))
        assertEquals(day(page.getDateWithFormat()).toString(), OrderCalculation.SELECTED_DATE)
        assertEquals("11:00:00", OrderCalculation.SELECTED_TIME)
        assertEquals(PaymentActivity::class.java.name, nextStarted("the payment screen").component!!.className)
    }

    @Test
    fun aChosenSlotIsShownAndKeptForTheOrder() {
        val act = openSummary("13", "301", 4)
        val sheet = openSheet(act)
        val day = days(sheet).indexOfFirst { it.dayName != "Sunday" }
        val chosen = days(sheet)[day]
        // With the whole-day window and store 13 opening at 08:00, slots 0 and 1 are 08:00 and
        // 09:00, so slot 2 is 10:00-11:00.
        choose(sheet, day, 2)
        assertEquals("${chosen.dayTitle}, 10:00 AM - 11:00 AM", text(act, R.id.tvSummaryTime))
        assertEquals(day(chosen.date).toString(), OrderCalculation.SELECTED_DATE)
        assertEquals("10:00:00", OrderCalculation.SELECTED_TIME)
        // Choosing a slot must set SCHEDULE_ORDER to "1".
        assertEquals("1", AppUtils.SCHEDULE_ORDER)
        idle(1100)
        act.findViewById<View>(R.id.tvSummaryCheckout).performClick()   // open at that time, address within 6 km
        assertEquals(PaymentActivity::class.java.name, nextStarted("the payment screen").component!!.className)
    }

    @Test
    fun theSheetRebuiltAfterARotationAnswersTheNewScreen() {
        val screen = summary("13", "301", 4)
        openSheet(screen.get())
        // recreate destroys and rebuilds the activity; the sheet is looked up in the new
        // activity's manager, and confirming it must update the new screen, not the destroyed one.
        screen.recreate()
        idle()
        val act = screen.get()
        val sheet = act.supportFragmentManager.findFragmentByTag("schedule") as OrderScheduleNewBottomSheet
        choose(sheet, days(sheet).indexOfFirst { it.dayName != "Sunday" }, 2)
        assertTrue(text(act, R.id.tvSummaryTime).endsWith(", 10:00 AM - 11:00 AM"))
        assertEquals("10:00:00", OrderCalculation.SELECTED_TIME)
    }

    @Test
    fun summaryAppliesAPromoAndAClosedStoreStopsCheckout() {
        // Store 14 is switched off, yet the summary still prices the cart and accepts promo codes.
        val act = openSummary("14", "401", 2)   // switched off
        val total = { text(act, R.id.tvSummaryTotal).removePrefix(AppUtils.stCurrency).toDouble() }
        val before = total()
        assertEquals("Invalid or expired promo code", act.submit(R.id.tvSummaryApply, R.id.edSummaryPromoCode to "NOPE"))
        act.applyPromo("WELCOME50")
        // Two of item 401 cost 220, and 50 % is 110, capped at 100, so the total drops by exactly
        // 100.
        assertEquals(before - 100, total(), 0.001)   // 50 % of 220, capped at 100

        // Picks day 1 and slot 0 in the sheet.
        choose(openSheet(act), 1, 0)
        idle(1100)
        act.findViewById<View>(R.id.tvSummaryCheckout).performClick()
        waitUntil("the closed message") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(act.getString(R.string.Restaurant_Closed_Come_back, AppUtils.stRestaurantName), lastDialog())
        // No activity may start: the closed store stops checkout at the dialog.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
