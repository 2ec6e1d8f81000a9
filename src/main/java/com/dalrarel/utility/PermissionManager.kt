/*
 * Checks a list of runtime permissions for an activity. If any is missing, it asks the system for
 * the whole list with request code 1. The system's answer goes to the activity's own
 * permission-result callback, not to the listener.
 */
package com.dalrarel.utility

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Runtime permissions: the listener hears at once when all are granted; otherwise they are requested. */
object PermissionManager {
    interface PermissionAskListener {
        fun onPermissionGranted()
    }

    class PermissionSessionManager(val activity: Activity)

    fun checkPermission(
        activity: Activity,
        permissions: ArrayList<String>,
        session: PermissionSessionManager,
        listener: PermissionAskListener
    ) {
        /**
         * An empty list counts as all granted, so the listener is called straight away.
         */
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            listener.onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), 1)
        }
    }
}
