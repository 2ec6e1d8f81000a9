/*
 * Receives push messages, turns each into a launch intent and a local broadcast, and may post a
 * system notification. onMessageReceived reads the data payload when there is one, otherwise the
 * notification payload, and passes the extracted fields to handleNotification. handleNotification
 * chooses the activity from the login state and the message type, broadcasts "pushNotification" to
 * in-app listeners, and calls generateNotification unless mute is "0". Separately, onNewToken
 * reports a refreshed token to the server when a user is logged in.
 */
package com.dalrarel.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.dalrarel.R
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.splash.SplashActivity
import com.dalrarel.utility.Logger
import com.dalrarel.utility.checkStringValue
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * A data payload takes priority: its fields are read by key, and a notification payload sent
     * with it is only logged. Missing keys stay null here, so a data message without Mute is later
     * dropped by handleNotification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification != null) {
            Logger.e("Notification :" + remoteMessage.notification!!.title)
        }
        val data = remoteMessage.data
        val message: String
        val msgType: String?
        val chatId: String?
        val senderId: String?
        var mute: String?
        val title: String?

        if (data.isNotEmpty()) {
            // A missing msg key becomes an empty string, which the emptiness check in
            // handleNotification stops.
            message = data["msg"] ?: ""
            msgType = data["Type"]
            chatId = data["TID"]
            senderId = data["orderid"]
            mute = data["Mute"]
            title = data["title"]
            var image: String? = data["image"]
            if (image == null) {
                image = ""
            }
            Log.e("AppName", "Notification :" + data.toString())
            handleNotification(message, msgType, chatId, senderId, mute, title, image)
        } else {
            // A notification-only message has no type, sender or chat id, so empty strings are
            // passed. Mute is set to "1", which makes handleNotification both broadcast and
            // display the message.
            val notification = remoteMessage.notification
            if (notification != null) {
                Logger.e("Message Notification Body: " + notification.body)
                message = notification.body ?: ""
                msgType = ""
                mute = "1"
                chatId = ""
                senderId = ""
                title = if (notification.title != null) notification.title else ""
                val image = checkStringValue(notification.imageUrl.toString(), "")
                handleNotification(message, msgType, chatId, senderId, mute, title, image)
            }
        }
    }

    /**
     * Nothing happens for an empty message. A logged-out user is always sent to SplashActivity.
     * For a logged-in user, a null msgType leaves no intent, so the message is ignored. "DO", in
     * any letter case, opens SplashActivity with the order id extra, and any other type, including
     * the empty string, opens DashboardActivity.
     */
    private fun handleNotification(
        message: String, msgType: String?, chatID: String?, sender_id: String?,
        mute: String?, sendername: String?, image: String?
    ) {
        val dependenciesProvider = DependenciesProvider.instance
        var notificationIntent: Intent? = null
        if (message.isNotEmpty()) {
            if (dependenciesProvider.userDetails == null) {
                notificationIntent = Intent(applicationContext, SplashActivity::class.java)
            } else if (msgType != null) {
                if (msgType.equals("DO", ignoreCase = true)) {
                    notificationIntent = Intent(applicationContext, SplashActivity::class.java)
                    notificationIntent.putExtra("OrderId", sender_id)
                } else {
                    notificationIntent = Intent(applicationContext, DashboardActivity::class.java)
                }
            }
            if (notificationIntent != null) {
                notificationIntent
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Mute routes the message: null drops it, "0" only broadcasts to in-app receivers
                // without posting a notification, and any other value both broadcasts and posts
                // one.
                if (mute!=null) {
                    if (mute.equals("0", ignoreCase = true)) {
                        val pushNotification: Intent =
                            Intent("pushNotification")
                        pushNotification.putExtra("message", message)
                        pushNotification.putExtra("ChatID", chatID)
                        pushNotification.putExtra("sender_id", sender_id)
                        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
                    } else {
                        // The foreground and background paths send the same broadcast and the same
                        // notification, so the result does not depend on app state.
                        if (!NotificationUtils.isAppIsInBackground(applicationContext)) {
                            // app is in foreground, broadcast the push message
                            val pushNotification1: Intent =
                                Intent("pushNotification")
                            pushNotification1.putExtra("message", message)
                            pushNotification1.putExtra("ChatID", chatID)
                            pushNotification1.putExtra("sender_id", sender_id)
                            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification1)
                            // show the notification
                            generateNotification(
                                applicationContext,
                                message,
                                notificationIntent,
                                mute,
                                sendername,
                                image
                            )
                        } else {
                            val pushNotification1: Intent =
                                Intent("pushNotification")
                            pushNotification1.putExtra("message", message)
                            pushNotification1.putExtra("ChatID", chatID)
                            pushNotification1.putExtra("sender_id", sender_id)
                            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification1)
                            // show the notification
                            generateNotification(
                                applicationContext,
                                message,
                                notificationIntent,
                                mute,
                                sendername,
                                image
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Lollipop and later draw small icons as white silhouettes, so a dedicated notification icon
     * is used there and the launcher icon is used otherwise.
     */
    private fun getNotificationIcon(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_notification else R.mipmap.ic_launcher
    }

    /**
     * Loads the optional image, wraps myIntent in a PendingIntent and posts the notification with
     * the fixed id 0, so each notification from this method replaces the previous one. Any
     * exception thrown while building or posting is caught and only logged.
     */
    private fun generateNotification(
        context: Context, message: String, myIntent: Intent, mute: String?,
        sendername: String?, image: String?
    ) {
        try {
            var bigPicture: Bitmap? = null
            if (!image.isNullOrEmpty()) {
                try {
                    // submit().get() blocks until Glide has loaded the bitmap, which is possible
                    // here because onMessageReceived runs off the main thread. On any load failure
                    // bigPicture stays null, and the big-text style with the launcher icon is
                    // used.
                    val futureTarget =
                        Glide.with(this).asBitmap().load(image).submit()
                    bigPicture = futureTarget.get()
                    Glide.with(this).clear(futureTarget)
                } catch (e: Exception) {
                    bigPicture = null
                }
            }
            // Request code 0 with FLAG_UPDATE_CURRENT means a later notification's intent extras
            // overwrite those of an existing pending intent. Android 12 and above require a
            // mutability flag, supplied here by FLAG_IMMUTABLE.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                myIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The channel id and name are built from the app name, so every notification shares
            // one channel.
            val NOTIFICATION_CHANNEL_ID =
                resources.getString(R.string.app_name) + "1234"
            val channelName = resources.getString(R.string.app_name) + "Channel Name"
            val mBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).setContentTitle(
                    checkStringValue(
                        sendername,
                        context.resources.getString(R.string.app_name)
                    )
                )
                    .setContentText(message)
                    .setTicker(message)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setStyle(
                        if (bigPicture == null) NotificationCompat.BigTextStyle().bigText(message) else NotificationCompat.BigPictureStyle()
                            .bigPicture(bigPicture)
                    )
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setSmallIcon(getNotificationIcon()).setLargeIcon(
                        if (bigPicture == null) BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.ic_launcher
                        ) else bigPicture
                    )
            val notificationManager =
                context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O. Creating a channel again with an existing id
            // does not change its importance, so these settings take effect only the first time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel =
                    NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance)
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.RED
                notificationChannel.setShowBadge(true)
                mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                notificationChannel.lockscreenVisibility =
                    Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // Build the notification and display it
            notificationManager.notify(0, mBuilder.build())
            if (mute.equals("0", ignoreCase = true)) {
                NotificationUtils(applicationContext).playNotificationSound()
            }
        } catch (e: Exception) {
            Logger.e("Exception occurs $e")
        }
    }

    /**
     * Reports a new token only when a user is logged in and the device is online; otherwise
     * nothing is sent from here. The request carries the user id, the device id and fixed device
     * and user types. All three callbacks are empty, so the outcome is neither retried nor stored.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val dependenciesProvider = DependenciesProvider.instance
        if (dependenciesProvider.userDetails != null && dependenciesProvider.getNetworkStatusService.isOnline()) {
            val parms = HashMap<String, String>()
            parms["vendor_id"] = "40922"
            parms["is_langauge"] = "" + AppUtils.stLanguage
            parms["user_id"] = checkStringValue(dependenciesProvider.userDetails?.user_id, "")
            parms["devicetocken"] = token
            parms["devicetype"] = AppUtils.DEVICE_TYPE
            parms["uniqueid"] = checkStringValue(AppUtils.getDeviceId(this), "")
            parms["type"] = AppUtils.TYPE_CUSTOMER
            dependenciesProvider.apisManager.addDeviceToken(parms, object : ApiCommonCallback<CommonResponse>() {
                override fun onSuccess(response: CommonResponse) {
                }

                override fun onError(model: NetworkingError) {
                }

                override fun onUnauthenticated() {
                }
            })
        }
    }


}
