/*
 * Callback interfaces for item clicks, paging, distance calculation and location results. Also
 * holds a permission listener that turns a granted location permission into the device's last
 * known position.
 */
package com.dalrarel.commonClass

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.dalrarel.utility.PermissionManager

// Listener types the screens and AppUtils share.

enum class ItemClickType { CLICK_ONE }

interface OnItemClick<T> {
    fun onItemClick(position: Int, model: T)

    /**
     * This default passes a typed click on to the two-argument version, so an implementer that
     * ignores the click type needs only onItemClick(position, model).
     */
    fun onItemClick(position: Int, data: T, itemClickType: ItemClickType) = onItemClick(position, data)
}

interface OnLoadMoreListener {
    fun onLoadMore()
}

interface OnDistanceCalculate {
    fun onDistanceCalculateCompleted()
}

interface OnLastLocationGet {
    fun onLastLocationGet(location: Location?)
}

/** Once the location permissions are granted, hands the device's last known location to the listener. */
class LastLocationAskListener(private val activity: Activity, private val listener: OnLastLocationGet) :
    PermissionManager.PermissionAskListener {
    /**
     * The missing-permission lint check is suppressed because this body runs inside
     * onPermissionGranted.
     */
    @SuppressLint("MissingPermission")
    override fun onPermissionGranted() {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Asks each enabled provider in turn and passes on the first non-null location. The
        // listener gets null when no provider is enabled or none has a stored location.
        listener.onLastLocationGet(manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) })
    }
}
