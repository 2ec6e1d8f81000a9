/*
 * Defines the two sides of the splash screen's view–presenter pair. The presenter makes the user
 * check, settings load and social sign-in requests. The view receives each outcome, from a deleted
 * user to the choice between opening the dashboard and opening registration.
 */
package com.dalrarel.ui.splash

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.responseModel.SettingModel

interface SplashContract {

    interface SplashView : BaseView<SplashPresenter> {
        fun getResponseCheckUser(model: CommonResponse)
        fun setLanguage()
        fun userDeleted()
        fun getResponseSetting(model: SettingModel)
        fun showLoginMethodOption(loginPhone: Boolean, loginEmail: Boolean, loginFacebook: Boolean, loginGoogle: Boolean)
        fun openDashboard()
        fun openLoginForRegister(facebookId: String, type: String, firstName: String, lastName: String, email: String)
    }

    interface SplashPresenter : BasePresenter {
        fun callSocialLogin(socialId: String, type: String, firstName: String, lastName: String, email: String)
        fun callCheckUser(userId: String)
        fun callSetting()
        fun checkLoginMethod(model: SettingModel.Settings?)
    }
}
