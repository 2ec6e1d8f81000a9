/*
 * Holds only the code and message of a store items reply.
 */
package com.dalrarel.ui.restaurantItemsMore.model

data class StoreItemsResponse(val code: Int = 0, val msg: String = "")
