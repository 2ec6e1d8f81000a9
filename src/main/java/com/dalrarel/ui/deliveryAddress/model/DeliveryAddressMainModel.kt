/*
 * Parses an address-list reply: a code, a message and the saved addresses. Each address is
 * Parcelable so it can travel in an Intent or Bundle. Every field, latitude and longitude
 * included, is a nullable string.
 */
package com.dalrarel.ui.deliveryAddress.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

data class DeliveryAddressMainModel(val code: Int = 0, val msg: String = "", val result: ArrayList<DeliveryAddressResult> = arrayListOf()) {
    @Parcelize
    data class DeliveryAddressResult(
        val shiping_id: String? = "",
        val adress_clarification: String? = "",
        val shiping_address: String? = "",
        val house_name: String? = "",
        val flat_no: String? = "",
        val landmark: String? = "",
        val latitude: String? = "",
        val longitude: String? = "",
        val city: String? = "",
        val state: String? = ""
    ) : Parcelable
}
