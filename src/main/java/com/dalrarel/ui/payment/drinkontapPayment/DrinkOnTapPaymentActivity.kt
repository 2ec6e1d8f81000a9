/*
 * Runs the checkout screen where the user chooses between cash and online payment and then places
 * the order. onCreate reads the delivery address, promo code, notes and contactless flag from the
 * launching Intent before building a DrinkOnTapPresenter with them, so the presenter sees those
 * values from its start. The paymentOption field is shared state: the two card click handlers set
 * it, Place Order refuses to go on while it is null, and storeRadiusSuccess and placeOrderSuccess
 * read it later. An online order opens DrinkOnTapWebViewPaymentActivity under request code 1234,
 * and onActivityResult turns that result into either the success sheet or a retry message.
 */
package com.dalrarel.ui.payment.drinkontapPayment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dalrarel.BuildConfig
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

class DrinkOnTapPaymentActivity : BaseActivity(), DrinkOnTapContract.PaymentView {

    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var presenter: DrinkOnTapContract.PaymentPresenter

    /**
     * Read once when the activity object is created; the !! throws if
     * OrderCalculation.restaurantModel has not been set before this screen starts.
     */
    private val restaurantModel: RestaurantMainModel.RestaurantModel = OrderCalculation.restaurantModel!!
    private var addressModel: AddressResponse.AddressModel? = null
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    /**
     * Stays null until the user taps one of the two payment cards.
     */
    private var paymentOption: PaymentOption? = null

    private lateinit var mBinding: ActivityPaymentBinding
    private var stNotes = ""

    private var isContactlessDelivery = false

    companion object {
        /**
         * Request code used when starting SelectCardActivity from tvPaymentOnlineAdd.
         */
        const val REQ_CODE_ADD_CARD = 116
    }

    enum class PaymentOption {
        COD, ONLINE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_payment)

        // Pre load Razorpay
        Checkout.preload(applicationContext)

        //Change Status Bar Color
        changeStatusBarColor()

        // Each extra is read only when present. A missing extra leaves the field at its default:
        // null models, empty notes, or false for contactless.
        if (intent != null) {
            if (intent.hasExtra("addressModel")) {
                // The cast assumes the sender put an AddressResponse.AddressModel under this key;
                // any other Parcelable type throws ClassCastException here.
                addressModel = intent.getParcelableExtra<Parcelable>("addressModel") as AddressResponse.AddressModel
            }
            if (intent.hasExtra("promoCodeModel")) {
                promoCodeModel = intent.getParcelableExtra<Parcelable>("promoCodeModel") as PromoCodeResponse.PromoCodeModel
            }
            if (intent.hasExtra("notes")) {
                // hasExtra is true even when the key was put with a null value, and in that case
                // the !! throws.
                stNotes = intent.getStringExtra("notes")!!
            }
            if (intent.hasExtra("contactlessDelivery")) {
                isContactlessDelivery = intent.getBooleanExtra("contactlessDelivery", false)
            }
        }
        // Must run after the extras are read, because the presenter is given addressModel and
        // promoCodeModel when it is constructed.
        this.instantiateDependencies()
        this.initHeader()
        this.setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = DrinkOnTapPresenter(
            this, dependenciesProvider,
            restaurantModel,
            addressModel,
            promoCodeModel
        )
        presenter.getUserDetail()
        // The online card's title depends on the build flavor: the "drinkontap" flavor shows the
        // mobile money label, and every other flavor shows the generic online label.
        if (BuildConfig.FLAVOR == "drinkontap") {
            mBinding.tvPaymentOnlineTitle.text = resources.getString(R.string.mobile_money_payment)
        } else {
            mBinding.tvPaymentOnlineTitle.text = resources.getString(R.string.pay_via_online)
        }
        // The add-card link is hidden, so its click listener in setClickEvent is only reached if
        // something makes it visible again.
        gone(mBinding.tvPaymentOnlineAdd)
    }

    private fun initHeader() {
        mBinding.layoutPaymentCommonHeader.textViewTitle.text =
            resources.getString(R.string.payment_title)
        // The displayed amount is the totalPrice that OrderCalculation computes from the current
        // cart, formatted with the app's currency.
        val orderData = OrderCalculation.calculateOrderData()
        mBinding.tvPaymentShowAmount.text = AppUtils.getAmountWithCurrency(orderData.totalPrice)
        // ORDER_TYPE is compared as a string, so only the exact value "0" selects the first label.
        if (AppUtils.ORDER_TYPE == "0") {
            mBinding.tvPaymentCOD.text = resources.getString(R.string.cash_on_delivery_lable)
        } else {
            mBinding.tvPaymentCOD.text = resources.getString(R.string.cash_on_delivery)
        }
    }

    private fun setClickEvent() {
        mBinding.layoutPaymentCommonHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
        mBinding.tvPaymentOnlineAdd.setSafeOnClickListener {
            val i = Intent(this, SelectCardActivity::class.java)
            startActivityForResult(i, REQ_CODE_ADD_CARD)
        }
        // The two card handlers mirror each other. Each swaps the checked and unchecked icons and
        // the two background drawables so that only the tapped card looks selected, then records
        // the matching option.
        mBinding.cardViewCOD.setSafeOnClickListener {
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
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod)
            mBinding.cardViewOnline.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)
            paymentOption = PaymentOption.COD
        }
        mBinding.cardViewOnline.setSafeOnClickListener {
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
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)
            mBinding.cardViewOnline.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod)
            paymentOption = PaymentOption.ONLINE
        }
        // With an option chosen, the order is not placed directly. The presenter's store status
        // check comes first, and the order itself is placed later from storeRadiusSuccess.
        mBinding.tvPaymentPlaceOrder.setSafeOnClickListener {
            if (paymentOption == null) {
                showToast(resources.getString(R.string.select_payment_method))
            } else {
                presenter.getStoreStatus()
            }
        }
    }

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

    override fun storeClosed() {
        val stMsg =
            resources.getString(R.string.Restaurant_Closed_Come_back, AppUtils.stRestaurantName)
        showDialog(stMsg)
    }

    /**
     * If the package lookup fails, the stack trace is printed and an empty version name is sent
     * instead of aborting the order.
     */
    override fun storeRadiusSuccess() {
        val versionName = try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        // The current paymentOption, notes and contactless flag are passed along with the version
        // name.
        presenter.placeOrder(versionName, stNotes, paymentOption, "", isContactlessDelivery)
    }

    /**
     * For ONLINE, a usable webPayURL opens the web payment screen, and an empty one only shows a
     * retry message. COD goes straight to the success sheet with no message text.
     */
    override fun placeOrderSuccess(orderId: String, stTxId: String, webPayURL: String) {
        if (paymentOption == PaymentOption.ONLINE) {
            if (checkStringValue(webPayURL)) {
                val intent = Intent(this, DrinkOnTapWebViewPaymentActivity::class.java).apply {
                    putExtra("url", webPayURL)
                }
                startActivityForResult(intent, 1234)
            } else {
                showMessage(R.string.please_try_again)
            }
        } else {
            openDialogForSuccessPlaceOrder("")
        }
    }

    /**
     * When the sheet is cancelled, the cart is cleared before the dashboard opens at the position
     * the sheet reports, so the finished order does not stay in the cart.
     */
    private fun openDialogForSuccessPlaceOrder(message: String) {
        val bottomSheetDialog = PaymentBottomSheet(object : PaymentBottomSheet.OnCancelListener {
            override fun onCancel(position: Int) {
                OrderCalculation.clearCartData()
                AppUtils.openDashboard(this@DrinkOnTapPaymentActivity, position)
            }
        }, message)
        bottomSheetDialog.show(supportFragmentManager, "placeOrder")
    }

    /**
     * The toast is posted through runOnUiThread, so this callback can be called from a background
     * thread.
     */
    override fun showMsg(stMsg: String) {
        runOnUiThread { showToast(stMsg) }
    }

    private fun showToast(stMsg: String) {
        Toast.makeText(this, stMsg, Toast.LENGTH_SHORT).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1234 matches the request code used for the web payment screen. Only RESULT_OK counts as
        // success, and a cancel or any other result shows the retry message.
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                // The success sheet appears about 1000 ms after the result arrives, with a message
                // saying the transaction is waiting for confirmation.
                Handler().postDelayed({
                    val message =
                        resources.getString(R.string.transaction_completed_waiting_for_confirmation)
                    openDialogForSuccessPlaceOrder(message)
                }, 1000)
            } else {
                showMessage(R.string.please_try_again)
            }
        }
    }

    override fun menuItemPriceChanged() {
        val stMsg = resources.getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart)
        // Confirming the dialog calls onBackPressed, which takes the user off this screen.
        showDialog(stMsg, null, null, DialogInterface.OnClickListener { _, _ -> onBackPressed() })
    }
}
