/*
 * Parses an order-list reply: a code, a message and Parcelable orders that carry only an id.
 */
package com.dalrarel.ui.history

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

data class HistoryNewModel(val code: Int = 0, val msg: String = "", val result: ArrayList<OrderModel> = arrayListOf()) {
    @Parcelize
    data class OrderModel(val id: String? = "") : Parcelable
}
