/*
 * Validates a change-password form and, once every check passes, sends the change request through
 * the apis manager and passes the outcome back to the view. checkValidation is the entry point: it
 * reports the first failing rule as a ChangePasswordState and only then calls callChangePassword.
 * The request runs only when the network service reports online and user details exist; otherwise
 * a no-internet message is shown.
 */
package com.dalrarel.ui.changePassword

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.utility.ValidationUtils
import com.dalrarel.utility.checkStringValue

class ChangePasswordPresenter(view: ChangePasswordContract.ChangePasswordView,
                              var dependenciesProvider: DependenciesProvider) :
    LifecycleAwarePresenter<ChangePasswordContract.ChangePasswordView>(view as LifecycleOwner),
    ChangePasswordContract.ChangePasswordPresenter {

    /**
     * Checks run in a fixed order and only the first failure is reported, so the view gets one
     * ChangePasswordState per call and no request is sent until all five checks pass.
     */
    override fun checkValidation(stPassword: String, stNewPassword: String, stRepeatNewPassword: String) {
        if (!stPassword.checkStringValue()) {
            view.showValidationError(ValidationUtils.ChangePasswordState.ENTER_PASSWORD)
        } else if (!stNewPassword.checkStringValue()) {
            view.showValidationError(ValidationUtils.ChangePasswordState.ENTER_NEW_PASSWORD)
        } else if (stNewPassword.length < 6) {
            view.showValidationError(ValidationUtils.ChangePasswordState.PASSWORD_NEW_MUST_6)
        } else if (!stRepeatNewPassword.checkStringValue()) {
            view.showValidationError(ValidationUtils.ChangePasswordState.ENTER_REPEAT_NEW_PASSWORD)
        } else if (stNewPassword != stRepeatNewPassword) {
            view.showValidationError(ValidationUtils.ChangePasswordState.CONFIRM_PASSWORD_NOT_MATCH)
        } else {
            callChangePassword(stPassword, stNewPassword, stRepeatNewPassword)
        }
    }


    override fun callChangePassword(stPassword: String, stNewPassword: String, stRepeatNewPassword: String) {

        if (dependenciesProvider.getNetworkStatusService.isOnline() && dependenciesProvider.userDetails != null) {
            val map: HashMap<String, String> = HashMap()
            // The vendor_id is a fixed value, while the other fields come from the language
            // setting, the form inputs and the logged-in user.
            map["vendor_id"] = "40922"
            map["is_langauge"] = AppUtils.stLanguage
            map["password_current"] = stPassword
            map["password"] = stNewPassword
            map["user_id"] = dependenciesProvider.userDetails!!.user_id
            view.showProgress()
            dependenciesProvider.apisManager.changePassword(map, object : ApiCommonCallback<CommonResponse>() {
                override fun onSuccess(response: CommonResponse) {
                    view.hideProgress()
                    // Each callback calls hideProgress before this guard, so progress is dismissed
                    // even when the rest of the view calls are skipped.
                    if (isNotSafeToCallViewBack) return
                    view.showMessage(response.msg)
                    // The message is shown for any code, but only 200 and 401 lead to further view
                    // calls.
                    when (response.code) {
                        200 -> {
                            view.onPasswordChanged(response)
                        }
                        401 -> {
                            view.showSessionExpiredDialog()
                        }
                    }
                }

                override fun onError(model: NetworkingError) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return
                    view.showError(model)
                }

                override fun onUnauthenticated() {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack) return
                    view.showSessionExpiredDialog()
                }

            })
        } else
            view.showMessage(R.string.no_internet_connection)
    }

}
