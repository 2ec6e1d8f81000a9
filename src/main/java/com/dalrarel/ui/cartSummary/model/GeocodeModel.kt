/*
 * Every field is nullable, down to each result and component in the lists, so readers must
 * null-check at each level.
 */
package com.dalrarel.ui.cartSummary.model

/**
 * Google Geocoding answer; keys are Google's.
 */
data class GeocodeModel(val results: List<Result?>? = emptyList(), val status: String? = "") {
    data class Result(val address_components: List<AddressComponent?>? = emptyList(), val formatted_address: String? = "") {
        /**
         * types lists the kinds a component belongs to; a component can have several.
         */
        data class AddressComponent(val long_name: String? = "", val short_name: String? = "", val types: List<String>? = emptyList())
    }
}
