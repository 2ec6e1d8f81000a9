/*
 * Drives the cart summary screen by sending parameter maps to the app's API manager and routing
 * each reply to a matching view method, alongside one purely local discount calculation. Each
 * request method first checks the network status service, shows progress, and builds a HashMap
 * with a fixed vendor_id and the current AppUtils.stLanguage. It then passes an ApiCommonCallback
 * whose success, error and unauthenticated branches hide progress and consult
 * isNotSafeToCallViewBack() before touching the view. Shared order state lives in OrderCalculation
 * and AppUtils: selected date, time, order type and cart items are read from there, and discount,
 * cashback and changed prices are written back. The reverse-geocode flow ends in shortAddress,
 * which reduces the geocoding reply to a formatted address, city and state.
 */
package com.dalrarel.ui.cartSummary

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.dalrarel.BuildConfig
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CalculationResult
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.cartSummary.model.GeocodeModel
import com.dalrarel.ui.cartSummary.model.MenuItemPriceModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.home.model.RestaurantTimingMainModel
import com.dalrarel.ui.restaurantItems.model.StoreStatusModel
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.Logger
import com.dalrarel.utility.checkStringValue
import com.google.android.gms.maps.model.LatLng

/**
 * Presenter tied to the view's lifecycle: the view is cast to LifecycleOwner for the base class,
 * so the view passed in must implement LifecycleOwner or construction fails with a
 * ClassCastException. The stored dependenciesProvider supplies the network status service, the
 * signed-in user details and the API manager that the requests below use.
 */
class CartSummaryPresenter(
    view: CartSummaryContract.CartSummaryView,
    dependenciesProvider: DependenciesProvider
) : LifecycleAwarePresenter<CartSummaryContract.CartSummaryView>(view as LifecycleOwner),
    CartSummaryContract.CartSummaryPresenter {
    /* *******************************************************************************************
     * variable declaration
     * ***********************************************************************************************
     */
    var dependenciesProvider: DependenciesProvider

    /* *******************************************************************************************
     * CartSummary  Method
     * ***********************************************************************************************
     */

    override fun getPrimaryAddress() {
        // The offline check runs before any parameter is built or progress is shown, so without a
        // connection no request is made, no spinner appears and the user only sees the no-internet
        // message.
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {

            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            // userDetails is force-unwrapped, so this must only run while a user is signed in; a
            // null user throws before the request is sent.
            params["user_id"] = dependenciesProvider.userDetails!!.user_id

            // Progress is shown just before the call and hidden again as the first step of each
            // callback branch below, so the spinner is cleared whichever way the request ends.
            View.showProgress()
            dependenciesProvider.apisManager!!.getPrimaryAddress(
                params,
                object : ApiCommonCallback<AddressResponse?>() {
                    override fun onSuccess(response: AddressResponse) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        // Reply codes map to view calls: 200 delivers the address result, 401
                        // calls noAddressFound and then the session-expired dialog, and any other
                        // code only calls noAddressFound.
                        when (response.code) {
                            200 -> View.onSuccessResponse(response.result)
                            401 -> {
                                View.noAddressFound()
                                View.showSessionExpiredDialog()
                            }

                            else -> View.noAddressFound()
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        View.showError(model)
                    }

                    override fun onUnauthenticated() {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        View.showSessionExpiredDialog()
                    }
                })
        } else {
            View.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Sends the entered coupon, the restaurant id and the subtotal text to the server, which
     * decides whether the coupon applies; on success the returned promo model is handed to the
     * view unchanged.
     */
    override fun applyPromoCode(
        promoCode: String,
        stRestaurantId: String,
        stSubTotalPrice: String
    ) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {

            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["user_id"] = dependenciesProvider.userDetails!!.user_id

            params["coupon_code"] = promoCode
            params["restaurant_id"] = stRestaurantId
            params["original_price"] = stSubTotalPrice
            // ORDER_TYPE "0" sends coupon_type "Pickup"; every other value, including an empty
            // one, sends "Delivery".
            if (AppUtils.ORDER_TYPE == "0") {
                params["coupon_type"] = "Pickup"
            } else {
                params["coupon_type"] = "Delivery"
            }

            View.showProgress()
            dependenciesProvider.apisManager!!.applyPromoCode(
                params,
                object : ApiCommonCallback<PromoCodeResponse?>() {
                    override fun onSuccess(response: PromoCodeResponse) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        // Any code other than 200 is treated as a rejected coupon, and the
                        // server's message is shown as received.
                        if (response.code == 200) {
                            View.onPromoCodeSuccess(response.result)
                        } else {
                            View.showMessage(response.msg)
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        View.showError(model)
                    }

                    override fun onUnauthenticated() {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                    }
                })
        } else {
            View.showMessage(R.string.no_internet_connection)
        }
    }


    /**
     * Computes the discount locally from the current item subtotal and stores it in
     * OrderCalculation, either as a discount or as a cashback, then notifies the view with isShow
     * passed through unchanged. Percentage rules are capped at maximum_discount_amount; flat rules
     * are capped at the subtotal, so the amount never exceeds the item subtotal.
     */
    override fun calculatePromoCode(promoCodeModel: PromoCodeResponse.PromoCodeModel, isShow: Boolean) {
        var discountPriceTemp: Double = 0.0

        // Recalculated on each call rather than cached, so the subtotal reflects the cart as it is
        // when the coupon is applied.
        val calculationResult: CalculationResult =  (OrderCalculation.calculateOrderData())

        // A null or empty promo_code_type falls back to the is_flat_discount flag instead of the
        // numeric type codes handled below.
        if (promoCodeModel.promo_code_type.isNullOrEmpty()) {
            if (promoCodeModel.is_flat_discount == 1) {
                // In Fixed Rate set discount amount
                val actualPrice: Double = calculationResult.itemSubTotal
                // The flat amount is clipped to the subtotal: flat_discount 50 on a subtotal of 30
                // gives 30, while on a subtotal of 80 it gives 50.
                discountPriceTemp =
                    (if ((actualPrice > promoCodeModel.flat_discount)) promoCodeModel.flat_discount else actualPrice)
                OrderCalculation.setDiscountPrice(
                    discountPriceTemp
                )
            } else {
                // Get discount amount as per provided Percentage
                discountPriceTemp = ((calculationResult.itemSubTotal
                        * promoCodeModel.discount_percentage)
                        / 100)

                // Percentage cap example: a subtotal of 250 at discount_percentage 10 gives 25,
                // and with maximum_discount_amount 20 the stored discount becomes 20.
                if (discountPriceTemp > promoCodeModel.maximum_discount_amount) {
                    discountPriceTemp = promoCodeModel.maximum_discount_amount
                }
                OrderCalculation.setDiscountPrice(discountPriceTemp)
            }
        } else {
            // Types "1" and "2" write a discount, while "3" and "4" write a cashback; "1" and "4"
            // are percentage based and "2" and "3" are flat. Any other non-empty type stores
            // nothing, yet the view is still told the calculation completed.
            when (promoCodeModel.promo_code_type) {
                "1" -> {
                    discountPriceTemp = ((calculationResult.itemSubTotal
                            * promoCodeModel.discount_percentage)
                            / 100)
                    if (discountPriceTemp > promoCodeModel.maximum_discount_amount) {
                        discountPriceTemp = promoCodeModel.maximum_discount_amount
                    }
                    OrderCalculation.setDiscountPrice(discountPriceTemp)
                }

                "2" -> {
                    discountPriceTemp =
                        (if ((calculationResult.itemSubTotal > promoCodeModel.flat_discount)) promoCodeModel.flat_discount else calculationResult.itemSubTotal)
                    OrderCalculation.setDiscountPrice(discountPriceTemp)
                }

                "3" -> {
                    discountPriceTemp =
                        (if ((calculationResult.itemSubTotal > promoCodeModel.flat_discount)) promoCodeModel.flat_discount else calculationResult.itemSubTotal)
                    // Same flat clipping as type "2", but stored through setCashbackPrice, so the
                    // amount is kept as cashback and not as a discount.
                    OrderCalculation.setCashbackPrice(discountPriceTemp)
                }

                "4" -> {
                    discountPriceTemp = ((calculationResult.itemSubTotal
                            * promoCodeModel.discount_percentage)
                            / 100)
                    if (discountPriceTemp > promoCodeModel.maximum_discount_amount) {
                        discountPriceTemp = promoCodeModel.maximum_discount_amount
                    }
                    // The capped cashback is run through AppUtils.getAmountInTwoDigitFormat,
                    // commas are stripped from its text, and the result is parsed back to a
                    // Double. If formatting or parsing throws, the unformatted capped value is
                    // kept.
                    try {
                        discountPriceTemp =
                            AppUtils.getAmountInTwoDigitFormat(discountPriceTemp).toString()
                                .replace(",", "").toDouble()
                    } catch (e: Exception) {
                    }

                    OrderCalculation.setCashbackPrice(discountPriceTemp)
                }
            }
        }
        // Reached on every path, including when no rule matched and nothing was stored.
        View.completeCalculatePromoCode(isShow)
    }

    /**
     * Asks the server whether the restaurant accepts an order for the date, start time and order
     * type currently held in OrderCalculation and AppUtils. Those values must be set before
     * calling, since they are sent exactly as they are at this moment.
     */
    override fun getStoreStatus(stRestaurantId: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {

            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage

            params["restaurant_id"] = stRestaurantId

            params["date"] = OrderCalculation.SELECTED_DATE
            params["starttime"] = OrderCalculation.SELECTED_TIME
            params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE

            View.showProgress()
            dependenciesProvider.apisManager!!.getStoreStatus(
                params,
                object : ApiCommonCallback<StoreStatusModel?>() {
                    override fun onSuccess(response: StoreStatusModel) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        // Open only when the reply is 200 and its status is "1"; a 200 with any
                        // other status and any non-200 code both report closed.
                        if (response.code == 200) {
                            if (response.result.status == "1") {
                                View.storeOpen()
                            } else {
                                View.storeClosed()
                            }
                        } else {
                            View.storeClosed()
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        View.showError(model)
                    }

                    override fun onUnauthenticated() {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                    }
                })
        } else {
            View.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Sends the address coordinates with the restaurant id for the server's radius check. A 200
     * reply calls storeRadiusOpen, and any other code passes the server's message to
     * storeRadiusClosed.
     */
    override fun getStoreRadius(stRestaurantId: String, addressModel: AddressResponse.AddressModel) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {

            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage

            params["restaurant_id"] = stRestaurantId

            // checkStringValue gets "" as the fallback for each coordinate, and the request is
            // still sent with whatever it returns.
            params["latitude"] = checkStringValue(addressModel.latitude, "")
            params["longitude"] = checkStringValue(addressModel.longitude, "")

            View.showProgress()
            dependenciesProvider.apisManager!!.getStoreRadius(
                params,
                object : ApiCommonCallback<CommonResponse?>() {
                    override fun onSuccess(response: CommonResponse) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        if (response.code == 200) {
                            View.storeRadiusOpen()
                        } else {
                            View.storeRadiusClosed(response.msg)
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        View.showError(model)
                    }

                    override fun onUnauthenticated() {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                    }
                })
        } else {
            View.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Fetches the restaurant's delivery and pickup timings and writes them into the passed
     * restaurantModel in place. The caller's object is therefore changed before
     * onRestaurantTimingResponse receives that same instance.
     */
    override fun getRestaurantTiming(restaurantModel: RestaurantMainModel.RestaurantModel) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            // Unlike the other requests, progress is shown before the parameters are built, and no
            // user_id is sent.
            View.showProgress()
            val params = HashMap<String, String>()
            params["restaurant_id"] = checkStringValue(
                restaurantModel.restaurant_id,
                ""
            )
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage


            dependenciesProvider.apisManager!!.getRestaurantTiming(
                params,
                object : ApiCommonCallback<RestaurantTimingMainModel?>() {
                    override fun onSuccess(response: RestaurantTimingMainModel) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        if (response.code == 200) {
                            // Null timing lists are replaced with empty ArrayLists, so after a
                            // successful reply neither timing field holds null; time_slots is
                            // copied as received.
                            restaurantModel.delivered_timming =
                                response.result.delivery_timing ?: ArrayList()
                            restaurantModel.pickup_timming =
                                response.result.pickup_timing ?: ArrayList()
                            restaurantModel.time_slots = (response.time_slots)
                            View.onRestaurantTimingResponse(restaurantModel)
                        } else {
                            View.showMessage(checkStringValue(response.msg, ""))
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        View.showError(model)
                    }

                    override fun onUnauthenticated() {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                    }
                })
        } else {
            // Here being offline is reported as a NO_INTERNET NetworkingError through showError,
            // rather than as the plain no-internet message used elsewhere.
            View.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    /**
     * <h1>CheckStoreMenuWithPrice</h1>
     *
     *
     * service used to validate item price with restaurant updated item
     * price and its customization price
     */
    override fun checkStoreMenuWithPrice() {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            val menuItems = ArrayList<String?>()
            val menuPrice = ArrayList<String?>()
            val customIds = ArrayList<String?>()
            val customPrice = ArrayList<String?>()

            // Each cart item adds one entry to each of the four lists, keeping them aligned by
            // position. With two items A and B, menu_item becomes A's id, a comma, then B's id,
            // and item_price lists their prices in the same order; an empty cart sends empty
            // strings.
            for (addItemModel in OrderCalculation.listCartItems) {
                menuItems.add(checkStringValue(addItemModel.item_id, ""))
                menuPrice.add(checkStringValue(addItemModel.price, ""))
                customIds.add(OrderCalculation.getSelectedCustomIds(addItemModel))
                customPrice.add(OrderCalculation.getSelectedCustomPrice(addItemModel))
            }


            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = checkStringValue(
                OrderCalculation.restaurantModel?.restaurant_id,
                ""
            )
            // beverage_ids is sent as an empty string on every call.
            params["beverage_ids"] = ""
            params["menu_item"] = TextUtils.join(",", menuItems)
            params["item_price"] = TextUtils.join(",", menuPrice)
            params["customisation_id"] = TextUtils.join(",", customIds)
            params["customisation_price"] = TextUtils.join(",", customPrice)

            View.showProgress()
            dependenciesProvider.apisManager!!.checkStoreMenuWithPrice(
                params,
                object : ApiCommonCallback<MenuItemPriceModel?>() {
                    override fun onSuccess(response: MenuItemPriceModel) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return

                        // A 200 reply means the prices matched and nothing is changed. A 205 reply
                        // means some prices differ, so OrderCalculation is updated first and only
                        // then is the view asked to redraw the cart, so that the redraw sees the
                        // new prices.
                        if (response.code == 200) {
                            // prices are unchanged, nothing to update
                        } else if (response.code == 205) {
                            /*update all updated item and return to user to pay
                                           more if more summary price are reflect*/
                            OrderCalculation.storeMenuPriceChanged(response)
                            View.updateCartItems()
                        } else {
                            View.showMessage(response.msg!!)
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        View.showError(model)
                    }

                    override fun onUnauthenticated() {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                    }
                })
        } else {
            View.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Builds a reverse-geocoding request URL for the given coordinates in the app locale, using an
     * API key read from string resources. The reply goes to shortAddress, and addressShow is only
     * passed through to the view.
     */
    override fun getLocationFromGoogleGeocode(context: Context, latlng: LatLng, addressShow: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            var url = "https://maps.googleapis.com/maps/api/geocode/json?"
            // Coordinates are joined with a comma using Double.toString, so LatLng(12.5, 77.25)
            // gives "latlng=12.5,77.25".
            val latLng = "latlng=" + latlng.latitude.toString() + "," + latlng.longitude.toString()
            val strLanguage = "language=" + AppUtils.getLocale()
            val strKey = "key=" + context.resources.getString(R.string.google_direction_key)
            // The base URL already ends in "?", so the first parameter needs no separator and the
            // rest are joined with "&".
            val strParam = "$latLng&sensor=false&$strLanguage&$strKey"
            url += strParam

            View.showProgress()
            dependenciesProvider.apisManager!!.getLocationFromGoogleGeocode(
                url,
                object : ApiCommonCallback<GeocodeModel?>() {
                    override fun onSuccess(response: GeocodeModel) {
                        if (isNotSafeToCallViewBack()) return
                        View.hideProgress()
                        shortAddress(response, latlng, addressShow)
                    }

                    override fun onError(model: NetworkingError) {
                        if (isNotSafeToCallViewBack()) return
                        View.hideProgress()
                        View.showError(model)
                    }

                    override fun onUnauthenticated() {
                        View.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                    }
                })
        } else {
            View.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Reduces a geocoding reply to a UserLocationInfo built from the first result only: its
     * formatted address plus a city and state taken from the address components. It then reports
     * either found or not found to the view.
     */
    private fun shortAddress(
        response: GeocodeModel,
        latlng: LatLng,
        addressShow: String
    ) {
        // All three start as empty strings; any that stay empty after parsing are checked below to
        // decide whether anything usable was found.
        var city: String? = ""
        var state: String? = ""
        var formattedAddress: String? = ""

        // Any exception while walking the reply is logged and swallowed, and whatever values were
        // collected before it are still used below.
        try {
            val result = response.results
            if (!result.isNullOrEmpty()) {
                val addressComponents: List<GeocodeModel.Result.AddressComponent?>? =
                    result[0]?.address_components
                if (!addressComponents.isNullOrEmpty()) {
                    // The formatted address is only read when the first result also has address
                    // components, so a result with an address but no components leaves
                    // formattedAddress empty.
                    formattedAddress =
                        (if (!result[0]?.formatted_address.isNullOrEmpty()) result[0]?.formatted_address else "").toString()
                    if (!addressComponents.isNullOrEmpty()) {
                        // Components are scanned in reply order, and each type tag is checked
                        // against all four names, so one component can supply both city and state.
                        for (component in addressComponents) {
                            if (component != null && !component.types.isNullOrEmpty()) {
                                val types: List<String>? = component.types
                                if (!types.isNullOrEmpty()) {
                                    for (i in types.indices) {
                                        val type = types.get(i)

                                        // locality overwrites city whenever it has a long or short
                                        // name, so it wins over sublocality and
                                        // administrative_area_level_2 wherever it appears in the
                                        // reply.
                                        if (type.equals("locality", ignoreCase = true)) {
                                            // Try to extract city-name from this 'locality' component
                                            // But keep in mind there are cases where this name is not available in the result-set
                                            // So also keep checking for other types in the for-loop
                                            if (!component.long_name.isNullOrEmpty()) {
                                                // long_name is preferred, and short_name is only
                                                // used when long_name is null or empty; the same
                                                // order applies to every component type below.
                                                city = component.long_name
                                            } else if (!component.short_name.isNullOrEmpty()) {
                                                city = component.short_name
                                            }
                                        }

                                        if (type.equals(
                                                "sublocality",
                                                ignoreCase = true
                                            )
                                        ) {
                                            // sublocality and administrative_area_level_2 only
                                            // fill an empty city, so between those two the one met
                                            // first wins. For example, an
                                            // administrative_area_level_2 component listed before
                                            // a sublocality one sets city, and the sublocality is
                                            // then ignored.
                                            if (city.isNullOrEmpty()) {
                                                // Try to extract city-name from this 'sublocality' component
                                                // But only in the event when this name was not previously extracted from 'locality'-type component
                                                if (!component.long_name.isNullOrEmpty()) {
                                                    city = component.long_name
                                                } else if (!component.short_name.isNullOrEmpty()) {
                                                    city = component.short_name
                                                }
                                            }
                                        }

                                        if (type.equals(
                                                "administrative_area_level_2",
                                                ignoreCase = true
                                            )
                                        ) {
                                            if (city.isNullOrEmpty()) {
                                                // Try to extract city-name from this 'administrative_area_level_2' component
                                                // But only in the event when this name was not previously extracted from 'locality' OR 'sublocality'-type component
                                                if (!component.long_name.isNullOrEmpty()) {
                                                    city = component.long_name
                                                } else if (!component.short_name.isNullOrEmpty()) {
                                                    city = component.short_name
                                                }
                                            }
                                        }

                                        // state is overwritten by each administrative_area_level_1
                                        // component that has a name, so the last such component in
                                        // the reply wins.
                                        if (type.equals(
                                                "administrative_area_level_1",
                                                ignoreCase = true
                                            )
                                        ) {
                                            // Extract the state name from this 'administrative_area_level_1' component
                                            if (!component.long_name.isNullOrEmpty()) {
                                                state = component.long_name
                                            } else if (!component.short_name.isNullOrEmpty()) {
                                                state = component.short_name
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d("Location Exception $e")
        }

        // The lookup counts as failed only when all three values are empty; a reply that yields
        // just a state still counts as found.
        if (formattedAddress.isNullOrEmpty() && state.isNullOrEmpty() && city.isNullOrEmpty()) {
            View.addressNotFoundFromGeoCode()
            return
        }
        // The build flavor picks the fallback: "brandalpha" copies city into an empty state and
        // "brandbeta" copies state into an empty city, while other flavors keep empty values as
        // they are.
        if (BuildConfig.FLAVOR == "brandalpha") {
            if (state.isNullOrEmpty()) {
                state = city
            }
        }

        if (BuildConfig.FLAVOR == "brandbeta") {
            if (city.isNullOrEmpty()) {
                city = state
            }
        }
        // Latitude and longitude are stored as the Double.toString text of the requested LatLng,
        // not of any location found in the reply.
        View.addressFoundFromGeocode(
            UserLocationInfo(
                formattedAddress,
                city,
                state,
                latlng.latitude.toString(),
                latlng.longitude.toString()
            ), addressShow
        )
    }

    /* *******************************************************************************************
     * Initialization Method
     * ***********************************************************************************************
     */
    init {
        // The constructor parameter is copied into the public property here; the property has no
        // initializer, so this assignment must run before any method reads it.
        this.dependenciesProvider = dependenciesProvider
    }
}
