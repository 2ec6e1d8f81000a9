/*
 * Pairs the summary screen with its presenter. Each presenter request, for address, promo code,
 * store status or delivery radius, has view callbacks for its outcomes. SummaryActivity chains
 * them, calling getStoreRadius from storeOpen and calculatePromoCode from onPromoCodeSuccess.
 */
package com.dalrarel.ui.summary

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse

interface SummaryContract {

    interface SummaryView : BaseView<SummaryPresenter> {
        fun onSuccessResponse(addressModel: AddressResponse.AddressModel?)
        fun noAddressFound()
        fun onPromoCodeSuccess(promoCodeModel: PromoCodeResponse.PromoCodeModel)
        fun completeCalculatePromoCode(isFromPresenter: Boolean)
        fun storeOpen()
        fun storeClosed()
        fun storeRadiusOpen()
        fun storeRadiusClosed(msg: String)
    }

    interface SummaryPresenter : BasePresenter {
        fun getPrimaryAddress()
        fun applyPromoCode(promoCode: String, stRestaurantId: String, stSubTotalPrice: String)
        fun calculatePromoCode(promoCodeModel: PromoCodeResponse.PromoCodeModel)
        fun getStoreStatus(stRestaurantId: String)
        fun getStoreRadius(stRestaurantId: String, addressModel: AddressResponse.AddressModel)
    }
}
