/*
 * Drives the checkout payment screen by running a chain of network requests and passing each
 * result to the view. The view is expected to start it with getUserDetail, which refreshes the
 * stored user and then decides which payment buttons to show, and with getStoreStatus, which
 * checks that the store is open and then calls checkStoreMenu to check the cart against current
 * menu prices. An order is placed directly through placeOrder, or through generatePaymentId, which
 * first gets an order id from the server and then calls placeOrder with it. All requests read
 * shared state: the cart, date and time on OrderCalculation, the order type and language on
 * AppUtils, and the user and settings on dependenciesProvider. Each callback hides progress first
 * and then returns early if the view is no longer safe to call.
 */
package com.dalrarel.ui.payment.grocyderPayment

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
import com.dalrarel.ui.payment.GeneratePaymentResponse
import com.dalrarel.ui.payment.PaymentItemDetail
import com.dalrarel.ui.payment.PlaceOrderResponse
import com.dalrarel.ui.restaurantItems.model.StoreStatusModel
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertObjectToString
import com.dalrarel.utility.convertStringToObject
import com.google.gson.Gson
import kotlin.math.roundToInt

/**
 * The restaurant, the optional address and the optional promo code are fixed when the presenter is
 * built, so every request uses them. When the address or promo code is null, placeOrder sends
 * empty ids instead.
 */
class GrocyderPaymentPresenter(
    view: GrocyderPaymentContract.GrocyderPaymentView,
    private var dependenciesProvider: DependenciesProvider, private val restaurantModel: RestaurantMainModel.RestaurantModel, private val addressModel: AddressResponse.AddressModel?,
    private val promoCodeModel: PromoCodeResponse.PromoCodeModel?
) : LifecycleAwarePresenter<GrocyderPaymentContract.GrocyderPaymentView>(view as LifecycleOwner), GrocyderPaymentContract.GrocyderPaymentPresenter {
    /**
     * Runs only when the device is online and a user is already loaded; otherwise it shows the
     * no-internet message, even when only the user is missing.
     */
    override fun getUserDetail() {
        if (dependenciesProvider.getNetworkStatusService?.isOnline() == true &&
            dependenciesProvider.userDetails != null
        ) {
            val data = HashMap<String, String>()
            // The null branch cannot be reached after the check above, but it keeps the map value
            // non-null.
            data["user_id"] = if (dependenciesProvider.userDetails?.user_id != null) dependenciesProvider.userDetails?.user_id!!
            else ""
            data["vendor_id"] = "40922"
            data["is_langauge"] = AppUtils.stLanguage
            // Progress is shown before the call and hidden first in every callback, before the
            // lifecycle guard, so the spinner is dismissed even when the rest of the callback is
            // skipped.
            view.showProgress()
            dependenciesProvider.apisManager.getUserDetail(data,
                object : ApiCommonCallback<UserLoginModel>() {
                    override fun onSuccess(response: UserLoginModel) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack) {
                            return
                        }
                        // Response codes other than 200 and 401 are ignored, and the view gets no
                        // message for them.
                        if (response.code == 200) {
                            // The fresh details are saved under "userData" and then read back from
                            // that same key, so the in-memory user matches what is stored.
                            SharedPref.save("userData", convertObjectToString(response.user_details))
                            dependenciesProvider.userDetails = convertStringToObject("userData", UserLoginModel.UserDetails::class.java)

                            // Must run after the user is reloaded, because checkPaymentOptions
                            // reads is_cod_enable from dependenciesProvider.userDetails.
                            checkPaymentOptions()
                            view.selectOneButton()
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
     * Sets which of the two payment buttons are visible, based on the user's cash flag and the
     * restaurant's payment_option. When checkStringValue rejects the flag, neither button is
     * changed.
     */
    override fun checkPaymentOptions() {
        if (checkStringValue(dependenciesProvider.userDetails!!.is_cod_enable)) {
            // With the flag "1", cash is shown unless the restaurant allows only "PAY ONLINE".
            // Online is shown only for "Both" or "PAY ONLINE". For example, "COD" gives cash only,
            // and an unknown option also gives cash only.
            if (dependenciesProvider.userDetails!!.is_cod_enable == "1") {
                view.showHideCOD(true)
                when (restaurantModel.payment_option) {
                    "COD" -> view.showHideOnline(false)
                    "Both" -> view.showHideOnline(true)
                    "PAY ONLINE" -> {
                        view.showHideCOD(false)
                        view.showHideOnline(true)
                    }
                    else -> view.showHideOnline(false)
                }
            } else {
                view.showHideCOD(false)
                when (restaurantModel.payment_option) {
                    "COD" -> view.showHideOnline(false)
                    "Both" -> view.showHideOnline(true)
                    "PAY ONLINE" -> view.showHideOnline(true)
                    else -> view.showHideOnline(false)
                }
            }
        }
    }

    /**
     * Asks whether the store is open for the chosen slot. The slot date, start time and order type
     * must already be set on OrderCalculation and AppUtils, because they are read here.
     */
    override fun getStoreStatus() {
        if (dependenciesProvider.getNetworkStatusService?.isOnline() == true) {
            val data = HashMap<String, String>()
            data["vendor_id"] = "40922"
            data["is_langauge"] = AppUtils.stLanguage
            data["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            data["date"] = OrderCalculation.SELECTED_DATE
            data["starttime"] = OrderCalculation.SELECTED_TIME
            data["delivery_type_time_slots"] = AppUtils.ORDER_TYPE
            view.showProgress()
            dependenciesProvider.apisManager.getStoreStatus(data,
                object : ApiCommonCallback<StoreStatusModel>() {
                    override fun onSuccess(response: StoreStatusModel) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack) {
                            return
                        }
                        // A status of "1" leads straight on to the menu and price check, which
                        // shows its own progress. Any other status, and any response code other
                        // than 200, is treated as the store being closed.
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
     * Sends the whole cart to the server so it can check items and prices. Code 200 counts as
     * success, 205 means a price changed, and any other code shows the server's message.
     */
    override fun checkStoreMenu() {
        if (dependenciesProvider.getNetworkStatusService?.isOnline() == true) {
            // These lists run in parallel: index i in each one describes cart item i, so they must
            // be filled in the same loop and in the same order.
            val listItemId: MutableList<String> = ArrayList()
            val listPrice: MutableList<String> = ArrayList()
            val listCustomizationId: MutableList<String?> = ArrayList()
            val listCustomizationPrice: MutableList<String> = ArrayList()


            for (model in OrderCalculation.listCartItems) {
                listItemId.add(checkStringValue(model.item_id, ""))
                listPrice.add(checkStringValue(model.price, ""))
                // The customisation ids and prices for each item come from OrderCalculation
                // helpers, and each item adds one entry even if it has no customisation.
                listCustomizationId.add(OrderCalculation.getSelectedCustomIds(model))
                listCustomizationPrice.add(OrderCalculation.getSelectedCustomPrice(model))
            }

            val data: MutableMap<String, String?> = HashMap()
            data["vendor_id"] = "40922"
            data["is_langauge"] = AppUtils.stLanguage
            data["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            data["beverage_ids"] = ""
            // Each list is joined with commas. For example, items "5" and "9" priced "10" and "20"
            // are sent as menu_item "5,9" and item_price "10,20". An empty cart sends empty
            // strings.
            data["menu_item"] = TextUtils.join(",", listItemId)
            data["item_price"] = TextUtils.join(",", listPrice)
            data["customisation_id"] = TextUtils.join(",", listCustomizationId)
            data["customisation_price"] = TextUtils.join(",", listCustomizationPrice)
            view.showProgress()
            dependenciesProvider.apisManager.checkStoreMenuWithPrice(
                data as HashMap<String, String>,
                object : ApiCommonCallback<MenuItemPriceModel>() {
                    override fun onSuccess(response: MenuItemPriceModel) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack) {
                            return
                        }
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
     * Builds the full order request from the current cart totals and sends it. On code 200 the
     * server result and paymentTransactionId go back to the view, 401 opens the session-expired
     * dialog, and other codes show the server's message.
     */
    override fun placeOrder(
        stAppVersion: String, stNotes: String, paymentType: GrocyderPaymentActivity.PaymentOption?, paymentTransactionId: String,
        isContactLessDelivery: Boolean
    ) {
        if (dependenciesProvider.getNetworkStatusService?.isOnline() == true) {
            // The totals are worked out fresh on each call, so the amounts match the cart at the
            // moment the order is sent.
            val orderCalculate: CalculationResult = OrderCalculation.calculateOrderData()
            val data: MutableMap<String, String?> = HashMap()
            data["vendor_id"] = "40922"
            data["is_langauge"] = AppUtils.stLanguage
            data["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            // Reads userDetails and settingModel with !!, so both must be loaded before this
            // method is called.
            data["user_id"] = dependenciesProvider.userDetails!!.user_id
            data["CGST"] = "0.0"
            data["SGST"] = "0.0"
            data["app_version_code"] = stAppVersion
            data["braveges_amount"] = "0"
            if (addressModel == null) {
                data["address_id"] = ""
            } else {
                data["address_id"] = checkStringValue(addressModel.shiping_id, "")
            }
            if (promoCodeModel == null) {
                data["coupon_id"] = ""
                data["coupon_redeem"] = ""
            } else {
                data["coupon_id"] = promoCodeModel.id
                data["coupon_redeem"] = promoCodeModel.coupon_code
            }
            // An ORDER_TYPE of "0" means pickup, and any other value is sent as delivery.
            data["delivery_pickup_types"] = if (AppUtils.ORDER_TYPE == "0") "Pickup" else "Delivery"
            data["device_type"] = "ANDROID"
            data["delivery_fee"] = orderCalculate.deliveryCharge.toString()
            data["delivery_type"] = "0"
            data["driver_tip"] = "0"
            // Date and time are joined with a single space, for example date D and time T are sent
            // as "D T".
            data["future_delivery_date"] = OrderCalculation.SELECTED_DATE + " " + OrderCalculation.SELECTED_TIME
            data["notes"] = stNotes
            // A null paymentType leaves payment_method out of the request. COD sends "Cash On
            // Delivery", and every other option sends "Online".
            if (paymentType != null) {
                if (paymentType == GrocyderPaymentActivity.PaymentOption.COD) {
                    data["payment_method"] = "Cash On Delivery"
                } else {
                    data["payment_method"] = "Online"
                }
            }
            data["restaurant_service_fee"] = checkStringValue(
                dependenciesProvider.settingModel!!.restaurant_service_tax, "0"
            )
            // When checkStringValue(included_tax, "0") gives "0", the calculated tax is sent as
            // service_fee; otherwise service_fee is "0".
            if (checkStringValue(
                    dependenciesProvider.settingModel!!.included_tax,
                    "0"
                ) == "0"
            ) {
                data["service_fee"] = orderCalculate.tax.toString()
            } else {
                data["service_fee"] = "0"
            }

            data["suggestion"] = ""
            data["transaction_id"] = paymentTransactionId
            // The discount is added back onto the item subtotal. For example, a subtotal of 180
            // with a discount of 20 sends 200.
            data["sub_total"] = (orderCalculate.itemSubTotal + orderCalculate.discount).toString()
            data["total_amount"] = orderCalculate.totalPrice.toString()
            // original_price is the total plus the discount, and discount_price is the total
            // itself. For example, a total of 230 with a discount of 20 sends 250 and 230.
            data["original_price"] = (orderCalculate.totalPrice + orderCalculate.discount).toString()
            data["discount_price"] = orderCalculate.totalPrice.toString()
            data["contact_less_delivery"] = if (isContactLessDelivery) "1" else "0"
            // Each cart item becomes one entry with its id, its quantity, the price for that
            // quantity including customisations, and its customisation ids. The list is sent as a
            // single JSON array string.
            val orderModels = ArrayList<PaymentItemDetail>()
            for (model in OrderCalculation.listCartItems) {
                val itemModel = PaymentItemDetail()
                itemModel.item_id = checkStringValue(model.item_id, "")
                itemModel.quantity = model.menuItemCount.toString()
                itemModel.amount = OrderCalculation.calculateSingleItemWithCustomisation(model, model.menuItemCount)
                itemModel._bravges = "0"
                itemModel.single_selection = ""
                itemModel.multiple_selection = OrderCalculation.getSelectedCustomIds(model)
                orderModels.add(itemModel)
            }
            data["restaurant_item_details"] = Gson().toJson(orderModels)
            view.showProgress()
            dependenciesProvider.apisManager.placeOrder(data as HashMap<String, String>,
                object : ApiCommonCallback<PlaceOrderResponse>() {
                    override fun onSuccess(response: PlaceOrderResponse) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack) {
                            return
                        }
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

    /**
     * Asks the server to create a payment order for the current total before the order is placed.
     * On code 200 it calls placeOrder with the returned order_id as the transaction id; otherwise
     * it shows the server's message.
     */
    override fun generatePaymentId(stAppVersion: String, stNotes: String, paymentType: GrocyderPaymentActivity.PaymentOption?) {
        if (dependenciesProvider.getNetworkStatusService?.isOnline() == true) {
            // This total is worked out separately from the one placeOrder works out later, so both
            // use whatever the cart holds at each of the two moments.
            val orderCalculate: CalculationResult = OrderCalculation.calculateOrderData()
            val data = HashMap<String, String>()
            data["vendor_id"] = "40922"
            data["is_langauge"] = AppUtils.stLanguage
            data["currency"] = "INR"
            // The receipt id is unique only to the millisecond clock, so two calls in the same
            // millisecond share it. The amount below is rounded to the nearest smallest unit.
            data["recept_id"] = "TXN_" + System.currentTimeMillis()
            // amount is sent in the smallest currency unit
            data["amount"] = (orderCalculate.totalPrice * 100).roundToInt().toString()
            // The map is sent as is. The view receives no result until placeOrder's own callbacks
            // run.
            view.showProgress()
            dependenciesProvider.apisManager.generatePaymentId(data,
                object : ApiCommonCallback<GeneratePaymentResponse>() {
                    override fun onSuccess(response: GeneratePaymentResponse) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack) {
                            return
                        }
                        when (response.code) {
                            // In this path contactless delivery is always sent as false, whatever
                            // the screen shows.
                            200 -> placeOrder(stAppVersion, stNotes, paymentType, response.order_id, false)
                            else -> view.showMessage(response.message)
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
}
