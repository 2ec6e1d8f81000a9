// Stands in for Play services' GoogleMap: keeps its camera; projects flat around the camera target.
package com.google.android.gms.maps

import android.graphics.Point
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.roundToInt

class GoogleMap internal constructor(private val view: () -> View?) {
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    val uiSettings = UiSettings()
    val projection get() = Projection(cameraPosition, view()?.width ?: 0, view()?.height ?: 0)
    private var idleListener: OnCameraIdleListener? = null

    /**
     * Ignores the options and always returns true. The real setMapStyle returns false when the
     * style cannot be parsed.
     */
    fun setMapStyle(options: MapStyleOptions?) = true

    fun addMarker(options: MarkerOptions) = Marker(options.latLng)

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position(this)
        idleListener?.onCameraIdle()
    }

    /**
     * Jumps at once with no animation, unlike the real animateCamera, which moves the camera over
     * time. The idle listener therefore fires before this returns.
     */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    /** The camera that shows [bounds] with [padding] pixels to spare, as far as the view's size is known. */
    internal fun fit(bounds: LatLngBounds, padding: Int): CameraPosition {
        val w = (view()?.width ?: 0) - 2 * padding
        val h = (view()?.height ?: 0) - 2 * padding
        val ppd = minOf(w / (bounds.northeast.longitude - bounds.southwest.longitude), h / (bounds.northeast.latitude - bounds.southwest.latitude))
        val zoom = if (w > 0 && h > 0 && ppd.isFinite()) log2(ppd * 360 / 256).toFloat().coerceIn(2f, 21f) else cameraPosition.zoom
        return CameraPosition(bounds.center, zoom)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }
}

class UiSettings {
    var isScrollGesturesEnabled = true
    var isZoomControlsEnabled = false
}

class CameraUpdate internal constructor(internal val position: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { it.fit(bounds, padding) }
}

/** Screen points and places, on a flat (equirectangular) scale of 256 * 2^zoom pixels per 360 degrees. */
class Projection internal constructor(private val camera: CameraPosition, private val width: Int, private val height: Int) {
    private val ppd = 256 * 2.0.pow(camera.zoom.toDouble()) / 360

    val visibleRegion get() = VisibleRegion(fromScreenLocation(Point(0, height)), fromScreenLocation(Point(width, 0)))

    fun toScreenLocation(latLng: LatLng) = Point(
        (width / 2.0 + (latLng.longitude - camera.target.longitude) * ppd).roundToInt(),
        (height / 2.0 - (latLng.latitude - camera.target.latitude) * ppd).roundToInt()
    )

    fun fromScreenLocation(point: Point) =
        LatLng(camera.target.latitude - (point.y - height / 2.0) / ppd, camera.target.longitude + (point.x - width / 2.0) / ppd)
}
