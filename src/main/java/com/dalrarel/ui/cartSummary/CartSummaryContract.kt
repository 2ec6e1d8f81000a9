/*
 * Defines the presenter and view pair for the cart summary screen. The presenter lists requests
 * for the primary address, geocoding a `LatLng`, store radius and open status, applying and
 * recalculating a promo code, checking menu prices and restaurant timing. The view lists the
 * callbacks through which those results come back.
 */
package com.dalrarel.ui.cartSummary

import android.content.Context
import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.google.android.gms.maps.model.LatLng

interface CartSummaryContract {

    /**
     * The view is tied to `CartSummaryPresenter` through the `BaseView` type parameter, and both
     * nested interfaces are meant to be implemented together.
     */
    interface CartSummaryView : BaseView<CartSummaryPresenter> {
        fun updateCartItems()
        fun noAddressFound()
        fun onSuccessResponse(addressModel: AddressResponse.AddressModel?)
        fun onPromoCodeSuccess(promoCodeModel: PromoCodeResponse.PromoCodeModel)
        fun completeCalculatePromoCode(isFromPresenter: Boolean)
        fun addressFoundFromGeocode(userLocationInfo: UserLocationInfo, addressShow: String)
        fun addressNotFoundFromGeoCode()
        fun storeRadiusOpen()
        fun storeRadiusClosed(msg: String)
        fun storeOpen()
        fun storeClosed()
        fun onRestaurantTimingResponse(restaurantModel: RestaurantMainModel.RestaurantModel)
    }

    interface CartSummaryPresenter : BasePresenter {
        fun getPrimaryAddress()
        /**
         * addressShow is passed back with the result.
         */
        fun getLocationFromGoogleGeocode(context: Context, latlng: LatLng, addressShow: String)
        fun getStoreRadius(stRestaurantId: String, addressModel: AddressResponse.AddressModel)
        fun getStoreStatus(stRestaurantId: String)
        /**
         * The subtotal goes in as a String, not a number, alongside the restaurant id.
         */
        fun applyPromoCode(promoCode: String, stRestaurantId: String, stSubTotalPrice: String)
        /**
         * Takes the promo model already obtained plus an `isShow` flag. Callers in the cart pass
         * false when recalculating after a quantity change.
         */
        fun calculatePromoCode(promoCodeModel: PromoCodeResponse.PromoCodeModel, isShow: Boolean)
        fun checkStoreMenuWithPrice()
        fun getRestaurantTiming(restaurantModel: RestaurantMainModel.RestaurantModel)
    }
}
