/*
 * Collects the order's address, promo code, notes and contactless flag from the launching intent,
 * shows the cart total, and lets the user choose cash on delivery or online payment before placing
 * the order. The activity builds a TrolleyMatePaymentPresenter with itself as the view and with
 * the restaurant held by OrderCalculation. Tapping place order calls getStoreStatus. The
 * storeRadiusSuccess callback then calls placeOrder, and placeOrderSuccess either opens a web
 * payment page under request code 120 or shows the success sheet. paymentOption is the state these
 * steps share.
 */
package com.dalrarel.ui.payment.trolleymatePayment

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
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CalculationResult
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.databinding.ActivityPaymentBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.payment.PaymentBottomSheet
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardActivity
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showDialog
import com.dalrarel.utility.visible
import com.razorpay.Checkout

class TrolleyMatePaymentActivity : BaseActivity(), TrolleyMatePaymentContract.PaymentView {

    private lateinit var presenter: TrolleyMatePaymentContract.PaymentPresenter
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Stays null until one of the two payment cards is tapped. Place order will not start while it
     * is null, and placeOrderSuccess reads it to choose between the web page and the success
     * sheet.
     */
    private var paymentOption: PaymentOption? = null
    private lateinit var mBinding: ActivityPaymentBinding
    private var addressModel: AddressResponse.AddressModel? = null
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    /**
     * Stays empty when the intent has no "notes" extra, and is passed unchanged to placeOrder.
     */
    private var stNotes: String = ""
    private var isContactlessDelivery = false
    /**
     * Read once when the activity is constructed, so OrderCalculation.restaurantModel must already
     * be set; if it is null, creating the activity throws.
     */
    private var restaurantModel: RestaurantMainModel.RestaurantModel =
        OrderCalculation.restaurantModel!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        Checkout.preload(applicationContext)
        changeStatusBarColor()
        if (intent != null) {
            if (intent.hasExtra("addressModel")) {
                // The cast throws ClassCastException if the extra is some other Parcelable type.
                // The promo code cast below behaves the same way.
                addressModel =
                    intent.getParcelableExtra<Parcelable>("addressModel") as AddressResponse.AddressModel
            }
            if (intent.hasExtra("promoCodeModel")) {
                promoCodeModel = intent.getParcelableExtra<Parcelable>("promoCodeModel") as PromoCodeResponse.PromoCodeModel
            }
            if (intent.hasExtra("notes")) {
                // hasExtra only checks the key. A null string stored under "notes" still makes the
                // !! throw.
                stNotes = intent.getStringExtra("notes")!!
            }
            if (intent.hasExtra("contactlessDelivery")) {
                isContactlessDelivery = intent.getBooleanExtra("contactlessDelivery", false)
            }

        }
        // Must run after the extras are read, because the presenter receives the address and promo
        // code values these fields hold at this moment.
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = TrolleyMatePaymentPresenter(
            this, dependenciesProvider,
            restaurantModel,addressModel,promoCodeModel
        )
        presenter.getUserDetail()

        // The online card always shows the same title, and its add-card link is hidden.
        mBinding.tvPaymentOnlineTitle.text = resources.getString(R.string.pay_via_online)
        mBinding.tvPaymentOnlineAdd.gone()
    }

    private fun initHeader() {
        mBinding.layoutPaymentCommonHeader.textViewTitle.text =
            resources.getString(R.string.payment_title)

        // The total is computed once when the screen is created and is not recalculated while the
        // screen stays open.
        val orderProductData: CalculationResult = OrderCalculation.calculateOrderData()
        mBinding.tvPaymentShowAmount.text = AppUtils.getAmountWithCurrency(orderProductData.totalPrice)

        // The cash option's label depends only on whether AppUtils.ORDER_TYPE equals "0".
        if (AppUtils.ORDER_TYPE == "0") {
            mBinding.tvPaymentCOD.text =
                resources.getString(R.string.cash_on_delivery_lable)
        } else {
            mBinding.tvPaymentCOD.text =
                resources.getString(R.string.cash_on_delivery)
        }
    }

    private fun setClickEvent() {
        mBinding.layoutPaymentCommonHeader.imageViewBack.setSafeOnClickListener { onBackPressed() }

        mBinding.tvPaymentOnlineAdd.setSafeOnClickListener {
            val intent = Intent(this@TrolleyMatePaymentActivity, SelectCardActivity::class.java)
            startActivityForResult(intent, 116)
        }

        // Selecting cash swaps the checked icons and the card backgrounds so that only one card
        // looks selected. The online handler below mirrors this with the drawables reversed.
        mBinding.cardViewCOD.setSafeOnClickListener {
            mBinding.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TrolleyMatePaymentActivity, R.drawable.ic_payment_checked
                )
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TrolleyMatePaymentActivity, R.drawable.ic_payment_unchecked
                )
            )
            mBinding.cardViewCOD.background = ContextCompat.getDrawable(
                this@TrolleyMatePaymentActivity, R.drawable.back_payment_trans_cod
            )
            mBinding.cardViewOnline.background = ContextCompat.getDrawable(
                this@TrolleyMatePaymentActivity, R.drawable.back_payment_trans_online
            )
            paymentOption =
                PaymentOption.COD
        }

        mBinding.cardViewOnline.setSafeOnClickListener {
            mBinding.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TrolleyMatePaymentActivity, R.drawable.ic_payment_unchecked
                )
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TrolleyMatePaymentActivity, R.drawable.ic_payment_checked
                )
            )
            mBinding.cardViewCOD.background = ContextCompat.getDrawable(
                this@TrolleyMatePaymentActivity, R.drawable.back_payment_trans_online
            )
            mBinding.cardViewOnline.background = ContextCompat.getDrawable(
                this@TrolleyMatePaymentActivity, R.drawable.back_payment_trans_cod
            )
            paymentOption =
                PaymentOption.ONLINE
        }

        // With no option chosen, only a toast appears. Otherwise the store status check starts the
        // order flow.
        mBinding.tvPaymentPlaceOrder.setSafeOnClickListener {
            if (paymentOption == null) {
                showToast(resources.getString(R.string.select_payment_method))
            } else {
                presenter.getStoreStatus()
            }


        }

    }

    /**
     * Lets the presenter hide the cash card. Hiding a card does not reset paymentOption, so an
     * earlier selection keeps its value.
     */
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

    /**
     * Builds the message by inserting AppUtils.stRestaurantName into the string resource, then
     * shows it in a dialog.
     */
    override fun storeClosed() {
        val stMsg = resources.getString(R.string.Restaurant_Closed_Come_back, AppUtils.stRestaurantName)
        showDialog(stMsg)
    }

    /**
     * The app's version name is sent with the order. If the package lookup fails, the version
     * stays an empty string and the order is still placed.
     */
    override fun storeRadiusSuccess() {
        val pInfo: PackageInfo
        var version = ""
        try {
            pInfo = packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        presenter.placeOrder(
            version,
            stNotes,
            paymentOption,
            "",
            isContactlessDelivery
        )

    }

    /**
     * For ONLINE, the payment URL is built from orderId and opened in WebViewPaymentActivity with
     * request code 120, and the success sheet waits for that result. For cash, the sheet appears
     * at once.
     */
    override fun placeOrderSuccess(orderId: String,stTxId: String) {
        if (paymentOption == PaymentOption.ONLINE) {
            val redirectUrl = "https://app.foodorder.example/api/v3/payfast_payment/$orderId"
            val intent = Intent(this, WebViewPaymentActivity::class.java).apply {
                putExtra("url", redirectUrl)
            }
            startActivityForResult(intent, 120)
        } else {
            openDialogForSuccessPlaceOrder()
        }
    }

    /**
     * When the sheet's cancel listener fires, it clears the cart and opens the dashboard at the
     * position the sheet reports.
     */
    private fun openDialogForSuccessPlaceOrder() {

        val paymentBottomSheet = PaymentBottomSheet(object : PaymentBottomSheet.OnCancelListener {
            override fun onCancel(position: Int) {
                OrderCalculation.clearCartData()
                AppUtils.openDashboard(this@TrolleyMatePaymentActivity, position)
            }
        })
        paymentBottomSheet.show(
            supportFragmentManager,
            "placeOrder"
        )
    }

    /**
     * Posting to the UI thread lets the presenter call this from a background thread without
     * breaking the Toast call.
     */
    override fun showMsg(stMsg: String) {
        runOnUiThread { showToast(stMsg) }
    }

    private fun showToast(stMsg: String) {
        Toast.makeText(this@TrolleyMatePaymentActivity, stMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Only the web payment request is handled here. RESULT_OK shows the success sheet after a
        // one-second delay. Any other result, including the user backing out of the page, shows a
        // retry message.
        if (requestCode == 120) {
            if (resultCode == Activity.RESULT_OK) {
                Handler().postDelayed({
                    openDialogForSuccessPlaceOrder()
                }, 1000)
            } else {
                showMessage(R.string.please_try_again)
            }
        }
    }

    /**
     * The dialog's button calls onBackPressed, which leaves this screen so the user can return to
     * the cart as the message asks.
     */
    override fun menuItemPriceChanged() {
        val stMsg =
            resources.getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart)
        showDialog(
            stMsg,
            null,
            null,
            DialogInterface.OnClickListener { _, _ -> onBackPressed() })
    }

    /**
     * The two payment choices the cards can set. placeOrderSuccess checks only for ONLINE and
     * treats every other value as cash.
     */
    enum class PaymentOption {
        COD,
        ONLINE
    }
}
