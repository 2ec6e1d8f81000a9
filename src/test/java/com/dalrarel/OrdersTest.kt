/*
 * Places one cash order in @Before and then checks that order from three screens: the four-step
 * status list, the order details (item, tax, discount and total), and the live tracking map.
 * placeOrder keeps two things in fields: the status screen's intent and the total shown before
 * paying. Each test relaunches the status screen from that same intent, and the details test
 * compares its total with what the user saw. The tracking tests bind UserAppService by hand. They
 * then use the application's socket to watch location events and to inject them.
 */
package com.dalrarel

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.service.UserAppService
import com.dalrarel.ui.history.HistoryNewModel
import com.dalrarel.ui.orderDetails.OrderDetailsActivity
import com.dalrarel.ui.orderStatus.OrderStatusActivity
import com.dalrarel.ui.payment.PaymentActivity
import com.dalrarel.ui.splash.SplashActivity
import com.dalrarel.ui.trackOrder.TrackOrderActivity
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.math.abs

/** J19–J21: an order placed through the app, its status steps, details and the driver's tracking. */
@Config(qualifiers = "h900dp")
class OrdersTest : AppTest() {
    private lateinit var statusIntent: Intent
    /**
     * Captured from the payment screen before placing the order; later compared as a string with
     * the details screen's total.
     */
    private lateinit var paidTotal: CharSequence

    /** User 1 logged in as the app does, a store-11 cart with FLAT30, a cash delivery placed on the payment screen, then "track". */
    @Before
    fun placeOrder() {
        logIn()
        launchApp<SplashActivity>()
        nextStarted("dashboard")
        AppUtils.ORDER_TYPE = "1"
        saveLocation()
        fillCart("11", item("11", "102") to 2)
        val pay = launch<PaymentActivity>(paymentIntent("FLAT30")).get()
        paidTotal = pay.findViewById<TextView>(R.id.tvPaymentShowAmount).text
        // The cash card is clicked only once it is shown, because place() acts on it right after.
        waitUntil("payment options") { pay.findViewById<View>(R.id.cardViewCOD).isShown }
        place(pay, R.id.cardViewCOD)
        waitUntil("order placed") { sheet(pay) != null }
        sheet(pay)!!.requireView().findViewById<View>(R.id.tvPaymentBottomSheetTrack).performClick()
        statusIntent = started(OrderStatusActivity::class.java.name)
    }

    private fun rows(status: OrderStatusActivity): RecyclerView {
        val list = status.findViewById<RecyclerView>(R.id.recyclerViewOrderStatus)
        // Four rows are awaited before returning, so callers can safely index rows 2 and 3.
        waitUntil("status steps") { list.childCount == 4 }
        return list
    }

    /**
     * getChildAt counts laid-out children, not adapter positions, so this relies on every row
     * being laid out; the class's h900dp qualifier gives the screen a tall height for that.
     */
    private fun RecyclerView.text(row: Int, id: Int) = text(getChildAt(row), id)

    @Test
    fun theStatusScreenShowsTheStepsAndOpensDetailsAndTracking() {
        val orderId = statusIntent.getStringExtra("OrderId")!!
        val status = launch<OrderStatusActivity>(statusIntent).get()
        val list = rows(status)
        assertEquals(listOf("Order placed", "Order confirmed", "On the way", "Delivered"), rows(list, R.id.txtStatus))
        // Row 2 (On the way) carries a message and a live-track link, row 3 (Delivered) has an
        // empty message, and row 1 hides the link.
        assertTrue(list.text(2, R.id.txtStatusMsg).isNotEmpty())
        assertEquals("", list.text(3, R.id.txtStatusMsg))
        assertFalse(list.getChildAt(1).findViewById<View>(R.id.txtOrderLiveTrack).isShown)
        list.getChildAt(2).findViewById<View>(R.id.txtOrderLiveTrack).performClick()
        // The tracking screen receives the whole order as a parcelable, while the details screen
        // (next click) receives only its id.
        assertEquals(orderId, nextStarted().getParcelableExtra<HistoryNewModel.OrderModel>("OrderData")!!.id)
        status.findViewById<View>(R.id.tvOrderStatusDetails).performClick()
        assertEquals(orderId, nextStarted().getStringExtra("OrderId"))
    }

    @Test
    fun detailsShowTheItemsTheTaxTheDiscountAndTheTotalPaid() {
        val details = launch<OrderDetailsActivity>(Intent(app, OrderDetailsActivity::class.java).putExtra("OrderId", statusIntent.getStringExtra("OrderId")))
            .get()
        val items = details.findViewById<RecyclerView>(R.id.recyclerViewOrderDetails)
        waitUntil("order items") { items.childCount == 1 }
        assertEquals("Chicken Lollipop", items.text(0, R.id.tvItemOrderDetailsName))
        assertEquals("x2", items.text(0, R.id.tvItemOrderDetailsQty))
        // Two of item 102 come to 440.00, so one costs 220.00.
        assertEquals(AppUtils.getAmountWithCurrency("440.00"), items.text(0, R.id.tvItemOrderDetailsAmount))
        assertEquals(AppUtils.getAmountWithCurrency(22.0), text(details, R.id.tvOrderDetailsTax))
        assertEquals(AppUtils.getAmountWithCurrency(30.0), text(details, R.id.tvOrderDetailsDiscount))
        // The total is compared with the amount shown before paying rather than a fixed number, so
        // it follows the app's own pricing.
        assertEquals(paidTotal.toString(), text(details, R.id.tvOrderDetailsTotal))
        assertEquals("Green Leaf Kitchen", text(details, R.id.tvOrderDetailsStore))
    }

    /** The socket service bound as Android binds it for the tracking screen. */
    private fun bindTrackingService() {
        // Robolectric does not bind services by itself. Registering this instance's binder for the
        // service's component name makes the tracking screen's bindService call receive it.
        val service = Robolectric.buildService(UserAppService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UserAppService::class.java), service.onBind(null))
    }

    @Test
    fun trackingStartedOfflineDrawsTheDriverOnceBackOnline() {
        // Has to run before the tracking screen launches, so its bind finds the service.
        bindTrackingService()
        val status = launch<OrderStatusActivity>(statusIntent).get()
        rows(status).getChildAt(2).findViewById<View>(R.id.txtOrderLiveTrack).performClick()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is saved before it is removed, so it can be restored after the
        // tracking screen has started with no active network.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val track = launch<TrackOrderActivity>(nextStarted()).get()
        idle()
        connectivity.setActiveNetworkInfo(network)
        // After the network returns, advancing the main looper by DELAY_TIMER gives the screen's
        // timer its next run, this time with a network.
        shadowOf(app.mainLooper).idleFor(Duration.ofMillis(TrackOrderActivity.DELAY_TIMER))
        // Reading driverMarker fails until the marker exists, so a successful read signals that
        // the driver is drawn.
        waitUntil("driver marker") { runCatching { track.driverMarker }.isSuccess }
    }

    @Test
    fun trackingShowsTheDriverAndFollowsOnlyItsSocketRoom() {
        bindTrackingService()
        val status = launch<OrderStatusActivity>(statusIntent).get()
        rows(status).getChildAt(2).findViewById<View>(R.id.txtOrderLiveTrack).performClick()
        val track = launch<TrackOrderActivity>(nextStarted()).get()
        waitUntil("driver marker") { runCatching { track.driverMarker }.isSuccess }
        assertEquals("Ravi Kumar", track.findViewById<TextView>(R.id.tvTrackDriverName).text.toString())
        assertEquals(LatLng(12.9750, 77.6030), track.deliveryMarker.position)
        val at = track.driverMarker.position
        // The driver must sit inside the box spanned by the two corner points, i.e. between the
        // store and the delivery address.
        assertTrue("on the store's route", at.latitude in 12.9716..12.9750 && at.longitude in 77.5946..77.6030)

        // The stand-in sends the driver's positions to the room the screen joined.
        val socket = app.getSocketInstance()
        val sent = mutableListOf<JSONObject>()
        // A listener added to the same socket sees the location events the screen receives; each
        // arrives as a JSONObject at index 0. The list is locked because the callbacks run off the
        // main thread.
        socket.on(UserAppService.LOCATION_EVENT) { synchronized(sent) { sent.add(it[0] as JSONObject) } }
        waitUntil("a position from the driver's room") { synchronized(sent) { sent.isNotEmpty() } }
        // The first fix must come from driver 7, the order's driver.
        assertEquals("7", sent[0].getString("driverid"))

        // Each new position moves the marker there; another driver's position is ignored.
        fun LatLng.sent() = synchronized(sent) { sent.any { abs(it.getString("latitude").toDouble() - latitude) + abs(it.getString("longitude").toDouble() - longitude) < 1e-9 } }
        waitUntil("the marker at a sent position") { track.driverMarker.position.sent() }
        val other = JSONObject().put("latitude", "13.5").put("longitude", "78.5").put("driverid", "8")
        // Calls every listener for the location event with driver 8's fix, the tracking screen's
        // listener included, just as an incoming event would.
        socket.listeners(UserAppService.LOCATION_EVENT).forEach { it.call(other) }
        // 2100 ms on the main looper leave time for any marker move; the marker must still not be
        // near latitude 13.5 (tolerance 0.1).
        shadowOf(app.mainLooper).idleFor(Duration.ofMillis(2100))
        assertNotEquals(13.5, track.driverMarker.position.latitude, 0.1)
    }
}
