/*
 * Backs the order summary screen: it loads the primary address, applies a promo code, works out
 * the resulting discount or cashback, and checks that the store is open for the chosen slot and
 * covers the chosen address. Each network method takes the same path. When offline it sends
 * nothing and shows a no-connection message; otherwise it builds a parameter map, shows progress,
 * calls the APIs manager and routes the reply to the view. In these callbacks progress is hidden
 * before the isNotSafeToCallViewBack check, and only the view calls after that check are skipped.
 * calculatePromoCode sends no request: it reads and writes the shared OrderCalculation state and
 * then tells the view it has finished.
 */
package com.dalrarel.ui.summary

import androidx.lifecycle.LifecycleOwner

import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.restaurantItems.model.StoreStatusModel
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.checkStringValue

class SummaryPresenter(view: SummaryContract.SummaryView,
                       var dependenciesProvider: DependenciesProvider
) : LifecycleAwarePresenter<SummaryContract.SummaryView?>(view as LifecycleOwner),
    SummaryContract.SummaryPresenter {

    override fun getPrimaryAddress() {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            // This needs a stored user, because the !! throws when getUserDetails() returns null.
            params["user_id"] = dependenciesProvider.getUserDetails()!!.user_id

            view.showProgress()
            dependenciesProvider.getApisManager().getPrimaryAddress(params, object : ApiCommonCallback<AddressResponse>() {
                override fun onSuccess(response: AddressResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return

                    // Any code other than 200 is reported as no address found, and the server
                    // message is dropped.
                    if (response.code == 200) {
                        view.onSuccessResponse(response.result)
                    } else {
                        view.noAddressFound()
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return
                    view.showError(model)
                }

                // An unauthenticated reply only hides progress, and the view gets no other signal.
                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return
                }
            })
        } else view.showMessage(R.string.no_internet_connection)
    }

    override fun applyPromoCode(promoCode: String, stRestaurantId: String, stSubTotalPrice: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["user_id"] = dependenciesProvider.getUserDetails()!!.user_id
            params["coupon_code"] = promoCode
            params["restaurant_id"] = stRestaurantId
            // The subtotal string is sent to the server as given and is not parsed here.
            params["original_price"] = stSubTotalPrice
            // Only ORDER_TYPE "0" maps to a pickup coupon; every other value, including an empty
            // one, sends "Delivery".
            if (AppUtils.ORDER_TYPE == "0") {
                params["coupon_type"] = "Pickup"
            } else {
                params["coupon_type"] = "Delivery"
            }
            view.showProgress()
            dependenciesProvider.getApisManager().applyPromoCode(
                params,
                object : ApiCommonCallback<PromoCodeResponse>() {
                    override fun onSuccess(response: PromoCodeResponse) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack) return

                        if (response.code == 200) {
                            view.onPromoCodeSuccess(response.result)
                        } else {
                            // A rejected code shows the server's own message instead of a fixed
                            // string.
                            view.showMessage(response.msg)
                        }
                    }

                    override fun onError(model: NetworkingError) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack) return
                        view.showError(model)
                    }

                    override fun onUnauthenticated() {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack) return
                    }
                })
        } else view.showMessage(R.string.no_internet_connection)
    }

    // Promo types: "1"/"4" percentage capped at the maximum amount, "2"/"3" flat amount capped at the
    // subtotal; "1"/"2" become a discount, "3"/"4" a cashback.
    override fun calculatePromoCode(promoCodeModel: PromoCodeResponse.PromoCodeModel) {
        // The subtotal comes from OrderCalculation.calculateOrderData(). For example, a subtotal
        // of 200 with discount_percentage 10 gives 20, and a maximum_discount_amount of 15 caps it
        // at 15. For the flat types, a flat_discount of 50 against a subtotal of 30 gives 30, so
        // the reduction never exceeds the subtotal.
        val calculateOrderData = OrderCalculation.calculateOrderData()
        // A non-empty promo_code_type takes precedence over is_flat_discount. A type other than
        // "1" to "4" matches no branch, sets neither price, and still reports completion below.
        if (promoCodeModel.promo_code_type != null && promoCodeModel.promo_code_type!!.isNotEmpty()) {
            when (promoCodeModel.promo_code_type) {
                "1" -> {
                    var discount =
                        calculateOrderData.itemSubTotal * promoCodeModel.discount_percentage / 100
                    if (discount > promoCodeModel.maximum_discount_amount)
                        discount = promoCodeModel.maximum_discount_amount
                    OrderCalculation.setDiscountPrice(discount)
                }

                "2" -> OrderCalculation.setDiscountPrice(
                    if (calculateOrderData.itemSubTotal > promoCodeModel.flat_discount) promoCodeModel.flat_discount else calculateOrderData.itemSubTotal
                )

                "3" -> OrderCalculation.setCashbackPrice(
                    if (calculateOrderData.itemSubTotal > promoCodeModel.flat_discount) promoCodeModel.flat_discount else calculateOrderData.itemSubTotal
                )

                "4" -> {
                    var discount =
                        calculateOrderData.itemSubTotal * promoCodeModel.discount_percentage / 100
                    if (discount > promoCodeModel.maximum_discount_amount)
                        discount = promoCodeModel.maximum_discount_amount
                    OrderCalculation.setCashbackPrice(discount)
                }
            }
        } else if (promoCodeModel.is_flat_discount == 1) {
            OrderCalculation.setDiscountPrice(
                if (calculateOrderData.itemSubTotal > promoCodeModel.flat_discount) promoCodeModel.flat_discount else calculateOrderData.itemSubTotal
            )
        } else {
            var discount =
                calculateOrderData.itemSubTotal * promoCodeModel.discount_percentage / 100
            if (discount > promoCodeModel.maximum_discount_amount)
                discount = promoCodeModel.maximum_discount_amount
            OrderCalculation.setDiscountPrice(discount)
        }

        // The call always passes true, whichever branch ran or whether any price was set.
        view.completeCalculatePromoCode(true)
    }

    override fun getStoreStatus(stRestaurantId: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {

            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = stRestaurantId
            // The date and start time are read from shared OrderCalculation fields, so they must
            // be chosen before this call. The order type is also sent, as
            // delivery_type_time_slots.
            params["date"] = OrderCalculation.SELECTED_DATE
            params["starttime"] = OrderCalculation.SELECTED_TIME
            params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE

            view.showProgress()
            dependenciesProvider.getApisManager().getStoreStatus(params, object : ApiCommonCallback<StoreStatusModel>() {
                override fun onSuccess(response: StoreStatusModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return

                    if (response.code == 200) {
                        // Only status "1" counts as open; any other status, or a code other than
                        // 200, calls storeClosed().
                        if (response.result.status == "1") {
                            view.storeOpen()
                        } else {
                            view.storeClosed()
                        }
                    } else {
                        view.storeClosed()
                    }
                }

                // A network failure shows the error but calls neither storeOpen() nor
                // storeClosed(), so the screen gets no open or closed answer.
                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return
                }
            })
        } else view.showMessage(R.string.no_internet_connection)
    }

    override fun getStoreRadius(stRestaurantId: String, addressModel: AddressResponse.AddressModel) {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {

            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = stRestaurantId
            // The coordinates come from the chosen address and are passed through checkStringValue
            // with an empty-string default.
            params["latitude"] = checkStringValue(addressModel.latitude, "")
            params["longitude"] = checkStringValue(addressModel.longitude, "")

            view.showProgress()
            dependenciesProvider.getApisManager().getStoreRadius(params, object : ApiCommonCallback<CommonResponse>() {
                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return

                    // Any code other than 200 means the address is outside the store's range, and
                    // the server message is handed to storeRadiusClosed.
                    if (response.code == 200) {

                        view.storeRadiusOpen()
                    } else {
                        view.storeRadiusClosed(response.msg)
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return
                    view.showError(model)
                }

                // As in the other calls, an unauthenticated reply only hides progress.
                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return
                }
            })
        } else view.showMessage(R.string.no_internet_connection)
    }
}
