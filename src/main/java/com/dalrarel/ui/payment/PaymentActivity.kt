/*
 * Lets the user pay for the cart that OrderCalculation computes, by cash on delivery, online or
 * wallet, and drives order placement through a PaymentContract presenter. onCreate reads the
 * intent extras, builds the presenter, loads user details and, for a Stripe gateway, the default
 * card. Card and wallet clicks set paymentOption and isWalletSelect. The place-order button runs
 * getStoreStatus, and storeRadiusSuccess then either places the order or generates a payment id.
 * placeOrderSuccess then shows the success sheet, adds a Stripe payment or opens Razorpay
 * Checkout, whose two result callbacks both lead to checkOrderStatus with the saved orderId.
 */
package com.dalrarel.ui.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.databinding.ActivityPaymentBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.orderStatus.OrderStatusActivity
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardActivity
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardResponse
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showDialog
import com.dalrarel.utility.visible
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Acts as the view of PaymentContract and as the Razorpay result listener. The presenter reports
 * back through the override methods below, which then decide the next step from paymentOption and
 * the gateway setting.
 */
class PaymentActivity : BaseActivity(), PaymentContract.PaymentView, PaymentResultListener {

    private lateinit var mBinding: ActivityPaymentBinding
    private lateinit var vibrator: Vibrator
    /**
     * Null means no method is chosen yet. The COD and online cards set COD or ONLINE, and WALLET
     * is set only in setUIForWalletSelect, when the balance covers the whole total.
     */
    private var paymentOption: PaymentOption? = null
    /**
     * Toggled separately from paymentOption, so the wallet can be combined with COD or online. It
     * is passed to placeOrder and generatePaymentId and picks the Checkout amount.
     */
    private var isWalletSelect: Boolean = false
    private lateinit var presenter: PaymentContract.PaymentPresenter
    private var stNotes: String = ""
    /**
     * Filled in placeOrderSuccess. The later status check and the "track" action on the success
     * sheet read this field, not a parameter.
     */
    private var orderId: String = ""
    private var isContactlessDelivery: Boolean = false
    /**
     * Read with !! when the activity is constructed, so OrderCalculation.restaurantModel must be
     * set before this screen starts, or creation throws.
     */
    private var restaurantModel = OrderCalculation.restaurantModel!!
    private var addressModel: AddressResponse.AddressModel? = null
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Empty until resultDefaultCard stores the last four digits. A filled value lets the Stripe
     * place-order path skip the card picker.
     */
    private var cardNumber: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Preloads the Razorpay SDK so Checkout opens faster if openPaymentGatewayPage is reached.
        Checkout.preload(applicationContext)
        changeStatusBarColor()

        // Every extra is optional, and a missing one keeps its default: null models, empty notes,
        // no contactless delivery.
        if (intent != null) {
            if (intent.hasExtra("addressModel")) {
                addressModel =
                    intent.getParcelableExtra<Parcelable>("addressModel") as AddressResponse.AddressModel
            }
            if (intent.hasExtra("promoCodeModel")) {
                promoCodeModel =
                    intent.getParcelableExtra<Parcelable>("promoCodeModel") as PromoCodeResponse.PromoCodeModel
            }
            if (intent.hasExtra("notes")) {
                stNotes = intent.getStringExtra("notes")!!
            }
            if (intent.hasExtra("contactlessDelivery")) {
                isContactlessDelivery = intent.getBooleanExtra("contactlessDelivery", false)
            }
        }

        // Must come after the extras are read, because the presenter is built with addressModel
        // and promoCodeModel. Click handlers are wired last, once presenter and
        // dependenciesProvider exist.
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.instance
        presenter =
            PaymentPresenter(
                this,
                dependenciesProvider,
                restaurantModel,
                addressModel,
                promoCodeModel
            )
        presenter.getUserDetail()
        // settingModel is assumed loaded (!!). The gateway name is compared ignoring case, and
        // only Stripe fetches a saved default card.
        if (dependenciesProvider.settingModel!!.payment_gateway.equals("stripe", ignoreCase = true)) {
            presenter.getDefaultCard()
        }

        // Falls back to "0.0" when user details are missing, so the wallet label still shows a
        // formatted zero.
        setWalletBalance(dependenciesProvider.userDetails?.wallet_amount.checkStringValue("0.0"))
    }

    /**
     * Stores last4 so that a later place-order tap goes straight to the store check. The title
     * shows brand and last4, and the action label becomes "edit".
     */
    override fun resultDefaultCard(model: SelectCardResponse.CardModel) {
        cardNumber = model.last4
        mBinding.tvPaymentOnlineTitle.text =
            resources.getString(
                R.string.selectCardTitle,
                model.brand.checkStringValue(""),
                model.last4.checkStringValue("")
            )
        mBinding.tvPaymentOnlineAdd.text = resources.getString(R.string.edit)
        visible(mBinding.tvPaymentOnlineAdd)
    }

    override fun noCardAvailable() {
        mBinding.tvPaymentOnlineTitle.text = resources.getString(R.string.pay_via_online)
        mBinding.tvPaymentOnlineAdd.text = resources.getString(R.string.add)
        visible(mBinding.tvPaymentOnlineAdd)
    }

    private fun initHeader() {
        mBinding.layoutPaymentCommonHeader.textViewTitle.text =
            resources.getString(R.string.payment_title)
        // The amount shown is the same totalPrice that the wallet and place-order checks compare
        // against.
        val result = OrderCalculation.calculateOrderData()
        mBinding.tvPaymentShowAmount.text = AppUtils.getAmountWithCurrency(result.totalPrice)

        // ORDER_TYPE "0" selects a different label resource for the cash option. Its behaviour is
        // the same either way.
        if (AppUtils.ORDER_TYPE == "0")
            mBinding.tvPaymentCOD.text = (resources.getString(R.string.cash_on_delivery_lable))
        else
            mBinding.tvPaymentCOD.text = (resources.getString(R.string.cash_on_delivery))
    }

    private fun setClickEvent() {
        mBinding.layoutPaymentCommonHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }

        // Request code 116 is shared with the place-order path, and onActivityResult reloads the
        // default card whenever it comes back.
        mBinding.tvPaymentOnlineAdd.setSafeOnClickListener {
            val intent = Intent(this, SelectCardActivity::class.java)
            startActivityForResult(intent, 116)
        }

        // Marks COD as chosen by swapping icons and backgrounds with the online card.
        // isWalletSelect is left alone, so a partial wallet payment can still be combined with
        // cash.
        mBinding.cardViewCOD.setSafeOnClickListener {
            vibrator.vibrate(100)
            mBinding.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_checked
                )
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_unchecked
                )
            )
            mBinding.cardViewCOD.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.back_payment_trans_cod
                )
            mBinding.cardViewOnline.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.back_payment_trans_online
                )

            paymentOption = PaymentOption.COD
        }

        // Mirror of the COD handler, with the checked and unchecked drawables and the two
        // backgrounds swapped the other way.
        mBinding.cardViewOnline.setSafeOnClickListener {
            vibrator.vibrate(100)
            mBinding.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_unchecked
                )
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_checked
                )
            )
            mBinding.cardViewCOD.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.back_payment_trans_online
                )
            mBinding.cardViewOnline.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.back_payment_trans_cod
                )

            paymentOption = PaymentOption.ONLINE
        }

        // The checkbox and the icon both forward to linearWallet, so only one handler toggles the
        // wallet state.
        mBinding.checkPaymentWallet.setSafeOnClickListener { mBinding.linearWallet.performClick() }
        mBinding.imagePaymentNewWallet.setSafeOnClickListener { mBinding.linearWallet.performClick() }
        // Every toggle clears both card highlights and resets paymentOption to null. The user must
        // pick COD or online again, unless setUIForWalletSelect finds the wallet covers the total
        // and sets WALLET.
        mBinding.linearWallet.setSafeOnClickListener {
            isWalletSelect = !isWalletSelect
            if (isWalletSelect) {
                vibrator.vibrate(100)
            }
            mBinding.cardViewCOD.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.back_payment_trans_online
                )
            mBinding.cardViewOnline.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.back_payment_trans_online
                )
            mBinding.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_unchecked
                )
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_payment_unchecked
                )
            )
            paymentOption = null
            setUIForWalletSelect()
        }

        // Checks run in order: no method chosen gives a toast; COD or WALLET goes to the store
        // check; ONLINE depends on the gateway.
        mBinding.tvPaymentPlaceOrder.setSafeOnClickListener {
            val userDetails = dependenciesProvider.userDetails

            val amount = userDetails?.wallet_amount.checkStringValue("0").toFloat()

            if (paymentOption == null) {
                // Example: wallet 50, total 120, wallet ticked and no card chosen gives the
                // "remaining amount" toast. A wallet of 150 would already have set WALLET, so this
                // branch is not reached.
                if (isWalletSelect && amount < OrderCalculation.calculateOrderData().totalPrice)
                    showToast(resources.getString(R.string.select_payment_method_for_remaining_amount))
                else
                    showToast(resources.getString(R.string.select_payment_method))
            } else if (paymentOption == PaymentOption.COD || paymentOption == PaymentOption.WALLET) {
                presenter.getStoreStatus()
            } else {
                if (dependenciesProvider.settingModel!!.payment_gateway.equals(
                        "stripe",
                        ignoreCase = true
                    )
                ) {
                    // With Stripe a saved card is needed. If cardNumber passes checkStringValue,
                    // the store check runs; otherwise the card picker opens and the order waits
                    // for another tap after it returns.
                    if (checkStringValue(cardNumber)) {
                        presenter.getStoreStatus()
                    } else {
                        val intent = Intent(this, SelectCardActivity::class.java)
                        startActivityForResult(intent, 116)
                    }
                } else {
                    // Other gateways need no saved card here; payment details are entered later in
                    // Razorpay Checkout.
                    presenter.getStoreStatus()
                }

            }
        }
    }

    /**
     * Syncs the wallet icons with isWalletSelect, then shows or hides the other options by
     * comparing the balance with the order total.
     */
    private fun setUIForWalletSelect() {
        if (isWalletSelect) {
            mBinding.imagePaymentWallet.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_payment_checked)
            )
            mBinding.imagePaymentNewWallet.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_checkbox_selected)
            )
        } else {
            mBinding.imagePaymentWallet.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_payment_unchecked)
            )
            mBinding.imagePaymentNewWallet.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_checkbox_unselected)
            )
        }
        val userDetails = dependenciesProvider.userDetails
        val walletAmount = userDetails?.wallet_amount.checkStringValue("0")

        // A wallet covering the whole order replaces the other payment options
        if (walletAmount.toFloat() >= OrderCalculation.calculateOrderData().totalPrice) {
            if (isWalletSelect) {
                paymentOption = PaymentOption.WALLET
                showHideCOD(false)
                showHideOnline(false)
            } else {
                paymentOption = null
                showHideCOD(true)
                showHideOnline(true)
            }

        } else {
            showHideCOD(true)
            showHideOnline(true)
        }
    }

    /**
     * Part of the view contract, so the presenter can hide or show the cash option as well as the
     * wallet logic here.
     */
    override fun showHideCOD(isShow: Boolean) {
        if (isShow) {
            visible(mBinding.cardViewCOD)
        } else {
            gone(mBinding.cardViewCOD)
        }
    }

    override fun showHideOnline(isShow: Boolean) {
        if (isShow) {
            visible(mBinding.cardViewOnline)
        } else {
            gone(mBinding.cardViewOnline)
        }
    }

    /**
     * Even when asked to show, the wallet row appears only for a balance above zero. The "0"
     * fallback hides it when user details are missing.
     */
    override fun showHideWallet(isShow: Boolean) {
        if (isShow) {
            val userDetails = dependenciesProvider.userDetails
            val walletAmount = userDetails?.wallet_amount.checkStringValue("0")

            if (walletAmount.toDouble() > 0)
                visible(mBinding.linearWallet)
            else
                gone(mBinding.linearWallet)
        } else {
            gone(mBinding.linearWallet)
        }
    }


    /**
     * Refreshes both wallet texts, then preselects a method. performClick runs the same click
     * handlers, so paymentOption and the highlights are set. When both cards are visible COD wins,
     * and when neither is visible nothing is chosen.
     */
    override fun selectOneButton() {
        mBinding.tvWalletBalance.text =
            AppUtils.getAmountWithCurrency((dependenciesProvider.userDetails
                ?.wallet_amount.checkStringValue("0.0")))
        setWalletBalance(dependenciesProvider.userDetails?.wallet_amount.checkStringValue("0.0"))
        if(mBinding.cardViewOnline.isVisible && mBinding.cardViewCOD.isVisible) {
            mBinding.cardViewCOD.performClick()
        } else if(mBinding.cardViewOnline.isVisible) {
            mBinding.cardViewOnline.performClick()
        } else if(mBinding.cardViewCOD.isVisible) {
            mBinding.cardViewCOD.performClick()
        }
    }

    /**
     * Formats the amount with currency and passes it to setWalletText, which bolds the balance
     * part.
     */
    private fun setWalletBalance(walletAmount: String) {
        mBinding.checkPaymentWallet.text =
            setWalletText(
                AppUtils.getAmountWithCurrency(
                    walletAmount.checkStringValue("0")
                )
            )
    }

    override fun storeClosed() {
        showDialog(
            resources.getString(
                R.string.Restaurant_Closed_Come_back, AppUtils.stRestaurantName
            )
        )
    }

    /**
     * Reached after the store check passes. The app version name is sent with the order, or an
     * empty string if the package lookup fails.
     */
    override fun storeRadiusSuccess() {
        val version = try {
            val pinfo =
                packageManager.getPackageInfo(packageName, 0)
            pinfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

        // COD and WALLET place the order directly with an empty fourth argument. ONLINE with
        // Stripe does the same, and ONLINE with another gateway first asks for a payment id.
        if (paymentOption == PaymentOption.COD || paymentOption == PaymentOption.WALLET)
            presenter.placeOrder(
                version, stNotes,
                paymentOption, "",
                isContactlessDelivery, isWalletSelect
            )
        else {
            if (dependenciesProvider.settingModel!!.payment_gateway.equals(
                    "stripe",
                    ignoreCase = true
                )
            ) {
                presenter.placeOrder(
                    version, stNotes,
                    paymentOption, "", isContactlessDelivery, isWalletSelect
                )
            } else {
                presenter.generatePaymentId(
                    version, stNotes,
                    paymentOption, isContactlessDelivery, isWalletSelect
                )
            }

        }
    }

    /**
     * orderId is saved first because checkOrderStatus and the tracking action read the field
     * later. COD and WALLET finish at once, Stripe adds a payment, and other gateways open
     * Checkout with stTxId and remainingAmount.
     */
    override fun placeOrderSuccess(orderId: String, stTxId: String, remainingAmount: String) {
        this.orderId = orderId
        if (paymentOption == PaymentOption.COD || paymentOption == PaymentOption.WALLET) {
            openDialogForSuccessPlaceOrder()
        } else {
            if (dependenciesProvider.settingModel!!.payment_gateway.equals(
                    "stripe",
                    ignoreCase = true
                )
            ) {
                presenter.addPayment(orderId)
            } else {
                openPaymentGatewayPage(orderId, stTxId, remainingAmount)
            }
        }
    }

    /**
     * Stripe ends on the same success sheet as cash and wallet orders.
     */
    override fun stripePaymentCompleted() {
        openDialogForSuccessPlaceOrder()
    }

    private fun openDialogForSuccessPlaceOrder() {
        // The sheet's cancel callback carries the chosen position, which decides where the user
        // lands next.
        PaymentBottomSheet(object : PaymentBottomSheet.OnCancelListener {
            override fun onCancel(position: Int) {
                // The cart is cleared only when the success sheet is dismissed, and then the
                // dashboard opens at the chosen position; "track" (2) also opens the order's status.
                OrderCalculation.clearCartData()
                AppUtils.openDashboard(this@PaymentActivity, position)
                if (position == 2) startActivity(Intent(this@PaymentActivity, OrderStatusActivity::class.java).putExtra("OrderId", orderId))
            }
        }).show(
            supportFragmentManager,
            "placeOrder"
        )
    }

    /**
     * Builds the Razorpay options and opens Checkout. stTxId goes in "order_id", and the app's own
     * orderId travels in "notes".
     */
    private fun openPaymentGatewayPage(orderId: String, stTxId: String, remainingAmount: String) {
        val activity: Activity = this
        val co = Checkout()
        co.setImage(R.drawable.ic_splash_logo)
        val result = OrderCalculation.calculateOrderData()
        val walletAmount =
            dependenciesProvider.userDetails?.wallet_amount.checkStringValue("0").toFloat()
        var finalAmount: Double

        if (paymentOption == PaymentOption.WALLET || paymentOption == null) {
            finalAmount = result.totalPrice
        } else {
            finalAmount = result.totalPrice
        }
        // Example: total 120.499 with the wallet off gives 12049.9, rounded to 12050. With the
        // wallet on and remainingAmount "37.5", it gives 3750.
        val options = JSONObject()
        options.put("order_id", stTxId)
        // user details are dereferenced with !! here and in the prefill, so they must be loaded
        // before Checkout opens.
        options.put("name", dependenciesProvider.userDetails!!.user_name)
        // The timestamp gives each payment description a distinct suffix.
        options.put("description", "Order_" + System.currentTimeMillis())
        options.put("currency", "INR")
        // Checkout reads amount in paise (INR): what the wallet leaves, else the total, as the
        // gateway order was made for.
        options.put("amount", ((if (isWalletSelect) remainingAmount.toDouble() else finalAmount) * 100).roundToInt())
        val prefill = JSONObject()
        prefill.put("email", dependenciesProvider.userDetails!!.user_email)
        prefill.put(
            "contact",
            dependenciesProvider.userDetails!!.mobile_number
        )
        options.put("prefill", prefill)
        val notes = JSONObject()
        notes.put("order_id", orderId)
        options.put("notes", notes)
        // Checkout reports back through onPaymentSuccess or onPaymentError, since this activity is
        // the PaymentResultListener.
        co.open(activity, options)
    }

    /**
     * Success and error both run the same server-side status check with the saved orderId. The
     * success sheet opens only from onOrderStatusSuccess, not from the SDK result itself.
     */
    override fun onPaymentSuccess(razorPayId: String?) {
        callCheckOrderStatus()
    }

    override fun onPaymentError(code: Int, response: String?) {
        callCheckOrderStatus()
    }

    /**
     * Wrapped in runOnUiThread so the presenter may call it from any thread before the toast is
     * shown.
     */
    override fun showMsg(stMsg: String) {
        runOnUiThread {
            showToast(stMsg)
        }
    }

    private fun callCheckOrderStatus() {
        presenter.checkOrderStatus(orderId)
    }

    /**
     * Also posted to the UI thread, because the sheet needs supportFragmentManager.
     */
    override fun onOrderStatusSuccess() {
        runOnUiThread {
            openDialogForSuccessPlaceOrder()
        }
    }

    /**
     * Any return from request 116 reloads the default card, whatever resultCode or data holds, so
     * both an added card and a cancelled picker refresh the label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 116) {
            presenter.getDefaultCard()
        }
    }

    /**
     * WALLET is used only when the balance covers the whole total. A partial wallet payment keeps
     * COD or ONLINE, with isWalletSelect set.
     */
    enum class PaymentOption {
        COD, ONLINE, WALLET
    }

    private fun showToast(stMsg: String) {
        Toast.makeText(this, stMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The positive-button handler, the fourth argument, goes back with onBackPressed so the user
     * can return to the cart with updated prices.
     */
    override fun menuItemPriceChanged() {
        showDialog(resources.getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart),
            null,
            null,
            { _, _ ->
                onBackPressed()
            })
    }

    /**
     * Bolds only the balance part. Example: if the prefix with its trailing space is 9 characters
     * and the balance text is 20, the span covers 9 to 29, and the exclusive flags keep it from
     * spreading to inserted text.
     */
    private fun setWalletText(walletAmountWithCurrancy: String?): SpannableString {
        val start =
            resources.getString(R.string.use_your) + " "
        val end = resources.getString(
            R.string.wallet_balance,
            walletAmountWithCurrancy
        )
        val spannableString = SpannableString(start + end)
        val startEnd = start.length
        val endLast = startEnd + end.length
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startEnd,
            endLast,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

}
