package com.dalrarel.utility

/** The form states that presenters report to their screens. */
object ValidationUtils {
    enum class ChangePasswordState {
        ENTER_PASSWORD, ENTER_NEW_PASSWORD, PASSWORD_NEW_MUST_6, ENTER_REPEAT_NEW_PASSWORD, CONFIRM_PASSWORD_NOT_MATCH
    }

    enum class AddWalletMoney { ENTER_AMOUNT, ENTER_VALID_AMOUNT }

    enum class AddAddressState { ENTER_HOUSE_NAME, LOCATION_NOT_GET }
}
