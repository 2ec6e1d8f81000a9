package com.dalrarel.ui.trackOrder

import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Exposes driverMarker as a property reference bound to one activity instance.
 */
internal class DriverMarkerReference(activity: TrackOrderActivity) : MutablePropertyReference0(activity) {
    override fun get(): Any? {
        // Throws if driverMarker has not been set yet.
        return (this.receiver as TrackOrderActivity).driverMarker
    }

    override val name: String get() {
        return "driverMarker"
    }

    override fun getSignature(): String {
        // JVM getter name and descriptor of driverMarker.
        return "getDriverMarker()Lcom/google/android/gms/maps/model/Marker;"
    }

    override fun getOwner(): KDeclarationContainer? {
        return Reflection.getOrCreateKotlinClass(TrackOrderActivity::class.java)
    }

    /**
     * A null or non-Marker value fails the cast and throws.
     */
    override fun set(value: Any?) {
        (this.receiver as TrackOrderActivity).driverMarker = value as Marker
    }

}
