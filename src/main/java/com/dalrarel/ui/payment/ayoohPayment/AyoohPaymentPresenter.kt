/*
 * Runs the checkout steps of the payment screen. Each step calls a remote API through the injected
 * dependencies provider and turns the response into calls on the payment view. Fetching the user
 * details refreshes the cached user record and then decides which payment options to show. When
 * the store status check finds the store open, it goes on to the menu price check. Placing an
 * order builds a flat form from the cart and totals shared in OrderCalculation; a payment-page
 * request and a delayed order-status query follow the order. Each callback hides the progress
 * indicator first and then returns early when the view is no longer safe to update, so no other
 * view method runs late.
 */
package com.dalrarel.ui.payment.ayoohPayment

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.cartSummary.model.MenuItemPriceModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.payment.OrderStatusResponse
import com.dalrarel.ui.payment.PaymentItemDetail
import com.dalrarel.ui.payment.PlaceOrderResponse
import com.dalrarel.ui.restaurantItems.model.StoreStatusModel
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertObjectToString
import com.dalrarel.utility.convertStringToObject
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Holds the restaurant, the optional delivery address and the optional promo code chosen earlier;
 * when the address or promo code is null, its fields go out as empty strings in the order form.
 * The view is cast to LifecycleOwner for the base presenter, so a view that does not implement it
 * throws ClassCastException at construction.
 */
class AyoohPaymentPresenter(
    view: AyoohPaymentContract.PaymentView,
    private var dependenciesProvider: DependenciesProvider,
    private var restaurantModel: RestaurantMainModel.RestaurantModel,
    private var addressModel: AddressResponse.AddressModel?,
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel?
) : LifecycleAwarePresenter<AyoohPaymentContract.PaymentView>(view as LifecycleOwner),
    AyoohPaymentContract.PaymentPresenter {

    override fun getUserDetail() {

        // user_id comes from the cached user, so the request needs a cached user as well as a
        // connection; when the device is online but no user is cached, the same no-connection
        // message is shown.
        if (dependenciesProvider.getGetNetworkStatusService().isOnline() && dependenciesProvider.getUserDetails() != null) {

            val params = HashMap<String, String>()
            params["user_id"] = dependenciesProvider.getUserDetails()?.getUser_id() ?: ""
            params["vendor_id"] = "YOUR_VENDOR_ID"
            params["is_langauge"] = AppUtils.getStLanguage()

            view.showProgress()
            dependenciesProvider.getApisManager().getUserDetail(params, object : ApiCommonCallback<UserLoginModel>() {

                override fun onSuccess(response: UserLoginModel) {
                    view.hideProgress()
                    // hideProgress runs before the guard so the indicator is dismissed even when
                    // the rest of the result is dropped; this order repeats in every callback
                    // below.
                    if (isNotSafeToCallViewBack) return

                    if (response.getCode() == 200) {

                        // The fresh details are stored under "userData" and read straight back
                        // into the provider, so the provider and the stored copy match before
                        // checkPaymentOptions reads the COD flag from the provider.
                        SharedPref.save("userData", convertObjectToString(response.getUser_details()))
                        dependenciesProvider.setUserDetails(convertStringToObject("userData", UserLoginModel.UserDetails::class.java))
                        checkPaymentOptions()

                        // Runs after the option visibility has been set, so the view picks its
                        // default among the options now shown.
                        view.selectOneButton()

                    } else if (response.getCode() == 401) {
                        // A 401 code in the response body gets the same session-expired dialog as
                        // onUnauthenticated.
                        view.showSessionExpiredDialog()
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
                    view.showSessionExpiredDialog()

                }

            })

        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }


    /**
     * Visibility is changed only when the user's COD flag passes checkStringValue; otherwise
     * neither option is touched. The !! means the user details must already be loaded, as
     * getUserDetail does before calling this, or a NullPointerException is thrown.
     */
    override fun checkPaymentOptions() {

        if (checkStringValue(dependenciesProvider.getUserDetails()!!.is_cod_enable())) {

            if (dependenciesProvider.getUserDetails()!!.is_cod_enable() == "1") {
                view.showHideCOD(true)

                // The user allows COD here, and the restaurant's option narrows it: "COD" shows
                // only COD, "Both" shows both, and "PAY ONLINE" hides COD again and shows only
                // online. Any other value, including null, leaves COD showing and online hidden.
                when (restaurantModel.getPayment_option()) {
                    "COD" -> view.showHideOnline(false)
                    "PAY ONLINE" -> {
                        view.showHideCOD(false)
                        view.showHideOnline(true)
                    }
                    "Both" -> view.showHideOnline(true)
                    else -> view.showHideOnline(false)
                }

            } else {
                // The user's flag is set but not "1", so COD stays hidden. Online shows for "PAY
                // ONLINE" or "Both"; for "COD" or any other value, neither option is visible.
                view.showHideCOD(false)

                when (restaurantModel.getPayment_option()) {
                    "COD" -> view.showHideOnline(false)
                    "PAY ONLINE" -> view.showHideOnline(true)
                    "Both" -> view.showHideOnline(true)
                    else -> view.showHideOnline(false)
                }
            }

        }

    }

    /**
     * Asks whether the restaurant accepts orders for the selected date, time slot and order type.
     * Status "1" in a 200 response goes on to checkStoreMenu; any other status, or any other code,
     * calls storeClosed.
     */
    override fun getStoreStatus() {

        if (dependenciesProvider.getGetNetworkStatusService().isOnline()) {

            val params = HashMap<String, String>()

            params["vendor_id"] = "YOUR_VENDOR_ID"
            params["is_langauge"] = AppUtils.getStLanguage()
            params["restaurant_id"] = checkStringValue(restaurantModel.getRestaurant_id(), "")
            // Date and time are read from the shared OrderCalculation state, so they must be set
            // before this call.
            params["date"] = OrderCalculation.SELECTED_DATE
            params["starttime"] = OrderCalculation.SELECTED_TIME
            params["delivery_type_time_slots"] = AppUtils.getORDER_TYPE()

            view.showProgress()
            dependenciesProvider.getApisManager().getStoreStatus(params, object : ApiCommonCallback<StoreStatusModel>() {

                override fun onSuccess(response: StoreStatusModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return
                    if (response.getCode() == 200) {

                        if (response.getResult().getStatus() == "1") {
                            checkStoreMenu()
                        } else {
                            view.storeClosed()
                        }

                    } else
                        view.storeClosed()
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
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Builds four parallel lists with one entry per cart item, in cart order, and joins each with
     * commas, so position n in every field refers to the same item. For example, items 5 and 9
     * priced 10 and 20 send menu_item "5,9" and item_price "10,20".
     */
    override fun checkStoreMenu() {

        if (dependenciesProvider.getGetNetworkStatusService().isOnline()) {

            val menuItems = ArrayList<String>()
            val priceItems = ArrayList<String>()
            val selectedCustomIds = ArrayList<String>()
            val selectedCustomPrices = ArrayList<String>()

            for (requestModel in OrderCalculation.listCartItems) {

                menuItems.add(checkStringValue(requestModel.getItem_id(), ""))
                priceItems.add(checkStringValue(requestModel.getPrice(), ""))

                // The customisation ids and prices for one item each come back from
                // OrderCalculation as a single string.
                selectedCustomIds.add(OrderCalculation.getSelectedCustomIds(requestModel))
                selectedCustomPrices.add(OrderCalculation.getSelectedCustomPrice(requestModel))
            }

            val params = HashMap<String, String>()

            params["vendor_id"] = "YOUR_VENDOR_ID"
            params["is_langauge"] = AppUtils.getStLanguage()
            params["restaurant_id"] = checkStringValue(restaurantModel.getRestaurant_id(), "")
            params["beverage_ids"] = ""
            params["menu_item"] = TextUtils.join(",", menuItems)
            params["item_price"] = TextUtils.join(",", priceItems)
            params["customisation_id"] = TextUtils.join(",", selectedCustomIds)
            params["customisation_price"] = TextUtils.join(",", selectedCustomPrices)

            view.showProgress()
            dependenciesProvider.getApisManager().checkStoreMenuWithPrice(params, object : ApiCommonCallback<MenuItemPriceModel>() {

                override fun onSuccess(response: MenuItemPriceModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return

                    // Code 200 means the items and prices were accepted, and 205 means a price
                    // changed. Any other code shows the server message, and the !! makes a null
                    // msg throw a NullPointerException.
                    when {
                        response.code == 200 -> view.storeRadiusSuccess()
                        response.code == 205 -> view.menuItemPriceChanged()
                        else -> view.showMessage(response.msg!!)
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
        } else {
            view.showMessage(R.string.no_internet_connection)
        }

    }

    /**
     * Sends the whole order as one form. All amount fields come from the single totals snapshot
     * taken below, so they agree with each other.
     */
    override fun placeOrder(
        stAppVersion: String,
        stNotes: String,
        paymentType: AyoohPaymentActivity.PaymentOption?,
        paymentTransactionId: String,
        isContactLessDelivery: Boolean
    ) {

        if (dependenciesProvider.getGetNetworkStatusService().isOnline()) {

            val calculationResult = OrderCalculation.calculateOrderData()

            val params = HashMap<String, String>()
            params["vendor_id"] = "YOUR_VENDOR_ID"
            params["is_langauge"] = AppUtils.getStLanguage()

            params["restaurant_id"] = checkStringValue(restaurantModel.getRestaurant_id(), "")
            // The user details and the setting model are both dereferenced with !!, so both must
            // be loaded before an order is placed.
            params["user_id"] = dependenciesProvider.getUserDetails()!!.getUser_id()
            params["CGST"] = "0.0"
            params["SGST"] = "0.0"
            params["app_version_code"] = stAppVersion
            params["braveges_amount"] = "0"

            // Address ID
            if (addressModel == null)
                params["address_id"] = ""
            else
                params["address_id"] = checkStringValue(addressModel!!.getShiping_id(), "")

            // Promocode ID
            if (promoCodeModel == null) {
                params["coupon_id"] = ""
                params["coupon_redeem"] = ""
            } else {
                params["coupon_id"] = promoCodeModel!!.getId()
                params["coupon_redeem"] = promoCodeModel!!.getCoupon_code()
            }

            // Only an ORDER_TYPE of exactly "0" is sent as pickup; any other value is sent as
            // delivery.
            if (AppUtils.getORDER_TYPE() == "0") {
                params["delivery_pickup_types"] = "Pickup"
            } else
                params["delivery_pickup_types"] = "Delivery"

            params["device_type"] = "ANDROID"

            //Delivery Fee
            params["delivery_fee"] = calculationResult.getDeliveryCharge().toString()

            params["delivery_type"] = "0"
            params["driver_tip"] = "0"
            params["future_delivery_date"] = OrderCalculation.SELECTED_DATE + " " + OrderCalculation.SELECTED_TIME

            params["notes"] = stNotes

            // A null payment type leaves payment_method out of the form entirely.
            if (paymentType != null) {
                if (paymentType == AyoohPaymentActivity.PaymentOption.COD) {
                    params["payment_method"] = "Cash On Delivery"
                } else {
                    params["payment_method"] = "Online"
                }
            }

            params["restaurant_service_fee"] = checkStringValue(dependenciesProvider.getSettingModel()!!.getRestaurant_service_tax(), "0")

            // The computed tax goes in service_fee only when the included_tax setting is "0" or
            // missing, which defaults to "0"; any other setting sends "0".
            if (checkStringValue(dependenciesProvider.getSettingModel()!!.getIncluded_tax(), "0") == "0") {
                params["service_fee"] = calculationResult.getTax().toString()
            } else {
                params["service_fee"] = "0"
            }

            params["suggestion"] = ""
            params["transaction_id"] = paymentTransactionId
            // Worked example: an item subtotal of 100, a discount of 15 and a total of 95 give
            // sub_total 115, original_price 110, and total_amount 95.
            params["sub_total"] = (calculationResult.getItemSubTotal() + calculationResult.getDiscount()).toString()
            params["total_amount"] = calculationResult.getTotalPrice().toString()
            params["original_price"] = (calculationResult.getTotalPrice() + calculationResult.getDiscount()).toString()
            params["discount_price"] = calculationResult.getTotalPrice().toString()

            params["contact_less_delivery"] = if (isContactLessDelivery) "1" else "0"

            // Adds one detail per cart item. The amount comes from
            // calculateSingleItemWithCustomisation for the item's count, and the customisation ids
            // are sent as multiple_selection.
            val orderItems = arrayListOf<PaymentItemDetail>()
            for (requestModel in OrderCalculation.listCartItems) {

                val paymentItemDetail = PaymentItemDetail()

                paymentItemDetail.setItem_id(checkStringValue(requestModel.getItem_id(), ""))
                paymentItemDetail.setQuantity(requestModel.getMenuItemCount().toString())

                val priceWithCustomisation = OrderCalculation.calculateSingleItemWithCustomisation(requestModel, requestModel.getMenuItemCount())

                paymentItemDetail.setAmount(priceWithCustomisation)

                paymentItemDetail.set_bravges("0")
                paymentItemDetail.setSingle_selection("")
                paymentItemDetail.setMultiple_selection(OrderCalculation.getSelectedCustomIds(requestModel))

                orderItems.add(paymentItemDetail)
            }

            // The item list is serialised to a JSON string and sent as one form field, next to the
            // flat fields.
            val paymentItems = Gson().toJson(orderItems)
            params["restaurant_item_details"] = paymentItems

            view.showProgress()
            dependenciesProvider.getApisManager().placeOrder(params, object : ApiCommonCallback<PlaceOrderResponse>() {

                override fun onSuccess(response: PlaceOrderResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return
                    when (response.code) {
                        // On success, the view gets the server result along with the transaction
                        // id the caller supplied.
                        200 -> view.placeOrderSuccess(response.result, paymentTransactionId)
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(response.msg)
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

        } else {
            view.showMessage(R.string.no_internet_connection)
        }

    }

    /**
     * Builds the JSON body for a hosted payment page request for the given order id. The amount is
     * recomputed from the cart at call time rather than passed in, so it matches the placed order
     * only if the cart has not changed since then. The customer details object is reused as the
     * shipping details.
     */
    override fun generatePaymentId(orderID: String) {

        if (dependenciesProvider.getGetNetworkStatusService().isOnline()) {

            // The street, city and state are read from the location saved under "user_location" in
            // preferences.
            val userLocation = convertStringToObject("user_location", UserLocationInfo::class.java)
            val calculationResult = OrderCalculation.calculateOrderData()

            val customer_details = JsonObject()
            customer_details.addProperty("name", checkStringValue(dependenciesProvider.getUserDetails()?.getUser_name(), ""))
            customer_details.addProperty("email", checkStringValue(dependenciesProvider.getUserDetails()?.getUser_email(), ""))
            customer_details.addProperty("phone", checkStringValue(dependenciesProvider.getUserDetails()?.getMobile_number(), ""))
            customer_details.addProperty("street1", checkStringValue(userLocation.getAddress(), ""))
            customer_details.addProperty("city", checkStringValue(userLocation.getCity(), ""))
            customer_details.addProperty("state", checkStringValue(userLocation.getState(), ""))
            customer_details.addProperty("country", "EG")
            customer_details.addProperty("zip", "21519")

            val paramObj = JsonObject()
            paramObj.addProperty("profile_id", "")
            paramObj.addProperty("tran_type", "sale")
            paramObj.addProperty("tran_class", "ecom")
            paramObj.addProperty("cart_id", orderID)
            paramObj.addProperty("cart_currency", "EGP")
            paramObj.addProperty("cart_amount", calculationResult.getTotalPrice())
            paramObj.addProperty("cart_description", "YOUR_VENDOR_ID")
            paramObj.add("customer_details", customer_details)
            paramObj.add("shipping_details", customer_details)
            paramObj.addProperty("callback", "https://api.vendor-platform.example/api/paytab/callback")
            paramObj.addProperty("return", "https://api.vendor-platform.example/api/paytab/return")
            paramObj.addProperty("hide_shipping", true)
            paramObj.addProperty("show_save_card", true)

            view.showProgress()
            dependenciesProvider.getApisManager().generatePaymentIdForPaytab(paramObj, object : ApiCommonCallback<AyoohPaytabPaymentResponse>() {

                override fun onSuccess(response: AyoohPaytabPaymentResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return

                    // Success needs both an empty or absent message and a non-empty redirect url.
                    // For example, a redirect url paired with an error message still goes to
                    // paymentFailed, which may receive a null message.
                    if (response.message
                            .isNullOrEmpty() && !response.redirect_url.isNullOrEmpty()
                    )
                        view.generatePaymentIDSuccess(
                            response.redirect_url,
                            response.tran_ref
                        )
                    else
                        view.paymentFailed(response.message)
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
        } else
            view.showMessage(R.string.no_internet_connection)
    }

    /**
     * Shows progress at once but sends the request only after 3000 ms. The no-argument Handler
     * binds to the calling thread's Looper, so this must be called from a thread that has one,
     * such as the main thread. The delay is not cancelled with the lifecycle; only the callback
     * guard protects the view.
     */
    override fun checkOrderStatus(orderId: String, txnId: String) {

        if (dependenciesProvider.getGetNetworkStatusService().isOnline()) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "YOUR_VENDOR_ID"
            params["is_langauge"] = AppUtils.getStLanguage()
            params["orderid"] = orderId
            params["transaction_id"] = txnId

            view.showProgress()

            // Query the order status after a short delay
            Handler().postDelayed(object : Runnable {

                override fun run() {
                    dependenciesProvider.getApisManager().checkOrderStatus(params, object : ApiCommonCallback<OrderStatusResponse>() {
                        override fun onSuccess(response: OrderStatusResponse) {
                            view.hideProgress()
                            if (isNotSafeToCallViewBack) return
                            // Only a 200 response with status exactly "Placed" counts as success.
                            // Otherwise the message is shown only when it passes checkStringValue,
                            // so a failure with a blank message just hides the progress indicator.
                            if (response.getCode() == 200 && checkStringValue(response.getStatus(), "") == "Placed") {
                                view.onOrderStatusSuccess()
                            } else {
                                if (checkStringValue(response.getMsg())) {
                                    view.showMsg(response.getMsg()!!)
                                }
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
                }
            }, 3000)
        } else
            view.showMessage(R.string.no_internet_connection)
    }
}
