/*
 * Driver tracking reply: the destination and the driver's position as nullable latitude and
 * longitude strings, with a null result by default.
 */
package com.dalrarel.ui.trackOrder

data class DriverLocationResponse(val code: Int = 0, val msg: String = "", val result: DriverLocationModel? = null) {
    data class DriverLocationModel(
        val destination_latitude: String? = "",
        val destination_longitude: String? = "",
        val destination_address: String? = "",
        val driverlatitude: String? = "",
        val driverlongitude: String? = "",
        val firstname: String? = ""
    )
}
