/*
 * On each save tap the screen reads the three fields as plain strings and hands them to the
 * presenter. The presenter answers through showValidationError or onPasswordChanged. Besides the
 * binding and the presenter, the screen keeps no state.
 */
package com.dalrarel.ui.changePassword

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.databinding.ActivityChangePasswordBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.utility.ValidationUtils
import com.dalrarel.utility.setSafeOnClickListener

/**
 * Current, new and repeated password; the presenter shows the first failed check or sends the
 * change, and the screen closes once it is done.
 */
class ChangePasswordActivity : BaseActivity(), ChangePasswordContract.ChangePasswordView {
    private lateinit var mBinding: ActivityChangePasswordBinding
    private lateinit var presenter: ChangePasswordContract.ChangePasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        changeStatusBarColor()
        // The presenter is built before the save listener is set, so a tap always has one to call.
        presenter = ChangePasswordPresenter(this, DependenciesProvider.getInstance())
        mBinding.layoutChangePasswordHeader.textViewTitle.text = getString(R.string.change_password_title)
        mBinding.layoutChangePasswordHeader.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.tvChangePasswordSave.setSafeOnClickListener {
            // The texts are passed untrimmed; the presenter gets exactly what was typed.
            presenter.checkValidation(
                mBinding.edCurrentPassword.text.toString(),
                mBinding.edNewPassword.text.toString(),
                mBinding.edRepeatNewPassword.text.toString()
            )
        }
    }

    override fun showValidationError(state: ValidationUtils.ChangePasswordState) {
        // This when is an expression with no else, so it must name every ChangePasswordState. A
        // new state will not compile until it is mapped to a message here.
        showMessage(
            when (state) {
                ValidationUtils.ChangePasswordState.ENTER_PASSWORD -> R.string.validation_current_password
                ValidationUtils.ChangePasswordState.ENTER_NEW_PASSWORD -> R.string.validation_new_password
                // This maps to the length message; the minimum length itself is checked outside
                // this screen.
                ValidationUtils.ChangePasswordState.PASSWORD_NEW_MUST_6 -> R.string.validation_password_length
                ValidationUtils.ChangePasswordState.ENTER_REPEAT_NEW_PASSWORD -> R.string.validation_repeat_password
                ValidationUtils.ChangePasswordState.CONFIRM_PASSWORD_NOT_MATCH -> R.string.validation_password_not_match
            }
        )
    }

    /**
     * The response is not read. Any call here closes the screen, and no result is set for the
     * caller.
     */
    override fun onPasswordChanged(response: CommonResponse) {
        finish()
    }
}
