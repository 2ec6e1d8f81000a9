/*
 * Feeds MyFirebaseMessagingService the calls Firebase would make, a message delivery and a new
 * token, and checks what follows. It looks at notifications posted through the NotificationManager
 * shadow, local "pushNotification" broadcasts collected in a list, the activity a tap starts, and
 * tokens stored on the server. The receiver is registered before each test, so every broadcast
 * sent during the test lands in broadcasts.
 */
package com.dalrarel

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalrarel.firebase.MyFirebaseMessagingService
import com.dalrarel.ui.orderStatus.OrderStatusActivity
import com.dalrarel.ui.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J24: push messages and new tokens, handed to the service as Firebase does. */
class PushTest : AppTest() {
    private val broadcasts = mutableListOf<Intent>()

    @Before
    fun listen() {
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts.add(intent) }
        }, IntentFilter("pushNotification"))
    }

    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** Firebase delivers messages off the main thread. */
    private fun deliver(vararg data: Pair<String, String>) {
        val service = service()
        // join waits for the delivery thread to finish; idle then runs anything it posted to the
        // main looper.
        Thread { service.onMessageReceived(RemoteMessage(mapOf(*data))) }.apply { start(); join() }
        idle()
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun anOrderMessageIsPostedAndBroadcastAndItsTapOpensTheOrdersStatus() {
        logIn()
        deliver("title" to "Order update", "msg" to "Your order is on the way", "Type" to "DO", "orderid" to "1001", "Mute" to "1")
        // With Mute "1" the message is both posted and broadcast; single() also fails if more than
        // one notification was posted.
        val posted = notifications().single()
        assertEquals("Order update", shadowOf(posted).contentTitle)
        assertEquals("Your order is on the way", shadowOf(posted).contentText)
        assertEquals("1001", broadcasts.single().getStringExtra("sender_id"))

        // savedIntent is the intent inside the notification's PendingIntent; launching the splash
        // with it must lead to the order's status screen.
        val tap = shadowOf(posted.contentIntent).savedIntent
        launch<SplashActivity>(tap)
        assertEquals("1001", started(OrderStatusActivity::class.java.name).getStringExtra("OrderId"))
    }

    @Test
    fun aMutedMessageIsOnlyBroadcast() {
        logIn()
        deliver("title" to "Order update", "msg" to "Driver assigned", "Type" to "DO", "orderid" to "1001", "Mute" to "0")
        assertEquals("Driver assigned", broadcasts.single().getStringExtra("message"))
        // With Mute "0" only the broadcast happens, carrying the text under "message", and no
        // notification is posted.
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun aNewTokenReachesTheServerForTheLoggedInUserOnly() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1") // a device has one; Robolectric none
        service().onNewToken("token-without-user")
        // A token arriving before login must never reach the server; 1000 ms let any upload happen
        // before logIn.
        idle(1000)
        logIn()
        service().onNewToken("token-of-user-1")
        // The user may have no tokens yet; the null-safe toString and orEmpty keep the check false
        // instead of throwing.
        waitUntil("the token stored") { "token-of-user-1" in standInData().getAsJsonArray("users")[0].asJsonObject.get("tokens")?.toString().orEmpty() }
        assertFalse("token-without-user" in standInData().toString())
    }
}
