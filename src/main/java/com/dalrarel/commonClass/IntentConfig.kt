/*
 * Intent extension functions that write screen arguments under fixed extra keys. The richer
 * configs first call a simpler one and then add their own keys. ItemsIntentConfig adds
 * searchedMenuID to the restaurant extra. CategoryItemsIntentConfig adds the category id and name,
 * and CategoryItemsMoreIntentConfig adds the image. Each receiving screen must read back the same
 * key strings.
 */
package com.dalrarel.commonClass

import android.content.Intent
import com.dalrarel.ui.home.model.RestaurantMainModel.RestaurantModel
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail

// The extras that AppUtils' openers put on the Intents of the screens they open.

fun Intent.DashboardIntentConfig(openTab: Int) {
    // openTab is stored as an Int extra and has to be read back as an Int.
    putExtra("openTab", openTab)
}

fun Intent.ItemImagesIntentConfig(data: MenuItemDetail) {
    // putExtra accepts MenuItemDetail here only because it is Parcelable or Serializable.
    putExtra("itemModel", data)
}

fun Intent.MenuCategoryIntentConfig(restaurantModel: RestaurantModel) {
    putExtra("restaurantModel", restaurantModel)
}

fun Intent.ItemsIntentConfig(restaurantModel: RestaurantModel, searchedMenuID: String) {
    // The restaurant extra goes in first, under "restaurantModel", the same key the menu-category
    // screen uses.
    MenuCategoryIntentConfig(restaurantModel)
    putExtra("searchedMenuID", searchedMenuID)
}

/**
 * Writes the same extras as ItemsIntentConfig; the two functions differ only by name.
 */
fun Intent.ItemsMoreIntentConfig(restaurantModel: RestaurantModel, searchedMenuID: String) =
    ItemsIntentConfig(restaurantModel, searchedMenuID)

fun Intent.CategoryItemsIntentConfig(restaurantModel: RestaurantModel, id: String, name: String, searchedMenuID: String) {
    ItemsIntentConfig(restaurantModel, searchedMenuID)
    putExtra("categoryId", id)
    putExtra("categoryName", name)
}

fun Intent.CategoryItemsMoreIntentConfig(
    restaurantModel: RestaurantModel, id: String, name: String, image: String, searchedMenuID: String
) {
    // One call leaves five extras: restaurantModel, searchedMenuID, categoryId, categoryName and
    // categoryImage.
    CategoryItemsIntentConfig(restaurantModel, id, name, searchedMenuID)
    putExtra("categoryImage", image)
}
