/*
 * Store-category reply; every field has a default, so a missing key gives 0, an empty msg or list,
 * or null store details.
 */
package com.dalrarel.ui.storeMainCategory

import com.dalrarel.ui.home.model.RestaurantMainModel

data class StoreMainCategoryResponse(val code: Int? = 0, val msg: String = "", val result: List<StoreMainCategoryModel> = emptyList(),
                                     val restaurant_details: RestaurantMainModel.RestaurantModel? = null) {
    data class StoreMainCategoryModel(val id: String? = "", val name: String? = "", val image: String? = "")
}
