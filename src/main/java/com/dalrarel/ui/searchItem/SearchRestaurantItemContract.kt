/*
 * Pairs the item search screen for one store with its presenter. The presenter searches, checks
 * the store status and changes cart quantities. It calls the view back with results, the status
 * and requests to redraw.
 */
package com.dalrarel.ui.searchItem

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel

interface SearchRestaurantItemContract {

    interface SearchRestaurantItemView : BaseView<SearchRestaurantItemPresenter> {
        fun showPopupForRemoveItem()
        fun updatePriceAndItem(subPosition: Int, mainPosition: Int)
        fun showPopupForSameItemAdded(
            isAdd: String, selectedCustomIds: String, item: RestaurantItemModel.ItemModel.MenuItemDetail,
            mainPosition: Int, subPosition: Int
        )
        fun onItemDetailResponse(item: RestaurantItemModel.ItemModel.MenuItemDetail, parentPos: Int, childPos: Int)
        fun storeOpen()
        fun storeClosed()
        fun onSearchItemResponse(model: RestaurantItemModel)
        fun onNoItemFound()
    }

    interface SearchRestaurantItemPresenter : BasePresenter {
        /**
         * isAdd is a string, which the screen passes as "1" to add and "-1" to remove; positions
         * come sub first.
         */
        fun manageItem(subPosition: Int, mainPosition: Int, item: RestaurantItemModel.ItemModel.MenuItemDetail, isAdd: String)
        fun getItemDetail(item: RestaurantItemModel.ItemModel.MenuItemDetail, parentPos: Int, childPos: Int)
        fun getStoreStatus(stRestaurantId: String)
        fun getSearchItem(restaurantId: String, menuCategoryId: String, searchText: String)
    }
}
