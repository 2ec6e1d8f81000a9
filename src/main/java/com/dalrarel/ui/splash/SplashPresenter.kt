/*
 * Makes the splash screen's network requests and relays each reply to the view. callSetting
 * applies the saved language first. It then stores the returned settings in the shared
 * DependenciesProvider and the restaurant name in AppUtils before the view sees them. The other
 * two requests send AppUtils.stLanguage, so they carry whatever language was last applied. A
 * successful social login keeps the user in both SharedPref and the provider.
 */
package com.dalrarel.ui.splash

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertObjectToString

/**
 * Checks the saved user, loads the settings (kept in DependenciesProvider and under "settingData")
 * and signs in social users.
 */
class SplashPresenter(view: SplashContract.SplashView, val dependenciesProvider: DependenciesProvider) :
    LifecycleAwarePresenter<SplashContract.SplashView>(view as LifecycleOwner), SplashContract.SplashPresenter {

    /**
     * A 200 code passes the response to the view; any other code, e.g. 404, or an unauthenticated
     * reply is handled as a deleted user.
     */
    override fun callCheckUser(userId: String) {
        val params = HashMap<String, String>()
        params["user_id"] = userId
        params["vendor_id"] = "40922"
        // Sends the language callSetting last loaded into AppUtils.stLanguage, so calling this
        // before callSetting sends the earlier value.
        params["is_langauge"] = AppUtils.stLanguage
        dependenciesProvider.apisManager.callCheckUser(params, object : ApiCommonCallback<CommonResponse>() {
            override fun onSuccess(response: CommonResponse) {
                // Each callback of this request starts with this check, so a reply that arrives
                // while isNotSafeToCallViewBack() is true is dropped without touching the view.
                if (isNotSafeToCallViewBack()) return
                if (response.code == 200) view.getResponseCheckUser(response) else view.userDeleted()
            }

            override fun onError(model: NetworkingError) {
                if (isNotSafeToCallViewBack()) return
                view.showError(model)
            }

            override fun onUnauthenticated() {
                if (isNotSafeToCallViewBack()) return
                view.userDeleted()
            }
        })
    }

    override fun callSetting() {
        // Uses the saved language, or AppUtils.DEFAULT_LANGUAGE when none was saved. It is applied
        // before the request starts, so the screen switches language even if the request fails.
        AppUtils.stLanguage = SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE)
        view.setLanguage()
        dependenciesProvider.apisManager.callCommonSetting(object : ApiCommonCallback<SettingModel>() {
            override fun onSuccess(response: SettingModel) {
                if (isNotSafeToCallViewBack()) return
                if (response.code == 200) {
                    // Settings are stored before the view is told, so code reached from
                    // getResponseSetting, and the store screens reading item_counts, find them in
                    // the provider.
                    dependenciesProvider.settingModel = response.settings
                    // Only the first terminology entry counts; a null or empty list gives null
                    // here, and checkStringValue then gets "" as its fallback.
                    AppUtils.stRestaurantName = checkStringValue(response.settings.terminology?.firstOrNull()?.restaurant_name, "")
                    view.getResponseSetting(response)
                } else {
                    // A non-200 reply shows the server's msg, and settingModel keeps its previous
                    // value.
                    view.showMessage(response.msg)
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
    }

    // The settings name no login methods, so every option is offered.
    override fun checkLoginMethod(model: SettingModel.Settings?) {
        view.showLoginMethodOption(loginPhone = true, loginEmail = true, loginFacebook = true, loginGoogle = true)
    }

    override fun callSocialLogin(socialId: String, type: String, firstName: String, lastName: String, email: String) {
        val params = HashMap<String, String>()
        params["social_id"] = socialId
        params["login_type"] = type
        params["first_name"] = firstName
        params["last_name"] = lastName
        params["email"] = email
        params["devicetype"] = AppUtils.DEVICE_TYPE
        params["vendor_id"] = "40922"
        params["is_langauge"] = AppUtils.stLanguage
        view.showProgress()
        dependenciesProvider.apisManager.callSocialLogin(params, object : ApiCommonCallback<UserLoginModel>() {
            override fun onSuccess(response: UserLoginModel) {
                view.hideProgress()
                if (isNotSafeToCallViewBack()) return
                // 200 is a known user; any other code means the user must register first.
                if (response.code == 200) {
                    // The user is written to SharedPref under "userData" as the string from
                    // convertObjectToString and also kept in the provider, so both hold the same
                    // user afterwards.
                    SharedPref.save("userData", convertObjectToString(response.user_details))
                    dependenciesProvider.userDetails = response.user_details
                    view.openDashboard()
                } else {
                    // Hands back exactly the values the call was made with; nothing from the
                    // response is used on this path.
                    view.openLoginForRegister(socialId, type, firstName, lastName, email)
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
    }
}
