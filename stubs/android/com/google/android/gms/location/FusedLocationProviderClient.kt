// Stands in for Play services' FusedLocationProviderClient: the newest last-known location of Android's LocationManager.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task

class FusedLocationProviderClient(private val context: Context) {
    /** Null when no provider knows a location or the permission is missing. */
    val lastLocation: Task<Location?>
        get() {
            val manager = context.getSystemService(LocationManager::class.java)
            val location = manager.getProviders(true)
                .mapNotNull { try { manager.getLastKnownLocation(it) } catch (e: SecurityException) { null } }
                .maxByOrNull { it.time }
            return Task(location, null)
        }
}
