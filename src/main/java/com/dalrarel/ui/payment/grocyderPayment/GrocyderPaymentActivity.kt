/*
 * Lets the user choose cash on delivery or online payment for the current cart and then place the
 * order. onCreate reads the address, promo code, notes and contactless flag from the launching
 * Intent and passes them, with the cart's restaurant, to a GrocyderPaymentPresenter that takes
 * this activity as its view. The chosen option is kept in paymentOption. Place Order needs a
 * choice and then calls presenter.getStoreStatus, and the view callbacks go on to placeOrder. A
 * cash order shows the confirmation sheet at once, while an online order shows it only after the
 * payment web view returns RESULT_OK.
 */
package com.dalrarel.ui.payment.grocyderPayment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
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
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.payment.PaymentBottomSheet
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardActivity
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showDialog
import com.dalrarel.utility.visible

class GrocyderPaymentActivity : BaseActivity(), GrocyderPaymentContract.GrocyderPaymentView {

    private lateinit var mBinding: ActivityPaymentBinding
    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var presenter: GrocyderPaymentContract.GrocyderPaymentPresenter
    private var orderId: String = ""
    /**
     * Read when the activity is constructed, so OrderCalculation.restaurantModel must already be
     * set; a null value throws a NullPointerException before onCreate runs.
     */
    private var restaurantModel: RestaurantMainModel.RestaurantModel =
        OrderCalculation.restaurantModel!!
    private var addressModel: AddressResponse.AddressModel? = null
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    private var stNotes: String = ""
    private var isContactlessDelivery: Boolean = false
    /**
     * Stays null until a payment card is clicked, either by the user or through selectOneButton;
     * Place Order will not proceed while it is null.
     */
    private var paymentOption: PaymentOption? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        changeStatusBarColor()
        if (intent != null) {
            // Each extra is optional, and a field keeps its default when its key is absent.
            if (intent.hasExtra("addressModel")) {
                addressModel =
                    intent.getParcelableExtra<AddressResponse.AddressModel>("addressModel") as AddressResponse.AddressModel
            }
            if (intent.hasExtra("promoCodeModel")) {
                promoCodeModel =
                    intent.getParcelableExtra<PromoCodeResponse.PromoCodeModel>(
                        "promoCodeModel"
                    ) as PromoCodeResponse.PromoCodeModel
            }
            if (intent.hasExtra("notes")) {
                stNotes = intent.getStringExtra("notes")!!
            }
            if (intent.hasExtra("contactlessDelivery")) {
                isContactlessDelivery = intent.getBooleanExtra(
                    "contactlessDelivery",
                    false
                )
            }
        }
        // Must come after the extras are parsed, because the presenter is built from addressModel
        // and promoCodeModel as they stand at this point.
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.instance
        presenter = GrocyderPaymentPresenter(
            this,
            dependenciesProvider,
            restaurantModel,
            addressModel,
            promoCodeModel
        )
        presenter.getUserDetail()
    }

    private fun initHeader() {
        mBinding.layoutPaymentCommonHeader.textViewTitle.text =
            resources.getString(R.string.payment_title)
        // The amount shown is recomputed from the shared cart in OrderCalculation, not taken from
        // the Intent.
        val result = OrderCalculation.calculateOrderData()
        mBinding.tvPaymentShowAmount.text =
            AppUtils.getAmountWithCurrency(result.totalPrice)

        // Only an ORDER_TYPE of "0" uses the cash_on_delivery_lable string; any other value uses
        // cash_on_delivery.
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
            val intent = Intent(this@GrocyderPaymentActivity, SelectCardActivity::class.java)
            startActivityForResult(intent, 116)
        }

        // The two card handlers mirror each other. The chosen card gets the checked icon and the
        // back_payment_trans_cod background, and the other card gets the unchecked icon and
        // back_payment_trans_online, so each background marks whether a card is selected rather
        // than which payment type it is.
        mBinding.cardViewCOD.setSafeOnClickListener {
            mBinding.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_payment_checked)
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_payment_unchecked)
            )
            mBinding.cardViewCOD.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod)
            mBinding.cardViewOnline.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)
            paymentOption = PaymentOption.COD
        }

        mBinding.cardViewOnline.setSafeOnClickListener {
            mBinding.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_payment_unchecked)
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_payment_checked)
            )
            mBinding.cardViewCOD.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_online)
            mBinding.cardViewOnline.background =
                ContextCompat.getDrawable(this, R.drawable.back_payment_trans_cod)
            paymentOption = PaymentOption.ONLINE
        }

        mBinding.tvPaymentPlaceOrder.setSafeOnClickListener {
            // Stops here with a toast until a card has been chosen.
            if (paymentOption == null) {
                showToast(resources.getString(R.string.select_payment_method))
            } else {
                presenter.getStoreStatus()
            }
        }
    }


    /**
     * gone removes the card from the layout, and selectOneButton reads this back through
     * isVisible, so its preselection depends on these calls coming first.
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

    // Preselects COD when both options are shown, otherwise the only visible one
    override fun selectOneButton() {
        if (mBinding.cardViewOnline.isVisible && mBinding.cardViewCOD.isVisible) {
            mBinding.cardViewCOD.performClick()
        } else if (mBinding.cardViewOnline.isVisible) {
            mBinding.cardViewOnline.performClick()
        } else if (mBinding.cardViewCOD.isVisible) {
            mBinding.cardViewCOD.performClick()
        }
    }

    /**
     * Nothing is placed in this case; the dialog names the restaurant from
     * AppUtils.stRestaurantName.
     */
    override fun storeClosed() {
        showDialog(
            resources.getString(R.string.Restaurant_Closed_Come_back, AppUtils.stRestaurantName)
        )
    }

    override fun storeRadiusSuccess() {
        // The app's version name is sent with the order, and an empty string is sent if the
        // package lookup throws.
        val versionName = try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        // The fourth argument is always an empty string from this call site.
        presenter.placeOrder(versionName, stNotes, paymentOption, "", isContactlessDelivery)
    }

    override fun placeOrderSuccess(orderId: String, stTxId: String) {
        // Stored before branching; the online path also puts this id into the gateway URL.
        this.orderId = orderId

        // A cash order is finished at this point. Any other option can only be ONLINE, because
        // Place Order needs a choice, so the user still has to pay in the web view, whose result
        // returns under request code 123.
        if (paymentOption == PaymentOption.COD) {
            openDialogForSuccessPlaceOrder()
        } else {
            val intent = Intent(
                this@GrocyderPaymentActivity,
                GrocyderPaymentWebViewActivity::class.java
            )
            intent.putExtra(
                "title",
                resources.getString(R.string.pay_via_online)
            )
            intent.putExtra(
                "url",
                "https://api.payments.example/api/v1/cashfree_payment_gateway?id=" + orderId
            )

            startActivityForResult(intent, 123)
        }
    }


    private fun openDialogForSuccessPlaceOrder() {
        // Dismissing the sheet clears the shared cart in OrderCalculation and opens the dashboard
        // at the position the sheet reports.
        PaymentBottomSheet(object : PaymentBottomSheet.OnCancelListener {
            override fun onCancel(position: Int) {
                OrderCalculation.clearCartData()
                AppUtils.openDashboard(
                    this@GrocyderPaymentActivity,
                    position
                )
            }
        }).show(supportFragmentManager, "placeOrder")
    }

    override fun showMsg(stMsg: String) {
        // Posted through runOnUiThread so callers on any thread can show the toast.
        runOnUiThread {
            showToast(stMsg)
        }
    }

    private fun showToast(stMsg: String) {
        Toast.makeText(this@GrocyderPaymentActivity, stMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the web view's result is handled. RESULT_OK opens the confirmation sheet after 500
        // ms, and any other result shows a retry message and leaves the cart untouched.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                Handler().postDelayed({
                    openDialogForSuccessPlaceOrder()
                }, 500)
            } else {
                showMessage(R.string.please_try_again)
            }
        }
    }

    /**
     * The dialog's positive action calls onBackPressed, which takes the user back toward the cart.
     */
    override fun menuItemPriceChanged() {
        showDialog(
            resources.getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart),
            null,
            null,
            DialogInterface.OnClickListener { _, _ ->
                onBackPressed()
            }
        )
    }

    /**
     * The two payment choices; paymentOption is null until one of them is set by a card click.
     */
    enum class PaymentOption { COD, ONLINE }
}
