/*
 * Presenter for a restaurant search screen that turns item taps into cart changes and runs three
 * network requests: item detail, store status and menu search. manageItem uses the tap code and
 * the item's customization flag to choose a path. It either changes the cart through
 * OrderCalculation, asks the view for a popup, or falls through to getItemDetail. Each request
 * first checks connectivity, builds a string parameter map and shows progress, and its callback
 * hides progress and stops once the lifecycle-aware base says the view may not be called.
 */
package com.dalrarel.ui.searchItem

import androidx.lifecycle.LifecycleOwner

import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.restaurantItems.model.ItemDetailModel
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel
import com.dalrarel.ui.restaurantItems.model.StoreStatusModel
import com.dalrarel.utility.checkStringValue

/**
 * The view is cast to LifecycleOwner for the base class, so any view passed here must also
 * implement LifecycleOwner or construction throws.
 */
class SearchRestaurantItemPresenter(
        view: SearchRestaurantItemContract.SearchRestaurantItemView,
        val dependenciesProvider: DependenciesProvider
) : LifecycleAwarePresenter<SearchRestaurantItemContract.SearchRestaurantItemView>(view as LifecycleOwner),
        SearchRestaurantItemContract.SearchRestaurantItemPresenter {
    /**
     * Routes a cart action by isAdd: "-1" removes one, "0" fetches details, and any other value is
     * treated as an add; both positions are passed back so the view can refresh that row.
     */
    override fun manageItem(
            subPosition: Int, mainPosition: Int, item: RestaurantItemModel.ItemModel.MenuItemDetail,
            isAdd: String
    ) {
        item.let {
            // Items with is_customization above zero take the popup and detail paths below; all
            // others go straight to OrderCalculation unless isAdd is "0".
            if (it.is_customization > 0) {
                if (isAdd == "-1") {
                    // remove item
                    if (OrderCalculation.getSingleItemTotalCounts(checkStringValue(it.item_id, "")) > 1) {
                        view.showPopupForRemoveItem()
                    } else {
                        OrderCalculation.addAndRemoveItem(isAdd,it)
                        view.updatePriceAndItem(subPosition, mainPosition)
                    }
                } else if (isAdd == "0") {
                    getItemDetail(it, mainPosition, subPosition)
                } else {
                    val selectedCustomIds = OrderCalculation.getSelectedCustomIds(it)
                    // If a previous customization is recorded for this item, the view is offered
                    // the same-item popup with the currently selected custom ids; with none
                    // recorded, details are fetched first.
                    if (checkStringValue(OrderCalculation.getLastCustomizeItemIds(it))) {
                        view.showPopupForSameItemAdded(
                                isAdd, selectedCustomIds,
                                it, mainPosition, subPosition
                        )
                    } else {
                        getItemDetail(it, mainPosition, subPosition)
                    }
                }
            } else {
                if (isAdd == "0") {
                    getItemDetail(it, mainPosition, subPosition)
                } else {
                    // Plain items skip every popup: the isAdd code goes to OrderCalculation
                    // unchanged, and the view then refreshes price and the row at subPosition and
                    // mainPosition.
                    OrderCalculation.addAndRemoveItem(isAdd,it)
                    view.updatePriceAndItem(subPosition, mainPosition)
                }
            }

        }
    }

    /**
     * Fetches fresh availability for one item and writes it onto the same item object the caller
     * passed, so that list entry is updated before the view is told; parentPos and childPos are
     * only echoed back.
     */
    override fun getItemDetail(
            item: RestaurantItemModel.ItemModel.MenuItemDetail,
            parentPos: Int,
            childPos: Int
    ) {
        // When offline, no request is made and only the no-connection message is shown; every
        // request method here opens with this same guard.
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["date"] = ""
            params["latitude"] = dependenciesProvider.userLocationInfo!!.latitude
            params["longitude"] = dependenciesProvider.userLocationInfo!!.longitude
            params["restaurant_id"] = checkStringValue(item.restaurant_id, "")
            params["item_id"] = checkStringValue(item.item_id, "")
            params["starttime"] = ""
            view.showProgress()
            dependenciesProvider.apisManager.getItemDetail(
                    params,
                    object : ApiCommonCallback<ItemDetailModel>() {
                        override fun onSuccess(response: ItemDetailModel) {
                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return
                            // Only code 200 counts as success; any other code shows the server's
                            // msg and leaves the item unchanged.
                            if (response.code == 200) {
                                // Only the first result entry is read; its sold-out flag, time
                                // slot, quantity and customize type overwrite the item's previous
                                // values.
                                item.is_sold_out = response.result[0].is_sold_out
                                item.time_slot = response.result[0].time_slot
                                item.quantity = response.result[0].quantity
                                item.customize_type = response.result[0].customize_type
                                view.onItemDetailResponse(item, parentPos, childPos)
                            } else {
                                view.showMessage(response.msg)
                            }
                        }

                        override fun onError(model: NetworkingError) {
                            if (isNotSafeToCallViewBack()) return
                            view.hideProgress()
                            view.showError(model)
                        }

                        override fun onUnauthenticated() {

                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return
                        }
                    })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Asks the server whether a restaurant is open for the current AppUtils.ORDER_TYPE and reports
     * the answer as storeOpen or storeClosed.
     */
    override fun getStoreStatus(stRestaurantId: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = stRestaurantId
            params["date"] = ""
            params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE
            params["starttime"] = ""
            view.showProgress()
            dependenciesProvider.apisManager.getStoreStatus(
                    params,
                    object : ApiCommonCallback<StoreStatusModel>() {
                        override fun onSuccess(response: StoreStatusModel) {
                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return

                            if (response.code == 200) {
                                // Open only when the code is 200 and status is exactly "1"; any
                                // other status such as "0", and any non-200 code, both report the
                                // store as closed.
                                if (response.result.status == "1") {
                                    view.storeOpen()
                                } else {
                                    view.storeClosed()
                                }
                            } else {
                                view.storeClosed()
                            }
                        }

                        // A network failure shows the error but calls neither storeOpen nor
                        // storeClosed, so the view keeps whatever store state it had.
                        override fun onError(model: NetworkingError) {
                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return
                            view.showError(model)
                        }

                        override fun onUnauthenticated() {

                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return
                        }
                    })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Searches one restaurant's menu within menuCategoryId for searchText, also sending the user's
     * location fields, and hands the whole RestaurantItemModel to the view.
     */
    override fun getSearchItem(restaurantId: String, menuCategoryId: String, searchText: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            val params = HashMap<String, String>()
            params["restaurant_id"] = restaurantId
            params["latitude"] = checkStringValue(dependenciesProvider.userLocationInfo!!.latitude, "")
            params["cityname"] = checkStringValue(dependenciesProvider.userLocationInfo!!.city, "")
            params["state"] = checkStringValue(dependenciesProvider.userLocationInfo!!.state, "")
            params["longitude"] = checkStringValue(dependenciesProvider.userLocationInfo!!.longitude, "")
            params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE
            params["starttime"] = ""
            params["date"] = ""
            params["menu_category_id"] = menuCategoryId
            params["search_text"] = searchText
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            view.showProgress()
            dependenciesProvider.apisManager.searchRestaurantMenu(
                    params,
                    object : ApiCommonCallback<RestaurantItemModel>() {
                        override fun onSuccess(response: RestaurantItemModel) {
                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return
                            // Any code other than 200 is shown as an empty result rather than a
                            // message, unlike getItemDetail, which shows msg.
                            if (response.code == 200) {
                                view.onSearchItemResponse(response)
                            } else {
                                view.onNoItemFound()
                            }
                        }

                        override fun onError(model: NetworkingError) {
                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return
                            view.showError(model)
                        }

                        override fun onUnauthenticated() {

                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return
                        }
                    })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }
}
