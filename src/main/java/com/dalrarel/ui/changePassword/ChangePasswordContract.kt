/*
 * The change-password contract. checkValidation takes the raw field texts and reports a failure
 * through showValidationError. callChangePassword sends the texts, and success reaches
 * onPasswordChanged with the server's CommonResponse.
 */
package com.dalrarel.ui.changePassword

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.utility.ValidationUtils

interface ChangePasswordContract {

    interface ChangePasswordView : BaseView<ChangePasswordPresenter> {
        fun showValidationError(state: ValidationUtils.ChangePasswordState)
        fun onPasswordChanged(response: CommonResponse)
    }

    interface ChangePasswordPresenter : BasePresenter {
        fun checkValidation(stPassword: String, stNewPassword: String, stRepeatNewPassword: String)
        fun callChangePassword(stPassword: String, stNewPassword: String, stRepeatNewPassword: String)
    }
}
