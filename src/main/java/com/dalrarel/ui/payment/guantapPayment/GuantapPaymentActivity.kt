/*
 * Shows the payment step of checkout, where the user picks cash on delivery or online payment and
 * then places the order through a GuantapPaymentPresenter. onCreate reads the optional checkout
 * extras, builds the presenter from them and the restaurant in OrderCalculation, and asks it for
 * the user's details. The presenter answers through the PaymentView callbacks that follow. Placing
 * an order runs in this order: the button calls getStoreStatus, then storeRadiusSuccess calls
 * placeOrder, then placeOrderSuccess either shows the success sheet or opens CardPaymentActivity.
 * The paymentOption field is set by the two option cards and read at each of those steps.
 */
package com.dalrarel.ui.payment.guantapPayment

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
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
import com.dalrarel.ui.payment.guantapPayment.cardPayment.CardPaymentActivity
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardActivity
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showDialog
import com.dalrarel.utility.showToast
import com.dalrarel.utility.visible

class GuantapPaymentActivity : BaseActivity(), GuantapPaymentContract.PaymentView {

    private lateinit var mBinding: ActivityPaymentBinding
    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var presenter: GuantapPaymentContract.PaymentPresenter

    /**
     * Read once when the activity object is built, before onCreate, so a null
     * OrderCalculation.restaurantModel throws a NullPointerException at construction.
     */
    private val restaurantModel: RestaurantMainModel.RestaurantModel = OrderCalculation.restaurantModel!!
    private var addressModel: AddressResponse.AddressModel? = null
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    private var isContactlessDelivery: Boolean = false

    private var stNotes: String = ""

    /**
     * Stays null until one of the two option cards is tapped. The place-order button only shows a
     * toast while it is null.
     */
    private var paymentOption: PaymentOption? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        changeStatusBarColor()

        // Each extra is optional, and a missing one leaves the field's default. If "notes" is
        // present but holds null, the !! throws.
        if (intent != null) {
            if (intent.hasExtra("addressModel"))
                addressModel = intent.getParcelableExtra("addressModel") as AddressResponse.AddressModel
            if (intent.hasExtra("promoCodeModel"))
                promoCodeModel = intent.getParcelableExtra("promoCodeModel") as PromoCodeResponse.PromoCodeModel
            if (intent.hasExtra("notes"))
                stNotes = intent.getStringExtra("notes")!!

            if (intent.hasExtra("contactlessDelivery"))
                isContactlessDelivery = intent.getBooleanExtra("contactlessDelivery", false)
        }

        // Must run after the extras are read, because the presenter receives addressModel and
        // promoCodeModel as values at construction.
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.instance
        presenter = GuantapPaymentPresenter(this, dependenciesProvider, restaurantModel, addressModel, promoCodeModel)
        presenter.getUserDetail()

        mBinding.tvPaymentOnlineTitle.text = getString(R.string.pay_via_online)
        // The add-card link stays hidden, so its SelectCardActivity listener below can only fire
        // if some other code shows it again.
        mBinding.tvPaymentOnlineAdd.gone()
    }

    private fun initHeader() {
        mBinding.layoutPaymentCommonHeader.textViewTitle.text = getString(R.string.payment_title)

        val result = OrderCalculation.calculateOrderData()
        mBinding.tvPaymentShowAmount.text = AppUtils.getAmountWithCurrency(result.totalPrice)

        // ORDER_TYPE is compared as a string. "0" selects the cash_on_delivery_lable text, and any
        // other value selects cash_on_delivery.
        if (AppUtils.ORDER_TYPE == "0") {
            mBinding.tvPaymentCOD.text = getString(R.string.cash_on_delivery_lable)
        } else
            mBinding.tvPaymentCOD.text = getString(R.string.cash_on_delivery)
    }

    private fun setClickEvent() {
        mBinding.layoutPaymentCommonHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }

        mBinding.tvPaymentOnlineAdd.setSafeOnClickListener {
            startActivityForResult(Intent(this, SelectCardActivity::class.java), 116)
        }

        // The two card handlers mirror each other. They swap the checked and unchecked icons and
        // exchange the same two background drawables, so only the tapped card looks selected.
        mBinding.cardViewCOD.setSafeOnClickListener {
            mBinding.imagePaymentCOD.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_payment_checked))
            mBinding.imagePaymentOnline.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_payment_unchecked))

            mBinding.cardViewCOD.background = ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod)
            mBinding.cardViewOnline.background = ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)

            paymentOption = PaymentOption.COD
        }

        mBinding.cardViewOnline.setSafeOnClickListener {
            mBinding.imagePaymentCOD.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_payment_unchecked))
            mBinding.imagePaymentOnline.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_payment_checked))

            mBinding.cardViewCOD.background = ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)
            mBinding.cardViewOnline.background = ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod)

            paymentOption = PaymentOption.ONLINE
        }

        // Both options go through the same store-status check. The choice only matters later, in
        // placeOrderSuccess.
        mBinding.tvPaymentPlaceOrder.setSafeOnClickListener {
            if (paymentOption == null)
                showToast(getString(R.string.select_payment_method))
            else if (paymentOption == PaymentOption.COD)
                presenter.getStoreStatus()
            else
                presenter.getStoreStatus()
        }
    }

    override fun showHideCOD(isShow: Boolean) {
        if (isShow) mBinding.cardViewCOD.visible() else mBinding.cardViewCOD.gone()
    }

    override fun showHideOnline(isShow: Boolean) {
        if (isShow) mBinding.cardViewOnline.visible() else mBinding.cardViewOnline.gone()
    }

    override fun storeClosed() {
        showDialog(getString(R.string.Restaurant_Closed_Come_back, AppUtils.stRestaurantName))
    }

    override fun storeRadiusSuccess() {
        // The app's version name is sent with the order. It falls back to an empty string if the
        // package lookup fails.
        val stVersionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        presenter.placeOrder(stVersionName, stNotes, paymentOption, "", isContactlessDelivery)
    }

    /**
     * For cash on delivery the flow ends here with the success sheet. Otherwise the order already
     * exists, and its id goes to CardPaymentActivity for payment.
     */
    override fun placeOrderSuccess(orderId: String, stTxId: String) {
        if (paymentOption == PaymentOption.COD) {
            openDialogForSuccessPlaceOrder()
        } else {
            val intent = Intent(this, CardPaymentActivity::class.java)
            intent.putExtra("orderId", orderId)
            // A negative request code makes startActivityForResult behave like startActivity, so
            // no result comes back to this activity.
            startActivityForResult(intent, -1)
        }
    }

    /**
     * Cancelling the sheet clears the cart through OrderCalculation and opens the dashboard at the
     * position the sheet reports.
     */
    private fun openDialogForSuccessPlaceOrder() {
        PaymentBottomSheet(object : PaymentBottomSheet.OnCancelListener {
            override fun onCancel(position: Int) {
                OrderCalculation.clearCartData()

                AppUtils.openDashboard(this@GuantapPaymentActivity, position)
            }
        }).show(supportFragmentManager, "placeOrder")
    }

    override fun showMsg(stMsg: String) {
        // Posts the toast to the main thread, so the presenter can call this from any thread.
        runOnUiThread {
            showToast(stMsg)
        }
    }

    /**
     * The dialog's positive button leaves this screen, letting the user go back and review the
     * changed prices.
     */
    override fun menuItemPriceChanged() {
        showDialog(
            getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart),
            onPositiveClickListener = DialogInterface.OnClickListener { _, _ -> onBackPressed() }
        )
    }

    enum class PaymentOption {
        COD, ONLINE
    }
}
