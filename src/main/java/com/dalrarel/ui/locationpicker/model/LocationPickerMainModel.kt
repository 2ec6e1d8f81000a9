/*
 * Holds an autocomplete reply: status, an error message and predictions, each pairing a place_id
 * with its description; predictions is empty by default.
 */
package com.dalrarel.ui.locationpicker.model

/**
 * Google Places Autocomplete answer; keys are Google's.
 */
data class LocationPickerMainModel(val status: String? = "", val error_message: String? = "",
                                   val predictions: List<LocationPickerPrediction> = emptyList()) {
    data class LocationPickerPrediction(val place_id: String? = "", val description: String? = "")
}
