/*
 * Lets the user choose cash on delivery or online payment for the current cart and then place the
 * order through a presenter. onCreate reads the optional address, promo code, notes and
 * contactless flag from the intent, builds the presenter with them and the shared restaurant
 * model, and asks it for user details. The Place Order button requires a chosen option and then
 * requests store status; the view methods storeClosed, menuItemPriceChanged, storeRadiusSuccess
 * and placeOrderSuccess carry the outcome. Online orders open a web view at the returned URL under
 * request code 1234, and an OK result shows the success sheet a second later, while cash orders
 * show it at once.
 */
package com.dalrarel.ui.payment.freshocartPayment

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

class FreshOCartPaymentActivity : BaseActivity(), FreshOCartPaymentContract.PaymentView {
    /**
     * Read once when the activity object is built, so OrderCalculation.restaurantModel must
     * already be set; if it is null, the !! throws before onCreate runs.
     */
    private var restaurantModel: RestaurantMainModel.RestaurantModel = OrderCalculation.restaurantModel!!
    private var addressModel: AddressResponse.AddressModel? = null
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var presenter: FreshOCartPaymentContract.PaymentPresenter
    private var stNotes = ""
    private lateinit var mBinding: ActivityPaymentBinding
    private var isContactlessDelivery = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        Checkout.preload(applicationContext)
        changeStatusBarColor()

        if (intent != null) {
            if (intent.hasExtra("addressModel")) {
                // The hasExtra check keeps the non-null cast from failing on a missing key, but a
                // parcelable of another type would still throw here.
                addressModel = intent.getParcelableExtra<Parcelable>("addressModel") as AddressResponse.AddressModel
            }
            if (intent.hasExtra("promoCodeModel")) {
                promoCodeModel = intent.getParcelableExtra<Parcelable>("promoCodeModel") as PromoCodeResponse.PromoCodeModel
            }
            if (intent.hasExtra("notes")) {
                // If the key is present but holds no string, the !! throws.
                stNotes = intent.getStringExtra("notes")!!
            }
            if (intent.hasExtra("contactlessDelivery")) {
                isContactlessDelivery = intent.getBooleanExtra("contactlessDelivery", false)
            }
        }
        // Must run after the extras are read, because the presenter receives addressModel and
        // promoCodeModel as they stand at construction.
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = FreshOCartPaymentPresenter(
            this,
            dependenciesProvider,
            restaurantModel,
            addressModel,
            promoCodeModel
        )
        // Runs last in presenter setup; showHideCOD and showHideOnline are the view methods that
        // decide which payment cards are visible.
        presenter.getUserDetail()

        mBinding.tvPaymentOnlineTitle.text = resources.getString(R.string.pay_via_online)
        mBinding.tvPaymentOnlineAdd.gone()
    }

    private fun initHeader() {
        mBinding.layoutPaymentCommonHeader.textViewTitle.text =
            resources.getString(R.string.payment_title)
        val orderData = OrderCalculation.calculateOrderData()
        mBinding.tvPaymentShowAmount.text = AppUtils.getAmountWithCurrency(orderData.totalPrice)
        // Only the exact string "0" selects the label variant; any other value, including an empty
        // one, gets the plain cash-on-delivery text.
        if (AppUtils.ORDER_TYPE == "0") {
            mBinding.tvPaymentCOD.text = this.resources.getString(R.string.cash_on_delivery_lable)
        } else {
            mBinding.tvPaymentCOD.text = this.resources.getString(R.string.cash_on_delivery)
        }
    }

    private fun setClickEvent() {
        mBinding.layoutPaymentCommonHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }

        mBinding.tvPaymentOnlineAdd.setSafeOnClickListener {
            startActivityForResult(
                Intent(
                    this,
                    SelectCardActivity::class.java
                ), 116
            )
        }

        // Selecting a card swaps both check icons and both backgrounds, so the chosen card always
        // gets back_payment_trans_cod and the other back_payment_trans_online; tapping COD then
        // Online leaves Online highlighted and paymentOption ONLINE.
        mBinding.cardViewCOD.setSafeOnClickListener {
            mBinding.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_payment_checked
                )
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_payment_unchecked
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
                    this, R.drawable.ic_payment_unchecked
                )
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_payment_checked
                )
            )
            mBinding.cardViewCOD.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)
            mBinding.cardViewOnline.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod)
            paymentOption = PaymentOption.ONLINE
        }

        mBinding.tvPaymentPlaceOrder.setSafeOnClickListener {
            // paymentOption stays null until one of the two cards is tapped, so the order cannot
            // be placed before a choice is made.
            if (paymentOption == null) {
                showToast(resources.getString(R.string.select_payment_method))
            } else {
                presenter.getStoreStatus()
            }
        }
    }

    enum class PaymentOption {
        COD, ONLINE
    }

    /**
     * Declared below its first use, but it is read only inside click handlers and callbacks, which
     * run after construction.
     */
    private var paymentOption: PaymentOption? = null

    /**
     * gone removes the card from layout instead of only hiding it.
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


    override fun storeClosed() {
        // The restaurant name from AppUtils is inserted into the format string.
        val msg = resources.getString(
            R.string.Restaurant_Closed_Come_back,
            AppUtils.stRestaurantName
        )
        showDialog(msg)
    }

    override fun storeRadiusSuccess() {
        // If the package lookup fails, the order is still placed with an empty version name.
        var versionName = ""
        try {
            val pInfo: PackageInfo =
                packageManager.getPackageInfo(packageName, 0)
            versionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Uses the notes, contactless flag and payment choice captured earlier; the fourth
        // argument is always an empty string here.
        presenter.placeOrder(versionName, stNotes, paymentOption, "", isContactlessDelivery)
    }

    override fun placeOrderSuccess(orderId: String, stTxId: String, webPayURL: String) {
        // With ONLINE, success depends on the web payment result handled in onActivityResult; with
        // COD, the success sheet opens right away.
        if (paymentOption == PaymentOption.ONLINE) {
            // An empty or rejected URL shows a retry message and does not open the success sheet.
            if (checkStringValue(webPayURL)) {
                val intent = Intent(this, FreshOCartWebViewPaymentActivity::class.java)
                intent.putExtra("url", webPayURL)
                startActivityForResult(intent, 1234)
            } else {
                showMessage(R.string.please_try_again)
            }
        } else {
            openDialogForSuccessPlaceOrder()
        }
    }

    private fun openDialogForSuccessPlaceOrder() {
        // The sheet's cancel callback clears the cart before opening the dashboard, so the
        // dashboard never shows stale cart items; position is passed through unchanged.
        PaymentBottomSheet(object : PaymentBottomSheet.OnCancelListener {
            override fun onCancel(position: Int) {
                OrderCalculation.clearCartData()
                AppUtils.openDashboard(this@FreshOCartPaymentActivity, position)
            }
        }).show(supportFragmentManager, "placeOrder")
    }


    override fun showMsg(stMsg: String) {
        // Posting to the UI thread lets callers invoke this from any thread, since Toast needs the
        // main looper.
        runOnUiThread { showToast(stMsg) }
    }

    private fun showToast(stMsg: String) {
        Toast.makeText(this, stMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the web payment request code is handled; results for any other request code,
        // including 116 from card selection, are ignored here.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                // The no-argument Handler binds to the calling thread's looper, the main thread
                // here, so the sheet opens on the UI thread 1000 ms after the payment screen
                // returns OK.
                Handler().postDelayed(
                    {
                        openDialogForSuccessPlaceOrder()
                    },
                    1000
                )

            } else {
                // Any non-OK result, such as the user backing out of the web view, shows the retry
                // message.
                showMessage(R.string.please_try_again)
            }
        }
    }

    override fun menuItemPriceChanged() {
        val msg = resources.getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart)
        // Only the listener passed last is set, and it sends the user back so the cart can be
        // rebuilt with the new prices.
        showDialog(msg,
            null, null, DialogInterface.OnClickListener { dialog, which -> onBackPressed() })
    }
}
