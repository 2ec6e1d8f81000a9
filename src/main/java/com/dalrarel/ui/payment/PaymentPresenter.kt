/*
 * Drives the payment screen's server calls: each request method checks connectivity, builds a
 * string map of form fields, calls one apisManager endpoint and routes the response code to a view
 * callback. Order data comes from the shared OrderCalculation cart and selections, from AppUtils
 * language and order type, and from dependenciesProvider's user and settings models, while the
 * restaurant, address and promo code are fixed at construction. Two chains link the methods:
 * getStoreStatus continues into checkStoreMenu when the store is open, and generatePaymentId
 * continues into placeOrder with the gateway order id as the transaction id. Each callback that
 * follows a showProgress hides it first, and every callback returns early when
 * isNotSafeToCallViewBack reports that the view can't be used.
 */
package com.dalrarel.ui.payment

import android.os.Handler
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.cartSummary.model.MenuItemPriceModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardResponse
import com.dalrarel.ui.restaurantItems.model.StoreStatusModel
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertObjectToString
import com.dalrarel.utility.convertStringToObject
import com.google.gson.Gson
import kotlin.math.roundToInt

/**
 * Presenter handling the payment screen: payment options, store checks and order placement.
 */
class PaymentPresenter(view: PaymentContract.PaymentView, var dependenciesProvider: DependenciesProvider,
                       private val restaurantModel: RestaurantMainModel.RestaurantModel,
                       private val addressModel: AddressResponse.AddressModel?,
                       private val promoCodeModel: PromoCodeResponse.PromoCodeModel?) :
    LifecycleAwarePresenter<PaymentContract.PaymentView>(view as LifecycleOwner), PaymentContract.PaymentPresenter {

    /**
     * Refreshes the logged-in user from the server and then re-evaluates which payment buttons to
     * show. Both the offline case and a null userDetails end in the no-internet message.
     */
    override fun getUserDetail() {

        if (dependenciesProvider.getNetworkStatusService.isOnline() && dependenciesProvider.userDetails != null) {

            val map = HashMap<String, String>()
            // The elvis fallback to an empty id can't be reached here, because the guard above
            // already requires a non-null userDetails.
            map["user_id"] = dependenciesProvider.userDetails?.user_id
                ?: ""
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage

            // Progress is hidden before the safety check in each callback, so the spinner is
            // dismissed on every outcome, even when the rest of the callback is skipped.
            view.showProgress()

            dependenciesProvider.apisManager.getUserDetail(map, object : ApiCommonCallback<UserLoginModel>() {
                override fun onSuccess(response: UserLoginModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    if (response.code == 200) {
                        // The fresh details are saved under the "userData" key and then read back
                        // through the same key, so later code works with what was stored.
                        SharedPref.save("userData", convertObjectToString(response.user_details))
                        dependenciesProvider.userDetails = convertStringToObject("userData", UserLoginModel.UserDetails::class.java)

                        // This must come after userDetails is set, because checkPaymentOptions
                        // dereferences userDetails with !! and reads its COD and wallet flags.
                        checkPaymentOptions()

                        view.selectOneButton()
                    } else if (response.code == 401) {
                        // Any code other than 200 or 401 is ignored here, with no message shown.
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
     * Nothing is requested without a logged-in user.
     */
    override fun getDefaultCard() {

        if (dependenciesProvider.getNetworkStatusService.isOnline() && dependenciesProvider.userDetails != null) {


            val map = HashMap<String, String>()
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            map["user_id"] = dependenciesProvider.userDetails!!.user_id


            // No progress is shown for this call, so its callbacks have no spinner to hide.
            dependenciesProvider.apisManager.getAllCard(map, object : ApiCommonCallback<SelectCardResponse>() {
                override fun onSuccess(response: SelectCardResponse) {
                    if (isNotSafeToCallViewBack()) return

                    if (response.code == 200) {

                        // The view is first put into the no-card state and is then replaced only
                        // if a default card is found. If the list is empty or has no default card,
                        // the no-card state stays.
                        view.noCardAvailable()

                        for (model in response.result) {
                            // The match ignores case and the loop stops at the first match. For
                            // flags ["false", "TRUE", "true"], only the second card is reported.
                            if (model.default_card.equals("true", true)) {
                                view.resultDefaultCard(model)
                                break
                            }
                        }

                    } else {
                        // A 401 shows the session dialog and also resets the view to no card.
                        // Other codes only reset it.
                        if (response.code == 401) {
                            view.showSessionExpiredDialog()
                        }

                        view.noCardAvailable()
                    }


                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) return

                    view.noCardAvailable()
                }

                override fun onUnauthenticated() {
                    if (isNotSafeToCallViewBack()) return

                    view.noCardAvailable()

                    view.showSessionExpiredDialog()
                }
            })
        }

    }

    /**
     * Needs a non-null userDetails. The COD and online buttons are toggled only when is_cod_enable
     * passes checkStringValue; if it fails that check, neither button is changed. The restaurant's
     * payment_option is matched case-sensitively against "PAY ONLINE", "COD" and "Both".
     */
    override fun checkPaymentOptions() {

        // Check If COD is Enable for :- User or Not

        if (checkStringValue(dependenciesProvider.userDetails!!.is_cod_enable)) {
            // With COD enabled for the user, the button is first shown and may then be hidden. For
            // example, is_cod_enable "1" with "PAY ONLINE" ends with COD hidden and online shown.
            if (dependenciesProvider.userDetails!!.is_cod_enable == "1") {
                view.showHideCOD(true)

                // Now Check Payment Option of the Restaurant
                when (restaurantModel.payment_option) {
                    "PAY ONLINE" -> // If Payment Mode is Pay Online Hide COD Button and Show Online Payment OPTION
                    {
                        view.showHideCOD(false)
                        view.showHideOnline(true)
                    }
                    "COD" -> view.showHideOnline(false) // If Payment Mode is COD then Hide Online Payment Button and Show only COD Button
                    "Both" -> view.showHideOnline(true) // If Payment Mode is Both then Show Online Payment Button along with COD
                    else -> view.showHideOnline(false)
                }
            } else {
                // When the user's flag is anything but "1", COD stays hidden whatever the
                // restaurant allows, and only the online button follows payment_option.
                view.showHideCOD(false)

                // Now Check Payment Option of the Restaurant
                when (restaurantModel.payment_option) {
                    "PAY ONLINE" -> // If Payment Mode is Pay Online Show Online Payment OPTION
                        view.showHideOnline(true)
                    "COD" -> view.showHideOnline(false) // If Payment Mode is COD then Hide Online Payment Button
                    "Both" -> view.showHideOnline(true) // If Payment Mode is Both then Show Online Payment Button
                    else -> view.showHideOnline(false)
                }


            }
        }


        // Now Check if Wallet Section Should be Available or not!
        if (checkStringValue(dependenciesProvider.userDetails?.wallet_status, "").equals("active", ignoreCase = true)) {
            // The wallet appears only when all three statuses are "active", in any case: the
            // user's wallet_status, then the settings' wallet_status, then client_wallet_status.
            // settingModel is dereferenced with !! only once the user's status passes.
            if (checkStringValue(dependenciesProvider.settingModel!!.wallet_status, "").equals("active", ignoreCase = true)) {
                if (checkStringValue(dependenciesProvider.settingModel!!.client_wallet_status, "").equals("active", ignoreCase = true)) {
                    view.showHideWallet(true)
                } else {
                    view.showHideWallet(false)
                }
            } else {
                view.showHideWallet(false)
            }
        } else {
            view.showHideWallet(false)
        }
    }

    /**
     * Checks whether the restaurant accepts orders for the chosen date, start time and order type,
     * all read from shared OrderCalculation and AppUtils state.
     */
    override fun getStoreStatus() {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {

            val map = HashMap<String, String>()
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            map["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            map["date"] = OrderCalculation.SELECTED_DATE
            map["starttime"] = OrderCalculation.SELECTED_TIME
            map["delivery_type_time_slots"] = AppUtils.ORDER_TYPE

            view.showProgress()

            dependenciesProvider.apisManager.getStoreStatus(map, object : ApiCommonCallback<StoreStatusModel>() {
                override fun onSuccess(response: StoreStatusModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    if (response.code == 200) {
                        // Only status "1" with code 200 moves on to the menu and price check. Any
                        // other status or code is treated as closed.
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
                    if (isNotSafeToCallViewBack()) return

                    view.showError(model)
                }

                // An unauthenticated reply only clears the progress and shows nothing else.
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
     * Sends the cart to the server so it can confirm that items and prices are still current. The
     * four lists are parallel, with one entry per cart item at the same index.
     */
    override fun checkStoreMenu() {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            val stMenuIds = ArrayList<String>()
            val stMenuItemPrices = ArrayList<String>()
            val stCustomIds = ArrayList<String>()
            val stCustomPrices = ArrayList<String>()

            // For two items with ids 5 and 9 priced 100 and 50, the joined fields become "5,9" and
            // "100,50". An empty cart sends empty strings.
            OrderCalculation.listCartItems.forEach {

                stMenuIds.add(checkStringValue(it.item_id, ""))
                stMenuItemPrices.add(checkStringValue(it.price, ""))
                stCustomIds.add(OrderCalculation.getSelectedCustomIds(it))
                stCustomPrices.add(OrderCalculation.getSelectedCustomPrice(it))
            }

            val map = HashMap<String, String>()
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            map["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            map["beverage_ids"] = ""
            map["menu_item"] = TextUtils.join(",", stMenuIds)
            map["item_price"] = TextUtils.join(",", stMenuItemPrices)
            map["customisation_id"] = TextUtils.join(",", stCustomIds)
            map["customisation_price"] = TextUtils.join(",", stCustomPrices)

            view.showProgress()

            dependenciesProvider.apisManager.checkStoreMenuWithPrice(map, object : ApiCommonCallback<MenuItemPriceModel>() {
                override fun onSuccess(response: MenuItemPriceModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    // 200 means the order can go ahead. 205 means a menu price differs from the
                    // cart. Any other code shows the server's msg, which must be non-null because
                    // of !!.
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
     * Builds the full order form from the cart totals, the chosen address, promo, payment type and
     * wallet use, and then submits it. userDetails and settingModel must be non-null.
     */
    override fun placeOrder(stAppVersion: String, stNotes: String, paymentType: PaymentActivity.PaymentOption?,
                            paymentTransactionId: String, isContactLessDelivery: Boolean, isWalletSelect: Boolean) {

        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            // This snapshot feeds most amount fields. The wallet fields further down call
            // calculateOrderData again instead of reusing it.
            val calculationResult = OrderCalculation.calculateOrderData()


            val map = HashMap<String, String>()
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            map["restaurant_id"] = checkStringValue(restaurantModel.restaurant_id, "")
            map["user_id"] = dependenciesProvider.userDetails!!.user_id
            map["CGST"] = "0.0"
            map["SGST"] = "0.0"
            map["app_version_code"] = stAppVersion
            map["braveges_amount"] = "0"

            // With no address, an empty address_id is sent instead of leaving the key out.
            if (addressModel == null) {
                map["address_id"] = ""
            } else {
                map["address_id"] = checkStringValue(addressModel.shiping_id, "")
            }

            if (promoCodeModel == null) {
                map["coupon_id"] = ""
                map["coupon_redeem"] = ""
            } else {
                map["coupon_id"] = promoCodeModel.id
                map["coupon_redeem"] = promoCodeModel.coupon_code
            }

            // An ORDER_TYPE of "0" means pickup, and any other value is sent as delivery.
            if (AppUtils.ORDER_TYPE == "0") {
                map["delivery_pickup_types"] = "Pickup"
            } else {
                map["delivery_pickup_types"] = "Delivery"
            }

            map["device_type"] = "ANDROID"
            map["delivery_fee"] = calculationResult.deliveryCharge.toString()
            map["delivery_type"] = "0"
            map["driver_tip"] = "0"

            map["future_delivery_date"] = OrderCalculation.SELECTED_DATE + " " + OrderCalculation.SELECTED_TIME
            map["notes"] = stNotes

            // A null paymentType leaves payment_method out of the request. Any option other than
            // COD and WALLET is sent as "Online".
            if (paymentType != null) {
                when (paymentType) {
                    PaymentActivity.PaymentOption.COD -> map["payment_method"] = "Cash On Delivery"
                    PaymentActivity.PaymentOption.WALLET -> map["payment_method"] = "Wallet"
                    else -> map["payment_method"] = "Online"
                }
            }

            map["restaurant_service_fee"] = checkStringValue(dependenciesProvider.settingModel!!.restaurant_service_tax, "0")
            // The computed tax goes in service_fee only when included_tax is "0" or missing, which
            // defaults to "0". Otherwise the fee is sent as zero.
            if (checkStringValue(dependenciesProvider.settingModel!!.included_tax, "0") == "0") {
                map["service_fee"] = calculationResult.tax.toString()
            } else {
                map["service_fee"] = "0"
            }
            map["suggestion"] = ""
            map["transaction_id"] = paymentTransactionId
            // The sent amounts add the discount back. With totalPrice 180 and discount 20,
            // original_price is 200.0 and discount_price is 180.0.
            map["sub_total"] = (calculationResult.itemSubTotal + calculationResult.discount).toString()
            map["total_amount"] = calculationResult.totalPrice.toString()
            map["original_price"] = (calculationResult.totalPrice + calculationResult.discount).toString()
            map["discount_price"] = calculationResult.totalPrice.toString()
            map["contact_less_delivery"] = if (isContactLessDelivery) "1" else "0"

            map["cashback"] = OrderCalculation.cashbackPrice.toString()

            // The balance is parsed through Float, so a non-numeric wallet_amount throws
            // NumberFormatException.
            val walletAmount = checkStringValue(dependenciesProvider.userDetails?.wallet_amount, "0").toFloat().toDouble()
            // The wallet pays the smaller of the order total and the balance. For a total of 150
            // and a balance of 100, the balance 100 is sent, formatted by
            // getAmountInTwoDigitFormat.
            map["wallet_amount"] = if (isWalletSelect || paymentType == PaymentActivity.PaymentOption.WALLET) {
                if (OrderCalculation.calculateOrderData().totalPrice <= walletAmount) {
                    OrderCalculation.calculateOrderData().totalPrice.toString()
                } else {
                    AppUtils.getAmountInTwoDigitFormat(walletAmount).toString()
                }
            } else {
                "0"
            }

            // if isWalletSelect then and Check total price > walletAmount then remaining_amount = calc - walletAmount
            // if isWalletSelect then and Check total price <= walletAmount then remaining_amount = 0
            map["remaining_amount"] = if (isWalletSelect && walletAmount < OrderCalculation.calculateOrderData().totalPrice) {
                (OrderCalculation.calculateOrderData().totalPrice - walletAmount).toString()
            } else {
                "0"
            }

            // Each cart item becomes one PaymentItemDetail carrying its quantity, its price
            // including customisations for that quantity, and its selected customisation ids. The
            // list is sent as one JSON array string.
            val listItems = ArrayList<PaymentItemDetail>()
            OrderCalculation.listCartItems.forEach {
                val itemDetail = PaymentItemDetail()
                itemDetail.item_id = checkStringValue(it.item_id, "")
                itemDetail.quantity = it.menuItemCount.toString()
                itemDetail.amount = OrderCalculation.calculateSingleItemWithCustomisation(it, it.menuItemCount)
                itemDetail._bravges = "0"
                itemDetail.single_selection = ""
                itemDetail.multiple_selection = OrderCalculation.getSelectedCustomIds(it)

                listItems.add(itemDetail)
            }

            val stRestaurantDetailItems = Gson().toJson(listItems)

            map["restaurant_item_details"] = stRestaurantDetailItems

            view.showProgress()

            dependenciesProvider.apisManager.placeOrder(map, object : ApiCommonCallback<PlaceOrderResponse>() {
                override fun onSuccess(response: PlaceOrderResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    when (response.code) {
                        200 -> {
                            // The leftover amount is recomputed with the same rule as
                            // remaining_amount and handed to the view, together with the
                            // transaction id used for this order.
                            val stRemainingCartWalletAmount = if (isWalletSelect && walletAmount < OrderCalculation.calculateOrderData().totalPrice) {
                                (OrderCalculation.calculateOrderData().totalPrice - walletAmount).toString()
                            } else {
                                "0"
                            }

                            view.placeOrderSuccess(response.result, paymentTransactionId, stRemainingCartWalletAmount)
                        }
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
     * Asks the payment service for an order id covering the part of the total the wallet doesn't
     * pay, and on success places the order with that id.
     */
    override fun generatePaymentId(stAppVersion: String, stNotes: String, paymentType: PaymentActivity.PaymentOption?,
                                   isContactLessDelivery: Boolean, isWalletSelect: Boolean) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {
            val calculationResult = OrderCalculation.calculateOrderData()

            val walletAmount = checkStringValue(dependenciesProvider.userDetails?.wallet_amount, "0").toFloat().toDouble()
            // With the wallet selected, a balance at or above the total makes the amount 0.0. For
            // a total of 300 and a balance of 50.5, it is 249.5, which is sent as 24950.
            val finalPriceForOrderId = if (isWalletSelect) {
                if (walletAmount >= OrderCalculation.calculateOrderData().totalPrice) {
                    0.0
                } else {
                    calculationResult.totalPrice - walletAmount
                }
            } else {
                calculationResult.totalPrice
            }

            val map = HashMap<String, String>()
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            map["currency"] = "INR"
            // The receipt id is made unique per call from the current time in milliseconds.
            map["recept_id"] = "TXN_" + System.currentTimeMillis()
            // This is sent in the smallest currency unit, rounded to the nearest: 250.5 becomes
            // 25050.
            map["amount"] = "" + (finalPriceForOrderId * 100).roundToInt()

            view.showProgress()

            dependenciesProvider.apisManager.generatePaymentId(map, object : ApiCommonCallback<GeneratePaymentResponse>() {
                override fun onSuccess(response: GeneratePaymentResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    if (response.code == 200) {
                        // The gateway's order_id becomes paymentTransactionId, so placeOrder sends
                        // it as transaction_id.
                        placeOrder(stAppVersion, stNotes, paymentType, response.order_id,
                                isContactLessDelivery, isWalletSelect)
                    } else {
                        view.showMessage(response.message)
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    view.showError(model)
                }

                // An unauthenticated reply only clears the progress, with no dialog shown.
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
     * Polls the order once. The request is sent five seconds after this call while progress is
     * shown.
     */
    override fun checkOrderStatus(orderId: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {

            val map = HashMap<String, String>()
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            map["orderid"] = orderId

            view.showProgress()

            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // from a thread that has one, such as the main thread.
            Handler().postDelayed({
                dependenciesProvider.apisManager.checkOrderStatus(map, object : ApiCommonCallback<OrderStatusResponse>() {
                    override fun onSuccess(response: OrderStatusResponse) {
                        view.hideProgress()
                        if (isNotSafeToCallViewBack()) return

                        // Success needs both code 200 and the status "Placed". Otherwise, a
                        // non-blank msg is shown, and if there is none nothing follows beyond
                        // hiding the progress.
                        if (response.code == 200 && checkStringValue(response.status, "") == "Placed") {
                            view.onOrderStatusSuccess()
                        } else if (checkStringValue(response.msg)) {
                            view.showMsg(response.msg!!)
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
            }, 5000)
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    /**
     * Tells the server a payment was added for the given order on behalf of the logged-in user,
     * who must be non-null because of !!.
     */
    override fun addPayment(orderId: String) {
        if (dependenciesProvider.getNetworkStatusService.isOnline()) {


            val map = HashMap<String, String>()
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            map["order_id"] = orderId
            map["user_id"] = dependenciesProvider.userDetails!!.user_id


            view.showProgress()

            dependenciesProvider.apisManager.addPaymentMethod(map, object : ApiCommonCallback<CommonResponse>() {
                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    when (response.code) {
                        // 200 finishes the payment flow in the view. 401 shows the session dialog.
                        // Any other code shows the server's msg.
                        200 -> view.stripePaymentCompleted()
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
}
