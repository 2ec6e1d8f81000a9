/*
 * A reply holding only a numeric code and a message, both defaulted.
 */
package com.dalrarel.ui.restaurantInfo.model

data class StoreInfoModel(val code: Int = 0, val msg: String = "")
