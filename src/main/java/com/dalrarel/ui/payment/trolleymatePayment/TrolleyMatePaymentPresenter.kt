/*
 * Drives the payment step of an order: it refreshes the stored user, decides which payment options
 * the view shows, checks that the store is open and that cart prices still hold, and then submits
 * the order. Each network step sends a HashMap of string form fields through apisManager. Its
 * ApiCommonCallback hides progress, then calls the view only when isNotSafeToCallViewBack is
 * false. getUserDetail leads into checkPaymentOptions, and getStoreStatus leads into
 * checkStoreMenu; placeOrder is a separate call. Cart contents, the chosen date and time, and the
 * order type are read from shared OrderCalculation and AppUtils state, so they must be set before
 * these calls.
 */
package com.dalrarel.ui.payment.trolleymatePayment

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
 * Holds the restaurant, the optional delivery address and the optional promo code for one
 * checkout. The view is cast to LifecycleOwner for the base presenter, so the view passed in must
 * implement it or the cast throws.
 */
class TrolleyMatePaymentPresenter(
    view: TrolleyMatePaymentContract.PaymentView,
    private var dependenciesProvider: DependenciesProvider,
    private var restaurantModel: RestaurantMainModel.RestaurantModel,
    private var addressModel: AddressResponse.AddressModel?,
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel?
) : LifecycleAwarePresenter<TrolleyMatePaymentContract.PaymentView>(view as LifecycleOwner),
    TrolleyMatePaymentContract.PaymentPresenter {
    /**
     * Runs only when the device is online and a user is already stored; if either check fails, the
     * view gets the no-internet message. On a 200 body the user details are written to SharedPref
     * under "userData" and read back into dependenciesProvider.userDetails. Only then does
     * checkPaymentOptions run, since it reads that object.
     */
    override fun getUserDetail() {
        if (dependenciesProvider.getNetworkStatusService.isOnline && dependenciesProvider.userDetails != null) {
            val params = HashMap<String, String>()
            // The empty-string fallback applies only when user_id is null, because the outer check
            // has already required a non-null userDetails.
            params["user_id"] = dependenciesProvider.userDetails?.user_id ?: ""
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            view.showProgress()
            dependenciesProvider.apisManager.getUserDetail(params, object : ApiCommonCallback<UserLoginModel>() {
                override fun onSuccess(response: UserLoginModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }
                    // A 401 in the body opens the session-expired dialog; any other code ends here
                    // with nothing shown to the user.
                    if (response.code == 200) {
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
     * Requires dependenciesProvider.userDetails to be non-null, or the !! throws. The user's
     * is_cod_enable flag and the store's payment_option together set the two toggles. If the flag
     * fails checkStringValue, neither toggle is called and the view keeps its current state.
     */
    override fun checkPaymentOptions() {
        //show hide Payment options
        if (checkStringValue(dependenciesProvider.userDetails!!.is_cod_enable)) {
            // With the flag at "1", cash is shown first and then hidden again for a "PAY ONLINE"
            // store. Example: flag "1" with "Both" shows both options, and flag "1" with "COD"
            // shows only cash.
            if (dependenciesProvider.userDetails!!.is_cod_enable == "1") {
                view.showHideCOD(true)
                when (restaurantModel.payment_option) {
                    "PAY ONLINE" -> {
                        view.showHideCOD(false)
                        view.showHideOnline(true)
                    }

                    "Both" -> view.showHideOnline(true)
                    "COD" -> view.showHideOnline(false)
                    else -> view.showHideOnline(false)
                }
            } else {
                // With any other flag value, cash is hidden; a store set to "COD" or to an unknown
                // value then leaves neither option visible.
                view.showHideCOD(false)
                when (restaurantModel.payment_option) {
                    "PAY ONLINE" -> view.showHideOnline(true)
                    "Both" -> view.showHideOnline(true)
                    "COD" -> view.showHideOnline(false)
                    else -> view.showHideOnline(false)
                }
            }
        }

    }

    /**
     * Sends the restaurant with the chosen date, start time and order type. Only a 200 body whose
     * result.status is "1" moves on to checkStoreMenu; any other status or code reports the store
     * as closed.
     */
    override fun getStoreStatus() {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            params["date"] = OrderCalculation.SELECTED_DATE
            params["starttime"] = OrderCalculation.SELECTED_TIME
            params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE
            view.showProgress()
            dependenciesProvider.apisManager.getStoreStatus(params, object : ApiCommonCallback<StoreStatusModel>() {
                override fun onSuccess(response: StoreStatusModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }
                    if (response.code == 200) {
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

                // On an unauthenticated result only the progress indicator is hidden; no session
                // dialog is shown here, unlike getUserDetail and placeOrder.
                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Builds four parallel lists with one entry per cart item in cart order, so the same position
     * in each joined string refers to the same item. Example: two items with ids 5 and 9 at prices
     * 10 and 4 give menu_item "5,9" and item_price "10,4". An empty cart sends empty strings.
     */
    override fun checkStoreMenu() {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            val listId = ArrayList<String>()
            val listPrice = ArrayList<String>()
            val CustomId = ArrayList<String>()
            val CustomPrice = ArrayList<String>()
            for (model in OrderCalculation.listCartItems) {
                listId.add(checkStringValue(model.item_id, ""))
                listPrice.add(checkStringValue(model.price, ""))
                CustomId.add(OrderCalculation.getSelectedCustomIds(model))
                CustomPrice.add(OrderCalculation.getSelectedCustomPrice(model))
            }
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            params["beverage_ids"] = ""
            params["menu_item"] = TextUtils.join(",", listId)
            params["item_price"] = TextUtils.join(",", listPrice)
            params["customisation_id"] = TextUtils.join(",", CustomId)
            params["customisation_price"] = TextUtils.join(",", CustomPrice)
            view.showProgress()
            dependenciesProvider.apisManager.checkStoreMenuWithPrice(
                params,
                object : ApiCommonCallback<MenuItemPriceModel>() {
                    override fun onSuccess(response: MenuItemPriceModel) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack) {
                            return
                        }
                        // A 200 lets the view continue through storeRadiusSuccess, and a 205
                        // reports that menu prices have changed. Any other code shows the server
                        // message, which must be non-null for the !! to pass.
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
                    }
                })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Requires userDetails and settingModel to be non-null. All money fields come from a single
     * calculateOrderData call, so the totals sent agree with one another.
     */
    override fun placeOrder(
        stAppVersion: String, stNotes: String, paymentType: TrolleyMatePaymentActivity.PaymentOption?,
        paymentTransactionId: String, isContactLessDelivery: Boolean
    ) {
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            val calculateCartModel = OrderCalculation.calculateOrderData()
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            params["user_id"] = dependenciesProvider.userDetails!!.user_id
            params["CGST"] = "0.0"
            params["SGST"] = "0.0"
            params["app_version_code"] = stAppVersion
            params["braveges_amount"] = "0"
            // A null address or promo code is sent as empty strings, so these keys are always
            // present in the request.
            if (addressModel == null) {
                params["address_id"] = ""
            } else {
                params["address_id"] = checkStringValue(addressModel!!.shiping_id, "")
            }
            if (promoCodeModel == null) {
                params["coupon_id"] = ""
                params["coupon_redeem"] = ""
            } else {
                params["coupon_id"] = promoCodeModel!!.id
                params["coupon_redeem"] = promoCodeModel!!.coupon_code
            }
            // Only an ORDER_TYPE of exactly "0" counts as pickup; any other value, including an
            // empty string, is sent as delivery.
            if (AppUtils.ORDER_TYPE == "0") {
                params["delivery_pickup_types"] = "Pickup"
            } else {
                params["delivery_pickup_types"] = "Delivery"
            }
            params["device_type"] = "ANDROID"
            params["delivery_fee"] = calculateCartModel.deliveryCharge.toString()
            params["delivery_type"] = "0"
            params["driver_tip"] = "0"
            // The selected date and time are joined with a single space into one field.
            params["future_delivery_date"] = OrderCalculation.SELECTED_DATE + " " + OrderCalculation.SELECTED_TIME
            params["notes"] = stNotes
            // When paymentType is null, the payment_method key is left out of the request
            // entirely.
            if (paymentType != null) {
                if (paymentType == TrolleyMatePaymentActivity.PaymentOption.COD) {
                    params["payment_method"] = "Cash On Delivery"
                } else {
                    params["payment_method"] = "Online"
                }
            }
            params["restaurant_service_fee"] = checkStringValue(dependenciesProvider.settingModel!!.restaurant_service_tax, "0")
            // service_fee carries the computed tax only when included_tax is "0" or falls back to
            // "0"; otherwise service_fee is sent as "0".
            if (checkStringValue(dependenciesProvider.settingModel!!.included_tax, "0") == "0") {
                params["service_fee"] = calculateCartModel.tax.toString()
            } else {
                params["service_fee"] = "0"
            }
            params["suggestion"] = ""
            params["transaction_id"] = paymentTransactionId
            // The discount is added back to reach the pre-discount figures. Example: itemSubTotal
            // 80, totalPrice 90 and discount 10 give sub_total 90, original_price 100, and 90 for
            // both total_amount and discount_price.
            params["sub_total"] = (calculateCartModel.itemSubTotal + calculateCartModel.discount).toString()
            params["total_amount"] = calculateCartModel.totalPrice.toString()
            params["original_price"] = (calculateCartModel.totalPrice + calculateCartModel.discount).toString()
            params["discount_price"] = calculateCartModel.totalPrice.toString()
            params["contact_less_delivery"] = if (isContactLessDelivery) "1" else "0"
            // Each cart item becomes one PaymentItemDetail. Its amount is the item price with
            // customisations for menuItemCount units, and its selected customisation ids go in
            // multiple_selection.
            val listItemDetail = ArrayList<PaymentItemDetail>()
            for (model in OrderCalculation.listCartItems) {
                val itemDetail = PaymentItemDetail()
                itemDetail.item_id = checkStringValue(model.item_id, "")
                itemDetail.quantity = model.menuItemCount.toString()
                itemDetail.amount = OrderCalculation.calculateSingleItemWithCustomisation(model, model.menuItemCount)
                itemDetail.is_bravges = "0"
                itemDetail.single_selection = ""
                itemDetail.multiple_selection = OrderCalculation.getSelectedCustomIds(model)
                listItemDetail.add(itemDetail)
            }
            // The list is serialised to a JSON array string so it fits in the string-only form
            // map.
            val gsonDetail = Gson().toJson(listItemDetail)
            params["restaurant_item_details"] = gsonDetail
            view.showProgress()
            dependenciesProvider.apisManager.placeOrder(params, object : ApiCommonCallback<PlaceOrderResponse>() {
                override fun onSuccess(response: PlaceOrderResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) {
                        return
                    }
                    // On 200 the caller's transaction id is handed back to the view together with
                    // the result; a 401 body opens the session-expired dialog.
                    when (response.code) {
                        200 -> view.placeOrderSuccess(response.result, paymentTransactionId)
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(response.msg)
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
}
