/*
 * Drives the server calls and option visibility of a payment screen: it refreshes the logged-in
 * user, shows or hides the cash, online and wallet choices, checks that the store is open,
 * verifies cart prices and finally posts the order. Each network method first checks connectivity
 * and shows progress. In each callback it hides progress and stops if the base presenter reports
 * the view unsafe to call back. The store checks chain: getStoreStatus calls checkStoreMenu only
 * when the store is open, and checkStoreMenu reports success for the view to act on. Cart
 * contents, the selected date and time, and the order type come from static state in
 * OrderCalculation and AppUtils rather than from parameters.
 */
package com.dalrarel.ui.payment.webviewCommonPayment

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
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
 * Takes the restaurant being ordered from and an optional address and promo code, all used when
 * building request parameters. The view is cast to LifecycleOwner for the base presenter, so a
 * view that is not one fails at construction.
 */
class WebviewCommonPaymentPresenter(view: WebviewCommonPaymentContract.PaymentView,
                                    private var dependenciesProvider: DependenciesProvider,
                                    private val restaurantModel: RestaurantMainModel.RestaurantModel, private var addressModel: AddressResponse.AddressModel?,
                                    private var promoCodeModel: PromoCodeResponse.PromoCodeModel?) : LifecycleAwarePresenter<WebviewCommonPaymentContract.PaymentView>(view as LifecycleOwner), WebviewCommonPaymentContract.PaymentPresenter {

    override fun getUserDetail() {
        // A request is sent only when the device is online and a user is cached; otherwise the
        // no-internet message is shown.
        if (dependenciesProvider.getNetworkStatusService.isOnline && dependenciesProvider.userDetails != null) {
            val userIDParams = HashMap<String, String>()
            userIDParams["user_id"] = dependenciesProvider.userDetails?.user_id ?: ""
            userIDParams["vendor_id"] = "40922"
            userIDParams["is_langauge"] = AppUtils.stLanguage
            view.showProgress()
            dependenciesProvider.apisManager.getUserDetail(userIDParams, object : ApiCommonCallback<UserLoginModel>() {

                override fun onSuccess(response: UserLoginModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    if (response.code == 200) {
                        // Saves the fresh user record under "userData", then rebuilds userDetails
                        // from that same key, so the payment options below are evaluated against
                        // the new record.
                        SharedPref.save("userData", convertObjectToString(response.user_details))
                        dependenciesProvider.userDetails = convertStringToObject("userData", UserLoginModel.UserDetails::class.java)
                        // checkPaymentOptions dereferences userDetails, which was assigned just
                        // above, and the view then preselects a button.
                        checkPaymentOptions()
                        view.selectOneButton()
                    } else if (response.code == 401) {
                        view.showSessionExpiredDialog()
                    }
                }

                override fun onError(networkError: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(networkError)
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

    /**
     * Combines the user's COD flag with the restaurant's payment_option to decide which payment
     * buttons show. Wallet visibility is decided separately and is always set.
     */
    override fun checkPaymentOptions() {
        // COD/online visibility is only updated when the user's COD flag is present
        if (checkStringValue(dependenciesProvider.userDetails!!.is_cod_enable)) {
            // With the flag "1", COD is shown first. "PAY ONLINE" then hides it again, so that
            // restaurant gets only online payment. "COD" gives cash only, "Both" gives both, and
            // an unknown option gives cash only.
            if (dependenciesProvider.userDetails!!.is_cod_enable == "1") {
                view.showHideCOD(true)
                when (restaurantModel.payment_option) {
                    "COD" -> view.showHideOnline(false)
                    "PAY ONLINE" -> {
                        view.showHideCOD(false)
                        view.showHideOnline(true)
                    }
                    "Both" -> view.showHideOnline(true)
                    else ->  view.showHideOnline(false)
                }
            } else {
                // With any other non-empty flag, COD stays hidden and only "PAY ONLINE" or "Both"
                // shows online. A restaurant set to "COD" therefore leaves both buttons hidden.
                view.showHideCOD(false)
                when (restaurantModel.payment_option) {
                    "COD" -> view.showHideOnline(false)
                    "PAY ONLINE" -> view.showHideOnline(true)
                    "Both" -> view.showHideOnline(true)
                    else -> view.showHideOnline(false)
                }
            }
        }
        // The wallet shows only when the user, the settings and the client wallet status are all
        // "active", ignoring case. A missing value counts as empty and hides it.
        if (checkStringValue(dependenciesProvider.userDetails?.wallet_status, "").equals("active", ignoreCase = true) && checkStringValue(dependenciesProvider.settingModel!!.wallet_status, "").equals("active", ignoreCase = true) && checkStringValue(dependenciesProvider.settingModel!!.client_wallet_status, "").equals("active", ignoreCase = true)) {
            view.showHideWallet(true)
        } else {
            view.showHideWallet(false)
        }
    }

    override fun getStoreStatus() {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            // The store is checked for the date, start time and order type that the user selected
            // earlier, not for the current moment.
            params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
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
                        // Only status "1" counts as open and continues to the menu check. Any
                        // other status, or any non-200 code, reports the store as closed.
                        if (response.result.status == "1") {
                            checkStoreMenu()
                        } else {
                            view.storeClosed()
                        }
                    } else {
                        view.storeClosed()
                    }
                }

                override fun onError(networkError: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(networkError)
                }

                // An unauthenticated reply here only clears progress; no dialog or message
                // follows.
                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    override fun checkStoreMenu() {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            // These four lists are filled in step for each cart item, so position i in each joined
            // string refers to the same item. For example, two items with ids 12 and 15 give
            // menu_item "12,15" and their prices in the same order. An empty cart sends empty
            // strings.
            val stMenuIds = ArrayList<String>()
            val stMenuPrice = ArrayList<String>()
            val stMenuCustomizationIDs = ArrayList<String>()
            val stMenuCustomizationPrice = ArrayList<String>()
            for (i in OrderCalculation.listCartItems.indices) {
                stMenuIds.add(checkStringValue(OrderCalculation.listCartItems[i].item_id, ""))
                stMenuPrice.add(checkStringValue(OrderCalculation.listCartItems[i].price, ""))
                stMenuCustomizationIDs.add(OrderCalculation.getSelectedCustomIds(OrderCalculation.listCartItems[i]))
                stMenuCustomizationPrice.add(OrderCalculation.getSelectedCustomPrice(OrderCalculation.listCartItems[i]))
            }
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            // No beverage ids are sent, so this field is always empty.
            params["beverage_ids"] = ""
            params["menu_item"] = TextUtils.join(",", stMenuIds)
            params["item_price"] = TextUtils.join(",", stMenuPrice)
            params["customisation_id"] = TextUtils.join(",", stMenuCustomizationIDs)
            params["customisation_price"] = TextUtils.join(",", stMenuCustomizationPrice)


            view.showProgress()
            dependenciesProvider.apisManager.checkStoreMenuWithPrice(params, object : ApiCommonCallback<MenuItemPriceModel>() {
                override fun onSuccess(response: MenuItemPriceModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    if (response.code == 200) {
                        // Code 200 means the cart prices still match the server. Code 205 means a
                        // price changed and the view must react. Any other code shows the server
                        // message.
                        view.storeRadiusSuccess()
                    } else if (response.code == 205) {
                        view.menuItemPriceChanged()
                    } else {
                        view.showMessage(response.msg!!)
                    }
                }

                override fun onError(networkError: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(networkError)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Builds the full order request from the selected options and the cart, then posts it. The
     * view receives the server result together with the same transaction id that was passed in.
     */
    override fun placeOrder(stAppVersion: String, stNotes: String, paymentType: WebviewCommonPaymentActivity.PaymentOption?, paymentTransactionId: String, isContactLessDelivery: Boolean, isWalletSelect: Boolean) {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            // This snapshot supplies the delivery fee, tax, subtotal and totals; the wallet fields
            // below call calculateOrderData again.
            val result = OrderCalculation.calculateOrderData()
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            params["user_id"] = dependenciesProvider.userDetails!!.user_id
            params["CGST"] = "0.0"
            params["SGST"] = "0.0"
            params["app_version_code"] = stAppVersion
            params["braveges_amount"] = "0"

            // A missing address or promo code is sent as empty strings rather than leaving out the
            // keys.
            if (addressModel == null)
                params["address_id"] = ""
            else
                params["address_id"] = checkStringValue(addressModel!!.shiping_id, "")

            if (promoCodeModel == null) {
                params["coupon_id"] = ""
                params["coupon_redeem"] = ""
            } else {
                params["coupon_id"] = promoCodeModel!!.id
                params["coupon_redeem"] = promoCodeModel!!.coupon_code
            }

            // Order type "0" means pickup; every other value is sent as delivery.
            if (AppUtils.ORDER_TYPE == "0") {
                params["delivery_pickup_types"] = "Pickup"
            } else {
                params["delivery_pickup_types"] = "Delivery"
            }

            params["device_type"] = "ANDROID"
            params["delivery_fee"] = result.deliveryCharge.toString()
            params["delivery_type"] = "0"
            params["driver_tip"] = "0"
            // Date and time are joined with one space into a single field.
            params["future_delivery_date"] = OrderCalculation.SELECTED_DATE + " " + OrderCalculation.SELECTED_TIME
            params["notes"] = stNotes

            // When paymentType is null, payment_method is left out entirely. Anything other than
            // COD or WALLET is sent as "Online".
            if (paymentType != null) {
                if (paymentType == WebviewCommonPaymentActivity.PaymentOption.COD)
                    params["payment_method"] = "Cash On Delivery"
                else if (paymentType == WebviewCommonPaymentActivity.PaymentOption.WALLET) {
                    params["payment_method"] = "Wallet"
                } else
                    params["payment_method"] = "Online"
            }
            params["restaurant_service_fee"] = checkStringValue(dependenciesProvider.settingModel!!.restaurant_service_tax, "0")
            // A missing included_tax counts as "0", which sends the computed tax as the service
            // fee. Any other value means tax is already included, and "0" is sent.
            if (checkStringValue(dependenciesProvider.settingModel!!.included_tax, "0") == "0") {
                params["service_fee"] = result.tax.toString()
            } else {
                params["service_fee"] = "0"
            }

            params["suggestion"] = ""
            params["transaction_id"] = paymentTransactionId
            // The discount is added back to show pre-discount figures. For example, itemSubTotal
            // 90, total 95 and discount 10 give sub_total "100.0", original_price "105.0" and
            // discount_price "95.0".
            params["sub_total"] = (result.itemSubTotal + result.discount).toString()
            params["total_amount"] = result.totalPrice.toString()
            params["original_price"] = (result.totalPrice + result.discount).toString()
            params["discount_price"] = result.totalPrice.toString()
            params["contact_less_delivery"] = if (isContactLessDelivery) "1" else "0"
            params["cashback"] = OrderCalculation.cashbackPrice.toString()
            // A missing wallet balance counts as 0.
            val walletAmount = checkStringValue(dependenciesProvider.userDetails?.wallet_amount, "0").toFloat().toDouble()
            // The wallet covers the whole total when the balance suffices, otherwise the whole
            // balance in two-digit format. For example, total 150 with balance 100 sends the
            // formatted 100, and total 80 with balance 100 sends "80.0". The amount is sent when
            // the wallet is ticked or is the chosen method.
            params["wallet_amount"] = if (isWalletSelect || paymentType == WebviewCommonPaymentActivity.PaymentOption.WALLET) {
                if (OrderCalculation.calculateOrderData().totalPrice <= walletAmount) OrderCalculation.calculateOrderData().totalPrice.toString() else AppUtils.getAmountInTwoDigitFormat(walletAmount).toString()
            } else {
                "0"
            }
            // The remainder is sent only when the wallet checkbox is ticked, not for a WALLET
            // payment type alone. For example, total 150 with balance 100 gives "50.0".
            params["remaining_amount"] = if (isWalletSelect) {
                if (walletAmount >= OrderCalculation.calculateOrderData().totalPrice) "0" else (OrderCalculation.calculateOrderData().totalPrice - walletAmount).toString()
            } else {
                "0"
            }
            val listPaymentItemDetails = ArrayList<PaymentItemDetail>()
            // Each cart line records its quantity and its amount including customisations for that
            // quantity. Its selected customisation ids go in multiple_selection, and
            // single_selection is always empty.
            for (menuModel in OrderCalculation.listCartItems) {
                val paymentItemDetail = PaymentItemDetail()
                paymentItemDetail.item_id = checkStringValue(menuModel.item_id, "")
                paymentItemDetail.quantity = menuModel.menuItemCount.toString()
                paymentItemDetail.amount = OrderCalculation.calculateSingleItemWithCustomisation(menuModel, menuModel.menuItemCount)
                paymentItemDetail.is_bravges = "0"
                paymentItemDetail.single_selection = ""
                paymentItemDetail.multiple_selection = OrderCalculation.getSelectedCustomIds(menuModel)
                listPaymentItemDetails.add(paymentItemDetail)
            }

            // The item list travels as one JSON string inside the form parameters.
            val json = Gson().toJson(listPaymentItemDetails)
            params["restaurant_item_details"] = json

            view.showProgress()
            dependenciesProvider.apisManager.placeOrder(params, object : ApiCommonCallback<PlaceOrderResponse>() {
                override fun onSuccess(response: PlaceOrderResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    when (response.code) {
                        // A missing webpayurl is passed on as an empty string, so the view always
                        // receives a non-null URL.
                        200 -> view.placeOrderSuccess(response.result, paymentTransactionId, checkStringValue(response.webpayurl, ""))
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(response.msg)
                    }
                }

                override fun onError(networkError: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) {
                        return
                    }
                    view.showError(networkError)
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
