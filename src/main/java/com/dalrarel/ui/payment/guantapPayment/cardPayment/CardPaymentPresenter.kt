/*
 * Checks the card details typed in for an order, builds a payment model from them and submits it
 * through the order-status API, reporting each outcome to the view. checkCardData runs its checks
 * in a fixed order and shows only the first failure. Only when every check passes and orderId is
 * non-empty does it hand a CardDataModel to checkOrderStatus. That method needs a connection,
 * shows progress and waits 1000 ms before calling the API. Each callback hides progress and then
 * touches the view only while it is still safe to call back.
 */
package com.dalrarel.ui.payment.guantapPayment.cardPayment

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.payment.OrderStatusResponse
import com.dalrarel.ui.payment.guantapPayment.CardDataModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertObjectToString
import java.util.Calendar

/**
 * The view is cast with "as LifecycleOwner", so a view that does not also implement LifecycleOwner
 * makes construction throw ClassCastException.
 */
class CardPaymentPresenter(
    view: CardPaymentContract.CardPaymentView,
    dependenciesProvider: DependenciesProvider
) :
    LifecycleAwarePresenter<CardPaymentContract.CardPaymentView>(view as LifecycleOwner),
    CardPaymentContract.CardPaymentPresenter {

    val dependenciesProvider: DependenciesProvider


    init {
        this.dependenciesProvider = dependenciesProvider
    }


    /*
    * It returns card type list
    * */
    override fun getCardTypeList(): List<CardTypeModel> {
        // A new list is built on each call. The Visa, MasterCard and American Express patterns
        // match only a whole two-digit string and Discover only four digits, while Diners Club and
        // JCB need at least seven characters, so which entry can match depends on how much of the
        // number the caller tests.
        return listOf(
            CardTypeModel(
                "^4[0-9]$",
                "Visa",
                R.drawable.ic_visa
            ),
            CardTypeModel(
                "^5[1-5]$",
                "MasterCard",
                R.drawable.ic_mastercard
            ),
            CardTypeModel(
                "^3[47]$",
                "American Express",
                R.drawable.ic_amex
            ),
            CardTypeModel(
                "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$",
                "Diners Club",
                R.drawable.ic_diners_club_card
            ),
            CardTypeModel(
                "^6(?:011|5[0-9]{2})$",
                "Discover",
                R.drawable.ic_discover
            ),
            CardTypeModel(
                "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$",
                "JCB",
                R.drawable.ic_jcb_card
            )
        )
    }


    /*
    * It checks card data
    * */
    override fun checkCardData(
        orderId: String,
        cardNumber: String,
        expiryDate: String,
        cardCVV: String,
        cardHolderName: String
    ) {

        // Spaces are stripped so the length check counts digits only, e.g. "4111 1111 1111 1111"
        // becomes 16 characters and passes.
        val cardNumberStr = cardNumber.replace(" ", "")

        // Year and month are both read from this single Calendar instance.
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)

        // Only the first failing check's message is shown, and the checks after it are skipped.
        if (!checkStringValue(cardNumberStr)) {
            view.showMessage(R.string.enter_card_number)
        } else if (cardNumberStr.length < 14 || cardNumberStr.length > 16) {
            view.showMessage(R.string.enter_valid_card_number)
        } else if (!checkStringValue(expiryDate)) {
            view.showMessage(R.string.enter_card_expiry_date)
        } else if (!validateCardExpiryDate(expiryDate)) {
            view.showMessage(R.string.enter_valid_card_expiry_date)
        } else if (!checkStringValue(cardCVV)) {
            view.showMessage(R.string.enter_card_cvv)
        } else if (!checkStringValue(cardHolderName)) {
            view.showMessage(R.string.enter_card_holder_name)
        } else {
            // The format check has already required MM/YY, so the slash is at index 2 and "07/29"
            // gives the month "07".
            val expMonth: String = expiryDate.substring(0, expiryDate.indexOf("/"))
            // Two-digit year from the input, prefixed with the current century
            val expYearStr =
                currentYear.toString().substring(0, 2) + expiryDate
                    .substring(expiryDate.lastIndexOf("/") + 1)

            // A past year, or a past month of the current year, is expired; the month was
            // range-checked by the regex.
            if (expYearStr.toInt() < currentYear
                || (expYearStr.toInt() == currentYear && expMonth.toInt() < calendar.get(Calendar.MONTH) + 1)) {
                // Example: in June 2025, "05/25" gives year 2025 and month 5, which is less than
                // 6, so it is rejected, while "06/25" passes.
                view.showMessage(R.string.enter_valid_card_expiry_date)
            } else if (checkStringValue(orderId)) {
                val checkoutConfig = CardDataModel.Configuracion(
                    "info@guantap.com",
                    "true"
                )

                // The amount is the order total computed at submit time, sent as a string, and the
                // year is sent as the four-digit expYearStr. A fixed default email is used when
                // userDetails or its email is null.
                val cardDataModel = CardDataModel(
                    checkoutConfig,
                    dependenciesProvider.userDetails?.user_email ?: "user@gmail.com",
                    "PagoNormal", OrderCalculation.calculateOrderData().totalPrice.toString(),
                    cardHolderName, CardDataModel.TarjetaCreditoDebido(
                        expYearStr,
                        cardCVV, expMonth, cardNumberStr
                    )
                )

                checkOrderStatus(orderId, cardDataModel)
            }
        }
    }

    /*
    * to validate the card expiry date.
    * */
    fun validateCardExpiryDate(expiryDate: String): Boolean {
        return Regex("(?:0[1-9]|1[0-2])/[0-9]{2}").matches(expiryDate)
    }

    /*
   * It calls check order status API to verify order status
   * */
    override fun checkOrderStatus(orderId: String, cardDataModel: CardDataModel) {
        // When offline, no request is built and only the no-connection message is shown.
        if (dependenciesProvider.getNetworkStatusService.isOnline) {
            val requestMap = HashMap<String, String>()
            requestMap["vendor_id"] = "40922"
            requestMap["is_langauge"] = AppUtils.stLanguage
            requestMap["orderid"] = orderId
            // The whole card model is serialised into one string value in the request map.
            requestMap["card_details"] =
                convertObjectToString(cardDataModel)

            // Progress is shown before the delay, so it stays visible during the 1000 ms wait.
            view.showProgress()
            // A no-argument Handler uses the current thread's Looper, so the API call starts on
            // that thread after one second.
            Handler().postDelayed({
                dependenciesProvider.apisManager
                    .checkOrderStatus(requestMap, object :
                        ApiCommonCallback<OrderStatusResponse>() {

                        override fun onSuccess(response: OrderStatusResponse) {
                            // Progress is hidden even when the view is no longer safe to call
                            // back; only the later view calls are skipped.
                            view.hideProgress()
                            if (isNotSafeToCallViewBack) {
                                return
                            }
                            // Success needs both code 200 and status "Placed". Otherwise the
                            // server message is shown only if it passes checkStringValue, else
                            // nothing is shown.
                            if (response.code == 200 && checkStringValue(response.status, "") == "Placed")
                                view.onOrderStatusSuccess()
                            else if (checkStringValue(response.msg))
                                view.showMsg(response.msg!!)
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
                            // An unauthenticated reply leads to the session-expired dialog rather
                            // than an error message.
                            view.showSessionExpiredDialog()
                        }
                    })
            }, 1000)
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

}
