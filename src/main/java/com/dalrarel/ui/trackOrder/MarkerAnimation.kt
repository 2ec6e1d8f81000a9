/*
 * Slides a map marker from its current position to a target over DURATION ms. Each frame posted to
 * the main looper turns the elapsed time into a fraction from 0 to 1, eases it, and asks the given
 * LatLngInterpolator for the point that far between start and end.
 */
package com.dalrarel.ui.trackOrder

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/** Moves a marker to a new position over DURATION ms, one frame every 16 ms on the main thread. */
object MarkerAnimation {
    private const val DURATION = 2000f

    fun animateMarkerToGB(marker: Marker, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator) {
        val startPosition = marker.position
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val interpolator = AccelerateDecelerateInterpolator()
        handler.post(object : Runnable {
            override fun run() {
                // At 1000 ms elapsed, t is 0.5. From 2000 ms on it is capped at 1, so the final
                // frame is asked for fraction 1.
                val t = ((SystemClock.uptimeMillis() - start) / DURATION).coerceAtMost(1f)
                marker.position = latLngInterpolator.interpolate(interpolator.getInterpolation(t), startPosition, finalPosition)
                // Reposting stops once t reaches 1, so the Runnable ends by itself after about
                // DURATION ms.
                if (t < 1f) handler.postDelayed(this, 16)
            }
        })
    }
}
