/*
 * Drives the payment screen: it decides which payment methods to offer, refreshes the user's
 * profile, checks that the store is open, re-checks cart prices with the server and finally
 * submits the order. Each network method first checks connectivity and shows progress, and each
 * callback hides progress before bailing out when the view can no longer be called. Calls chain
 * through callbacks: getUserDetail ends in checkPaymentOptions, and getStoreStatus leads to
 * checkStoreMenu only when the store reports open. All of them read shared global state from
 * OrderCalculation (cart items, selected date and time) and AppUtils (language, order type), plus
 * the user and settings held by dependenciesProvider.
 */
package com.dalrarel.ui.payment.freshocartPayment

import android.text.TextUtils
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
 * restaurantModel supplies the restaurant id and payment_option; addressModel and promoCodeModel
 * may be null, in which case placeOrder sends empty strings for their fields.
 */
class FreshOCartPaymentPresenter(
    view: FreshOCartPaymentContract.PaymentView,
    private var dependenciesProvider: DependenciesProvider,
    private val restaurantModel: RestaurantMainModel.RestaurantModel,
    private val addressModel: AddressResponse.AddressModel?,
    private val promoCodeModel: PromoCodeResponse.PromoCodeModel?
) : LifecycleAwarePresenter<FreshOCartPaymentContract.PaymentView>(view), FreshOCartPaymentContract.PaymentPresenter {
    /**
     * Combines the user's is_cod_enable flag with the restaurant's payment_option to toggle both
     * buttons. For example, user flag "1" with option "COD" shows COD and hides online, while
     * option "PAY ONLINE" hides COD and shows online. Nothing is toggled when the flag fails
     * checkStringValue, and userDetails must be non-null because of the !! access.
     */
    override fun checkPaymentOptions() {
        if (dependenciesProvider.userDetails!!.is_cod_enable.checkStringValue()) {
            if (dependenciesProvider.userDetails!!.is_cod_enable == "1") {
                view.showHideCOD(true)

                // Matching is exact and case-sensitive; any value other than the three listed
                // hides the online option.
                when (restaurantModel.payment_option) {
                    "PAY ONLINE" -> {
                        // Replaces the COD visibility set just above, because this restaurant
                        // accepts only online payment.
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
                // With COD off for the user, only the online button depends on the restaurant
                // option: it is shown for "PAY ONLINE" and "Both".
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

    override fun getUserDetail() {
        // The request goes out only when the device is online and a user is loaded; if either
        // check fails, the user sees the no-connection message.
        if (dependenciesProvider.getNetworkStatusService.isOnline() && dependenciesProvider.userDetails != null) {
            val apiParam: HashMap<String, String> = HashMap()
            // A null user_id is sent as an empty string.
            apiParam["user_id"] = dependenciesProvider.userDetails?.user_id ?: ""
            apiParam["vendor_id"] = "40922"
            apiParam["is_langauge"] = AppUtils.stLanguage

            view.showProgress()
            dependenciesProvider.apisManager.getUserDetail(apiParam, object : ApiCommonCallback<UserLoginModel>() {
                override fun onSuccess(response: UserLoginModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }

                    // Only 200 and 401 are handled; any other code leaves the screen unchanged.
                    if (response.code == 200) {
                        // The fresh details are saved to preferences and reloaded into the
                        // provider so that checkPaymentOptions, called next, reads the updated
                        // is_cod_enable flag.
                        SharedPref.save("userData", response.user_details.convertObjectToString())
                        dependenciesProvider.userDetails = "userData".convertStringToObject(UserLoginModel.UserDetails::class.java)
                        checkPaymentOptions()
                    } else if (response.code == 401) {
                        // A 401 in the body is handled the same way as onUnauthenticated.
                        view.showSessionExpiredDialog()
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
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
     * First step of the pre-order check: the server is asked whether the restaurant is open for
     * the selected date, time and order type, all read from shared globals that must already be
     * set.
     */
    override fun getStoreStatus() {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            val apiParam: HashMap<String, String> = HashMap()
            apiParam["vendor_id"] = "40922"
            apiParam["is_langauge"] = AppUtils.stLanguage
            apiParam["restaurant_id"] = restaurantModel.restaurant_id.checkStringValue("")
            apiParam["date"] = OrderCalculation.SELECTED_DATE
            apiParam["starttime"] = OrderCalculation.SELECTED_TIME
            apiParam["delivery_type_time_slots"] = AppUtils.ORDER_TYPE

            view.showProgress()
            dependenciesProvider.apisManager.getStoreStatus(apiParam, object : ApiCommonCallback<StoreStatusModel>() {
                override fun onSuccess(response: StoreStatusModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }

                    if (response.code == 200) {
                        // Only code 200 together with status "1" counts as open and moves on to
                        // the menu check; every other combination is reported as closed.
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
                    if (isNotSafeToCallViewBack) {
                        return
                    }
                    view.showError(model)
                }

                // Unlike getUserDetail, this path only hides progress and shows no session dialog.
                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                    }
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Sends the cart as four parallel comma-joined lists, one entry per cart item in cart order,
     * so values line up by position. For example, items (id 5, price 10) and (id 7, price 3) give
     * menu_item "5,7" and item_price "10,3".
     */
    override fun checkStoreMenu() {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            val listItemID: ArrayList<String> = ArrayList()
            val listItemPrice: ArrayList<String> = ArrayList()
            val listCustomID: ArrayList<String> = ArrayList()
            val listCustomPrice: ArrayList<String> = ArrayList()

            for (item in OrderCalculation.listCartItems) {
                listItemID.add(item.item_id.checkStringValue(""))
                listItemPrice.add(item.price.checkStringValue(""))
                // Customisation ids and prices for each item come from OrderCalculation helpers
                // and take the same position as the item in the lists.
                listCustomID.add(OrderCalculation.getSelectedCustomIds(item))
                listCustomPrice.add(OrderCalculation.getSelectedCustomPrice(item))
            }

            val apiParam: HashMap<String, String> = HashMap()
            apiParam["vendor_id"] = "40922"
            apiParam["is_langauge"] = AppUtils.stLanguage
            apiParam["restaurant_id"] = restaurantModel.restaurant_id.checkStringValue("")
            // Beverage ids are always sent empty.
            apiParam["beverage_ids"] = ""
            apiParam["menu_item"] = TextUtils.join(",", listItemID)
            apiParam["item_price"] = TextUtils.join(",", listItemPrice)
            apiParam["customisation_id"] = TextUtils.join(",", listCustomID)
            apiParam["customisation_price"] = TextUtils.join(",", listCustomPrice)

            view.showProgress()
            dependenciesProvider.apisManager.checkStoreMenuWithPrice(apiParam, object : ApiCommonCallback<MenuItemPriceModel>() {
                override fun onSuccess(response: MenuItemPriceModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }

                    // 200 means the cart is still valid, 205 means the server reports changed menu
                    // prices, and any other code shows the server's message.
                    if (response.code == 200) {
                        view.storeRadiusSuccess()
                    } else if (response.code == 205) {
                        view.menuItemPriceChanged()
                    } else {
                        // msg is force-unwrapped, so a null message here throws.
                        view.showMessage(response.msg!!)
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                    }
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Builds the full order form from the cart and computed totals. paymentTransactionId is sent
     * to the server and also handed back to the view on success.
     */
    override fun placeOrder(
        stAppVersion: String,
        stNotes: String,
        paymentType: FreshOCartPaymentActivity.PaymentOption?,
        paymentTransactionId: String,
        isContactLessDelivery: Boolean
    ) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            // Totals are computed once here, and every amount sent below comes from this single
            // result.
            val result: CalculationResult = OrderCalculation.calculateOrderData()

            val apiParam: HashMap<String, String> = HashMap()
            apiParam["vendor_id"] = "40922"
            apiParam["is_langauge"] = AppUtils.stLanguage
            apiParam["restaurant_id"] = restaurantModel.restaurant_id.checkStringValue("")
            // Requires a loaded user; a null userDetails throws.
            apiParam["user_id"] = dependenciesProvider.userDetails!!.user_id
            apiParam["CGST"] = "0.0"
            apiParam["SGST"] = "0.0"
            apiParam["app_version_code"] = stAppVersion
            apiParam["braveges_amount"] = "0"

            if (addressModel == null) {
                apiParam["address_id"] = ""
            } else {
                apiParam["address_id"] = addressModel.shiping_id.checkStringValue("")
            }

            if (promoCodeModel == null) {
                apiParam["coupon_id"] = ""
                apiParam["coupon_redeem"] = ""
            } else {
                apiParam["coupon_id"] = promoCodeModel.id
                apiParam["coupon_redeem"] = promoCodeModel.coupon_code
            }

            // ORDER_TYPE "0" means pickup, and any other value is sent as delivery.
            if (AppUtils.ORDER_TYPE == "0") {
                apiParam["delivery_pickup_types"] = "Pickup"
            } else {
                apiParam["delivery_pickup_types"] = "Delivery"
            }

            apiParam["device_type"] = "ANDROID"
            apiParam["delivery_fee"] = result.deliveryCharge.toString()
            apiParam["delivery_type"] = "0"
            apiParam["driver_tip"] = "0"
            // Date and time are joined with one space into a single field.
            apiParam["future_delivery_date"] = OrderCalculation.SELECTED_DATE + " " + OrderCalculation.SELECTED_TIME
            apiParam["notes"] = stNotes

            // When paymentType is null, the payment_method key is left out entirely.
            if (paymentType != null) {
                if (paymentType == FreshOCartPaymentActivity.PaymentOption.COD) {
                    apiParam["payment_method"] = "Cash On Delivery"
                } else {
                    apiParam["payment_method"] = "Online"
                }
            }

            // Both settings reads force-unwrap settingModel, so settings must be loaded before
            // ordering.
            apiParam["restaurant_service_fee"] = dependenciesProvider.settingModel!!.restaurant_service_tax.checkStringValue("0")
            // The computed tax is sent as service_fee only when included_tax is "0" or missing
            // (defaulting to "0"); otherwise the fee is sent as zero.
            if (dependenciesProvider.settingModel!!.included_tax.checkStringValue("0") == "0") {
                apiParam["service_fee"] = result.tax.toString()
            } else {
                apiParam["service_fee"] = "0"
            }
            apiParam["suggestion"] = ""
            apiParam["transaction_id"] = paymentTransactionId
            // The discount is added back to give pre-discount figures: an item subtotal of 90 with
            // a discount of 10 sends 100, and a total of 95 with a discount of 10 sends an
            // original_price of 105.
            apiParam["sub_total"] = (result.itemSubTotal + result.discount).toString()
            apiParam["total_amount"] = result.totalPrice.toString()
            apiParam["original_price"] = (result.totalPrice + result.discount).toString()
            apiParam["discount_price"] = result.totalPrice.toString()
            apiParam["contact_less_delivery"] = if (isContactLessDelivery) "1" else "0"

            // Each cart item becomes one entry, and the whole list is serialised with Gson into a
            // single JSON string parameter.
            val listItems: ArrayList<PaymentItemDetail> = ArrayList()
            for (data in OrderCalculation.listCartItems) {
                val paymentItem = PaymentItemDetail()
                paymentItem.item_id = data.item_id.checkStringValue("")
                paymentItem.quantity = data.menuItemCount.toString()
                // The amount covers the item with its customisations, multiplied by the item's
                // menuItemCount.
                paymentItem.amount = OrderCalculation.calculateSingleItemWithCustomisation(data, data.menuItemCount)
                paymentItem._bravges = "0"
                paymentItem.single_selection = ""
                paymentItem.multiple_selection = OrderCalculation.getSelectedCustomIds(data)
                listItems.add(paymentItem)
            }
            apiParam["restaurant_item_details"] = Gson().toJson(listItems)

            view.showProgress()
            dependenciesProvider.apisManager.placeOrder(apiParam, object : ApiCommonCallback<PlaceOrderResponse>() {
                override fun onSuccess(response: PlaceOrderResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }

                    // On 200 the view gets the order result, the transaction id and the webpayurl,
                    // which becomes an empty string when missing.
                    when (response.code) {
                        200 -> {
                            view.placeOrderSuccess(response.result, paymentTransactionId, response.webpayurl.checkStringValue(""))
                        }
                        401 -> {
                            view.showSessionExpiredDialog()
                        }
                        else -> {
                            view.showMessage(response.msg)
                        }
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }

                    view.showError(model)
                }

                // Unauthenticated responses show the same session dialog as a 401 code in the
                // body.
                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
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
