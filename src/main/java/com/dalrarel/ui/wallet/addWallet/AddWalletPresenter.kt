/*
 * Backs a wallet top-up screen. It checks the typed amount, asks the server to create a recharge
 * order on a gateway-specific endpoint, polls the recharge status, and loads the user's saved
 * cards or marks one as default. Every network method checks connectivity first, then shows
 * progress and posts a string form map through apisManager. Each callback hides progress, then
 * returns early when isNotSafeToCallViewBack() is true, before it touches the view again. Cards
 * load in two requests: getAllCard fetches the list, and when it is non-empty getDefaultCard
 * fetches it again to mark the default entries.
 */
package com.dalrarel.ui.wallet.addWallet

import androidx.lifecycle.LifecycleOwner

import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardResponse
import com.dalrarel.ui.wallet.addWallet.model.RechargeOrderGenerateModel
import com.dalrarel.ui.wallet.addWallet.model.RechargeStatusModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.ValidationUtils

class AddWalletPresenter(
  view: AddWalletContract.AddWalletView,
  val provider: DependenciesProvider,
) : LifecycleAwarePresenter<AddWalletContract.AddWalletView>(view as LifecycleOwner), AddWalletContract.AddWalletPresenter {
  /**
   * Three outcomes. If checkStringValue rejects the text, ENTER_AMOUNT is shown. If it parses to
   * zero or less, ENTER_VALID_AMOUNT is shown. Otherwise, for example "150", the view is told to
   * start the recharge.
   */
  override fun checkValidation(stAmount: String) {
    when {
      !stAmount.checkStringValue() -> {
        view.showErrorState(ValidationUtils.AddWalletMoney.ENTER_AMOUNT)
      }
      (stAmount.toDoubleOrNull() ?: 0.0) <= 0 -> {
        view.showErrorState(ValidationUtils.AddWalletMoney.ENTER_VALID_AMOUNT)
      }
      else -> {
        view.rechargeWallet()
      }
    }
  }

  /**
   * The gateway name is matched ignoring case, so "Stripe" gives "stripe-recharge-wallet". stTxnId
   * is never sent to the server; it is only handed on to razorpayForRecharge.
   */
  override fun rechargeWallet(stTxnId: String,stOrderId: String,stAmount:String) {
    // The recharge endpoint depends on the configured payment gateway
    val uri = when {
      provider.settingModel?.payment_gateway.isNullOrEmpty() -> {
        ""
      }
      provider.settingModel?.payment_gateway.equals("stripe",true) -> {
        "stripe-recharge-wallet"
      }
      provider.settingModel?.payment_gateway.equals("paypal",true) -> {
        "paypal-recharge-wallet"
      }
      provider.settingModel?.payment_gateway.equals("razorpay",true) -> {
        "recharge_wallet"
      }
      else->""
    }
    // An empty path means the gateway is missing or not one of the three names. This is reported
    // as UNEXPECTED_RESPONSE_CODE and no request is made.
    if (!uri.checkStringValue()) {
      view.showError(NetworkingError(NetworkingError.ErrorType.UNEXPECTED_RESPONSE_CODE))
      return
    }
    if (provider.getNetworkStatusService.isOnline()) {
      // customer_id and user_id carry the same user id. Both become empty strings when userDetails
      // is null.
      val map = HashMap<String, String>()
      map["recharge_amount"] = stAmount
      map["vendor_id"] = "40922"
      map["is_langauge"] = AppUtils.stLanguage
      map["customer_id"] = provider.userDetails?.user_id ?: ""
      map["user_id"] = provider.userDetails?.user_id.orEmpty()
      map["currency"]= "INR"
      view.showProgress()
      provider.apisManager.rechargeWallet(map,"https://api.foodapp.example/api/v1/" + uri,object : ApiCommonCallback<RechargeOrderGenerateModel>() {
        override fun onSuccess(response: RechargeOrderGenerateModel) {
          view.hideProgress()
          // Progress is hidden even when the view is no longer safe to call; only the calls after
          // this check are skipped.
          if (isNotSafeToCallViewBack()) return
          if (response.code == 200) {
            // A 200 with a result passes the ids, amount and link to the view, with null fields
            // turned into empty strings. A 200 without a result, or any other code, shows the
            // server message instead.
            if (response.result != null){
              view.razorpayForRecharge(stTxnId,response.result.transaction_id.orEmpty(),response.result.recharge_id.orEmpty(),stAmount,response.result.recharge_link.orEmpty())
            }else{
              view.showMessage(response.msg.orEmpty())
            }
          } else {
            view.showMessage(response.msg.orEmpty())
          }
        }

        override fun onError(model: NetworkingError) {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          view.showError(model)
        }

        override fun onUnauthenticated() {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          view.showSessionExpiredDialog()
        }
      })
    } else {
      view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
    }
  }

  /**
   * Reports success only when the body code is 200. Any other code shows msg, or an empty string
   * when msg is null.
   */
  override fun checkRechargeStatus(stRechargeId: String, stTxnId: String) {
    if (provider.getNetworkStatusService.isOnline()) {
      val map = HashMap<String, String>()
      map["vendor_id"] = "40922"
      map["recharge_id"] = stRechargeId
      map["transaction_id"] = stTxnId
      view.showProgress()
      provider.apisManager.rechargeWalletStatus(map,object : ApiCommonCallback<RechargeStatusModel>() {
        override fun onSuccess(response: RechargeStatusModel) {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          if (response.code == 200){
            view.onRechargeSuccess()
          }else {
            view.showMessage(response.msg ?: "")
          }
        }

        override fun onError(model: NetworkingError) {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          view.showError(model)
        }

        override fun onUnauthenticated() {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          view.showSessionExpiredDialog()
        }
      })
    } else {
      view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
    }
  }

  override fun getAllCard() {
    // Without a logged-in user this returns without showing anything, so the view gets no callback.
    if (provider.userDetails == null) return
    // The !! on user_id below relies on this non-null check.
    if (provider.getNetworkStatusService.isOnline() && provider.userDetails != null) {
      val map = HashMap<String, String>()
      map["vendor_id"] = "40922"
      map["is_langauge"] = AppUtils.stLanguage
      map["user_id"] = provider.userDetails!!.user_id
      view.showProgress()
      provider.apisManager.getAllCard(map, object : ApiCommonCallback<SelectCardResponse>() {
        override fun onSuccess(response: SelectCardResponse) {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          when {
            // Only a 200 with at least one card goes on to the second request. An empty list,
            // another code, an error or an unauthenticated reply all end in noSavedCard, so no
            // session-expired dialog appears here.
            response.code == 200 && !response.result.isNullOrEmpty() -> {
              getDefaultCard(response.result)
            }
            else -> {
              view.noSavedCard()
            }
          }
        }

        override fun onError(model: NetworkingError) {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          view.noSavedCard()
        }

        override fun onUnauthenticated() {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          view.noSavedCard()
        }
      })
    } else {
      view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
    }
  }

  /**
   * Marks default cards in the list that getAllCard already fetched. It requests the card list
   * again; when a fetched card has default_card equal to "true" (ignoring case), it sets select on
   * the card in result with the same id. For example, result ids [a, b] with b returned as "TRUE"
   * ends with only b selected. Cards with no match keep their current select value. Offline, or
   * with no user, it does nothing and the view gets no callback.
   */
  fun getDefaultCard(result: ArrayList<SelectCardResponse.CardModel>) {
    if (provider.userDetails == null) return
    if (provider.getNetworkStatusService.isOnline() && provider.userDetails != null) {
      val map = HashMap<String, String>()
      map["vendor_id"] = "40922"
      map["is_langauge"] = AppUtils.stLanguage
      map["user_id"] = provider.userDetails!!.user_id
      view.showProgress()
      provider.apisManager.getAllCard(map, object : ApiCommonCallback<SelectCardResponse>() {
        override fun onSuccess(response: SelectCardResponse) {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          when {
            response.code == 200 -> {
              // Every fetched card is compared with every card in result, so the work grows with
              // the product of the two list sizes.
              response.result.forEach { cardResponseModel ->
                result.forEach { cardResultModel ->
                  if (cardResultModel.id == cardResponseModel.id && cardResponseModel.default_card.equals("true",true)) {
                    cardResultModel.select = true
                  }
                }
              }
              view.resultDefaultCard(result)
            }
            else -> {
              // A 401 in the body shows the session-expired dialog, and the unmarked list is still
              // delivered. Errors and unauthenticated replies also deliver it, so the view always
              // gets result once the request has been sent.
              if (response.code == 401) {
                view.showSessionExpiredDialog()
              }
              view.resultDefaultCard(result)
            }
          }
        }

        override fun onError(model: NetworkingError) {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          view.resultDefaultCard(result)
        }

        override fun onUnauthenticated() {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          view.resultDefaultCard(result)
          view.showSessionExpiredDialog()
        }
      })
    }
  }

  /**
   * Sends the card's id as card_number. On a 200 the view gets back the same position, so it can
   * update that row.
   */
  override fun setDefaultCard(cardModel: SelectCardResponse.CardModel, position: Int) {
    if (provider.getNetworkStatusService.isOnline() && provider.userDetails != null) {
      val map = HashMap<String, String>()
      map["vendor_id"] = "40922"
      map["is_langauge"] = AppUtils.stLanguage
      map["user_id"] = provider.userDetails!!.user_id
      map["card_number"] = cardModel.id
      view.showProgress()
      provider.apisManager.setDefaultCard(map, object : ApiCommonCallback<CommonResponse>() {
        override fun onSuccess(response: CommonResponse) {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          if (response.code == 200) {
            view.onSetDefaultCard(position)
          } else {
            view.showMessage(response.msg)
          }
        }

        override fun onError(model: NetworkingError) {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          view.showError(model)
        }

        override fun onUnauthenticated() {
          view.hideProgress()
          if (isNotSafeToCallViewBack()) return
          view.showSessionExpiredDialog()
        }
      })
    } else {
      // Unlike the other methods, this one shows a string resource rather than a NetworkingError.
      // This branch is also taken when no user is logged in, since both conditions share one if.
      view.showMessage(R.string.no_internet_connection)
    }
  }
}
