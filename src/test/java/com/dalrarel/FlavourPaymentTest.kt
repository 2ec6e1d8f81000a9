/*
 * Runs each flavour's payment screen on the same cart and checkout extras. A cash order comes
 * first, and its success sheet returns to the dashboard with the cart empty. An online order
 * follows, and it ends cancelled, declined or unpaid. Most flavours hand off to a web page: the
 * test fires that page's cancel address through its WebView client, feeds the page's result back,
 * and asks the server whether the order was paid. Two flavours go through card forms instead.
 * Further tests cover an order refused for an expired session and the formatting of the card
 * expiry field.
 */
package com.dalrarel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import co.omise.android.ui.CreditCardActivity
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.payment.ayoohPayment.AyoohPaymentActivity
import com.dalrarel.ui.payment.cookantsfreshPayment.CookantsFreshPaymentActivity
import com.dalrarel.ui.payment.drinkontapPayment.DrinkOnTapPaymentActivity
import com.dalrarel.ui.payment.freshocartPayment.FreshOCartPaymentActivity
import com.dalrarel.ui.payment.grocyderPayment.GrocyderPaymentActivity
import com.dalrarel.ui.payment.guantapPayment.GuantapPaymentActivity
import com.dalrarel.ui.payment.guantapPayment.cardPayment.CardPaymentActivity
import com.dalrarel.ui.payment.trolleymatePayment.TrolleyMatePaymentActivity
import com.dalrarel.ui.payment.webviewCommonPayment.WebviewCommonPaymentActivity
import com.dalrarel.ui.payment.zippbikePayment.ZippBikePaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** J14: the other flavours' payment screens, each started with the cart's checkout extras: cash, then the online step unpaid. */
class FlavourPaymentTest : AppTest() {
    /**
     * Holds the checkout extras, built once per test by paymentIntent and reused, so the cash and
     * online screens receive the same extras.
     */
    private var extras: Intent? = null

    @Before
    fun loggedIn() = loggedInWithSettings()

    private fun open(screen: Class<out Activity>): FragmentActivity {
        // The cart is refilled on each open because a cash order empties it.
        fillCart("11", item("11", "103") to 1)
        // A copy of the extras is pointed at screen, so the cached intent keeps no target class.
        val intent = Intent(extras ?: paymentIntent().also { extras = it }).setClass(app, screen)
        return launch<FragmentActivity>(intent).get().also { idle(1500) }
    }

    /** Cash places the order; the success sheet leads to the dashboard with the cart cleared. Then the online step. */
    private fun cashThenOnline(screen: Class<out Activity>): FragmentActivity {
        val cash = open(screen)
        place(cash, R.id.cardViewCOD)
        waitUntil("the success sheet") { sheet(cash) != null }
        // Tapping the success sheet leads on to the dashboard.
        sheet(cash)!!.view!!.findViewById<View>(R.id.viewBottomSheet).performClick()
        assertEquals(DashboardActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(OrderCalculation.listCartItems.isEmpty())
        val online = open(screen)
        // The second screen of the same flavour is left where online payment begins.
        place(online, R.id.cardViewOnline)
        return online
    }

    /** The web view reaches its cancel address: the screen says so, and the order the stand-in holds stays unpaid. */
    private fun webViewCancelled(screen: Class<out Activity>, cancelUrl: String) {
        val act = cashThenOnline(screen)
        val pageIntent = nextStarted("the payment page")
        val page = launch<Activity>(pageIntent).get()
        val web = page.findViewById<WebView>(R.id.webViewCommon)
        // Calls the client's onPageFinished with the cancel address directly, as if the page had
        // loaded it.
        shadowOf(web).webViewClient.onPageFinished(web, cancelUrl)
        assertTrue(page.isFinishing)
        // The page's result is passed back to the payment screen by hand.
        shadowOf(act).receiveResult(pageIntent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        idle()
        assertEquals(act.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast())
        assertNull(sheet(act))
        // The order id is the run of digits that ends the page url; a url ending in /orders/42
        // gives 42. The !! fails the test when there is none.
        val orderId = Regex("\\d+$").find(pageIntent.getStringExtra("url")!!)!!.value
        assertFalse(order(orderId)["paid"].asBoolean)
    }

    @Test
    fun cookantsFresh() = webViewCancelled(CookantsFreshPaymentActivity::class.java, "https://api.backend.example/sslcommerz-cancel")

    @Test
    fun drinkOnTap() = webViewCancelled(DrinkOnTapPaymentActivity::class.java, "https://api.backend.example/xente-fail")

    @Test
    fun freshOCart() = webViewCancelled(FreshOCartPaymentActivity::class.java, "https://api.shop.example/paytm-fail")

    @Test
    fun grocyder() = webViewCancelled(GrocyderPaymentActivity::class.java, "https://api.shop.example/api/v1/cancel")

    @Test
    fun trolleyMate() = webViewCancelled(TrolleyMatePaymentActivity::class.java, "https://api.payments.example/api/v1/cancel")

    @Test
    fun webviewCommon() = webViewCancelled(WebviewCommonPaymentActivity::class.java, "https://api.payhost.example/kina-fail")

    @Test
    fun ayoohPayTabsDeclinedOpensNoPage() {
        val act = cashThenOnline(AyoohPaymentActivity::class.java)
        // A declined payment shows only a toast and starts no page.
        waitUntil("the decline") { ShadowToast.getTextOfLatestToast() == "Payment declined" }
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(sheet(act))
    }

    @Test
    fun guantapCardFormUnpaidLeavesTheOrderUnpaid() {
        cashThenOnline(GuantapPaymentActivity::class.java)
        val formIntent = nextStarted("the card form")
        assertEquals(CardPaymentActivity::class.java.name, formIntent.component!!.className)
        val form = launch<CardPaymentActivity>(formIntent).get()
        // A well-formed card is submitted, yet the server's status for that order stays unpaid.
        form.submit(R.id.tvCardPaymentPlaceOrder, R.id.edCardNumber to "4111111111111111", R.id.edCardExpiryDate to "12/30",
            R.id.edCardCVV to "123", R.id.edCardHolderName to "Asha Rao")
        waitUntil("the order status") { ShadowToast.getTextOfLatestToast() == "Payment not received" }
        assertFalse(order(formIntent.getStringExtra("orderId")!!)["paid"].asBoolean)
    }

    @Test
    fun guantapAnOrderRefusedForAnExpiredSessionSaysSo() {
        val act = open(GuantapPaymentActivity::class.java)
        val user = standIn("users", "user_id", "1")
        // User 1 is marked deleted only for this order. The flag is removed in finally, so later
        // tests see the user as before.
        user.addProperty("deleted", "1")
        try {
            place(act, R.id.cardViewCOD)
            waitUntil("the session dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            // The server refuses the order, and the session-expired dialog shows instead of the
            // success sheet.
            assertEquals(app.getString(R.string.session_expired), lastDialog())
            assertNull(sheet(act))
        } finally {
            user.remove("deleted")
        }
    }

    @Test
    fun guantapCardExpiryLosesItsSlashAndKeepsTheCursorAtTheEnd() {
        val form = launch<CardPaymentActivity>(Intent(app, CardPaymentActivity::class.java)).get()
        val expiry = form.findViewById<EditText>(R.id.edCardExpiryDate)
        expiry.setText("1")
        // After the second digit, the field adds the slash itself.
        expiry.text.append("2")
        assertEquals("12/", expiry.text.toString())
        expiry.text.append("3")
        // Deleting the third digit leaves "12/". The field then drops the trailing slash and puts
        // the cursor at the end, at position 2.
        expiry.text.delete(3, 4)
        assertEquals("12", expiry.text.toString())
        assertEquals(2, expiry.selectionStart)
    }

    @Test
    fun zippBikeOmiseChargeFailedPlacesNoOrder() {
        // The card form's class-wide paid flag is set before the form is launched.
        CreditCardActivity.paid = true
        val act = cashThenOnline(ZippBikePaymentActivity::class.java)
        val formIntent = nextStarted("the Omise card form")
        val form = launch<CreditCardActivity>(formIntent).get()
        // The form's result is handed back. The charge fails, so no order screen starts and no
        // success sheet shows.
        shadowOf(act).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitUntil("the failed charge") { ShadowToast.getTextOfLatestToast()?.contains("payment_rejected") == true }
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(sheet(act))
    }
}
