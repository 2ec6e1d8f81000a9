/*
 * Lets the user enter an amount and add it to a wallet, branching on the payment gateway named in
 * the settings model. When the gateway is "stripe", saved cards are loaded through the presenter
 * on every resume, and one card is tracked as selected; a recharge is only sent once a card is
 * selected. For other gateways, the presenter's reply opens a web payment page, the Razorpay
 * checkout, or both. The activity acts as the view for an AddWalletPresenter: clicks are forwarded
 * to the presenter, which calls back into the view methods below. Razorpay results arrive through
 * PaymentResultListener and lead to a status check using the ids stored when checkout opened.
 */
package com.dalrarel.ui.wallet.addWallet

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.ActivityAddWalletBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.payment.stripePayment.addCard.AddCardActivity
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardResponse.CardModel
import com.dalrarel.ui.payment.webviewCommonPayment.WebviewWebviewCommonPaymentActivity
import com.dalrarel.utility.ValidationUtils
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener

import kotlin.math.roundToInt

import org.json.JSONException
import org.json.JSONObject

class AddWalletActivity : BaseActivity(), AddWalletContract.AddWalletView,
    PaymentResultListener {
    private lateinit var mPresenter: AddWalletContract.AddWalletPresenter
    private lateinit var mBinding: ActivityAddWalletBinding
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Set only just before the Razorpay checkout opens. Both this and txnID must pass
     * checkStringValue before either payment callback asks for the recharge status.
     */
    private var rechargeID = ""
    private var txnID = ""
    private var adapterCardList: SavedCardListAdapter? = null
    /**
     * Id of the selected saved card. It stays empty until resultDefaultCard runs, and the stripe
     * branch of rechargeWallet refuses to recharge while it fails checkStringValue.
     */
    private var cardId = ""
    /**
     * The adapter is built on this same list, so onSetDefaultCard can change the select flags in
     * place and then just call notifyDataSetChanged.
     */
    private var arrayCardList = ArrayList<CardModel>()

    /**
     * The binding must exist before anything touches mBinding, and instantiateDependencies must
     * run before initHeader because initHeader reads dependenciesProvider.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_wallet)
        changeStatusBarColor()
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cards on every resume, not only in onCreate, so the list is fetched again
        // whenever the user comes back to this screen.
        if (dependenciesProvider.settingModel!!.payment_gateway.equals("stripe",
                ignoreCase = true
            )
        ) mPresenter.getAllCard() else mBinding.listSavedCard.gone()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        mPresenter = AddWalletPresenter(this, dependenciesProvider)
    }

    private fun initHeader() {
        mBinding.layoutHeaderAddMoney.textViewTitle.text = getString(R.string.addWalletTitle)
        mBinding.edAddWalletAmount.hint = AppUtils.getAmountWithCurrency("00.00")
        mBinding.edAddWalletAmount.filters =
            arrayOf<InputFilter>(DecimalDigitsInputFilter(10, 2))

        // The header's extra action is shown, and labelled as adding a card, only for the stripe
        // gateway.
        if (dependenciesProvider.settingModel!!.payment_gateway.equals("stripe",
                ignoreCase = true
            )
        ) {
            mBinding.layoutHeaderAddMoney.tvCommonClosed.visible()
            mBinding.layoutHeaderAddMoney.tvCommonClosed.text =
                this.resources.getString(R.string.add_card_)
        }
    }

    private fun setClickEvent() {
        mBinding.layoutHeaderAddMoney.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
        // The button only asks for validation. The presenter replies through showErrorState for a
        // bad amount, or through rechargeWallet when the amount is valid.
        mBinding.tvWalletAddMoney.setSafeOnClickListener {
            mPresenter.checkValidation(mBinding.edAddWalletAmount.text.toString().trim())
        }

        mBinding.layoutHeaderAddMoney.tvCommonClosed.setSafeOnClickListener {
            AppUtils.hideKeyboardFrom(this@AddWalletActivity, mBinding.root)
            val key: String = ""

            if (key.checkStringValue()) {
                val intent = Intent(this, AddCardActivity::class.java)
                startActivityForResult(intent, -1)
            } else {
                showMessage("Please add Stripe key in Admin panel")
            }
        }
    }

    /**
     * Both branches send the same request with two empty leading arguments. The stripe branch only
     * adds the requirement that a card is selected.
     */
    override fun rechargeWallet() {
        if (dependenciesProvider.settingModel!!.payment_gateway.equals("stripe",
                ignoreCase = true
            )
        ) {
            if (cardId.checkStringValue()) {
                mPresenter.rechargeWallet("",
                    "",
                    mBinding.edAddWalletAmount.text.toString().trim())
            } else {
                showMessage(resources.getString(R.string.msg_select_card))
            }
        } else {
            mPresenter.rechargeWallet("",
                "",
                mBinding.edAddWalletAmount.text.toString().trim())
        }
    }

    override fun showErrorState(state: ValidationUtils.AddWalletMoney) {
        // Only the two amount states produce a message; any other state is ignored.
        when (state) {
            ValidationUtils.AddWalletMoney.ENTER_AMOUNT -> showMessage(R.string.validationEnterAmount)
            ValidationUtils.AddWalletMoney.ENTER_VALID_AMOUNT -> showMessage(R.string.validationAmount)
            else -> {}
        }
    }

    override fun razorpayForRecharge(
        stTxnId: String,
        stOrderId: String,
        stRechargeId: String,
        stAmount: String,
        rechargeLink: String,
    ) {
        // For stripe, this reply ends the flow, and the screen closes through the back button's
        // own click handler.
        if (dependenciesProvider.settingModel!!.payment_gateway.equals("stripe",
                ignoreCase = true
            )
        ) {
            mBinding.layoutHeaderAddMoney.imageViewBack.performClick()
        } else {
            // The web page and the Razorpay checkout are not exclusive. A reply with a link and
            // both ids starts the page, with request code 1235 handled in onActivityResult, and
            // then also opens the checkout.
            if (rechargeLink.checkStringValue()) {
                val intent = Intent(this@AddWalletActivity,
                    WebviewWebviewCommonPaymentActivity::class.java)
                intent.putExtra("url", rechargeLink)
                startActivityForResult(intent, 1235)
            }

            if (stOrderId.checkStringValue() && stRechargeId.checkStringValue()) {
                try {
                    rechargeID = stRechargeId
                    txnID = stOrderId

                    // Converts the amount to its smallest currency unit. For example, "149.50"
                    // becomes 14950.0 and then 14950. Rounding rather than truncating keeps
                    // "0.29", which is 28.999999999999996 after multiplying, at 29.
                    val orderAmt = stAmount.toDouble() * 100
                    val orderAmount = orderAmt.roundToInt()

                    val razCntNumber =
                        checkStringValue(dependenciesProvider.userDetails?.mobile_number, "")
                    val razCntEmail = checkStringValue(
                        dependenciesProvider.userDetails?.user_email,
                        "info@store.example")
                    val razCntName =
                        checkStringValue(dependenciesProvider.userDetails?.user_name, "")

                    val checkout = Checkout()
                    checkout.setImage(R.mipmap.ic_launcher)
                    val obj = JSONObject()
                    // order_id carries the gateway order id, while the notes below carry the
                    // recharge id, so both are sent with the payment.
                    obj.put("order_id", stOrderId)
                    obj.put("name", razCntName)
                    // The current time in milliseconds makes the description differ between
                    // checkouts.
                    obj.put("description", "Order_" + System.currentTimeMillis())
                    obj.put("currency", "INR")
                    obj.put("amount", orderAmount)

                    val preFill = JSONObject()
                    preFill.put("email", razCntEmail)
                    preFill.put("contact", razCntNumber)

                    obj.put("prefill", preFill)
                    val notes = JSONObject()
                    notes.put("order_id", stRechargeId)
                    obj.put("notes", notes)

                    checkout.open(this@AddWalletActivity, obj)
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * A failure triggers the same status check as a success, so the presenter's answer, not this
     * callback, decides the outcome.
     */
    override fun onPaymentError(code: Int, response: String?) {
        if (rechargeID.checkStringValue() && txnID.checkStringValue()) {
            mPresenter.checkRechargeStatus(rechargeID, txnID)
        }
    }

    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        if (rechargeID.checkStringValue() && txnID.checkStringValue()) {
            mPresenter.checkRechargeStatus(rechargeID, txnID)
        }
    }

    /**
     * Closes the screen through the back button's click handler, reusing whatever that handler
     * does.
     */
    override fun onRechargeSuccess() {
        mBinding.layoutHeaderAddMoney.imageViewBack.performClick()
    }

    /**
     * Hides the card list and turns the shared no-data panel into a no-card notice, with no
     * message line.
     */
    override fun noSavedCard() {
        mBinding.listSavedCard.gone()
        mBinding.layoutNoData.imageNoDataDP.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_no_card)
        )
        mBinding.layoutNoData.tvNoDataTitle.text =
            this.resources.getString(R.string.no_card_title)
        mBinding.layoutNoData.tvNoDataMsg.gone()
        mBinding.layoutNoData.lvNoDataMain.visible()
    }

    override fun resultDefaultCard(cardList: ArrayList<CardModel>) {
        this.arrayCardList = cardList
        mBinding.listSavedCard.visible()
        mBinding.layoutNoData.lvNoDataMain.gone()

        adapterCardList = SavedCardListAdapter(
            this, arrayCardList,
            object : OnItemClick<CardModel> {
                override fun onItemClick(position: Int, model: CardModel) {
                    // Clicking the card that is already selected does nothing. For any other card,
                    // the choice is only applied here once the presenter calls onSetDefaultCard.
                    if (cardId != model.id) {
                        mPresenter.setDefaultCard(model, position)
                    }
                }
            })

        // The server's default card, else the first, is the selected one. Throws on an empty list.
        cardId = (arrayCardList.firstOrNull { it.select } ?: arrayCardList[0]).id

        mBinding.listSavedCard.let {
            it.layoutManager = LinearLayoutManager(this@AddWalletActivity)
            it.adapter = adapterCardList
        }
    }

    /**
     * Clears every flag and sets only the one at position. For example, with three cards and
     * position 1, the flags become false, true, false and cardId takes the second card's id. A
     * position outside the list clears all flags and leaves cardId unchanged.
     */
    override fun onSetDefaultCard(position: Int) {
        for (i in 0 until arrayCardList.size) {
            arrayCardList[i].select = false
            if (i == position) {
                arrayCardList[i].select = true
                cardId = arrayCardList[i].id
            }
        }
        if (adapterCardList != null) {
            adapterCardList!!.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the web payment page's request code is handled. RESULT_OK closes the screen, and
        // any other result asks the user to try again.
        if (requestCode == 1235) {
            if (resultCode == RESULT_OK) {
                mBinding.layoutHeaderAddMoney.imageViewBack.performClick()
            } else {
                showMessage(R.string.please_try_again)
            }
        }
    }
}
