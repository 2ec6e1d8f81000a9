/*
 * Drives the cart summary screen through Robolectric: fill the cart, open it from the dashboard's
 * cart tab, then check the bill, quantity changes, promo codes, ordering from a closed store,
 * address changes and the hand-off to payment. CartAppTest, shared with the rules tests, sets
 * delivery and saves the location before every test; signIn then saves user 1 and passes through
 * the splash. Screens started for a result are taken from Robolectric's queues, and their results
 * are fed back by hand with receiveResult, since nothing runs a started screen on its own.
 */
package com.dalrarel

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.ui.cartSummary.CartSummaryActivity
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.deliveryAddress.DeliveryAddressActivity
import com.dalrarel.ui.payment.PaymentActivity
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail
import com.dalrarel.ui.splash.SplashActivity
import com.dalrarel.ui.summary.model.AddressResponse.AddressModel
import com.dalrarel.ui.summary.model.PromoCodeResponse.PromoCodeModel
import com.dalrarel.utility.convertStringToObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** What the cart and schedule tests share: delivery from a saved address, user 1 signed in through the splash. */
abstract class CartAppTest : AppTest() {

    @Before
    fun forDelivery() {
        AppUtils.ORDER_TYPE = "1"
        saveLocation()
    }

    /** User 1 saved as the social login saves it; the splash loads the settings and opens the dashboard. */
    fun signIn(): DashboardActivity {
        logInWithDetails()
        return openDashboard()
    }

    /**
     * Formats through the app's own currency helper, so the expected strings match the screen's
     * text, symbol and decimals included.
     */
    fun amount(d: Double) = AppUtils.getAmountWithCurrency(d)
}

/** J10: the cart, opened from the dashboard's cart tab. */
class CartTest : CartAppTest() {

    /**
     * These are custom getters, so each use builds a fresh item instead of sharing one object
     * across cart lines.
     */
    private val paneerLarge get() = item("11", "101", "502", "511")   // 180 + 60 + 25
    private val lollipop get() = item("11", "102")                     // 220

    private fun openCart(store: String, vararg lines: Pair<MenuItemDetail, Int>) = cartLoaded(cartFrom(signIn(), store, *lines))

    private fun cartFrom(dashboard: DashboardActivity, store: String, vararg lines: Pair<MenuItemDetail, Int>): CartSummaryActivity {
        // The cart is filled before the tab is chosen, so the cart screen starts with these lines.
        fillCart(store, *lines)
        dashboard.tab(3)
        // The started intent is launched by hand, and the 1500 ms idle lets its loading finish.
        return launch<CartSummaryActivity>(nextStarted("the cart")).get().also { idle(1500) }
    }

    /** The last screen started for a result (the started screens consumed). */
    private fun startedForResult(act: Activity): IntentForResult {
        // Drains the app-wide queue of plain starts, so later checks that nothing was started see
        // only what comes after.
        while (shadowOf(app).nextStartedActivity != null) continue
        // Robolectric returns the activity's starts-for-result newest first, so first() is the
        // latest.
        return generateSequence { shadowOf(act).nextStartedActivityForResult }.toList().first()   // newest first
    }

    @Test
    fun theBillShowsTheStandInPricesTaxAndDistanceCharge() {
        // Two lollipops at 220 and one large paneer at 265 make 705.
        val cart = openCart("11", lollipop to 2, paneerLarge to 1)
        assertEquals("4B, Lake View Apartments, 14 Church Street, Bengaluru", text(cart, R.id.tvSummeryAddress))
        assertEquals(amount(705.0), text(cart, R.id.tvCartItemSubTotal))
        assertEquals(amount(35.25), text(cart, R.id.tvCartTax))         // the store's 5 %
        assertEquals(amount(20.0), text(cart, R.id.tvCartDeliveryCharge)) // 1 km: the 0-3 km band
        // The total is 705 + 35.25 tax + 20 delivery = 760.25.
        assertEquals(amount(760.25), text(cart, R.id.tvCartTotalAmount))
    }

    @Test
    fun plusAndMinusChangeTheTotalsAndZeroRemovesTheLine() {
        val act = openCart("11", lollipop to 1, paneerLarge to 1)
        val rows = act.findViewById<RecyclerView>(R.id.recyclerViewCartItems)
        // Row 0 is the lollipop line, in fill order. Its plus makes 2 × 220 + 265 = 705.
        rows.getChildAt(0).findViewById<View>(R.id.linearItemPlus).performClick()
        idle(500)
        assertEquals(amount(705.0), text(act, R.id.tvCartItemSubTotal))
        // The paneer line holds 1, so its minus takes it to zero and removes the line. That leaves
        // 440, both in memory and in the saved cart_items.
        rows.getChildAt(1).findViewById<View>(R.id.linearItemMinus).performClick()
        idle(500)
        assertEquals(1, OrderCalculation.listCartItems.size)
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(amount(440.0), text(act, R.id.tvCartItemSubTotal))
        assertEquals(2, convertStringToObject("cart_items").single().menuItemCount)
    }

    @Test
    fun aValidPromoLowersTheTotalAndAWrongOneShowsTheServersMessage() {
        val act = openCart("11", lollipop to 2, paneerLarge to 1)
        // The server refuses this code, and the total stays at 760.25.
        assertEquals("Invalid or expired promo code", act.submit(R.id.tvSummaryApply, R.id.edSummaryPromoCode to "OLDDEAL"))
        assertEquals(amount(760.25), text(act, R.id.tvCartTotalAmount))

        act.applyPromo("WELCOME50")
        idle()
        // Half of 705 would be 352.50, so the 100 cap applies: 760.25 − 100 = 660.25, with tax and
        // delivery unchanged.
        assertEquals(amount(100.0), text(act, R.id.tvSummaryDiscountPrice))  // 50 % capped at 100
        assertEquals(amount(660.25), text(act, R.id.tvCartTotalAmount))
    }

    @Test
    fun aClosedStoreStopsCheckoutAfterTheTimeIsPicked() {
        val act = openCart("14", item("14", "401") to 1)
        checkout(act)   // a closed store takes orders for later: the date and time are asked first
        // The date dialog is accepted as offered, then the time alert. Together they mark the
        // order as scheduled with a chosen time.
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("1", AppUtils.SCHEDULE_ORDER)
        assertTrue(OrderCalculation.SELECTED_TIME.isNotEmpty())
        // The second checkout passes the time step and stops at the closed message, which names
        // the store and starts no screen.
        checkout(act)
        waitUntil("the closed message") { lastDialog().contains("closed") }
        assertEquals(act.getString(R.string.Restaurant_Closed_Come_back, AppUtils.stRestaurantName), lastDialog())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anAddressChosenFromTheListOutsideTheStoresRadiusStopsCheckout() {
        val act = openCart("11", lollipop to 1)
        act.findViewById<View>(R.id.tvSummeryAddNewAddress).performClick()
        val request = startedForResult(act)
        // The address list is started for result with request code 105.
        assertEquals(105, request.requestCode)
        val list = launch<DeliveryAddressActivity>(request.intent).get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        // The list loads two saved addresses, and the second is chosen.
        waitUntil("the addresses") { rows.childCount == 2 }
        rows.getChildAt(1).performClick()
        waitUntil("the chosen address") { list.isFinishing }
        try {
            // The list's result is handed back to the cart as the system would deliver it.
            shadowOf(act).receiveResult(request.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
            waitUntil("the new address") { text(act, R.id.tvSummeryAddress).contains("Whitefield") }
            idle(1500)
            // The new address changes the charge band before checkout is even tried.
            assertEquals(amount(60.0), text(act, R.id.tvCartDeliveryCharge))   // 16.8 km: the 8-20 km band
            checkout(act)
            waitUntil("the radius message") { ShadowAlertDialog.getLatestAlertDialog() != null }
            assertTrue(lastDialog(), lastDialog().startsWith("Green Leaf Kitchen does not deliver to this address"))
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            // Address 1 is set back as primary on the server even when an assertion fails, so
            // other tests start from it.
            call("set_primary_address", "user_id" to "1", "shiping_id" to "1")
        }
    }

    @Test
    fun aSkippedUserIsSentToLogInAndThenGetsTheirAddress() {
        // Skipping from the login options leaves no user saved, so checkout must ask for a login.
        loginOptions().findViewById<View>(R.id.tvSplashPhoneSkip).performClick()
        val act = cartFrom(launch<DashboardActivity>(nextStarted("the dashboard")).get(), "11", lollipop to 1)
        checkout(act)
        val login = startedForResult(act)
        assertEquals(SplashActivity::class.java.name, login.intent.component!!.className)
        assertEquals(108, login.requestCode)
        logInWithDetails()
        // Once the user is saved, an OK result makes the cart load the primary address.
        shadowOf(act).receiveResult(login.intent, Activity.RESULT_OK, null)
        waitUntil("the primary address") { text(act, R.id.tvSummeryAddress).isNotEmpty() }
    }

    @Test
    fun checkoutOpensThePaymentScreenWithTheCartsAmounts() {
        val act = openCart("11", lollipop to 2, paneerLarge to 1)
        // FLAT30 takes 30 off, so the total becomes 760.25 − 30 = 730.25.
        act.applyPromo("FLAT30")
        act.findViewById<EditText>(R.id.edSummaryNotes).setText("Ring twice")
        act.findViewById<View>(R.id.switchContactlessDelivery).performClick()
        checkout(act)
        val pay = nextStarted("the payment screen")
        assertEquals(PaymentActivity::class.java.name, pay.component!!.className)
        // Each checkout choice travels as an intent extra: the address id, the promo, the notes
        // and the contactless switch.
        assertEquals("1", pay.getParcelableExtra<AddressModel>("addressModel")!!.shiping_id)
        assertEquals("FLAT30", pay.getParcelableExtra<PromoCodeModel>("promoCodeModel")!!.coupon_code)
        assertEquals("Ring twice", pay.getStringExtra("notes"))
        assertTrue(pay.getBooleanExtra("contactlessDelivery", false))
        val total = text(act, R.id.tvCartTotalAmount)
        assertEquals(amount(730.25), total)
        val payment = launch<PaymentActivity>(pay).get()
        assertEquals(total, text(payment, R.id.tvPaymentShowAmount))
    }
}
