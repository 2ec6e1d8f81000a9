/*
 * Nests the details reply as result, then geometry, then location with lat and lng; every field is
 * defaulted, so each class also has a no-argument constructor.
 */
package com.dalrarel.ui.locationpicker.model

/**
 * Google Place Details answer; keys are Google's.
 */
data class LocationDataMainModel(val status: String? = "", val error_message: String? = "", val result: LocationDataResult? = null) {
    data class LocationDataResult(val name: String? = "", val formatted_address: String? = "", val geometry: Geometry? = null)
    data class Geometry(val location: Location? = null)
    /**
     * This is not android.location.Location; it holds only the two coordinates, 0.0 when unset.
     */
    data class Location(val lat: Double = 0.0, val lng: Double = 0.0)
}
