// Stands in for Play services maps' model classes: places, bounds, camera, marker and line options, icons, style.
package com.google.android.gms.maps.model

import android.content.Context
import android.graphics.Bitmap

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    val center get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points.add(point) }

        fun build() = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }
}

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class VisibleRegion(@JvmField val nearLeft: LatLng, @JvmField val farRight: LatLng)

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MapStyleOptions {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int) = MapStyleOptions()
    }
}

/**
 * Keeps only the position. Icon and title are dropped, whereas the real MarkerOptions stores both
 * for the marker.
 */
class MarkerOptions {
    internal var latLng = LatLng(0.0, 0.0)

    fun position(latLng: LatLng) = apply { this.latLng = latLng }

    fun icon(icon: BitmapDescriptor?) = this

    fun title(title: String?) = this
}

class PolylineOptions {
    /**
     * Discards the points. The real PolylineOptions keeps them for the drawn line.
     */
    fun addAll(points: Iterable<LatLng>) = this
}
