/*
 * Runs the payment screen's server calls and turns their replies into view updates. getUserDetail
 * refreshes the stored user and then calls checkPaymentOptions, which reads
 * dependenciesProvider.userDetails with !! and so needs a user to be loaded first. getStoreStatus
 * leads into checkStoreMenu only when the store reports status "1", so menu and price checks
 * follow store status. placeOrder builds one flat form map from the shared OrderCalculation state,
 * AppUtils, the settings model, and the optional address and promo code. It also packs every cart
 * line into a Gson JSON string. Every callback hides progress first and then returns early when
 * isNotSafeToCallViewBack reports true, so view calls after that point are skipped.
 */
package com.dalrarel.ui.payment.cookantsfreshPayment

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
 * The view is cast to LifecycleOwner for the base presenter, so the view passed in must implement
 * it or construction throws a ClassCastException. Address and promo code may be null; placeOrder
 * sends empty strings for them in that case.
 */
class CookantsFreshPaymentPresenter(
    view: CookantsFreshPaymentContract.PaymentView,
    private var dependenciesProvider: DependenciesProvider,
    private val restaurantModel: RestaurantMainModel.RestaurantModel,
    private val addressModel: AddressResponse.AddressModel?,
    private val promoCodeModel: PromoCodeResponse.PromoCodeModel?
) : LifecycleAwarePresenter<CookantsFreshPaymentContract.PaymentView>(view as LifecycleOwner),
    CookantsFreshPaymentContract.PaymentPresenter {

    override fun getUserDetail() {
        // A missing user gives the same no-internet message as being offline, and no request is
        // sent.
        if (!dependenciesProvider.getNetworkStatusService.isOnline() || dependenciesProvider.userDetails == null) {
            view.showMessage(R.string.no_internet_connection)
            return
        }
        val map: HashMap<String, String> = hashMapOf()
        map["user_id"] = dependenciesProvider.userDetails?.user_id ?: ""
        map["vendor_id"] = "40922"
        map["is_langauge"] = AppUtils.stLanguage

        view.showProgress()
        dependenciesProvider.apisManager.getUserDetail(map, object : ApiCommonCallback<UserLoginModel>() {
            override fun onSuccess(result: UserLoginModel) {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return

                // Codes other than 200 and 401 only hide the progress indicator and leave the view
                // otherwise unchanged.
                if (result.code == 200) {
                    // The serialized user_details is stored under "userData", and the same key
                    // string is passed to convertStringToObject. The result refreshes
                    // dependenciesProvider.userDetails before checkPaymentOptions reads it.
                    SharedPref.save("userData", result.user_details.convertObjectToString())
                    dependenciesProvider.userDetails = "userData".convertStringToObject(UserLoginModel.UserDetails::class.java)
                    checkPaymentOptions()
                } else if (result.code == 401) {
                    view.showSessionExpiredDialog()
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

                view.showSessionExpiredDialog()
            }
        })
    }

    /**
     * Visibility depends on the user's COD flag and the restaurant's payment_option. With flag
     * "1": "PAY ONLINE" shows online only; "Both" shows COD and online; "COD" or any other value
     * shows COD only. With any other flag, COD is hidden, and online is shown for "PAY ONLINE" or
     * "Both" and hidden otherwise.
     */
    override fun checkPaymentOptions() {
        // Nothing is shown or hidden when the user's COD flag is missing
        if (dependenciesProvider.userDetails!!.is_cod_enable.checkStringValue()) {
            if (dependenciesProvider.userDetails!!.is_cod_enable == "1") {
                view.showHideCOD(true)
                when (restaurantModel.payment_option) {
                    "PAY ONLINE" -> {
                        // This undoes the showHideCOD(true) made just above, so online-only
                        // restaurants never offer COD, even to COD-enabled users.
                        view.showHideCOD(false)
                        view.showHideOnline(true)
                    }
                    "Both" -> {
                        view.showHideOnline(true)
                    }
                    "COD" -> {
                        view.showHideOnline(false)
                    }
                    else -> {
                        view.showHideOnline(false)
                    }
                }
            } else {
                view.showHideCOD(false)
                when (restaurantModel.payment_option) {
                    "PAY ONLINE" -> {
                        view.showHideOnline(true)
                    }
                    "Both" -> {
                        view.showHideOnline(true)
                    }
                    "COD" -> {
                        view.showHideOnline(false)
                    }
                    else -> {
                        view.showHideOnline(false)
                    }
                }
            }
        }
    }

    /**
     * The request carries the slot chosen earlier, taken from OrderCalculation.SELECTED_DATE,
     * SELECTED_TIME and AppUtils.ORDER_TYPE, so those must be set before this call.
     */
    override fun getStoreStatus() {
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) {
            view.showMessage(R.string.no_internet_connection)
            return
        }
        val map: HashMap<String, String> = hashMapOf()
        map["vendor_id"] = "40922"
        map["is_langauge"] = AppUtils.stLanguage
        map["restaurant_id"] = restaurantModel.restaurant_id.checkStringValue("")
        map["date"] = OrderCalculation.SELECTED_DATE
        map["starttime"] = OrderCalculation.SELECTED_TIME
        map["delivery_type_time_slots"] = AppUtils.ORDER_TYPE
        view.showProgress()
        dependenciesProvider.apisManager.getStoreStatus(map, object : ApiCommonCallback<StoreStatusModel>() {
            override fun onSuccess(result: StoreStatusModel) {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return

                if (result.code == 200) {
                    // Only status "1" moves on to checkStoreMenu. Any other status, or any code
                    // other than 200, reports the store as closed.
                    if (result.result.status == "1") {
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
                if (isNotSafeToCallViewBack()) return

                view.showError(model)
            }

            // Unlike getUserDetail, this callback only hides progress and shows no session dialog.
            override fun onUnauthenticated() {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return
            }
        })
    }

    /**
     * Sends the cart as four parallel comma-joined lists, one entry per cart item, in cart order.
     * For example, items "5" at "100" and "9" at "40" give menu_item "5,9" and item_price
     * "100,40". An empty cart sends empty strings.
     */
    override fun checkStoreMenu() {
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) {
            view.showMessage(R.string.no_internet_connection)
            return
        }
        val listMenuItemId: ArrayList<String> = arrayListOf()
        val listMenuItemPrice: ArrayList<String> = arrayListOf()
        val listMenuSingleCustomItemId: ArrayList<String> = arrayListOf()
        val listMenuSingleCustomItemPrice: ArrayList<String> = arrayListOf()

        for (food in OrderCalculation.listCartItems) {
            listMenuItemId.add(food.item_id.checkStringValue(""))
            listMenuItemPrice.add(food.price.checkStringValue(""))
            listMenuSingleCustomItemId.add(OrderCalculation.getSelectedCustomIds(food))
            listMenuSingleCustomItemPrice.add(OrderCalculation.getSelectedCustomPrice(food))
        }

        val map: HashMap<String, String> = hashMapOf()
        map["vendor_id"] = "40922"
        map["is_langauge"] = AppUtils.stLanguage
        map["restaurant_id"] = restaurantModel.restaurant_id.checkStringValue("")
        map["beverage_ids"] = ""
        map["menu_item"] = TextUtils.join(",", listMenuItemId)
        map["item_price"] = TextUtils.join(",", listMenuItemPrice)
        map["customisation_id"] = TextUtils.join(",", listMenuSingleCustomItemId)
        map["customisation_price"] = TextUtils.join(",", listMenuSingleCustomItemPrice)

        view.showProgress()
        dependenciesProvider.apisManager.checkStoreMenuWithPrice(map, object : ApiCommonCallback<MenuItemPriceModel>() {
            override fun onSuccess(result: MenuItemPriceModel) {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return

                // 200 lets checkout continue through storeRadiusSuccess, and 205 signals that the
                // server's prices differ from the cart's. Any other code shows the server message.
                when (result.code) {
                    200 -> {
                        view.storeRadiusSuccess()
                    }
                    205 -> {
                        view.menuItemPriceChanged()
                    }
                    else -> {
                        view.showMessage(result.msg!!)
                    }
                }
            }

            override fun onError(model: NetworkingError) {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return

                view.showError(model)
            }

            // Only progress is hidden here; no session dialog is shown.
            override fun onUnauthenticated() {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return
            }
        })
    }

    override fun placeOrder(
        stAppVersion: String,
        stNotes: String,
        paymentType: CookantsFreshPaymentActivity.PaymentOption?,
        paymentTransactionId: String,
        isContactLessDelivery: Boolean
    ) {
        if (!dependenciesProvider.getNetworkStatusService.isOnline()) {
            view.showMessage(R.string.no_internet_connection)
            return
        }
        // The order figures are computed once, so the fee, tax and total fields all come from the
        // same snapshot of the cart.
        val orderData = OrderCalculation.calculateOrderData()
        val map: HashMap<String, String> = hashMapOf()
        map["vendor_id"] = "40922"
        map["is_langauge"] = AppUtils.stLanguage
        map["restaurant_id"] = restaurantModel.restaurant_id.checkStringValue("")
        // userDetails and, further down, settingModel are read with !!, so both must be loaded
        // before placing an order.
        map["user_id"] = dependenciesProvider.userDetails!!.user_id
        map["CGST"] = "0.0"
        map["SGST"] = "0.0"
        map["app_version_code"] = stAppVersion
        map["braveges_amount"] = "0"
        if (addressModel == null) {
            map["address_id"] = ""
        } else {
            map["address_id"] = addressModel.shiping_id.checkStringValue("")
        }

        if (promoCodeModel == null) {
            map["coupon_id"] = ""
            map["coupon_redeem"] = ""
        } else {
            map["coupon_id"] = promoCodeModel.id
            map["coupon_redeem"] = promoCodeModel.coupon_code
        }

        // ORDER_TYPE "0" is sent as "Pickup"; every other value is sent as "Delivery".
        if (AppUtils.ORDER_TYPE == "0") {
            map["delivery_pickup_types"] = "Pickup"
        } else {
            map["delivery_pickup_types"] = "Delivery"
        }

        map["device_type"] = "ANDROID"
        map["delivery_fee"] = orderData.deliveryCharge.toString()
        map["delivery_type"] = "0"
        map["driver_tip"] = "0"
        // Date and time are joined with a single space into one field.
        map["future_delivery_date"] = "${OrderCalculation.SELECTED_DATE} ${OrderCalculation.SELECTED_TIME}"
        map["notes"] = stNotes
        // A null paymentType leaves payment_method out of the map entirely, rather than sending an
        // empty value.
        paymentType?.let {
            if (it == CookantsFreshPaymentActivity.PaymentOption.COD) {
                map["payment_method"] = "Cash On Delivery"
            } else {
                map["payment_method"] = "Online"
            }
        }
        map["restaurant_service_fee"] = dependenciesProvider.settingModel!!.restaurant_service_tax.checkStringValue("0")
        // When included_tax is "0" or missing, the computed tax goes out as service_fee. Otherwise
        // service_fee is "0".
        if (dependenciesProvider.settingModel!!.included_tax.checkStringValue("0") == "0") {
            map["service_fee"] = orderData.tax.toString()
        } else {
            map["service_fee"] = "0"
        }
        map["suggestion"] = ""
        map["transaction_id"] = paymentTransactionId
        // The discount is added back to the before-discount fields. For example, itemSubTotal 90,
        // discount 10 and totalPrice 95 give sub_total 100, total_amount 95, original_price 105
        // and discount_price 95.
        map["sub_total"] = (orderData.itemSubTotal + orderData.discount).toString()
        map["total_amount"] = (orderData.totalPrice).toString()
        map["original_price"] = (orderData.totalPrice + orderData.discount).toString()
        map["discount_price"] = (orderData.totalPrice).toString()
        map["contact_less_delivery"] = if (isContactLessDelivery) "1" else "0"

        val listPaymentItemDetail: ArrayList<PaymentItemDetail> = arrayListOf()

        // Each cart line records its quantity and a total for that quantity, including
        // customisations. Its selected customisation ids are sent as multiple_selection, and
        // single_selection is left empty.
        for (food in OrderCalculation.listCartItems) {
            val paymentItemDetail = PaymentItemDetail()
            paymentItemDetail.item_id = food.item_id.checkStringValue("")
            paymentItemDetail.quantity = food.menuItemCount.toString()
            paymentItemDetail.amount = OrderCalculation.calculateSingleItemWithCustomisation(food, food.menuItemCount)
            paymentItemDetail.is_bravges = "0"
            paymentItemDetail.single_selection = ""
            paymentItemDetail.multiple_selection = OrderCalculation.getSelectedCustomIds(food)

            listPaymentItemDetail.add(paymentItemDetail)
        }

        // The whole item list travels as one JSON string inside the form field
        // restaurant_item_details.
        val gson = Gson()
        val stItemDetail = gson.toJson(listPaymentItemDetail)
        map["restaurant_item_details"] = stItemDetail

        view.showProgress()
        dependenciesProvider.apisManager.placeOrder(map, object : ApiCommonCallback<PlaceOrderResponse>() {
            override fun onSuccess(result: PlaceOrderResponse) {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return

                // On 200, the view gets the server result, the transaction id that was passed in,
                // and the payment URL, which defaults to an empty string when absent.
                when (result.code) {
                    200 -> {
                        view.placeOrderSuccess(result.result, paymentTransactionId, result.sslcommerzpayurl.checkStringValue(""))
                    }
                    401 -> {
                        view.showSessionExpiredDialog()
                    }
                    else -> {
                        view.showMessage(result.msg)
                    }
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

                view.showSessionExpiredDialog()
            }
        })
    }
}
