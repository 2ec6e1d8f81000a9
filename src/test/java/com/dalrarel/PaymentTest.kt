package com.dalrarel

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.ui.cartSummary.CartSummaryActivity
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.orderStatus.OrderStatusActivity
import com.dalrarel.ui.payment.PaymentActivity
import com.dalrarel.ui.payment.stripePayment.addCard.AddCardActivity
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardActivity
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel
import com.dalrarel.utility.convertObjectToString
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.razorpay.Checkout
import com.stripe.android.Stripe
import com.stripe.android.view.CardInputWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** J12 pay and place the order from the cart; J13 the saved Stripe cards. */
class PaymentTest : AppTest() {

    @Before
    fun loggedIn() = loggedInWithSettings(this)

    @After
    fun unpaid() {
        Checkout.paid = false
        Stripe.paid = false
        StubServer.gatewayPaid = false
        server.setSetting("payment_gateway", "razorpay")
    }

    private fun pay(vararg cart: Pair<String, Int>): PaymentActivity {
        fillCart(this, *cart)
        val act = launch<PaymentActivity>(checkout(this)).get()
        waitUntil("the payment options") { act.findViewById<TextView>(R.id.tvWalletBalance).text.isNotEmpty() }
        return act
    }

    private fun place(act: PaymentActivity, option: Int?) {
        option?.let { act.findViewById<View>(it).performClick() }
        idle(1100)
        act.findViewById<View>(R.id.tvPaymentPlaceOrder).performClick()
    }

    @Test
    fun cashPlacesTheOrderAndTheSheetLeadsToTheDashboardWithAnEmptyCart() {
        val act = pay("102" to 2, "103" to 1)
        val total = OrderCalculation.calculateOrderData().totalPrice
        place(act, R.id.cardViewCOD)
        waitUntil("the success sheet") { sheet(act) != null }
        sheet(act)!!.view!!.findViewById<View>(R.id.tvPaymentBottomSheetTrack).performClick()
        val started = listOf(nextStarted(), nextStarted()).associateBy { it.component!!.className }
        assertEquals(2, started.getValue(DashboardActivity::class.java.name).getIntExtra("openTab", 0))
        assertTrue(OrderCalculation.listCartItems.isEmpty())
        assertEquals("", SharedPref.get("cart_items", ""))
        val status = started.getValue(OrderStatusActivity::class.java.name)
        val order = call(this, "view_order_details", "order_id" to status.getStringExtra("OrderId")!!)["result"].asJsonArray[0].asJsonObject
        assertEquals("Cash On Delivery", order["payment_method"].asString)
        assertEquals(total, order["total_amount"].asDouble, 0.01)
        val lines = order["restaurant_item_details"].asJsonArray.map { it.asJsonObject["restaurant_menu_item_name"].asString + " x" + it.asJsonObject["quantity"].asString }
        assertEquals(listOf("Chicken Lollipop x2", "Dal Makhani x1"), lines)
    }

    @Test
    fun walletPaysAndLowersTheBalanceAndASmallBalanceIsRefused() {
        val balance = call(this, "get_user_details", "user_id" to "1")["user_details"].asJsonObject["wallet_amount"].asDouble
        var act = pay("103" to 1)
        val total = OrderCalculation.calculateOrderData().totalPrice
        assertTrue(act.findViewById<View>(R.id.linearWallet).isShown)
        place(act, R.id.linearWallet)
        waitUntil("the success sheet") { sheet(act) != null }
        val left = call(this, "get_user_details", "user_id" to "1")["user_details"].asJsonObject["wallet_amount"].asDouble
        assertEquals(balance - total, left, 0.01)

        OrderCalculation.clearCartData()
        act = pay("102" to 3)
        assertTrue(OrderCalculation.calculateOrderData().totalPrice > left)
        place(act, R.id.linearWallet)
        idle()
        assertEquals(act.getString(R.string.select_payment_method_for_remaining_amount), ShadowToast.getTextOfLatestToast())
        assertNull(sheet(act))
    }

    @Test
    fun aPriceChangedSinceTheCartSendsTheUserBackWithoutAnOrder() {
        fillCart(this, "103" to 1)
        val intent = checkout(this)
        OrderCalculation.listCartItems[0].price = "150.00"
        val act = launch<PaymentActivity>(intent).get()
        waitUntil("the payment options") { act.findViewById<TextView>(R.id.tvWalletBalance).text.isNotEmpty() }
        place(act, R.id.cardViewCOD)
        waitUntil("the price dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(act.getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(sheet(act))
    }

    @Test
    fun razorpayAnsweredUnpaidOpensNoSuccessSheet() {
        val act = pay("101" to 1)
        place(act, R.id.cardViewOnline)
        waitUntil("the order status answer") { ShadowToast.getTextOfLatestToast() == "Payment not received" }
        assertNull(sheet(act))
    }

    @Test
    fun razorpayPaidGetsTheSuccessSheet() {
        Checkout.paid = true
        StubServer.gatewayPaid = true
        val act = pay("101" to 1)
        place(act, R.id.cardViewOnline)
        waitUntil("the success sheet") { sheet(act) != null }
    }

    @Test
    fun stripeShowsTheDefaultCardAndADeclinedChargeOpensNoSheet() {
        server.setSetting("payment_gateway", "stripe")
        useSettings(this)
        val act = pay("101" to 1)
        waitUntil("the default card") { act.findViewById<TextView>(R.id.tvPaymentOnlineTitle).text.contains("4242") }
        place(act, R.id.cardViewOnline)
        waitUntil("the decline") { ShadowToast.getTextOfLatestToast() == "Your card was declined" }
        assertNull(sheet(act))
    }

    @Test
    fun cardsAreListedMadeDefaultDeletedAndADeclinedNewCardShowsItsError() {
        server.setSetting("payment_gateway", "stripe")
        useSettings(this)
        val pay = pay("101" to 1)
        waitUntil("the edit link") { pay.findViewById<View>(R.id.tvPaymentOnlineAdd).isShown }
        pay.findViewById<View>(R.id.tvPaymentOnlineAdd).performClick()
        val next = nextStarted()
        assertEquals(SelectCardActivity::class.java.name, next.component!!.className)
        val cards = launch<SelectCardActivity>(next).get()
        val list = cards.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        waitUntil("two cards") { list.childCount == 2 }
        assertEquals("MasterCard •••• 4444", list.getChildAt(1).findViewById<TextView>(R.id.tvItemCardTitle).text.toString())
        list.getChildAt(1).findViewById<View>(R.id.imageItemCardDefault).performClick()
        waitUntil("card_2 default") { defaults() == listOf("card_1" to "false", "card_2" to "true") }
        idle(1100)
        list.getChildAt(0).findViewById<View>(R.id.imageItemCardDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("card_1 deleted") { list.childCount == 1 }
        assertEquals(listOf("card_2" to "true"), defaults())

        cards.findViewById<View>(R.id.tvCommon).performClick()
        val add = nextStarted()
        assertEquals(AddCardActivity::class.java.name, add.component!!.className)
        val form = launch<AddCardActivity>(add).get()
        val fields = views(form.window.decorView).filterIsInstance<CardInputWidget>().first()
        listOf("4000 0000 0000 0002", "12/30", "123").forEachIndexed { i, t -> (fields.getChildAt(i) as EditText).setText(t) }
        form.findViewById<View>(R.id.tvAddCard).performClick()
        idle()
        assertEquals("Your card was declined.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, defaults().size)
    }

    private fun defaults() = call(this, "getAllCard", "user_id" to "1")["result"].asJsonArray.map { it.asJsonObject["id"].asString to it.asJsonObject["default_card"].asString }

    private fun sheet(act: FragmentActivity) = act.supportFragmentManager.findFragmentByTag("placeOrder")

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    companion object {
        /** An empty cart, the settings, and user 1 logged in at home as the app saves them. */
        fun loggedInWithSettings(t: AppTest) {
            OrderCalculation.clearCartData()
            AppUtils.ORDER_TYPE = "-1"
            useSettings(t)
            SharedPref.save("userData", call(t, "get_user_details", "user_id" to "1")["user_details"].toString())
            SharedPref.save("user_location", convertObjectToString(UserLocationInfo("14 Church Street", "Bengaluru", "Karnataka", "12.9750", "77.6030")))
            DependenciesProvider.instance.userDetails = null
            DependenciesProvider.instance.refreshLayout()
        }

        /** A call to the server stand-in, as the app's form posts make it. */
        fun call(t: AppTest, name: String, vararg p: Pair<String, String>): JsonObject {
            val c = URL(AppTest.server.url() + name).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.write(p.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
            return Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
        }

        /** The settings as the splash keeps them. */
        fun useSettings(t: AppTest) {
            DependenciesProvider.instance.settingModel = Gson().fromJson(call(t, "settings")["settings"], SettingModel.Settings::class.java)
        }

        /** Store 11 and its items put in the cart as the store's screens do. */
        fun fillCart(t: AppTest, vararg cart: Pair<String, Int>) {
            val stores = call(t, "get_nearby_restaurant", "latitude" to "12.9750", "longitude" to "77.6030")["result"].asJsonArray
            val store = stores.map { Gson().fromJson(it, RestaurantMainModel.RestaurantModel::class.java) }.first { it.restaurant_id == "11" }
            OrderCalculation.setRestaurantModelCommon(store)
            val items = Gson().fromJson(call(t, "restaurantcategorymenus", "restaurant_id" to "11"), RestaurantItemModel::class.java).result.flatMap { it.menu_items }
            cart.forEach { (id, n) -> repeat(n) { OrderCalculation.addAndRemoveItem("1", items.first { it.item_id == id }) } }
        }

        /** Opens the cart and checks out: the payment screen's intent, with the extras the cart gives it. */
        fun checkout(t: AppTest): Intent {
            val cart = t.launch<CartSummaryActivity>(Intent(t.app, CartSummaryActivity::class.java)).get()
            t.waitUntil("the cart's address") { cart.findViewById<TextView>(R.id.tvSummeryAddress).text.isNotEmpty() }
            t.idle(1500)
            cart.findViewById<View>(R.id.tvCartCheckout).performClick()
            return t.nextStarted("the payment screen")
        }
    }
}
