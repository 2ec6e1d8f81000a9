/*
 * Presents a checkout screen and drives it through three server round trips. getUserDetail
 * refreshes the cached user and then calls checkPaymentOptions to show or hide the cash and online
 * choices. getStoreStatus checks that the store is open for the chosen slot and, if so, calls
 * checkStoreMenu to revalidate the cart's items and prices. placeOrder assembles the final order
 * form. All of these read shared static state from OrderCalculation (cart, date, time) and
 * AppUtils (language, order type), as well as dependenciesProvider.userDetails and settingModel,
 * which must be populated before checkPaymentOptions or placeOrder run.
 */
package com.dalrarel.ui.payment.guantapPayment

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CalculationResult
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.cartSummary.model.MenuItemPriceModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.payment.PaymentItemDetail
import com.dalrarel.ui.payment.PlaceOrderResponse
import com.dalrarel.ui.restaurantItems.model.StoreStatusModel
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertObjectToString
import com.dalrarel.utility.convertStringToObject
import com.google.gson.Gson

/**
 * Holds the restaurant, the optional delivery address and the optional promo code chosen earlier,
 * and reads them when building request parameters. Every network method first checks connectivity,
 * shows progress, and hides it in each callback path.
 */
class GuantapPaymentPresenter(
    view: GuantapPaymentContract.PaymentView,
    val dependenciesProvider: DependenciesProvider,
    private var restaurantModel: RestaurantMainModel.RestaurantModel,
    private var addressModel: AddressResponse.AddressModel?,
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel?
)
    : LifecycleAwarePresenter<GuantapPaymentContract.PaymentView>(view as LifecycleOwner), GuantapPaymentContract.PaymentPresenter {

    override fun getUserDetail() {
        // Both a network connection and a logged-in user are required; if either is missing, the
        // else branch shows the no-internet message.
        if (dependenciesProvider.getNetworkStatusService.isOnline && dependenciesProvider.userDetails != null) {

            val params = HashMap<String, String>()
            // The Elvis fallback sends an empty id if userDetails has become null since the check
            // above.
            params["user_id"] = dependenciesProvider.userDetails?.user_id ?: ""
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage

            view.showProgress()
            dependenciesProvider.apisManager.getUserDetail(params, object : ApiCommonCallback<UserLoginModel>() {
                override fun onSuccess(response: UserLoginModel) {
                    view.hideProgress()

                    // Once the base class reports the view unsafe to call, the callback returns
                    // before any further view call.
                    if (isNotSafeToCallViewBack()) {
                        return
                    }

                    if (response.code == 200) {
                        // The fresh user_details are saved under "userData" and then read back
                        // with the same key, so the in-memory user matches the stored copy before
                        // checkPaymentOptions reads it.
                        SharedPref.save("userData", convertObjectToString(response.user_details))
                        dependenciesProvider.userDetails =
                            convertStringToObject("userData", UserLoginModel.UserDetails::class.java)
                        checkPaymentOptions()
                    } else if (response.code == 401) {
                        view.showSessionExpiredDialog()
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack()) {
                        return
                    }

                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    override fun checkPaymentOptions() {
        // Uses !!, so userDetails must be non-null. When is_cod_enable fails the checkStringValue
        // test, neither toggle is called and the view keeps its current state.
        if (checkStringValue(dependenciesProvider.userDetails!!.is_cod_enable)) {
            // Example: with is_cod_enable "1" and payment_option "PAY ONLINE", COD is first shown,
            // then hidden in the branch below, and online is shown.
            if (dependenciesProvider.userDetails!!.is_cod_enable.equals("1")) {
                view.showHideCOD(true)
                // Matching is exact and case-sensitive, so any other value, such as "both", falls
                // to else and hides online.
                when (restaurantModel.payment_option) {
                    "COD" -> {
                        view.showHideOnline(false)
                    }
                    "Both" -> {
                        view.showHideOnline(true)
                    }
                    "PAY ONLINE" -> {
                        view.showHideCOD(false)
                        view.showHideOnline(true)
                    }
                    else ->  view.showHideOnline(false)
                }
            } else {
                // With COD disabled for the user, COD stays hidden, and only "Both" or "PAY
                // ONLINE" show the online option.
                view.showHideCOD(false)
                when (restaurantModel.payment_option) {
                    "COD" -> {
                        view.showHideOnline(false)
                    }
                    "Both" -> {
                        view.showHideOnline(true)
                    }
                    "PAY ONLINE" -> {
                        view.showHideOnline(true)
                    }
                    else ->  view.showHideOnline(false)
                }
            }
        }
    }

    override fun getStoreStatus() {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {

            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            // The slot sent here is the date and time selected in OrderCalculation, so they must
            // be set before this call.
            params["date"] = OrderCalculation.SELECTED_DATE
            params["starttime"] = OrderCalculation.SELECTED_TIME
            params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE

            view.showProgress()
            dependenciesProvider.apisManager.getStoreStatus(params, object : ApiCommonCallback<StoreStatusModel>() {
                override fun onSuccess(response: StoreStatusModel) {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack()) {
                        return
                    }

                    if (response.code == 200) {
                        // Status "1" continues the chain into checkStoreMenu. Any other status, or
                        // a code other than 200, is treated as closed.
                        if (response.result.status == "1") {
                            checkStoreMenu()
                        } else {
                            view.storeClosed()
                        }
                    } else {
                        view.storeClosed()
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    override fun checkStoreMenu() {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            // These four lists are filled in parallel, one entry per cart item in cart order, so
            // position i in each joined string refers to the same item.
            val list = arrayListOf<String>()
            val listItemPrice = arrayListOf<String>()
            val customIds = arrayListOf<String>()
            val customPrice = arrayListOf<String>()

            // Example: two items with ids 5 and 9 and prices 10 and 4 give menu_item "5,9" and
            // item_price "10,4". An empty cart makes every joined field an empty string.
            for (item in OrderCalculation.listCartItems) {
                list.add(checkStringValue(item.item_id, ""))
                listItemPrice.add(checkStringValue(item.price, ""))
                customIds.add(OrderCalculation.getSelectedCustomIds(item))
                customPrice.add(OrderCalculation.getSelectedCustomPrice(item))
            }

            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            // Always sent empty.
            params["beverage_ids"] = ""
            val strJoinString = TextUtils.join(",", list)
            params["menu_item"] = strJoinString
            val strPriceJoinString = TextUtils.join(",", listItemPrice)
            params["item_price"] = strPriceJoinString
            val strCustomJoinString = TextUtils.join(",", customIds)
            params["customisation_id"] = strCustomJoinString
            val strCustomPriceString = TextUtils.join(",", customPrice)
            params["customisation_price"] = strCustomPriceString

            view.showProgress()
            dependenciesProvider.apisManager.checkStoreMenuWithPrice(params, object : ApiCommonCallback<MenuItemPriceModel>() {
                override fun onSuccess(response: MenuItemPriceModel) {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack()) {
                        return
                    }

                    // Code 200 means the cart is valid and the view may proceed. Code 205 tells
                    // the view that menu prices have changed. Any other code shows the server's
                    // message.
                    if (response.code == 200) {
                        view.storeRadiusSuccess()
                    } else if (response.code == 205) {
                        view.menuItemPriceChanged()
                    } else {
                        view.showMessage(response.msg!!)
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    override fun placeOrder(
        stAppVersion: String,
        stNotes: String,
        paymentType: GuantapPaymentActivity.PaymentOption?,
        paymentTransactionId: String,
        isContactLessDelivery: Boolean
    ) {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            // Totals are computed once here and reused for every amount field below.
            val result: CalculationResult = OrderCalculation.calculateOrderData()

            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            // Both userDetails and settingModel are dereferenced with !!, so they must be loaded
            // before an order is placed.
            params["user_id"] = dependenciesProvider.userDetails!!.user_id

            params["CGST"] = "0.0"
            params["SGST"] = "0.0"
            params["app_version_code"] = stAppVersion
            params["braveges_amount"] = "0"

            // Without an address, address_id is sent as an empty string.
            if (addressModel == null) {
                params["address_id"] = ""
            } else {
                params["address_id"] = checkStringValue(addressModel!!.shiping_id, "")
            }
            // Without a promo code, both coupon fields are sent empty. Otherwise, the promo's id
            // and code are sent as they are.
            if (promoCodeModel == null) {
                params["coupon_id"] = ""
                params["coupon_redeem"] = ""
            } else {
                params["coupon_id"] = promoCodeModel!!.id
                params["coupon_redeem"] = promoCodeModel!!.coupon_code
            }

            // Only ORDER_TYPE "0" maps to Pickup; every other value, including an empty string,
            // maps to Delivery.
            if (AppUtils.ORDER_TYPE == "0") {
                params["delivery_pickup_types"] = "Pickup"
            } else {
                params["delivery_pickup_types"] = "Delivery"
            }

            params["device_type"] = "ANDROID"
            params["delivery_fee"] = result.deliveryCharge.toString()
            params["delivery_type"] = "0"
            params["driver_tip"] = "0"
            // Date and time are joined with a single space into one field.
            params["future_delivery_date"] = OrderCalculation.SELECTED_DATE + " " + OrderCalculation.SELECTED_TIME
            params["notes"] = stNotes
            // A null paymentType leaves payment_method out of the map entirely, rather than
            // sending an empty value.
            if (paymentType != null) {
                if (paymentType == GuantapPaymentActivity.PaymentOption.COD) {
                    params["payment_method"] = "Cash On Delivery"
                } else {
                    params["payment_method"] = "Online"
                }
            }
            // Falls back to "0" when restaurant_service_tax fails the check.
            params["restaurant_service_fee"] = checkStringValue(dependenciesProvider.settingModel!!.restaurant_service_tax, "0")
            // When included_tax is "0" or missing (it defaults to "0"), the computed tax is sent
            // as service_fee. Any other value sends "0".
            if (checkStringValue(dependenciesProvider.settingModel!!.included_tax, "0").equals("0")) {
                params["service_fee"] = result.tax.toString()
            } else {
                params["service_fee"] = "0"
            }
            params["suggestion"] = ""
            params["transaction_id"] = paymentTransactionId
            // The discount is added back onto the item subtotal; for example, itemSubTotal 90 and
            // discount 10 produce a sub_total of 100. original_price is built the same way from
            // totalPrice.
            params["sub_total"] = (result.itemSubTotal + result.discount).toString()
            params["total_amount"] = result.totalPrice.toString()
            params["original_price"] = (result.totalPrice + result.discount).toString()
            params["discount_price"] = result.totalPrice.toString()
            params["contact_less_delivery"] = if (isContactLessDelivery) "1" else "0"

            val listItems = ArrayList<PaymentItemDetail>()

            // Builds one detail per cart item. amount comes from
            // calculateSingleItemWithCustomisation with the item's own count, and
            // multiple_selection reuses the same custom-id string that checkStoreMenu sends.
            for (item in OrderCalculation.listCartItems) {
                val itemDetail = PaymentItemDetail()
                itemDetail.item_id = checkStringValue(item.item_id, "")
                itemDetail.quantity = item.menuItemCount.toString()
                itemDetail.amount = OrderCalculation.calculateSingleItemWithCustomisation(item, item.menuItemCount)
                itemDetail._bravges = "0"
                itemDetail.single_selection = ""
                itemDetail.multiple_selection = OrderCalculation.getSelectedCustomIds(item)
                listItems.add(itemDetail)
            }
            // The whole list is serialized by Gson into a single JSON array string and sent as one
            // form field.
            val strItemDetails = Gson().toJson(listItems)
            params["restaurant_item_details"] = strItemDetails

            view.showProgress()
            dependenciesProvider.apisManager.placeOrder(params, object : ApiCommonCallback<PlaceOrderResponse>() {
                override fun onSuccess(response: PlaceOrderResponse) {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack()) {
                        return
                    }

                    // On success, the view receives the server result together with the
                    // transaction id the caller passed in. A 401 in the body is handled like
                    // onUnauthenticated, and any other code shows the server's message.
                    when (response.code) {
                        200 -> view.placeOrderSuccess(response.result, paymentTransactionId)
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(response.msg)
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()

                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

}
