/*
 * Lets the user pay for the current cart by cash on delivery, an online web payment, or their
 * wallet balance, and places the order through a presenter. onCreate reads the optional intent
 * extras, builds the presenter, then fills the header and wires the taps, which set the shared
 * paymentOption and isWalletSelect state. Tapping place order only asks the presenter for the
 * store status; the presenter answers through the PaymentView callbacks, and storeRadiusSuccess is
 * the one that calls placeOrder. placeOrderSuccess then either shows the success sheet or opens
 * WebviewWebviewCommonPaymentActivity with request code 1234, and onActivityResult shows the same
 * sheet when that returns RESULT_OK.
 */
package com.dalrarel.ui.payment.webviewCommonPayment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.databinding.ActivityPaymentBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.payment.PaymentBottomSheet
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardActivity
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showDialog
import com.dalrarel.utility.visible
import com.razorpay.Checkout

class WebviewCommonPaymentActivity : BaseActivity(), WebviewCommonPaymentContract.PaymentView {

    /**
     * Toggled by each wallet-row tap and sent to placeOrder; it is separate from paymentOption, so
     * the wallet can be combined with COD or online when the balance does not cover the total.
     */
    private var isWalletSelect = false
    private var mBinding: ActivityPaymentBinding? = null
    /**
     * Read once when the activity is constructed, with !!, so OrderCalculation.restaurantModel
     * must already be set or creating this activity throws a NullPointerException.
     */
    private val restaurantModel: RestaurantMainModel.RestaurantModel = OrderCalculation.restaurantModel!!
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    private var addressModel: AddressResponse.AddressModel? = null
    /**
     * Null means no method is chosen yet; a place-order tap with null shows a toast and never
     * reaches the presenter.
     */
    private var paymentOption: PaymentOption? = null
    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var presenter: WebviewCommonPaymentContract.PaymentPresenter
    /**
     * Stays empty when the "notes" extra is absent and is sent unchanged to placeOrder.
     */
    private var stNotes = ""
    private var isContactlessDelivery = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        Checkout.preload(applicationContext)

        changeStatusBarColor()

        // Every extra is optional; a missing address or promo code stays null and is handed to the
        // presenter as null.
        if (intent != null) {
            if (intent.hasExtra("addressModel")) {
                addressModel = intent.getParcelableExtra<Parcelable>("addressModel") as AddressResponse.AddressModel
            }
            if (intent.hasExtra("promoCodeModel")) {
                promoCodeModel = intent.getParcelableExtra<Parcelable>("promoCodeModel") as PromoCodeResponse.PromoCodeModel
            }

            if (intent.hasExtra("notes")) {
                // The !! throws if the "notes" key is present but holds a null string.
                stNotes = intent.getStringExtra("notes")!!
            }

            if (intent.hasExtra("contactlessDelivery")) {
                isContactlessDelivery = intent.getBooleanExtra("contactlessDelivery", false)
            }
        }


        // This must run before setClickEvent, because the click handlers use the lateinit
        // dependenciesProvider and presenter.
        instantiateDependencies()

        initHeader()
        setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.instance
        presenter = WebviewCommonPaymentPresenter(
            this,
            dependenciesProvider,
            restaurantModel,
            addressModel,
            promoCodeModel
        )

        presenter.getUserDetail()
        mBinding!!.tvPaymentOnlineTitle.text = resources.getString(R.string.pay_via_online)
        gone(mBinding!!.tvPaymentOnlineAdd)

        // The balance comes from the cached user details, and "0.0" is used when they or
        // wallet_amount are missing.
        setWalletBalance(
            checkStringValue(
                dependenciesProvider.getUserDetails()?.wallet_amount,
                "0.0"
            )
        )
    }

    private fun initHeader() {
        mBinding!!.layoutPaymentCommonHeader.textViewTitle.text =
            resources.getString(R.string.payment_title)

        // The total is recomputed from OrderCalculation here and again at each wallet check and
        // place-order tap, so every check sees the current cart.
        val orderDataModel = OrderCalculation.calculateOrderData()
        mBinding!!.tvPaymentShowAmount.text =
            AppUtils.getAmountWithCurrency(orderDataModel.totalPrice)

        // The COD card label depends on whether AppUtils.ORDER_TYPE equals "0".
        if (AppUtils.ORDER_TYPE == "0") {
            mBinding!!.tvPaymentCOD.text = resources.getString(R.string.cash_on_delivery_lable)
        } else {
            mBinding!!.tvPaymentCOD.text = resources.getString(R.string.cash_on_delivery)
        }
    }

    private fun setClickEvent() {
        setSafeOnClickListener(mBinding!!.layoutPaymentCommonHeader.imageViewBack) { onBackPressed() }
        setSafeOnClickListener(mBinding!!.tvPaymentOnlineAdd) {
            val intentCard = Intent(this, SelectCardActivity::class.java)
            startActivityForResult(intentCard, 116)
        }
        // The selected card gets the back_payment_trans_cod background and the other card gets
        // back_payment_trans_online; the online handler below mirrors this swap.
        setSafeOnClickListener(mBinding!!.cardViewCOD) {
            mBinding!!.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_checked
                )
            )
            mBinding!!.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_unchecked
                )
            )

            mBinding!!.cardViewCOD.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod)
            mBinding!!.cardViewOnline.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)
            paymentOption = PaymentOption.COD
        }
        setSafeOnClickListener(mBinding!!.cardViewOnline) {
            mBinding!!.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_unchecked
                )
            )
            mBinding!!.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_checked
                )
            )

            mBinding!!.cardViewCOD.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)
            mBinding!!.cardViewOnline.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod)
            paymentOption = PaymentOption.ONLINE
        }

        setSafeOnClickListener(mBinding!!.checkPaymentWallet) { mBinding!!.linearWallet.performClick() }
        setSafeOnClickListener(mBinding!!.imagePaymentNewWallet) { mBinding!!.linearWallet.performClick() }

        // Turning the wallet on vibrates for 100 ms. Both cards are reset to unselected and
        // paymentOption is cleared, so the user must pick again unless setUIForWalletSelect finds
        // the balance covers the total.
        setSafeOnClickListener(mBinding!!.linearWallet) {
            isWalletSelect = !isWalletSelect
            if (isWalletSelect) {
                val vibe = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                vibe!!.vibrate(100)
            }

            mBinding!!.cardViewCOD.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)
            mBinding!!.cardViewOnline.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)
            mBinding!!.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_unchecked
                )
            )
            mBinding!!.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_unchecked
                )
            )
            paymentOption = null

            setUIForWalletSelect()
        }

        setSafeOnClickListener(mBinding!!.tvPaymentPlaceOrder) {
            // For example, a wallet_amount of "50" with a total of 80 and the wallet selected but
            // no card chosen gives the remaining-amount toast; a missing balance counts as 0.
            val walletAmount = checkStringValue(
                dependenciesProvider.getUserDetails()?.wallet_amount,
                "0"
            ).toFloat()
            if (paymentOption == null) {
                if (isWalletSelect && walletAmount < OrderCalculation.calculateOrderData().totalPrice) {
                    val stMSg =
                        resources.getString(R.string.select_payment_method_for_remaining_amount)
                    showToast(stMSg)
                } else {
                    val stMSg = resources.getString(R.string.select_payment_method)
                    showToast(stMSg)
                }
            } else {
                // The order is not placed here. The presenter replies through storeClosed or
                // storeRadiusSuccess, and only storeRadiusSuccess goes on to placeOrder.
                presenter.getStoreStatus()
            }
        }
    }

    private fun setUIForWalletSelect() {
        if (isWalletSelect) {
            mBinding!!.imagePaymentWallet.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_checked
                )
            )
            mBinding!!.imagePaymentNewWallet.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_checkbox_selected
                )
            )
        } else {
            mBinding!!.imagePaymentWallet.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_unchecked
                )
            )
            mBinding!!.imagePaymentNewWallet.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_checkbox_unselected
                )
            )
        }

        // For example, a balance of 100 against a total of 80 with the wallet on sets WALLET and
        // hides both cards, while a balance of 50 leaves both cards visible and paymentOption
        // null, so a card must still be picked.
        if (checkStringValue(
                dependenciesProvider.getUserDetails()?.wallet_amount,
                "0"
            )
                .toFloat() >= OrderCalculation.calculateOrderData().totalPrice
        ) {
            if (isWalletSelect) {
                paymentOption = PaymentOption.WALLET

                showHideCOD(false)
                showHideOnline(false)
            } else {
                // Turning the wallet off again restores both cards and clears the WALLET choice.
                paymentOption = null

                showHideCOD(true)
                showHideOnline(true)
            }
        } else {
            showHideCOD(true)
            showHideOnline(true)
        }
    }

    override fun showHideCOD(isShow: Boolean) {
        if (isShow) {
            visible(mBinding!!.cardViewCOD)
        } else {
            gone(mBinding!!.cardViewCOD)
        }
    }

    override fun showHideOnline(isShow: Boolean) {
        if (isShow) {
            visible(mBinding!!.cardViewOnline)
        } else {
            gone(mBinding!!.cardViewOnline)
        }
    }

    /**
     * The row is shown only when the parsed balance is above zero. A wallet_amount that is not
     * numeric makes Double.valueOf throw a NumberFormatException.
     */
    override fun showHideWallet(isShow: Boolean) {
        if (isShow) {
            if (java.lang.Double.valueOf(
                    checkStringValue(
                        dependenciesProvider.getUserDetails()?.wallet_amount,
                        "0"
                    )
                ) > 0
            ) {
                visible(mBinding!!.linearWallet)
            } else {
                gone(mBinding!!.linearWallet)
            }
        } else {
            gone(mBinding!!.linearWallet)
        }
    }

    /**
     * Refreshes both balance texts, then preselects a card. If both cards are visible, COD wins;
     * otherwise whichever one is visible is clicked, and that runs its click handler, which sets
     * paymentOption.
     */
    override fun selectOneButton() {
        mBinding!!.tvWalletBalance.text = AppUtils.getAmountWithCurrency(
            checkStringValue(
                dependenciesProvider.getUserDetails()?.wallet_amount,
                "0.0"
            )
        )
        setWalletBalance(
            checkStringValue(
                dependenciesProvider.getUserDetails()?.wallet_amount,
                "0.0"
            )
        )

        if (mBinding!!.cardViewOnline.visibility == View.VISIBLE) {
            if (mBinding!!.cardViewCOD.visibility == View.VISIBLE) {
                mBinding!!.cardViewCOD.performClick()
                return
            }
        }
        if (mBinding!!.cardViewOnline.visibility == View.VISIBLE) mBinding!!.cardViewOnline.performClick()
        else if (mBinding!!.cardViewCOD.visibility == View.VISIBLE) mBinding!!.cardViewCOD.performClick()
    }

    private fun setWalletBalance(walletAmount: String?) {
        mBinding!!.checkPaymentWallet.text =
            setWalletText(AppUtils.getAmountWithCurrency(checkStringValue(walletAmount, "0")))
    }

    override fun storeClosed() {
        val stMsg = resources.getString(R.string.Restaurant_Closed_Come_back, AppUtils.stRestaurantName)
        showDialog(stMsg)
    }

    /**
     * The app's versionName is sent with the order and stays empty if the package lookup fails.
     */
    override fun storeRadiusSuccess() {
        var version = ""
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        if (paymentOption == PaymentOption.COD || paymentOption == PaymentOption.WALLET) {
            // Sends the version, notes, chosen option, an empty string, the contactless flag and
            // the wallet flag.
            presenter.placeOrder(version, stNotes, paymentOption, "", isContactlessDelivery, isWalletSelect)
        } else {
            presenter.placeOrder(version, stNotes, paymentOption, "", isContactlessDelivery, isWalletSelect)
        }
    }

    override fun placeOrderSuccess(orderId: String, stTxId: String, webPayURL: String) {
        // COD and wallet orders are complete at this point; an online order still needs a payment
        // URL that passes checkStringValue before it can continue.
        if (paymentOption == PaymentOption.COD || paymentOption == PaymentOption.WALLET) {
            openDialogForSuccessPlaceOrder("")
        } else {

            if (checkStringValue(webPayURL)) {
                val intent = Intent(this, WebviewWebviewCommonPaymentActivity::class.java)
                intent.putExtra("url", webPayURL)
                // 1234 is the request code that onActivityResult matches to decide whether the web
                // payment succeeded.
                startActivityForResult(intent, 1234)
            } else {
                showMessage(R.string.please_try_again)
            }
        }
    }

    private fun openDialogForSuccessPlaceOrder(message: String) {
        // Dismissing the sheet empties the cart and opens the dashboard at the position the sheet
        // reports.
        PaymentBottomSheet(object : PaymentBottomSheet.OnCancelListener {
            override fun onCancel(position: Int) {
                OrderCalculation.clearCartData()
                AppUtils.openDashboard(this@WebviewCommonPaymentActivity, position)
            }
        }, message).show(supportFragmentManager, "placeOrder")
    }

    override fun showMsg(stMsg: String) {
        // runOnUiThread lets the presenter call this from any thread, because the toast is then
        // shown on the main thread.
        runOnUiThread { showToast(stMsg) }
    }

    private fun showToast(stMsg: String) {
        Toast.makeText(this, stMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                // Waits one second on a Handler bound to this thread's looper before showing the
                // success sheet; any result other than RESULT_OK shows a retry message.
                Handler().postDelayed({ openDialogForSuccessPlaceOrder("") }, 1000)
            } else {
                showMessage(R.string.please_try_again)
            }
        }
    }

    override fun menuItemPriceChanged() {
        val stMsg = resources.getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart)
        // The listener passed to the dialog calls onBackPressed, which leaves this screen so the
        // user can return to the cart.
        showDialog(stMsg, null, null, { _: DialogInterface?, _: Int -> onBackPressed() })
    }

    enum class PaymentOption {
        COD, ONLINE, WALLET
    }

    /**
     * Builds "use_your + space + wallet_balance" and bolds only the second part. For example, if
     * first is 9 characters and center is 12, the bold span covers indices 9 to 21, with the end
     * excluded.
     */
    private fun setWalletText(walletAmountWithCurrancy: String): SpannableString {
        val first = resources.getString(R.string.use_your) + " "
        val center = resources.getString(R.string.wallet_balance, walletAmountWithCurrancy)
        val next = "$first$center"
        val spannable = SpannableString(next)
        val firstIndex = first.length
        val secondIndex = firstIndex + center.length
        // Only the wallet balance part is shown in bold
        spannable.setSpan(StyleSpan(Typeface.BOLD), firstIndex, secondIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
