/*
 * Drives the payment screen of a drink order through its view contract: it refreshes the user
 * record, works out which payment methods to show, confirms the store is open and the cart prices
 * still hold, and then submits the order. Store status leads into the menu-price check on success,
 * and a user refresh leads into the payment-option check. Every request reads shared static order
 * state from OrderCalculation and AppUtils: the cart list, the selected date and time, the order
 * type and the language. Each callback reports back to the view only after the presenter's
 * lifecycle check passes.
 */
package com.dalrarel.ui.payment.drinkontapPayment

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
 * The view is cast to LifecycleOwner for the base class, so the object passed in must implement
 * both the contract and LifecycleOwner, or construction throws ClassCastException.
 */
class DrinkOnTapPresenter(view: DrinkOnTapContract.PaymentView, dependenciesProvider: DependenciesProvider, restaurantModel: RestaurantMainModel.RestaurantModel, addressModel: AddressResponse.AddressModel?, promoCodeModel: PromoCodeResponse.PromoCodeModel?) : LifecycleAwarePresenter<DrinkOnTapContract.PaymentView>(view as LifecycleOwner), DrinkOnTapContract.PaymentPresenter {

    private var dependenciesProvider: DependenciesProvider
    private var restaurantModel: RestaurantMainModel.RestaurantModel
    /**
     * Null when no delivery address was picked, and placeOrder then sends an empty address_id.
     */
    private var addressModel: AddressResponse.AddressModel? = null
    /**
     * Null when no coupon is applied, and placeOrder then sends empty coupon fields.
     */
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null

    /**
     * Copies the constructor arguments into the mutable fields that the request methods read
     * later.
     */
    init {
        this.dependenciesProvider = dependenciesProvider
        this.restaurantModel = restaurantModel
        this.addressModel = addressModel
        this.promoCodeModel = promoCodeModel
    }

    override fun getUserDetail() {
        // The request runs only when the device is online and a user is already loaded. If either
        // is missing, the no-internet message is shown, even when the real cause is a missing
        // user.
        if (dependenciesProvider.getNetworkStatusService.isOnline() && dependenciesProvider.userDetails != null) {
            val params = HashMap<String, String>()
            params["user_id"] = dependenciesProvider.userDetails?.user_id ?: ""
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage

            // In each callback below, hideProgress runs before the lifecycle check, and every
            // other view call comes after it.
            view.showProgress()
            dependenciesProvider.apisManager.getUserDetail(params, object : ApiCommonCallback<UserLoginModel>() {
                override fun onSuccess(response: UserLoginModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                    if (response.code == 200) {
                        // Stores the fresh user details as a string under "userData", then reads
                        // them back, so the provider holds the same copy that is saved.
                        SharedPref.save("userData", convertObjectToString(response.user_details))
                        dependenciesProvider.userDetails = convertStringToObject("userData", UserLoginModel.UserDetails::class.java)
                        // Runs only after the user record is refreshed, because the COD flag it
                        // reads comes from that record.
                        checkPaymentOptions()
                    } else if (response.code == 401) {
                        view.showSessionExpiredDialog()
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                    view.showSessionExpiredDialog()
                }
            })

        } else view.showMessage(R.string.no_internet_connection)

    }

    /**
     * Asks the server whether the restaurant accepts an order at the selected date, time slot and
     * order type. If so, it continues straight into checkStoreMenu.
     */
    override fun getStoreStatus() {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {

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
                    if (isNotSafeToCallViewBack)
                        return
                    if (response.code == 200) {
                        // Only a status of "1" counts as open. Any other status, or any non-200
                        // code, shows the store as closed.
                        if (response.result.status == "1") {
                            checkStoreMenu()
                        } else
                            view.storeClosed()

                    } else view.storeClosed()

                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                }
            })

        } else view.showMessage(R.string.no_internet_connection)
    }

    override fun checkStoreMenu() {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            // These four lists stay parallel, with index i describing cart item i. For a cart of
            // items 5 and 9 priced 2.50 and 4.00, menu_item becomes "5,9" and item_price becomes
            // "2.50,4.00".
            val stMenuList = ArrayList<String>()
            val stItemPriceList = ArrayList<String>()
            val stCustomizationIdList = ArrayList<String>()
            val stCustomizationPriceList = ArrayList<String>()
            for (model in OrderCalculation.listCartItems) {
                stMenuList.add(checkStringValue(model.item_id, ""))
                stItemPriceList.add(checkStringValue(model.price, ""))
                // The customisation id and price strings come from OrderCalculation for each item,
                // so their positions line up with the item lists.
                stCustomizationIdList.add(OrderCalculation.getSelectedCustomIds(model))
                stCustomizationPriceList.add(OrderCalculation.getSelectedCustomPrice(model))
            }

            val params = HashMap<String, String>()
            params["vendor_id"] = "40922"
            params["is_langauge"] = AppUtils.stLanguage
            params["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            // No beverages are sent on this screen, matching the "0" beverage amount in
            // placeOrder.
            params["beverage_ids"] = ""
            params["menu_item"] = TextUtils.join(",", stMenuList)
            params["item_price"] = TextUtils.join(",", stItemPriceList)
            params["customisation_id"] = TextUtils.join(",", stCustomizationIdList)
            params["customisation_price"] = TextUtils.join(",", stCustomizationPriceList)

            view.showProgress()
            dependenciesProvider.apisManager.checkStoreMenuWithPrice(params, object : ApiCommonCallback<MenuItemPriceModel>() {
                override fun onSuccess(response: MenuItemPriceModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                    // A 200 means the cart is valid, and a 205 means the server found a changed
                    // item price. Any other code shows the server message, which is asserted
                    // non-null.
                    if (response.code == 200)
                        view.storeRadiusSuccess()
                    else if (response.code == 205)
                        view.menuItemPriceChanged()
                    else view.showMessage(response.msg!!)
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                }
            })

        } else view.showMessage(R.string.no_internet_connection)
    }

    /**
     * Sets COD and online visibility from the user's is_cod_enable flag together with the
     * restaurant's payment_option. If the flag fails the single-argument checkStringValue test,
     * neither control is changed. userDetails must be non-null here, or the !! throws.
     */
    override fun checkPaymentOptions() {

        if (checkStringValue(dependenciesProvider.userDetails!!.is_cod_enable)) {
            if (dependenciesProvider.userDetails!!.is_cod_enable == "1") {
                // With COD enabled for the user, COD stays visible unless the restaurant is "PAY
                // ONLINE". For example, "Both" shows COD and online, and "COD" shows only COD.
                view.showHideCOD(true)
                when (restaurantModel.payment_option) {
                    "COD" -> {
                        view.showHideOnline(false)
                        return
                    }
                    "Both" -> {
                        view.showHideOnline(true)
                        return
                    }
                    "PAY ONLINE" -> {
                        view.showHideCOD(false)
                        view.showHideOnline(true)
                        return
                    }
                    else -> {
                        view.showHideOnline(false)
                        return
                    }
                }

            } else {
                // With COD disabled for the user, COD is always hidden, and online is shown only
                // for "Both" or "PAY ONLINE". So a "COD"-only restaurant shows neither option.
                view.showHideCOD(false)
                when (restaurantModel.payment_option) {
                    "COD" -> {
                        view.showHideOnline(false)
                        return
                    }
                    "Both" -> {
                        view.showHideOnline(true)
                        return
                    }
                    "PAY ONLINE" -> {
                        view.showHideOnline(true)
                        return
                    }
                    else -> {
                        view.showHideOnline(false)
                        return
                    }
                }

            }
        }
    }

    /**
     * Builds the full order form from the computed totals, the cart and the chosen options, then
     * posts it. Both userDetails and settingModel must be non-null, since they are dereferenced
     * with !!.
     */
    override fun placeOrder(stAppVersion: String, stNotes: String, paymentType: DrinkOnTapPaymentActivity.PaymentOption?, paymentTransactionId: String, isContactLessDelivery: Boolean) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            // The totals are computed once here and reused for every amount field, so all of them
            // come from the same cart snapshot.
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
            // ORDER_TYPE "0" means pickup, and any other value is sent as delivery.
            if (AppUtils.ORDER_TYPE == "0") {
                params["delivery_pickup_types"] = "Pickup"
            } else {
                params["delivery_pickup_types"] = "Delivery"
            }
            params["device_type"] = "ANDROID"
            params["delivery_fee"] = result.deliveryCharge.toString()
            params["delivery_type"] = "0"
            params["driver_tip"] = "0"
            // The date and time are joined with a single space into one value.
            params["future_delivery_date"] = "${OrderCalculation.SELECTED_DATE} ${OrderCalculation.SELECTED_TIME}"
            params["notes"] = stNotes

            // When no payment type is passed, the payment_method key is left out of the request
            // entirely.
            if (paymentType != null) {
                if (paymentType == DrinkOnTapPaymentActivity.PaymentOption.COD) {
                    params["payment_method"] = "Cash On Delivery"
                } else {
                    params["payment_method"] = "Online"
                }
            }

            params["restaurant_service_fee"] = checkStringValue(dependenciesProvider.settingModel!!.restaurant_service_tax, "0")

            // The tax is sent as a service fee only when included_tax is "0" (or missing, which
            // defaults to "0"). Otherwise it is taken to be inside the prices already, and "0" is
            // sent.
            if (checkStringValue(dependenciesProvider.settingModel!!.included_tax, "0") == "0") {
                params["service_fee"] = result.tax.toString()
            } else {
                params["service_fee"] = "0"
            }

            params["suggestion"] = ""
            params["transaction_id"] = paymentTransactionId
            // Adding the discount back gives the pre-discount figures. For example, with
            // totalPrice 90 and discount 10, original_price is "100.0" and discount_price is
            // "90.0", assuming both are doubles.
            params["sub_total"] = (result.itemSubTotal + result.discount).toString()
            params["total_amount"] = result.totalPrice.toString()
            params["original_price"] = (result.totalPrice + result.discount).toString()
            params["discount_price"] = result.totalPrice.toString()
            params["contact_less_delivery"] = if (isContactLessDelivery) "1" else "0"


            val listPaymentItemDetails = ArrayList<PaymentItemDetail>()
            // Each cart entry becomes one PaymentItemDetail. Its amount is the line total for
            // menuItemCount units, including customisations.
            for (model in OrderCalculation.listCartItems) {
                val paymentItemDetail = PaymentItemDetail()
                paymentItemDetail.item_id = checkStringValue(model.item_id, "")
                paymentItemDetail.quantity = model.menuItemCount.toString()
                paymentItemDetail.amount = OrderCalculation.calculateSingleItemWithCustomisation(model, model.menuItemCount)
                paymentItemDetail._bravges = "0"
                paymentItemDetail.single_selection = ""
                paymentItemDetail.multiple_selection = OrderCalculation.getSelectedCustomIds(model)
                listPaymentItemDetails.add(paymentItemDetail)
            }
            // The item list goes inside the form as one JSON array string, not as separate fields.
            val selectedItemJsonString = Gson().toJson(listPaymentItemDetails)
            params["restaurant_item_details"] = selectedItemJsonString

            view.showProgress()
            dependenciesProvider.apisManager.placeOrder(params, object : ApiCommonCallback<PlaceOrderResponse>() {
                override fun onSuccess(response: PlaceOrderResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                    // On 200, the view receives the order result, the passed-in transaction id and
                    // the webpayurl, which defaults to an empty string when absent. A 401 ends the
                    // session, and any other code shows the server message.
                    when (response.code) {
                        200 ->
                            view.placeOrderSuccess(response.result, paymentTransactionId, checkStringValue(response.webpayurl, ""))
                        401 ->
                            view.showSessionExpiredDialog()
                        else -> view.showMessage(response.msg)
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack)
                        return
                    view.showSessionExpiredDialog()
                }
            })

        } else view.showMessage(R.string.no_internet_connection)
    }

}
