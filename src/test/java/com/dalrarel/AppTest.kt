package com.dalrarel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.omise.android.ui.CreditCardActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.ui.cartSummary.CartSummaryActivity
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.home.model.RestaurantMainModel.RestaurantModel
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail
import com.dalrarel.ui.splash.SplashActivity
import com.dalrarel.utility.convertObjectToString
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.razorpay.Checkout
import com.stripe.android.Stripe
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Runs the app in Robolectric against the server stand-in, started in-process once per test class. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("server.url", server.url())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /** The static state that outlives a test: the cart, the order type, the session's user and location. */
    @Before
    fun resetSession() {
        OrderCalculation.clearCartData()
        AppUtils.ORDER_TYPE = "-1"
        AppUtils.SCHEDULE_ORDER = ""
        DependenciesProvider.instance.userDetails = null
        DependenciesProvider.instance.refreshLayout()
    }

    /** Billing stand-ins back to unpaid, the stand-in's gateway back to its seed. */
    @After
    fun resetPayments() {
        Checkout.paid = false
        Stripe.paid = false
        CreditCardActivity.paid = false
        StubServer.gatewayPaid = false
        server.setSetting("payment_gateway", "razorpay")
    }

    /** Lets time pass on the main looper until [done] holds, while the HTTP answers arrive. */
    fun waitUntil(what: String = "condition", seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun idle(millis: Long = 300) {
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Starts the Activity that [intent] names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> launch(intent: Intent): ActivityController<A> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup()

    /** The launcher Activity of the manifest. */
    fun <A : Activity> launchApp(): ActivityController<A> =
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Waits for the next Activity the app starts and returns its intent. */
    fun nextStarted(what: String = "next screen"): Intent {
        var next: Intent? = null
        waitUntil(what) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The next started Activity named [name], passing over the ones started before it. */
    fun started(name: String): Intent {
        var next = nextStarted(name)
        while (next.component!!.className != name) next = nextStarted(name)
        return next
    }

    /** Clicks [button] and returns the intent of the screen it starts. */
    fun clickStarts(button: View): Intent {
        shadowOf(app).clearNextStartedActivities()
        button.performClick()
        return nextStarted()
    }

    fun <A : Activity> opens(button: View): ActivityController<A> = launch(clickStarts(button))

    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    fun text(act: Activity, id: Int) = text(act.window.decorView, id)

    /** The list's rows, once it has some. */
    fun rows(list: RecyclerView): List<View> {
        waitUntil("the list") { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun rows(list: RecyclerView, textId: Int): List<String> = rows(list).map { text(it, textId) }

    fun lastDialog() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /** Fills [fields] and clicks [button] (a second after the last click); returns the toast shown for it. */
    fun Activity.submit(button: Int, vararg fields: Pair<Int, String>): String? {
        fields.forEach { (id, value) -> findViewById<EditText>(id).setText(value) }
        idle(1100)
        ShadowToast.reset()
        findViewById<View>(button).performClick()
        waitUntil("an answer") { ShadowToast.getTextOfLatestToast() != null || isFinishing }
        return ShadowToast.getTextOfLatestToast()
    }

    /** A call to the server stand-in, as the app's form posts make it. */
    fun call(name: String, vararg p: Pair<String, String>): JsonObject {
        val c = URL(server.url() + name).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.write(p.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
        return Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
    }

    fun order(id: String): JsonObject = call("view_order_details", "order_id" to id)["result"].asJsonArray[0].asJsonObject

    fun walletBalance() = call("get_user_details", "user_id" to "1")["user_details"].asJsonObject["wallet_amount"].asDouble

    /** The stand-in's stored data (for what no endpoint reads back). */
    fun standInData(): JsonObject {
        val shop = StubServer::class.java.getDeclaredField("shop").apply { isAccessible = true }.get(server)
        return shop.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(shop) as JsonObject
    }

    /** The entry of the stand-in's [list] whose [key] is [id], as stored (a change to it changes the stand-in). */
    fun standIn(list: String, key: String, id: String): JsonObject =
        standInData()[list].asJsonArray.map { it.asJsonObject }.single { it[key].asString == id }

    /** User [id] saved with only its id. */
    fun logIn(id: String = "1") = SharedPref.save("userData", convertObjectToString(UserLoginModel.UserDetails().apply { user_id = id }))

    /** User 1 saved with the stand-in's details, as the social login saves it. */
    fun logInWithDetails() = SharedPref.save("userData", call("get_user_details", "user_id" to "1")["user_details"].toString())

    fun saveLocation(address: String = "14 Church Street", lat: String = "12.9750", lng: String = "77.6030") =
        SharedPref.save("user_location", convertObjectToString(UserLocationInfo(address, "Bengaluru", "Karnataka", lat, lng)))

    /** The stand-in's settings, kept as the splash keeps them. */
    fun useSettings(change: SettingModel.Settings.() -> Unit = {}) {
        DependenciesProvider.instance.settingModel =
            Gson().fromJson(call("settings")["settings"], SettingModel.Settings::class.java).apply(change)
    }

    /** The settings, and user 1 logged in at home as the app saves them. */
    fun loggedInWithSettings() {
        useSettings()
        logInWithDetails()
        saveLocation()
    }

    /** The splash from the launcher (or [splash]) once it shows the login options. */
    fun loginOptions(splash: SplashActivity = launchApp<SplashActivity>().get()): SplashActivity {
        waitUntil("login options") { splash.findViewById<View>(R.id.tvSplashPhoneSkip).isShown }
        return splash
    }

    /** The dashboard as the splash opens it from the launcher; [beforeLaunch] runs once it is asked for. */
    fun openDashboard(beforeLaunch: () -> Unit = {}): DashboardActivity {
        launchApp<SplashActivity>()
        val intent = nextStarted("the dashboard")
        beforeLaunch()
        return launch<DashboardActivity>(intent).get()
    }

    fun DashboardActivity.tab(n: Int) = apply {
        findViewById<TabLayout>(R.id.tabDashboard).getTabAt(n)!!.select()
        idle()
    }

    /** A stand-in item with the customisation [choices] (selection ids) picked. */
    fun item(store: String, id: String, vararg choices: String): MenuItemDetail {
        val item = Gson().fromJson(call("restaurant_menus_details", "restaurant_id" to store, "item_id" to id)["result"].asJsonArray[0], MenuItemDetail::class.java)
        for (type in item.customize_type) for (o in type.option) {
            if (o.selection_id in choices) type.listParent.add(o.selection_id)
            o.options.filter { it.selection_id in choices }.forEach { o.listChild.add(it.selection_id) }
        }
        return item
    }

    /** The store and its lines put in the cart through OrderCalculation, as the store screens do. */
    fun fillCart(store: String, vararg lines: Pair<MenuItemDetail, Int>) {
        val details = call("restaurant_menu_category", "restaurant_id" to store)["restaurant_details"]
        OrderCalculation.setRestaurantModelCommon(Gson().fromJson(details, RestaurantModel::class.java))
        for ((item, n) in lines) {
            item.menuItemCount = n
            OrderCalculation.addItemInCart(item)
            idle(50)
        }
    }

    /** The cart screen once it shows the primary address. */
    fun cartLoaded(cart: CartSummaryActivity) = cart.also {
        waitUntil("the cart's address") { text(it, R.id.tvSummeryAddress).isNotEmpty() }
        idle(1500)
    }

    fun checkout(cart: CartSummaryActivity) {
        idle(1100)
        cart.findViewById<View>(R.id.tvCartCheckout).performClick()
    }

    /** Applies a promo code the server accepts, on the cart or the Summary screen. */
    fun Activity.applyPromo(code: String) {
        findViewById<EditText>(R.id.edSummaryPromoCode).setText(code)
        idle(1100)
        findViewById<View>(R.id.tvSummaryApply).performClick()
        waitUntil("the discount") { OrderCalculation.discountPrice > 0 }
    }

    /** Opens the cart with the app's intent, applies [promo] if given and checks out: the payment screen's intent, with the extras the cart gives it. */
    fun paymentIntent(promo: String? = null): Intent {
        val cart = cartLoaded(launch<CartSummaryActivity>(Intent(app, CartSummaryActivity::class.java)).get())
        promo?.let { cart.applyPromo(it) }
        checkout(cart)
        return nextStarted("the payment screen")
    }

    /** Picks the payment [option] and places the order. */
    fun place(act: Activity, option: Int) {
        act.findViewById<View>(option).performClick()
        idle(1100)
        act.findViewById<View>(R.id.tvPaymentPlaceOrder).performClick()
    }

    /** The order-placed sheet, once shown. */
    fun sheet(act: FragmentActivity) = act.supportFragmentManager.findFragmentByTag("placeOrder")
}
