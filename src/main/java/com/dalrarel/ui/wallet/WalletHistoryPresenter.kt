/*
 * Fetches the user's wallet history and refreshes the stored user details. Each call goes through
 * provider.apisManager with a map of vendor_id, is_langauge and user_id. When offline, both calls
 * are skipped and the view shows a no-internet message. getUserDetail is also skipped when
 * provider.userDetails is null. Replies reach the view only after isNotSafeToCallViewBack passes.
 */
package com.dalrarel.ui.wallet

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.utility.convertObjectToString
import com.dalrarel.utility.convertStringToObject

class WalletHistoryPresenter(
    view: WalletHistoryContract.WalletHistoryView,
    val provider: DependenciesProvider,
) : LifecycleAwarePresenter<WalletHistoryContract.WalletHistoryView>(view as LifecycleOwner),
    WalletHistoryContract.WalletHistoryPresenter {

    override fun getWalletHistory() {
        if (provider.getNetworkStatusService.isOnline()) {
            val map : HashMap<String, String> = HashMap()
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            // Callers must have provider.userDetails set, because online status is the only check
            // made before this line.
            map["user_id"] = provider.userDetails!!.user_id
            view.showProgress()

            provider.apisManager.getWalletHistory(map, object : ApiCommonCallback<WalletHistoryResponse>()
            {
                override fun onSuccess(response: WalletHistoryResponse) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    // Any code other than 200 is shown as an empty history rather than as an
                    // error.
                    if (response.code == 200)
                    {
                        view.successResponse(response)
                    } else {
                        view.noHistoryFound()
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    // Network errors also end in the empty-history state, with no error message
                    // shown.
                    view.noHistoryFound()
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return
                    // An expired session clears the list to the empty state and then opens the
                    // session-expired dialog.
                    view.noHistoryFound()
                    view.showSessionExpiredDialog()
                }
            })
        }
        else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

    override fun getUserDetail() {
        if (provider.getNetworkStatusService.isOnline() && provider.userDetails != null) {
            val map = HashMap<String, String>()
            map["user_id"] = provider.userDetails?.user_id ?: ""
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage

            provider.apisManager.getUserDetail(map, object : ApiCommonCallback<UserLoginModel>() {
                override fun onSuccess(response: UserLoginModel) {
                    if (isNotSafeToCallViewBack()) return
                    // A non-200 reply changes nothing and makes no view call.
                    if (response.code == 200) {
                        // The details are saved as a string under "userData". provider.userDetails
                        // is then rebuilt through convertStringToObject with that same key, so the
                        // view is told only after the in-memory copy is replaced.
                        SharedPref.save("userData", convertObjectToString(response.user_details))
                        provider.userDetails = convertStringToObject("userData", UserLoginModel.UserDetails::class.java)
                        view.userDetailsApiResponse()
                    }
                }

                override fun onError(model: NetworkingError) {
                    if (isNotSafeToCallViewBack()) return
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    if (isNotSafeToCallViewBack()) return
                    view.showSessionExpiredDialog()
                }
            })
        } else {
            view.showMessage(R.string.no_internet_connection)
        }
    }

}
