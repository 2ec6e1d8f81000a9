/*
 * The presenter logs out with a Context and fetches the user detail; the view learns of a finished
 * logout or redraws the wallet area.
 */
package com.dalrarel.ui.profile

import android.content.Context
import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface ProfileContract {

    interface ProfileView : BaseView<ProfilePresenter> {
        fun logoutSuccess()
        fun refreshWalletLayout()
    }

    interface ProfilePresenter : BasePresenter {
        fun logOut(context: Context)
        fun getUserDetail()
    }
}
