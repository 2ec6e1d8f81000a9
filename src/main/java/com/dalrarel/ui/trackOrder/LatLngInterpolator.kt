/*
 * Computes points between two coordinates. Spherical converts them to radians and finds the
 * central angle with the haversine formula. It then blends the two points as unit vectors on the
 * sphere and turns the result back into degrees.
 */
package com.dalrarel.ui.trackOrder

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A point between a and b at fraction (0 gives a, 1 gives b). */
interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /** Along the great circle through a and b. */
    class Spherical : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val fromLat = Math.toRadians(a.latitude)
            val fromLng = Math.toRadians(a.longitude)
            val toLat = Math.toRadians(b.latitude)
            val toLng = Math.toRadians(b.longitude)
            // h is the haversine of the central angle, from 0 for the same point to 1 for opposite
            // points.
            val h = sin((toLat - fromLat) / 2).let { it * it } +
                    cos(fromLat) * cos(toLat) * sin((toLng - fromLng) / 2).let { it * it }
            val angle = 2 * asin(sqrt(h))
            // Below 1E-9 radians, sin(angle) is nearly zero and would divide poorly, so the
            // coordinates are blended linearly; e.g. fraction 0.5 gives their average.
            if (angle < 1E-9) return LatLng(a.latitude + (b.latitude - a.latitude) * fraction, a.longitude + (b.longitude - a.longitude) * fraction)
            val t1 = sin((1 - fraction) * angle) / sin(angle)
            val t2 = sin(fraction * angle) / sin(angle)
            val x = t1 * cos(fromLat) * cos(fromLng) + t2 * cos(toLat) * cos(toLng)
            val y = t1 * cos(fromLat) * sin(fromLng) + t2 * cos(toLat) * sin(toLng)
            val z = t1 * sin(fromLat) + t2 * sin(toLat)
            return LatLng(Math.toDegrees(atan2(z, sqrt(x * x + y * y))), Math.toDegrees(atan2(y, x)))
        }
    }
}
