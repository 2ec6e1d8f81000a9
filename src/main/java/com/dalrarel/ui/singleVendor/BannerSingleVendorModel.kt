/*
 * Holds a single-vendor banner reply: banners, each with an id, a menu category, a name and an
 * image, plus the store details, any of which may be null.
 */
package com.dalrarel.ui.singleVendor

import com.dalrarel.ui.home.model.RestaurantMainModel

data class BannerSingleVendorModel(val code: Int = 0, val msg: String = "", val result: ArrayList<ResultMain>? = arrayListOf(),
                                   val restaurant_details: RestaurantMainModel.RestaurantModel? = null) {
    data class ResultMain(val id: String? = "", val menu_category_id: String? = "", val name: String? = "", val image: String? = "")
}
