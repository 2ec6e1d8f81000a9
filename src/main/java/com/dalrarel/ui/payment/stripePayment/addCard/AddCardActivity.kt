/*
 * Reads card details from a Stripe card input widget, turns them into a Stripe token through
 * StripePaymentManager, and passes that token to the presenter. onCreate has to inflate the
 * binding first, because the manager, header and click handlers all use mBinding. The activity
 * also acts as the presenter's view. Progress and errors from the token step arrive through an
 * anonymous callback, and the presenter's cardAdded call closes the screen.
 */
package com.dalrarel.ui.payment.stripePayment.addCard

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.ActivityCreateCardTokenBinding
import com.dalrarel.manager.StripePaymentManager
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.utility.setSafeOnClickListener
import com.stripe.android.model.Card

class AddCardActivity : BaseActivity(), AddCardContract.AddCardView {

    private lateinit var mBinding: ActivityCreateCardTokenBinding
    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var presenter: AddCardContract.AddCardPresenter
    private lateinit var paymentManager: StripePaymentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_create_card_token)
        changeStatusBarColor()
        paymentManager = StripePaymentManager(this)
        instantiateDependencies()
        initHeader()
        setClickEvent()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        // The activity is passed in as the view. AddCardPresenter casts it to LifecycleOwner, so
        // that cast fails if BaseActivity is not one.
        presenter = AddCardPresenter(this, dependenciesProvider)
    }


    private fun initHeader() {
        mBinding.layoutAddCardCommonHeader.textViewTitle.text = resources.getString(R.string.addCard)
    }

    private fun setClickEvent() {

        mBinding.layoutAddCardCommonHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }

        // With the postal code both disabled and not required, the widget can produce a card
        // without one.
        mBinding.cardInputWidget.setPostalCodeRequired(false)
        mBinding.cardInputWidget.setPostalCodeEnabled(false)

        mBinding.tvAddCard.setSafeOnClickListener {
            // CardInputWidget.getCard returns null while the input is incomplete or invalid. That
            // null is passed to createCardToken unchecked.
            val card: Card? = mBinding.cardInputWidget.getCard()
            paymentManager.createCardToken(card, object : StripePaymentManager.OnCardTokenCreate {
                override fun showHideProgress(isShow: Boolean) {
                    // The manager toggles the spinner through this flag: true shows it around the
                    // token request and false hides it.
                    if (isShow)
                        showProgress()
                    else
                        hideProgress()
                }

                override fun showErrorMsg(msg: Any) {
                    showMessage(msg)
                }

                override fun onCardCreated(token: String) {
                    // the Stripe token is sent to the backend to save the card
                    presenter.addCard(token)
                }
            })
        }
    }

    /**
     * The presenter calls this only after a reply with code 200, so a saved card ends this screen.
     */
    override fun cardAdded() {
        finish()
    }
}
