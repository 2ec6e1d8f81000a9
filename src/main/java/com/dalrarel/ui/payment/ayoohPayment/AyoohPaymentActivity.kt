/*
 * Shows the payment screen for the cart held in OrderCalculation, lets the user choose cash on
 * delivery or online payment, and drives the order through the presenter. onCreate reads the
 * address, promo code, notes and contactless flag from the intent before it builds the presenter,
 * because the presenter takes them in its constructor. Pressing place order asks the presenter for
 * the store status, storeRadiusSuccess then places the order, and placeOrderSuccess either shows
 * the success sheet for cash or requests a payment id for online. An online payment opens
 * AyoohWebViewPaymentActivity under request code 120, and its result decides between the success
 * sheet and a retry message.
 */
package com.dalrarel.ui.payment.ayoohPayment

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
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
import com.dalrarel.ui.payment.PaymentBottomSheet
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showDialog
import com.dalrarel.utility.visible
import com.paytabs.paytabs_sdk.payment.ui.activities.PayTabActivity

class AyoohPaymentActivity : BaseActivity(), AyoohPaymentContract.PaymentView {
    private lateinit var mBinding: ActivityPaymentBinding
    private lateinit var presenter: AyoohPaymentContract.PaymentPresenter
    private var addressModel: AddressResponse.AddressModel? = null
    private var promoCodeModel: PromoCodeResponse.PromoCodeModel? = null
    /**
     * Stays null until one of the two cards is clicked, and the place-order button refuses to
     * continue while it is null.
     */
    private var paymentOption: PaymentOption? = null
    private var stNotes = ""
    private var isContactlessDelivery = false
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * The !! runs when the activity object is constructed, so OrderCalculation.restaurantModel
     * must already be set before this screen is launched, or construction throws
     * NullPointerException.
     */
    private var restaurantModel = OrderCalculation.restaurantModel!!
    /**
     * Set by placeOrderSuccess and read by callCheckOrderStatus, so it stays empty until an order
     * has been placed.
     */
    private var orderId = ""
    private var cardNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this@AyoohPaymentActivity, R.layout.activity_payment)
        changeStatusBarColor()
        // Any missing key leaves its field at the default above: null models, empty notes and
        // contactless delivery off.
        if (intent != null) {
            if (intent.hasExtra("addressModel")) {
                addressModel = intent.getParcelableExtra<AddressResponse.AddressModel>("addressModel") as AddressResponse.AddressModel
            }
            if (intent.hasExtra("promoCodeModel")) {
                promoCodeModel = intent.getParcelableExtra<PromoCodeResponse.PromoCodeModel>("promoCodeModel") as PromoCodeResponse.PromoCodeModel
            }
            if (intent.hasExtra("notes")) {
                // The !! throws if the "notes" key is present but holds a null value.
                stNotes = intent.getStringExtra("notes")!!
            }
            if (intent.hasExtra("contactlessDelivery")) {
                isContactlessDelivery = intent.getBooleanExtra("contactlessDelivery", false)
            }
        }

        // Order matters here: the presenter must be built after the extras are read, and before
        // setClickEvent, because the click handlers use the lateinit presenter.
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }
    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = AyoohPaymentPresenter(
            this, dependenciesProvider, restaurantModel, addressModel,
            promoCodeModel
        )
        // Requested as soon as the presenter exists, so user details are loaded before any order
        // is placed.
        presenter.getUserDetail()
    }

    private fun initHeader() {
        mBinding.layoutPaymentCommonHeader.textViewTitle.text = resources.getString(R.string.payment_title)
        // The displayed total is computed fresh from the cart, so it reflects the promo and cart
        // state at the moment the screen opens.
        val priceDetail = OrderCalculation.calculateOrderData()
        mBinding.tvPaymentShowAmount.text =
            AppUtils.getAmountWithCurrency(priceDetail.totalPrice)

        // Picks between two cash-on-delivery labels depending on whether AppUtils.ORDER_TYPE
        // equals "0".
        if (AppUtils.ORDER_TYPE == "0"){
            mBinding.tvPaymentCOD.text = resources.getString(R.string.cash_on_delivery_lable)
        }else{
            mBinding.tvPaymentCOD.text = resources.getString(R.string.cash_on_delivery)
        }
    }

    private fun setClickEvent() {
        mBinding.layoutPaymentCommonHeader.imageViewBack.setSafeOnClickListener { onBackPressed() }

        mBinding.cardViewCOD.setSafeOnClickListener {
            mBinding.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AyoohPaymentActivity,
                    R.drawable.ic_payment_checked
                )
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AyoohPaymentActivity,
                    R.drawable.ic_payment_unchecked
                )
            )
            // The background drawables go by selection, not by card: the selected card always gets
            // back_payment_trans_cod and the other card gets back_payment_trans_online, and the
            // online handler below swaps them.
            mBinding.cardViewCOD.background = ContextCompat.getDrawable(
                this@AyoohPaymentActivity, R.drawable.back_payment_trans_cod)
            mBinding.cardViewOnline.background = ContextCompat.getDrawable(
                this@AyoohPaymentActivity,
                R.drawable.back_payment_trans_online
            )

            paymentOption = PaymentOption.COD
        }

        mBinding.cardViewOnline.setSafeOnClickListener {
            mBinding.imagePaymentCOD.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AyoohPaymentActivity,
                    R.drawable.ic_payment_unchecked
                )
            )
            mBinding.imagePaymentOnline.setImageDrawable(
                ContextCompat.getDrawable(
                    this@AyoohPaymentActivity,
                    R.drawable.ic_payment_checked
                )
            )
            mBinding.cardViewCOD.background = ContextCompat.getDrawable(
                this@AyoohPaymentActivity,
                R.drawable.back_payment_trans_online
            )
            mBinding.cardViewOnline.background = ContextCompat.getDrawable(
                this@AyoohPaymentActivity, R.drawable.back_payment_trans_cod)

            paymentOption = PaymentOption.ONLINE
        }
        mBinding.tvPaymentPlaceOrder.setSafeOnClickListener {
            if (paymentOption == null) {
                showToast(resources.getString(R.string.select_payment_method))
            } else {
                // Only the store-status check starts here; the order itself is placed later in
                // storeRadiusSuccess.
                presenter.getStoreStatus()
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

    /**
     * Cash wins when both cards are visible. For example, with both shown it clicks cardViewCOD
     * and paymentOption becomes COD. With only one shown it clicks that one, and with none shown
     * nothing is selected. This relies on the listeners set in setClickEvent.
     */
    override fun selectOneButton() {
        if (mBinding.cardViewOnline.visibility == View.VISIBLE && mBinding.cardViewCOD.visibility == View.VISIBLE) {
            mBinding.cardViewCOD.performClick()
        } else if (mBinding.cardViewOnline.visibility == View.VISIBLE) {
            mBinding.cardViewOnline.performClick()
        } else if (mBinding.cardViewCOD.visibility == View.VISIBLE) {
            mBinding.cardViewCOD.performClick()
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
     * Sends the app's version name with the order, falling back to an empty string if the package
     * lookup fails, along with the notes, the chosen option and the contactless flag.
     */
    override fun storeRadiusSuccess() {
        var versionName = ""
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        presenter.placeOrder(versionName, stNotes, paymentOption, "" ,
            isContactlessDelivery
        )
    }

    /**
     * The order id is stored before branching so that later status checks can use it. Cash orders
     * finish here, while online orders still need a payment id from the presenter.
     */
    override fun placeOrderSuccess(orderId: String, stTxId: String) {
        this.orderId = orderId
        if (paymentOption === PaymentOption.COD) {
            openDialogForSuccessPlaceOrder()
        } else {
            presenter.generatePaymentId(orderId)
        }
    }

    /**
     * When the sheet is cancelled, the cart is cleared and the dashboard is opened at the position
     * the sheet reports, so the cart is emptied only after the user leaves the sheet.
     */
    private fun openDialogForSuccessPlaceOrder() {
        val bottomSheetFragment = PaymentBottomSheet(object :
            PaymentBottomSheet.OnCancelListener {
            override fun onCancel(position: Int) {
                OrderCalculation.clearCartData()
                AppUtils.openDashboard(this@AyoohPaymentActivity, position)
            }
        })
        bottomSheetFragment.show(supportFragmentManager, "placeOrder")
    }


    private fun openPaymentGatewayPage(orderId: String, stTxId: String) {
        val priceDetail = OrderCalculation.calculateOrderData()
        val itemList = ArrayList<String>()
        for (foodItem in OrderCalculation.listCartItems) {
            itemList.add(checkStringValue(foodItem.item_name, "Item"))
        }
        val stItem: String = if (itemList.size > 0) {
            TextUtils.join(",", itemList)
        } else {
            "Item"
        }

        val intent = Intent(applicationContext, PayTabActivity::class.java)
        intent.putExtra(
            "pt_merchant_email",
            checkStringValue("", "merchant@shop.example")
        )
        intent.putExtra("pt_secret_key", "")
        intent.putExtra("language", AppUtils.stLanguage)
        intent.putExtra("pt_transaction_title", resources.getString(R.string.app_name))
        intent.putExtra("pt_amount", priceDetail.totalPrice)
        intent.putExtra("pt_currency_code", "EGP")
        intent.putExtra(
            "pt_customer_phone_number",
            checkStringValue(dependenciesProvider.getUserDetails()?.mobile_number, "")
        )
        intent.putExtra(
            "pt_customer_email", checkStringValue(
                dependenciesProvider.getUserDetails()?.user_email, "customer@yopmail.com"
            )
        )
        intent.putExtra("pt_order_id", orderId)
        intent.putExtra("pt_product_name", stItem)

        //Billing Address
        intent.putExtra("pt_address_billing", checkStringValue(addressModel?.shiping_address, "Address"))
        intent.putExtra("pt_city_billing", checkStringValue(addressModel?.city, "Address"))
        intent.putExtra("pt_state_billing", checkStringValue(addressModel?.state, "Address"))
        intent.putExtra("pt_country_billing", "BHR")
        intent.putExtra(
            "pt_postal_code_billing",
            AppUtils.stCountryCode
        )
        //Shipping Address
        intent.putExtra("pt_address_shipping", checkStringValue(addressModel?.shiping_address, "Address"))
        intent.putExtra("pt_city_shipping", checkStringValue(addressModel?.city, "Address"))
        intent.putExtra("pt_state_shipping", checkStringValue(addressModel?.state, "Address"))
        intent.putExtra("pt_country_shipping", "BHR")
        intent.putExtra(
            "pt_postal_code_shipping",
            AppUtils.stCountryCode
        )

        intent.putExtra("pay_button_color", "#006BE9")

        startActivityForResult(intent, 1000)
    }

    /**
     * Posts the toast to the UI thread, so this callback may be invoked from a non-main thread.
     */
    override fun showMsg(stMsg: String) {
        runOnUiThread { showToast(stMsg) }
    }

    private fun callCheckOrderStatus(txnId: String?) {
        presenter.checkOrderStatus(orderId, txnId ?: "")
    }

    override fun onOrderStatusSuccess() {
        // Like showMsg, this moves to the UI thread before showing the sheet.
        runOnUiThread { openDialogForSuccessPlaceOrder() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the web view payment page
        if (requestCode == 120) {
            if (resultCode == RESULT_OK) {
                openDialogForSuccessPlaceOrder()
            } else {
                showMessage(R.string.please_try_again)
            }
        }
    }

    private fun showToast(stMsg: String) {
        Toast.makeText(this, stMsg, Toast.LENGTH_SHORT).show()
    }

    override fun generatePaymentIDSuccess(
        redirecturl: String?,
        trans_ref: String?
    ) {
        // The single-argument checkStringValue decides whether the redirect URL is usable. If it
        // is not, the user gets the retry message and no payment page opens.
        if (checkStringValue(redirecturl)) {
            val intent = Intent(this@AyoohPaymentActivity, AyoohWebViewPaymentActivity::class.java)
            intent.putExtra("url", redirecturl)
            intent.putExtra("trans_ref", trans_ref)
            // The request code 120 must match the check in onActivityResult, or the payment result
            // is ignored.
            startActivityForResult(intent, 120)
        } else {
            showMessage(R.string.please_try_again)
        }
    }


    /**
     * Shows the presenter's message, with the localized retry string as the fallback value passed
     * to checkStringValue.
     */
    override fun paymentFailed(message: String?) {
        showToast(
            checkStringValue(
                message,
                resources.getString(R.string.please_try_again)
            )
        )
    }



    /**
     * Confirming the dialog goes back, so the user returns to the cart to review the changed
     * prices before trying again.
     */
    override fun menuItemPriceChanged() {
        showDialog(
            resources.getString(R.string.msg_menu_item_price_changed_please_go_back_to_cart),
            onOKClick = DialogInterface.OnClickListener { _, _ ->
                onBackPressed()
            }
        )
    }

    enum class PaymentOption {
        COD, ONLINE
    }
}
