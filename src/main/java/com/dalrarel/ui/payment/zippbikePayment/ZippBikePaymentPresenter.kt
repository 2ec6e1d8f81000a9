/*
 * Drives the payment screen: it refreshes the logged-in user, checks whether the store is open and
 * whether the cart still matches the store's menu, charges a card token, and places the order.
 * Calls chain through callbacks. getUserDetail leads to checkPaymentOptions, and getStoreStatus
 * leads to checkStoreMenu, which ends in storeRadiusSuccess on the view. callAPICharge either
 * finishes a charge or returns an authorization link, and callAPIChargeFinalAPI later looks that
 * charge up again by its id. Cart contents, selected date and time and order type come from shared
 * static state in OrderCalculation and AppUtils, and the user and settings come from
 * dependenciesProvider. Each request shows progress, and each callback hides it before any other
 * view call.
 */
package com.dalrarel.ui.payment.zippbikePayment

import android.text.TextUtils
import android.util.Log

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
import com.google.gson.JsonElement

import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * The view is cast to LifecycleOwner for the base class, so passing a view that is not a
 * LifecycleOwner throws ClassCastException at construction. addressModel and promoCodeModel may be
 * null, and placeOrder then sends empty ids for them.
 */
class ZippBikePaymentPresenter constructor(
    view: ZippBikePaymentContract.PaymentView,
    private var dependenciesProvider: DependenciesProvider,
    private var restaurantModel: RestaurantMainModel.RestaurantModel,
    private var addressModel: AddressResponse.AddressModel?,
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel?
) :
    LifecycleAwarePresenter<ZippBikePaymentContract.PaymentView>(view as LifecycleOwner), ZippBikePaymentContract.PaymentPresenter {

    /**
     * Runs only when the device is online and a user is already held. If either test fails it
     * shows the no-internet message, so a missing user also surfaces as that message.
     */
    override fun getUserDetail() {
        if (dependenciesProvider.getNetworkStatusService.isOnline() && dependenciesProvider.userDetails != null) {
            val params = HashMap<String, String>()
            // The elvis fallback sends an empty user_id if user_id is null, though the outer check
            // has already required userDetails to be non-null.
            params["user_id"] = dependenciesProvider.userDetails?.user_id ?: ""
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage

            view.showProgress()
            dependenciesProvider.apisManager
                .getUserDetail(params, object : ApiCommonCallback<UserLoginModel>() {
                    override fun onSuccess(response: UserLoginModel) {
                        view.hideProgress()
                        // Progress is hidden before the isNotSafeToCallViewBack check, so it is
                        // dismissed on every response. Only the later view calls are skipped when
                        // that check is true.
                        if (isNotSafeToCallViewBack()) return
                        if (response.code == 200) {
                            // The fresh user_details is stored under the "userData" key. The
                            // in-memory userDetails is then rebuilt by calling
                            // convertStringToObject on that same key string, so
                            // checkPaymentOptions reads the updated is_cod_enable.
                            SharedPref.save("userData", response.user_details.convertObjectToString())
                            dependenciesProvider.userDetails = "userData".convertStringToObject(UserLoginModel.UserDetails::class.java)

                            checkPaymentOptions()

                        } else if (response.code == 401) {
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
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }


    /**
     * Sets which payment options the view shows, from the user's is_cod_enable and the
     * restaurant's payment_option. userDetails is force-unwrapped, so it must be set first, as
     * getUserDetail does just before calling this. When checkStringValue() on is_cod_enable is
     * false, neither showHideCOD nor showHideOnline is called.
     */
    override fun checkPaymentOptions() {
        if (dependenciesProvider.userDetails!!.is_cod_enable.checkStringValue()) {
            if (dependenciesProvider.userDetails!!.is_cod_enable == "1") {
                view.showHideCOD(true)
                // With COD enabled for the user, COD starts visible. "PAY ONLINE" then hides COD
                // and shows online, "COD" keeps COD only, and "Both" shows both. Any other value,
                // including a different letter case, hides online.
                when (restaurantModel.payment_option) {
                    "PAY ONLINE" -> {
                        view.showHideCOD(false)
                        view.showHideOnline(true)
                    }
                    "COD" -> {
                        view.showHideOnline(false)
                    }
                    "Both" -> {
                        view.showHideOnline(true)
                    }
                    else -> {
                        view.showHideOnline(false)
                    }
                }
            } else {
                // With COD disabled, "PAY ONLINE" and "Both" show only online. "COD" and any
                // unmatched value leave neither option visible.
                view.showHideCOD(false)
                when (restaurantModel.payment_option) {
                    "PAY ONLINE" -> {
                        view.showHideOnline(true)
                    }
                    "COD" -> {
                        view.showHideOnline(false)
                    }
                    "Both" -> {
                        view.showHideOnline(true)
                    }
                    else -> {
                        view.showHideOnline(false)
                    }
                }
            }
        }
    }


    /**
     * Sends the date, start time and order type chosen earlier, held in OrderCalculation and
     * AppUtils, so these must be set before this runs.
     */
    override fun getStoreStatus() {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = restaurantModel.restaurant_id.checkStringValue("")
            params["date"] = OrderCalculation.SELECTED_DATE
            params["starttime"] = OrderCalculation.SELECTED_TIME
            params["delivery_type_time_slots"] = AppUtils.ORDER_TYPE
            view.showProgress()
            dependenciesProvider.apisManager.getStoreStatus(params, object : ApiCommonCallback<StoreStatusModel>() {
                override fun onSuccess(response: StoreStatusModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    if (response.code == 200) {
                        // Only the exact string "1" counts as open and moves on to checkStoreMenu.
                        // Any other status, or any code other than 200, calls storeClosed.
                        if (response.result.status.equals("1")) {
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

                // An unauthenticated response only hides progress. Unlike getUserDetail and
                // placeOrder, no session-expired dialog is shown here.
                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    // Checks the cart's menu items, prices and customisations against the store
    override fun checkStoreMenu() {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {

            // The four lists are filled in the same loop, one entry per cart item in cart order.
            // Index i of each joined string therefore refers to the same item. For example, items
            // 5 and 9 priced 100 and 50 give menu_item "5,9" and item_price "100,50". An empty
            // cart sends all four as empty strings.
            val listMenuItem = ArrayList<String>()
            val listMenuPrice = ArrayList<String>()
            val listCustomisationIds = ArrayList<String>()
            val listCustomisationPrice = ArrayList<String>()

            for (items in OrderCalculation.listCartItems) {
                listMenuItem.add(items.item_id.checkStringValue(""))
                listMenuPrice.add(items.price.checkStringValue(""))
                listCustomisationIds.add(OrderCalculation.getSelectedCustomIds(items))
                listCustomisationPrice.add(OrderCalculation.getSelectedCustomPrice(items))
            }


            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = restaurantModel.restaurant_id.checkStringValue("")
            params["beverage_ids"] = ""
            params["menu_item"] = TextUtils.join(",", listMenuItem)
            params["item_price"] = TextUtils.join(",", listMenuPrice)
            params["customisation_id"] = TextUtils.join(",", listCustomisationIds)
            params["customisation_price"] = TextUtils.join(",", listCustomisationPrice)

            view.showProgress()
            dependenciesProvider.apisManager.checkStoreMenuWithPrice(
                params,
                object : ApiCommonCallback<MenuItemPriceModel>() {
                    override fun onSuccess(response: MenuItemPriceModel) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return
                        // Code 200 means the cart matches and the view continues. Code 205 means a
                        // menu item or price has changed. Any other code shows the server's msg,
                        // which is force-unwrapped and throws if it is null.
                        when {
                            response.code == 200 -> view.storeRadiusSuccess()
                            response.code == 205 -> view.menuItemPriceChanged()
                            else -> view.showMessage(response.msg!!)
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
                    }
                })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Builds one form of order fields and posts it. Fields with no value are still sent, as empty
     * strings or "0". The user and settingModel are force-unwrapped, so both must be loaded before
     * this is called.
     */
    override fun placeOrder(
        stAppVersion: String,
        stNotes: String,
        paymentType: ZippBikePaymentActivity.PaymentOption?,
        paymentTransactionId: String,
        isContactLessDelivery: Boolean
    ) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            // All amounts below come from this single calculateOrderData snapshot, so they stay
            // consistent with each other even if the cart changes later.
            val orderData = OrderCalculation.calculateOrderData()
            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = restaurantModel.restaurant_id.checkStringValue("")
            params["user_id"] = dependenciesProvider.userDetails!!.user_id
            params["CGST"] = "0.0"
            params["SGST"] = "0.0"
            params["app_version_code"] = stAppVersion
            params["braveges_amount"] = "0"
            if (addressModel == null) {
                params["address_id"] = ""
            } else {
                params["address_id"] = addressModel!!.shiping_id.checkStringValue("")
            }

            if (promoCodeModel == null) {
                params["coupon_id"] = ""
                params["coupon_redeem"] = ""
            } else {
                params["coupon_id"] = promoCodeModel!!.id
                params["coupon_redeem"] = promoCodeModel!!.coupon_code
            }

            // Only an ORDER_TYPE of exactly "0" means pickup. Every other value, including empty,
            // is sent as delivery.
            params["delivery_pickup_types"] = if (AppUtils.ORDER_TYPE == "0") "Pickup" else "Delivery"
            params["device_type"] = "ANDROID"
            params["delivery_fee"] = orderData.deliveryCharge.toString()

            params["delivery_type"] = "0"
            params["driver_tip"] = "0"
            // Joins the selected date and time with one space between them. If either is empty,
            // the value keeps the space around whatever part is set.
            params["future_delivery_date"] = "${OrderCalculation.SELECTED_DATE} ${OrderCalculation.SELECTED_TIME}"
            params["notes"] = stNotes

            // When paymentType is null, the payment_method key is left out entirely rather than
            // sent empty.
            if (paymentType != null) {
                if (paymentType == ZippBikePaymentActivity.PaymentOption.COD) {
                    params["payment_method"] = "Cash On Delivery"
                } else {
                    params["payment_method"] = "Online"
                }
            }
            params["restaurant_service_fee"] = dependenciesProvider.settingModel!!.restaurant_service_tax.checkStringValue("0")


            // The tax is sent as service fee only when it is not already included in the prices
            if (dependenciesProvider.settingModel!!.included_tax.checkStringValue("0") == "0") {
                params["service_fee"] = orderData.tax.toString()
            } else {
                params["service_fee"] = "0"
            }

            params["suggestion"] = ""
            params["transaction_id"] = paymentTransactionId
            // sub_total and original_price both add the discount back. With an item subtotal of
            // 200, a discount of 20 and a total of 190, this sends sub_total 220, total_amount
            // 190, original_price 210 and discount_price 190.
            params["sub_total"] = (orderData.itemSubTotal + orderData.discount).toString()
            params["total_amount"] = orderData.totalPrice.toString()
            params["original_price"] = (orderData.totalPrice + orderData.discount).toString()
            params["discount_price"] = orderData.totalPrice.toString()
            params["contact_less_delivery"] = if (isContactLessDelivery) "1" else "0"


            // Per-item details are serialized by Gson into one JSON array string. That string is
            // sent as the single restaurant_item_details field.
            val arrayItemDetail = ArrayList<PaymentItemDetail>()

            for (items in OrderCalculation.listCartItems) {
                val paymentItemDetail = PaymentItemDetail()
                paymentItemDetail.item_id = items.item_id.checkStringValue("")
                paymentItemDetail.quantity = items.menuItemCount.toString()

                // The amount covers the item with its customisations for its full count, not a
                // unit price.
                paymentItemDetail.amount = OrderCalculation.calculateSingleItemWithCustomisation(items, items.menuItemCount)

                paymentItemDetail._bravges = "0"
                paymentItemDetail.single_selection = ""

                // This uses the same customisation-id string that checkStoreMenu sent for this
                // item.
                paymentItemDetail.multiple_selection = OrderCalculation.getSelectedCustomIds(items)

                arrayItemDetail.add(paymentItemDetail)
            }

            val stJson = Gson().toJson(arrayItemDetail)
            params["restaurant_item_details"] = stJson

            view.showProgress()
            dependenciesProvider.apisManager.placeOrder(params, object : ApiCommonCallback<PlaceOrderResponse>() {
                override fun onSuccess(response: PlaceOrderResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    // On 200 the view receives the order result together with the transaction id
                    // this call was given. A 401 shows the session-expired dialog, and any other
                    // code shows the server message.
                    when (response.code) {
                        200 -> view.placeOrderSuccess(response.result, paymentTransactionId)
                        401 -> view.showSessionExpiredDialog()
                        else -> view.showMessage(response.msg)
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
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }


    /**
     * Charges the given card token for the current order total. A completed charge yields a
     * transaction id. A charge that needs further authorization yields its id and an authorization
     * link, which callAPIChargeFinalAPI later uses.
     */
    override fun callAPICharge(token: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            val orderData = OrderCalculation.calculateOrderData()
            val params = HashMap<String, String>()
            params["description"] = "Test Amount"
            // The amount is sent as a whole number of hundredths of the total. A total of 190.5
            // becomes 19050. A product like 99.99 × 100 can come out just below the whole number,
            // so roundToInt is used; a plain truncation would lose one unit.
            params["amount"] = (orderData.totalPrice * 100).roundToInt().toString()
            params["currency"] = "THB"
            params["return_uri"] = "https://www.google.com"
            params["card"] = token

            view.showProgress()
            dependenciesProvider.apisManager.charges(ZippBikePaymentActivity.OMISE_SKEY, "", params, object : ApiCommonCallback<JsonElement>() {
                override fun onSuccess(response: JsonElement) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    // A response that is not a JSON object is shown to the user as raw text.
                    if (response.isJsonObject) {
                        val jsonObject = JSONObject(response.toString())

                        val stStatus = jsonObject.getString("status")
                        // The status is compared ignoring case, so "Successful" and "successful"
                        // are both accepted.
                        if (stStatus.equals("successful", ignoreCase = true)) {
                            // Charge completed, pass on its transaction id
                            val stTransactionId = jsonObject.getString("transaction")
                            view.omiseChargesSuccess(stTransactionId)
                        } else if (stStatus.equals("pending", ignoreCase = true)) {
                            // Charge still needs authorization at the returned authorize_uri
                            val stId = jsonObject.getString("id")
                            // The charge id is kept alongside the link because
                            // callAPIChargeFinalAPI needs that id to fetch the charge's final
                            // state.
                            val stAuthorizationURL = jsonObject.getString("authorize_uri")
                            Log.d("authorizationURI", stAuthorizationURL)
                            view.omiseChargesPendingOrder(stId, stAuthorizationURL)
                        } else {
                            // the transaction was not successful
                            view.showMsg(response.toString())
                        }
                    } else {
                        view.showMsg(response.toString())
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
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }


    /**
     * Fetches an existing charge by its id, with no amount or token, and reports only two
     * outcomes. A charge still pending is not given its own case and is shown as a raw message
     * like any failure.
     */
    override fun callAPIChargeFinalAPI(stChargesId: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            view.showProgress()
            dependenciesProvider.apisManager.chargesFinalPayment(
                ZippBikePaymentActivity.OMISE_SKEY,
                "",
                stChargesId,
                object : ApiCommonCallback<JsonElement>() {
                    override fun onSuccess(response: JsonElement) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return

                        if (response.isJsonObject) {
                            val jsonObject = JSONObject(response.toString())

                            val stStatus = jsonObject.getString("status")
                            // Only a "successful" status, in any letter case, hands the
                            // transaction id to the view. The view passes it on as the transaction
                            // id for placeOrder.
                            if (stStatus.equals("successful", ignoreCase = true)) {
                                // Charge completed, pass on its transaction id
                                val stTransactionId = jsonObject.getString("transaction")
                                view.omiseChargesSuccess(stTransactionId)
                            } else {
                                // the transaction was not successful
                                view.showMsg(response.toString())
                            }
                        } else {
                            view.showMsg(response.toString())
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
                    }
                })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }
}
