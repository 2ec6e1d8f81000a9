/*
 * Holds the offers reply; each ResultMain is Parcelable, so OfferActivity can put it in a result
 * Intent.
 */
package com.dalrarel.ui.offer

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

data class OfferModel(val code: Int = 0, val msg: String = "", val result: ArrayList<ResultMain> = arrayListOf()) {
    @Parcelize
    data class ResultMain(val coupon_code: String? = "") : Parcelable
}
