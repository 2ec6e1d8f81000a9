/*
 * Runs the order payment screen: the user picks cash on delivery or online payment, and the order
 * is then placed through the presenter. Intent extras for address, promo code, notes and
 * contactless delivery are read in onCreate and passed to the presenter or later placeOrder calls.
 * Placing an order first calls getStoreStatus, and the store callbacks decide what happens next.
 * Cash orders go straight to placeOrder. Online orders go through the Omise card form, a charge,
 * optional browser authorization and a final charge call, in that order, before placeOrder runs. A
 * successful order shows a bottom sheet that clears the cart.
 */
package com.dalrarel.ui.payment.zippbikePayment

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import co.omise.android.ui.AuthorizingPaymentActivity
import co.omise.android.ui.CreditCardActivity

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
import com.dalrarel.utility.showToast
import com.dalrarel.utility.visible
import com.razorpay.Checkout

class ZippBikePaymentActivity : BaseActivity(), ZippBikePaymentContract.PaymentView {
    private lateinit var mBinding: ActivityPaymentBinding
    private lateinit var presenter: ZippBikePaymentContract.PaymentPresenter

    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Read when the activity object is constructed, so OrderCalculation.restaurantModel must
     * already be set, or the non-null assertion throws before onCreate runs.
     */
    private var restaurantModel: RestaurantMainModel.RestaurantModel =
        OrderCalculation.restaurantModel!!
    private var addressModel: AddressResponse.AddressModel? = null
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    private var stNotes: String = ""
    private var isContactlessDelivery: Boolean = false
    /**
     * Holds the pending charge id between omiseChargesPendingOrder and the authorization result in
     * onActivityResult, which sends it to callAPIChargeFinalAPI.
     */
    private var stChargeId: String = ""
    private val REQUEST_CC = 150
    private val AUTHORIZING_PAYMENT_REQUEST_CODE = 199
    /**
     * Stays null until one of the two payment cards is tapped; Place Order refuses to continue
     * while it is null.
     */
    private var paymentOption: PaymentOption? = null

    /**
     * Shared mutable keys; only OMISE_PKEY is read here, as the public key given to the Omise card
     * form.
     */
    companion object {
        var OMISE_PKEY = ""
        var OMISE_SKEY = ""
    }

    enum class PaymentOption {
        COD, ONLINE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        Checkout.preload(applicationContext)

        changeStatusBarColor()
        if (intent != null) {
            if (intent.hasExtra("addressModel")) {
                // The unchecked cast throws if the extra holds a Parcelable of another type.
                addressModel = intent.getParcelableExtra<Parcelable>("addressModel")
                        as AddressResponse.AddressModel
            }
        }
        if (intent != null) {
            if (intent.hasExtra("promoCodeModel")) {
                promoCodeModel = intent.getParcelableExtra<Parcelable>("promoCodeModel")
                        as PromoCodeResponse.PromoCodeModel
            }
        }
        if (intent != null) {
            if (intent.hasExtra("notes")) {
                stNotes = intent.getStringExtra("notes")!!
            }

        }
        if (intent != null) {
            if (intent.hasExtra("contactlessDelivery")) {
                isContactlessDelivery = intent.getBooleanExtra("contactlessDelivery", false)

            }

        }

        // Dependencies must be built before setClickEvent, because the click handlers call the
        // presenter.
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }


    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter =
            ZippBikePaymentPresenter(
                this,
                dependenciesProvider,
                restaurantModel,
                addressModel,
                promoCodeModel
            )

        presenter.getUserDetail()

        // The online card gets a generic title, and its add-card link is hidden, so that link's
        // handler cannot be reached from the UI.
        mBinding.tvPaymentOnlineTitle.setText(resources.getString(R.string.pay_via_online))
        mBinding.tvPaymentOnlineAdd.gone()
    }

    private fun initHeader() {
        mBinding.layoutPaymentCommonHeader.textViewTitle.setText(resources.getString(R.string.payment_title))
        val orderCalculationModel = OrderCalculation.calculateOrderData()
        mBinding.tvPaymentShowAmount.setText(
            AppUtils.getAmountWithCurrency(
                orderCalculationModel.totalPrice
            )
        )
        // AppUtils.ORDER_TYPE is compared as the string "0" and picks between the two
        // cash-on-delivery labels.
        if (AppUtils.ORDER_TYPE == "0") {
            mBinding.tvPaymentCOD.setText(resources.getString(R.string.cash_on_delivery_lable))
        } else {
            mBinding.tvPaymentCOD.setText(resources.getString(R.string.cash_on_delivery))
        }
    }

    private fun setClickEvent() {
        mBinding.layoutPaymentCommonHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
        mBinding.tvPaymentOnlineAdd.setSafeOnClickListener {
            startActivityForResult(Intent(this, SelectCardActivity::class.java), 116, null)
        }

        // The two card handlers mirror each other: each marks its own card checked, unmarks the
        // other and swaps the two backgrounds, so only one option is shown as selected.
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

        mBinding.tvPaymentPlaceOrder.setSafeOnClickListener {
            if (paymentOption == null) {
                showToast(resources.getString(R.string.select_payment_method))
            } else {
                if (paymentOption == PaymentOption.COD) {
                    // Both options start with the same store-status check; the branch on option
                    // happens later, in storeRadiusSuccess.
                    presenter.getStoreStatus()
                } else {
                    presenter.getStoreStatus()
                }
            }
        }
    }

    override fun showHideCOD(isShow: Boolean) {
        if (isShow) {
            mBinding.cardViewCOD.visible()
        } else {
            mBinding.cardViewCOD.gone()
        }
    }

    override fun showHideOnline(isShow: Boolean) {
        if (isShow) {
            mBinding.cardViewOnline.visible()
        } else {
            mBinding.cardViewOnline.gone()
        }
    }

    override fun storeClosed() {
        val message =
            resources.getString(
                R.string.Restaurant_Closed_Come_back,
                AppUtils.stRestaurantName
            )
        showDialog(message)
    }

    /**
     * Reached after the store check passes. versionName is sent with the order and stays empty if
     * the package lookup throws. Any option other than COD, meaning ONLINE, opens the card form
     * instead of ordering.
     */
    override fun storeRadiusSuccess() {
        var version = ""
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (paymentOption == PaymentOption.COD) {
            presenter.placeOrder(version, stNotes, paymentOption, "", isContactlessDelivery)
        } else {
            showCreditCardForm()
        }
    }


    private fun showCreditCardForm() {
        // The extra key is the one the Omise CreditCardActivity reads its public key from; the
        // result returns under REQUEST_CC.
        val intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("OmiseActivity.publicKey", OMISE_PKEY)
        startActivityForResult(intent, REQUEST_CC, null)
    }

    /**
     * Called once a charge succeeds without extra authorization; the transaction id is passed to
     * placeOrder, where the cash path passes an empty string.
     */
    override fun omiseChargesSuccess(stTransactionId: String) {
        var version = ""
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        presenter.placeOrder(version, stNotes, paymentOption, stTransactionId, isContactlessDelivery)
    }

    /**
     * Called when a charge needs authorization in a browser. The charge id is stored first, so the
     * final charge call in onActivityResult can use it. The URL and return-URL patterns go to
     * Omise's AuthorizingPaymentActivity under its verifier extra keys.
     */
    override fun omiseChargesPendingOrder(chargeId: String, authorizeURL: String) {
        stChargeId = chargeId
        val intent = Intent(this, AuthorizingPaymentActivity::class.java)
        intent.putExtra(
            "AuthorizingPaymentURLVerifier.authorizedURL",
            authorizeURL
        )
        intent.putExtra(
            "AuthorizingPaymentURLVerifier.expectedReturnURLPatterns",
            arrayOf("https://www.google.com")
        )
        startActivityForResult(intent, AUTHORIZING_PAYMENT_REQUEST_CODE, null)
    }

    override fun placeOrderSuccess(orderId: String, stTxId: String) {
        openDialogForSuccessPlaceOrder()
    }

    private fun openDialogForSuccessPlaceOrder() {
        // Dismissing the sheet clears the cart and opens the dashboard at the position the sheet
        // reports.
        val bottomSheet = PaymentBottomSheet(listener = object : PaymentBottomSheet.OnCancelListener {
            override fun onCancel(position: Int) {
                OrderCalculation.clearCartData()
                AppUtils.openDashboard(
                    this@ZippBikePaymentActivity,
                    position
                )
            }
        })
        bottomSheet.show(supportFragmentManager, "placeOrder")
    }

    override fun showMsg(stMsg: String) {
        // Posted to the UI thread, so callers may invoke it from a background callback.
        runOnUiThread {
            showToast(stMsg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // REQUEST_CC: a cancelled form shows a retry toast. Otherwise the Omise token, when
        // checkStringValue accepts it, starts the charge call.
        if (requestCode == REQUEST_CC) {
            if (resultCode == RESULT_CANCELED) {
                showToast(R.string.please_try_again)

            } else if (data != null) {
                val token = data.getStringExtra("OmiseActivity.token")
                if (checkStringValue(token)) {
                    presenter.callAPICharge(checkStringValue(token, ""))
                }
            }
        } else if (requestCode == AUTHORIZING_PAYMENT_REQUEST_CODE) {
            // A successful authorization finishes the charge stored in stChargeId. The data!!
            // assertion expects RESULT_OK to carry an Intent. The returned URL is only logged.
            if (resultCode == RESULT_OK) {
                Log.d(
                    "AUTH_PAY_REQ",
                    checkStringValue(data!!.getStringExtra("AuthorizingPaymentURLVerifier.returnedURL"), "")
                )
                presenter.callAPIChargeFinalAPI(stChargeId)
            } else {
                showToast(R.string.please_try_again)
            }
        } else {
            showToast(R.string.please_try_again)
        }

    }

    /**
     * Takes a String. Calls passing a resource id, such as R.string.please_try_again, resolve to
     * the imported showToast helper instead.
     */
    private fun showToast(stMsg: String) {
        Toast.makeText(this, stMsg, Toast.LENGTH_SHORT).show()
    }
    /**
     * Shown when the presenter reports a changed item price; the dialog's click listener calls
     * onBackPressed so the user returns to the cart.
     */
    override fun menuItemPriceChanged() {
        val message = resources.getString(
            R.string.msg_menu_item_price_changed_please_go_back_to_cart)
        showDialog(
            message,
            null,
            null,
            DialogInterface.OnClickListener { dialog, which ->
                onBackPressed()
            }
        )
    }
}
