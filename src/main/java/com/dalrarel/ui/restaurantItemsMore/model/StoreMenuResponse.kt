/*
 * Holds only the code and message of a store menu reply.
 */
package com.dalrarel.ui.restaurantItemsMore.model

data class StoreMenuResponse(val code: Int = 0, val msg: String = "")
