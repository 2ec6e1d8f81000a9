/*
 * Runs the checkout payment screen: it reads the order context from intent extras and the shared
 * OrderCalculation state, lets the user pick cash on delivery or online, and hands the work to
 * CookantsFreshPaymentPresenter. Placing an order is a chain of calls. The place-order tap asks
 * the presenter for store status. The presenter answers through storeClosed, menuItemPriceChanged
 * or storeRadiusSuccess, and only the last one places the order. On success, a COD order shows the
 * confirmation sheet at once, while an online order first opens a web-view payment under request
 * code 120. Its OK result then shows the same sheet after a one-second delay.
 */
package com.dalrarel.ui.payment.cookantsfreshPayment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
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

class CookantsFreshPaymentActivity : BaseActivity(), CookantsFreshPaymentContract.PaymentView {

    private lateinit var mBinding: ActivityPaymentBinding
    private lateinit var presenter: CookantsFreshPaymentContract.PaymentPresenter
    private lateinit var dependenciesProvider: DependenciesProvider

    /**
     * Read with !! when the activity is constructed, so OrderCalculation.restaurantModel must be
     * set before this activity is launched, or creation throws.
     */
    private var restaurantModel: RestaurantMainModel.RestaurantModel =
        OrderCalculation.restaurantModel!!
    private var addressModel: AddressResponse.AddressModel? = null
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    private var stNotes = ""
    private var isContactlessDelivery = false

    /**
     * Stays null until one of the two payment cards is tapped; the place-order handler refuses to
     * go on while it is null, and placeOrderSuccess branches on it later.
     */
    private var paymentOption: PaymentOption? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        // preload the Razorpay checkout SDK
        Checkout.preload(applicationContext)
        changeStatusBarColor()

        // Every extra is optional. A missing address or promo code stays null and is passed to the
        // presenter that way. A "notes" extra, when present, must hold a String, because the !!
        // turns a null result into an exception.
        intent?.let {
            if (it.hasExtra("addressModel")) {
                addressModel = it.getParcelableExtra<Parcelable>("addressModel") as AddressResponse.AddressModel
            }
            if (it.hasExtra("promoCodeModel")) {
                promoCodeModel = it.getParcelableExtra<Parcelable>("promoCodeModel") as PromoCodeResponse.PromoCodeModel
            }
            if (it.hasExtra("notes")) {
                stNotes = it.getStringExtra("notes")!!
            }
            if (it.hasExtra("contactlessDelivery")) {
                isContactlessDelivery = it.getBooleanExtra("contactlessDelivery", false)
            }
        }

        // Order matters here: the presenter constructor takes the address and promo models, so the
        // extras must be read first. The click handlers also call the presenter, so it must exist
        // before they can fire.
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = CookantsFreshPaymentPresenter(
            this,
            dependenciesProvider,
            restaurantModel,
            addressModel,
            promoCodeModel
        )

        presenter.getUserDetail()
        mBinding.tvPaymentOnlineTitle.text = resources.getString(R.string.pay_via_online)
        mBinding.tvPaymentOnlineAdd.gone()

    }

    private fun initHeader() {
        mBinding.layoutPaymentCommonHeader.textViewTitle.text =
            resources.getString(R.string.payment_title)

        // The header total comes from the same shared cart state the presenter works from,
        // formatted with the app currency.
        val calculateOrderData = OrderCalculation.calculateOrderData()
        mBinding.tvPaymentShowAmount.text = AppUtils.getAmountWithCurrency(calculateOrderData.totalPrice)
        // The COD label is chosen by comparing the global order type to "0"; any other value,
        // including an unset one, takes the else label.
        if (AppUtils.ORDER_TYPE == "0") {
            mBinding.tvPaymentCOD.text =
                resources.getString(R.string.cash_on_delivery_lable)
        } else {
            mBinding.tvPaymentCOD.text = resources.getString(R.string.cash_on_delivery)
        }

    }

    private fun setClickEvent() {
        mBinding.layoutPaymentCommonHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }

        mBinding.tvPaymentOnlineAdd.setSafeOnClickListener {
            val intent = Intent(this, SelectCardActivity::class.java)
            startActivityForResult(intent, 116, null)
        }

        // handle COD selection
        mBinding.cardViewCOD.setSafeOnClickListener {
            // The two cards swap styles rather than toggle. The selected card always gets the
            // checked icon and the back_payment_trans_cod background, and the other card gets the
            // unchecked icon and back_payment_trans_online.
            mBinding.imagePaymentCOD.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_payment_checked))
            mBinding.imagePaymentOnline.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_payment_unchecked))
            mBinding.cardViewCOD.setBackground(ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod))
            mBinding.cardViewOnline.setBackground(ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online))
            paymentOption = PaymentOption.COD
        }

        // handle online payment selection
        mBinding.cardViewOnline.setSafeOnClickListener {
            mBinding.imagePaymentCOD.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_payment_unchecked))
            mBinding.imagePaymentOnline.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_payment_checked))
            mBinding.cardViewCOD.setBackground(ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online))
            mBinding.cardViewOnline.setBackground(ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod))
            paymentOption = PaymentOption.ONLINE
        }

        mBinding.tvPaymentPlaceOrder.setSafeOnClickListener {
            if (paymentOption == null) {
                showToast(resources.getString(R.string.select_payment_method))
                return@setSafeOnClickListener
            }

            // This only checks the store; the order itself is placed later from
            // storeRadiusSuccess, so a closed store or a changed price stops the flow before
            // placeOrder.
            presenter.getStoreStatus()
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
        showDialog(
            resources.getString(
                R.string.Restaurant_Closed_Come_back,
                AppUtils.stRestaurantName
            )
        )
    }

    /**
     * Called by the presenter once the store checks pass. The app version name is sent with the
     * order and falls back to an empty string if the package lookup fails.
     */
    override fun storeRadiusSuccess() {
        var stVersionName = ""
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            stVersionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        presenter.placeOrder(
            stVersionName,
            stNotes,
            paymentOption,
            "",
            isContactlessDelivery
        )
    }

    /**
     * For online payment the returned payment URL is opened in the web view (an empty string
     * stands in if the URL is missing), and request code 120 ties its result back to
     * onActivityResult.
     */
    override fun placeOrderSuccess(orderId: String, stTxId: String, sslPaymentURL: String) {
        if (paymentOption == PaymentOption.ONLINE) {
            val intent = Intent(this, CookantsFreshWebViewPaymentActivity::class.java)
            intent.putExtra(
                "url",
                checkStringValue(sslPaymentURL, "")
            )
            startActivityForResult(intent, 120, null)

        } else {
            openDialogForSuccessPlaceOrder()
        }
    }

    /**
     * Closing the sheet clears the cart before going to the dashboard, at the position the sheet
     * reports, so the finished order cannot be placed again from the cart.
     */
    private fun openDialogForSuccessPlaceOrder() {
        val fragment = PaymentBottomSheet(object : PaymentBottomSheet.OnCancelListener {
            override fun onCancel(position: Int) {
                OrderCalculation.clearCartData()
                AppUtils.openDashboard(this@CookantsFreshPaymentActivity, position)
            }
        })
        fragment.show(supportFragmentManager, "placeOrder")
    }

    /**
     * Wrapped in runOnUiThread so the presenter can call this from a background thread without
     * touching the Toast off the main thread.
     */
    override fun showMsg(stMsg: String) {
        runOnUiThread {
            showToast(stMsg)
        }
    }

    private fun showToast(stMsg: String) {
        Toast.makeText(this, stMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the web-view payment result is handled here. RESULT_OK shows the success sheet
        // after 1000 ms. Any other code, including a user cancel, shows the try-again message and
        // leaves the cart untouched.
        if (requestCode == 120) {
            if (resultCode == Activity.RESULT_OK) {
                val handler = Handler()
                handler.postDelayed({
                    openDialogForSuccessPlaceOrder()
                }, 1000)

            } else {
                showMessage(R.string.please_try_again)
            }
        }
    }

    enum class PaymentOption {
        COD, ONLINE
    }

    /**
     * The positive button backs out of this screen so the user can review the changed prices
     * before ordering again.
     */
    override fun menuItemPriceChanged() {
        showDialog(
            resources.getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart),
            onPositive = DialogInterface.OnClickListener { dialog, which -> onBackPressed() }
        )
    }

}
