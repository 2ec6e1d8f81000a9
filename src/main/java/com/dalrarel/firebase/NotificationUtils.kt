package com.dalrarel.firebase

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager

class NotificationUtils(private val context: Context) {

    fun playNotificationSound() {
        RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    }

    fun clearAllNotification() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    companion object {
        /** True unless one of the app's processes is in the foreground. */
        fun isAppIsInBackground(context: Context): Boolean =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.orEmpty().none {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        it.pkgList.contains(context.packageName)
            }
    }
}
