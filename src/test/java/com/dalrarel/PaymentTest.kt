/*
 * Checks checkout from the payment screen against the test server. It covers cash, wallet,
 * Razorpay and Stripe payments, a price that changed after the cart was built, and the Stripe card
 * list (make default, delete and add). Most tests fill store 11's cart, open PaymentActivity with
 * paymentIntent() and wait for the wallet balance text. They then call place() on one option card
 * and read the result from the success sheet, a toast, an alert dialog or the server's data.
 * Expected totals come from OrderCalculation.calculateOrderData() on the same cart, so they follow
 * the app's pricing rather than fixed numbers.
 */
package com.dalrarel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.orderStatus.OrderStatusActivity
import com.dalrarel.ui.payment.PaymentActivity
import com.dalrarel.ui.payment.stripePayment.addCard.AddCardActivity
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardActivity
import com.razorpay.Checkout
import com.stripe.android.view.CardInputWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** J12 pay and place the order from the cart; J13 the saved Stripe cards. */
class PaymentTest : AppTest() {

    @Before
    fun loggedIn() = loggedInWithSettings()

    /** Store 11's [cart] lines (item id to count) checked out to the payment screen. */
    private fun pay(vararg cart: Pair<String, Int>): PaymentActivity {
        fillCart("11", *cart.map { (id, n) -> item("11", id) to n }.toTypedArray())
        return paymentOptions(paymentIntent())
    }

    /**
     * The wallet balance text serves as the sign that the options have loaded; the controller is
     * returned so a test can save and rebuild the activity.
     */
    private fun paymentScreen(intent: Intent) = launch<PaymentActivity>(intent).also { screen ->
        waitUntil("the payment options") { text(screen.get(), R.id.tvWalletBalance).isNotEmpty() }
    }

    private fun paymentOptions(intent: Intent) = paymentScreen(intent).get()

    @Test
    fun cashPlacesTheOrderAndTheSheetLeadsToTheDashboardWithAnEmptyCart() {
        val act = pay("102" to 2, "103" to 1)
        // Read before placing the order, because a placed order empties the cart (checked below).
        val total = OrderCalculation.calculateOrderData().totalPrice
        place(act, R.id.cardViewCOD)
        waitUntil("the success sheet") { sheet(act) != null }
        val placed = sheet(act)!!.requireView()
        assertEquals("Your order has been placed", text(placed, R.id.tvPaymentBottomSheetMessage))
        assertEquals("Track order", text(placed, R.id.tvPaymentBottomSheetTrack))
        placed.findViewById<View>(R.id.tvPaymentBottomSheetTrack).performClick()
        // Track starts two activities; keying them by class name keeps the checks independent of
        // their start order.
        val started = listOf(nextStarted(), nextStarted()).associateBy { it.component!!.className }
        // getIntExtra's default 0 means a missing openTab extra fails this check.
        assertEquals(2, started.getValue(DashboardActivity::class.java.name).getIntExtra("openTab", 0))
        assertTrue(OrderCalculation.listCartItems.isEmpty())
        assertEquals("", SharedPref.get("cart_items", ""))
        val status = started.getValue(OrderStatusActivity::class.java.name)
        val order = this.order(status.getStringExtra("OrderId")!!)
        assertEquals("Cash On Delivery", order["payment_method"].asString)
        // The server's total must match the app's computed total within 0.01.
        assertEquals(total, order["total_amount"].asDouble, 0.01)
        val lines = order["restaurant_item_details"].asJsonArray.map { it.asJsonObject["restaurant_menu_item_name"].asString + " x" + it.asJsonObject["quantity"].asString }
        assertEquals(listOf("Chicken Lollipop x2", "Dal Makhani x1"), lines)
    }

    @Test
    fun theOrderPlacedSheetIsRebuiltWithItsScreen() {
        fillCart("11", item("11", "103") to 1)
        val intent = paymentIntent()
        val screen = paymentScreen(intent)
        place(screen.get(), R.id.cardViewCOD)
        waitUntil("the success sheet") { sheet(screen.get()) != null }
        // State is saved while the sheet shows, and a fresh PaymentActivity is set up from the
        // same intent and bundle; the sheet must be found in the new instance, so it has to be
        // restored, not lost.
        val saved = Bundle().also { screen.saveInstanceState(it) }
        assertNotNull(sheet(Robolectric.buildActivity(PaymentActivity::class.java, intent).setup(saved).get()))
    }

    @Test
    fun walletPaysAndLowersTheBalanceAndASmallBalanceIsRefused() {
        // The server's balance before paying; after paying it must be lower by exactly the order
        // total.
        val balance = walletBalance()
        var act = pay("103" to 1)
        val total = OrderCalculation.calculateOrderData().totalPrice
        assertTrue(act.findViewById<View>(R.id.linearWallet).isShown)
        place(act, R.id.linearWallet)
        waitUntil("the success sheet") { sheet(act) != null }
        val left = walletBalance()
        assertEquals(balance - total, left, 0.01)

        // Second part: with the cart cleared, three of item 102 cost more than the balance left,
        // so the wallet alone cannot pay.
        OrderCalculation.clearCartData()
        act = pay("102" to 3)
        assertTrue(OrderCalculation.calculateOrderData().totalPrice > left)
        place(act, R.id.linearWallet)
        idle()
        // The refusal is only a toast; no sheet means no order.
        assertEquals(act.getString(R.string.select_payment_method_for_remaining_amount), ShadowToast.getTextOfLatestToast())
        assertNull(sheet(act))
    }

    @Test
    fun aPriceChangedSinceTheCartSendsTheUserBackWithoutAnOrder() {
        fillCart("11", item("11", "103") to 1)
        val intent = paymentIntent()
        // The cart line's price now disagrees with item 103's price on the server, which the app
        // reports in a dialog instead of placing the order.
        OrderCalculation.listCartItems[0].price = "150.00"
        val act = paymentOptions(intent)
        place(act, R.id.cardViewCOD)
        waitUntil("the price dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(act.getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart), lastDialog())
        assertNull(sheet(act))
    }

    @Test
    fun razorpayAnsweredUnpaidOpensNoSuccessSheet() {
        val act = pay("101" to 1)
        // Unlike razorpayPaidGetsTheSuccessSheet, neither Checkout.paid nor StubServer.gatewayPaid
        // is set here.
        place(act, R.id.cardViewOnline)
        waitUntil("the order status answer") { ShadowToast.getTextOfLatestToast() == "Payment not received" }
        assertNull(sheet(act))
    }

    @Test
    fun theGatewayIsAskedForWhatTheWalletLeavesToTheNearestPaisa() {
        fillCart("11", item("11", "103") to 1)
        val intent = paymentIntent()
        val user = standIn("users", "user_id", "1")
        val balance = user["wallet_amount"]
        // The balance is set to the total minus 0.29, to two decimals: for example, a total of
        // 157.50 gives 157.21. The old JSON value is kept so finally can put it back for other
        // tests.
        val left = "%.2f".format(OrderCalculation.calculateOrderData().totalPrice - 0.29)
        user.addProperty("wallet_amount", left)
        try {
            val act = paymentOptions(intent)
            // The app's copy of the user must carry the lowered balance before the wallet is
            // chosen below.
            waitUntil("the user's balance") { DependenciesProvider.instance.userDetails?.wallet_amount == left }
            place(act, R.id.linearWallet)
            // Wallet first, then online: the gateway must be asked only for the 0.29 left, which
            // the last payment order records as 29, in paise.
            place(act, R.id.cardViewOnline)
            waitUntil("the order status answer") { ShadowToast.getTextOfLatestToast() == "Payment not received" }
            assertEquals("29", standInData()["payment_orders"].asJsonArray.last().asJsonObject["amount"].asString)
        } finally {
            user.add("wallet_amount", balance)
        }
    }

    @Test
    fun razorpayPaidGetsTheSuccessSheet() {
        Checkout.paid = true
        // Both flags are set: the checkout's result and the server's gateway answer.
        StubServer.gatewayPaid = true
        val act = pay("101" to 1)
        place(act, R.id.cardViewOnline)
        waitUntil("the success sheet") { sheet(act) != null }
    }

    @Test
    fun stripeShowsTheDefaultCardAndADeclinedChargeOpensNoSheet() {
        // The gateway setting is changed on the server and loaded into the app by useSettings
        // before the payment screen opens.
        server.setSetting("payment_gateway", "stripe")
        useSettings()
        val act = pay("101" to 1)
        // The online option's title shows the default card's last digits, 4242.
        waitUntil("the default card") { act.findViewById<TextView>(R.id.tvPaymentOnlineTitle).text.contains("4242") }
        place(act, R.id.cardViewOnline)
        waitUntil("the decline") { ShadowToast.getTextOfLatestToast() == "Your card was declined" }
        assertNull(sheet(act))
    }

    @Test
    fun cardsAreListedMadeDefaultDeletedAndADeclinedNewCardShowsItsError() {
        server.setSetting("payment_gateway", "stripe")
        useSettings()
        val pay = pay("101" to 1)
        waitUntil("the edit link") { pay.findViewById<View>(R.id.tvPaymentOnlineAdd).isShown }
        pay.findViewById<View>(R.id.tvPaymentOnlineAdd).performClick()
        val next = nextStarted()
        assertEquals(SelectCardActivity::class.java.name, next.component!!.className)
        val cards = launch<SelectCardActivity>(next).get()
        val list = cards.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        waitUntil("two cards") { list.childCount == 2 }
        assertEquals("MasterCard •••• 4444", text(list.getChildAt(1), R.id.tvItemCardTitle))
        list.getChildAt(1).findViewById<View>(R.id.imageItemCardDefault).performClick()
        // Making the second card default must also clear card_1's default on the server, as
        // getAllCard reports it.
        waitUntil("card_2 default") { defaults() == listOf("card_1" to "false", "card_2" to "true") }
        idle(1100)
        list.getChildAt(0).findViewById<View>(R.id.imageItemCardDelete).performClick()
        // Deleting asks for confirmation in an alert; its positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("card_1 deleted") { list.childCount == 1 }
        // After the delete, card_2 is the only card and keeps its default.
        assertEquals(listOf("card_2" to "true"), defaults())

        cards.findViewById<View>(R.id.tvCommon).performClick()
        val add = nextStarted()
        assertEquals(AddCardActivity::class.java.name, add.component!!.className)
        val form = launch<AddCardActivity>(add).get()
        val fields = form.findViewById<CardInputWidget>(R.id.card_input_widget)
        // The widget's first three children are filled as number, expiry and CVC, in that order.
        listOf("4000 0000 0000 0002", "12/30", "123").forEachIndexed { i, t -> (fields.getChildAt(i) as EditText).setText(t) }
        form.findViewById<View>(R.id.tvAddCard).performClick()
        idle()
        assertEquals("Your card was declined.", ShadowToast.getTextOfLatestToast())
        // The declined card is not added, so one card remains.
        assertEquals(1, defaults().size)
    }

    /**
     * Each of user 1's cards on the server as its id paired with its default_card string, in the
     * server's order.
     */
    private fun defaults() = call("getAllCard", "user_id" to "1")["result"].asJsonArray.map { it.asJsonObject["id"].asString to it.asJsonObject["default_card"].asString }
}
