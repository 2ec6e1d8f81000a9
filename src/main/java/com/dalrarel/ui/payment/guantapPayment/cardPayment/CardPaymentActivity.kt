/*
 * Collects card details for one order and passes them to a presenter for checking, formatting the
 * number and expiry fields as the user types. onCreate reads the order id, builds the presenter,
 * loads the card type list once and then wires the listeners. The card number watcher picks a card
 * icon by regex and keeps digits in groups of four, and the expiry watcher adds or drops a slash
 * after the month. The place-order button hands the trimmed fields to the presenter, and the view
 * callbacks report the outcome by toast or by a success bottom sheet.
 */
package com.dalrarel.ui.payment.guantapPayment.cardPayment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.databinding.ActivityCardPaymentBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.payment.PaymentBottomSheet
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showToast

class CardPaymentActivity : BaseActivity(), CardPaymentContract.CardPaymentView {

    private lateinit var mBinding: ActivityCardPaymentBinding
    private lateinit var presenter: CardPaymentContract.CardPaymentPresenter
    private var cardTypeList: List<CardTypeModel> = emptyList()
    /**
     * Stays empty when the intent has no "orderId" extra, and is still passed to the presenter.
     */
    private var orderId = ""
    private lateinit var dependenciesProvider: DependenciesProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_payment)
        changeStatusBarColor()
        if (intent != null && intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId") ?: ""
        }
        // Must run before setListener, because the card number watcher reads cardTypeList and the
        // button uses presenter.
        initDependency()
        initHeader()
        setListener()
    }

    private fun initDependency() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = CardPaymentPresenter(this, dependenciesProvider)
        // Loaded only once, so an empty list means the card number field never shows an icon.
        cardTypeList = presenter.getCardTypeList()
    }

    private fun initHeader() {
        mBinding.layoutCardPaymentHeader.textViewTitle.text =
            resources.getString(R.string.pay_via_online)
    }

    private fun setListener() {
        mBinding.layoutCardPaymentHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }

        mBinding.edCardNumber.addTextChangedListener(object : TextWatcher {
            // A nonzero before count means characters were removed or replaced, so
            // afterTextChanged treats the edit as a deletion.
            var isDelete = true
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isDelete = before != 0
            }

            override fun afterTextChanged(s: Editable?) {
                val value: String = s.toString()
                val inputSize = value.length

                val builder = StringBuilder()
                builder.append(value)
                // Show the icon of the card type whose pattern matches the number
                for (model in cardTypeList) {
                    // Each matching model sets the icon, so the last match in the list wins, and
                    // no match leaves the previous icon in place.
                    if (value.matches(model.regExpression.toRegex())) {
                        mBinding.edCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, ContextCompat.getDrawable(
                                this@CardPaymentActivity,
                                model.icon
                            ), null
                        )
                    }
                }
                // Keep the number in groups of four digits separated by a space
                if (inputSize > 0 && inputSize % 5 == 0) {
                    // Typing "12345" (length 5) puts a space at index 4, giving "1234 5". Deleting
                    // back to "1234 " (length 5) drops the trailing space, giving "1234".
                    if (isDelete) {
                        builder.deleteCharAt(inputSize - 1)
                    } else {
                        builder.insert(inputSize - 1, " ")
                    }
                    // setText runs this watcher again, but the new length (6 or 4 here) is not a
                    // multiple of 5, so it does not recurse further.
                    mBinding.edCardNumber.setText(builder)
                    mBinding.edCardNumber.setSelection(mBinding.edCardNumber.text!!.length)
                }
                // Clears the icon once the field is empty, since no pattern match removes it.
                if (mBinding.edCardNumber.text.isNullOrEmpty()) {
                    mBinding.edCardNumber.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        })

        mBinding.edCardExpiryDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Adds the slash after the month and removes it again when deleting back
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing the second month digit gives start 1 and count 1, so "12" becomes "12/".
                // The nested setText reports start 0 and matches neither branch.
                if (start == 1 && (count + start) == 2
                    && s != null && !s.contains('/')
                ) {
                    mBinding.edCardExpiryDate.setText("$s/")
                    mBinding.edCardExpiryDate.setSelection(mBinding.edCardExpiryDate.text!!.length)
                } else if (start == 3 && (start - before) == 2 && s != null
                    && s.contains('/')
                ) {
                    // Deleting the digit after the slash ("12/3" to "12/") gives start 3 and
                    // before 1, so the slash is removed as well, leaving "12".
                    mBinding.edCardExpiryDate.setText(s.toString().replace("/", ""))
                    mBinding.edCardExpiryDate.setSelection(mBinding.edCardExpiryDate.text!!.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.tvCardPaymentPlaceOrder.setSafeOnClickListener {
            // Only outer whitespace is trimmed, so the spaces the watcher inserted stay in the
            // card number passed to checkCardData.
            val stCardNumber = mBinding.edCardNumber.text.toString().trim()
            val stCardExpiryDate = mBinding.edCardExpiryDate.text.toString().trim()
            val stCardCVV = mBinding.edCardCVV.text.toString().trim()
            val stCardholderName = mBinding.edCardHolderName.text.toString().trim()
            presenter.checkCardData(
                orderId,
                stCardNumber,
                stCardExpiryDate,
                stCardCVV,
                stCardholderName
            )
        }
    }

    override fun showMsg(stMsg: String) {
        // Posting to the UI thread lets this callback be called from a background thread.
        runOnUiThread { showToast(this, stMsg) }
    }

    override fun onOrderStatusSuccess() {
        openDialogForSuccessPlaceOrder()
    }

    private fun openDialogForSuccessPlaceOrder() {
        val bottomSheetDialogFragment = PaymentBottomSheet(object :
            PaymentBottomSheet.OnCancelListener {
            // The cart is cleared before the dashboard opens at the position the sheet reports.
            override fun onCancel(position: Int) {
                OrderCalculation.clearCartData()
                AppUtils.openDashboard(this@CardPaymentActivity, position)
            }
        })
        bottomSheetDialogFragment.show(supportFragmentManager, "placeOrder")
    }
}
