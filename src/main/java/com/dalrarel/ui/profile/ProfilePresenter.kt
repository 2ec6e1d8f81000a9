/*
 * Drives the profile screen's two network requests: logging out and refreshing the stored user
 * details. Each request runs only when the network service reports online and dependenciesProvider
 * holds user details. Each builds a HashMap of form fields, shows progress and passes an
 * ApiCommonCallback to apisManager. Every callback hides progress first, then returns early when
 * isNotSafeToCallViewBack is true, so the other view calls are skipped once the view can no longer
 * be updated. logOut must first obtain the Firebase instance ID token asynchronously and sends the
 * request only from that completion listener. getUserDetail writes the returned details to
 * SharedPref and reloads them into dependenciesProvider.
 */
package com.dalrarel.ui.profile

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.dalrarel.R
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertObjectToString
import com.dalrarel.utility.convertStringToObject
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import java.util.HashMap

/**
 * The view must also implement LifecycleOwner, otherwise this cast throws at construction.
 */
class ProfilePresenter(view: ProfileContract.ProfileView, var dependenciesProvider: DependenciesProvider):
    LifecycleAwarePresenter<ProfileContract.ProfileView>(view as LifecycleOwner),ProfileContract.ProfilePresenter {


    override fun logOut(context: Context) {

        // This needs both connectivity and a logged-in user; failing either one leads to the
        // NO_INTERNET error below.
        if (dependenciesProvider.getNetworkStatusService.isOnline && dependenciesProvider.userDetails != null) {

            // The token arrives asynchronously, so the logout request is built and sent only
            // inside this listener.
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener<InstanceIdResult> { task ->
                    if (!task.isSuccessful) {
                        // No token, so no logout is sent; the user is told it failed.
                        if (!isNotSafeToCallViewBack()) view.showMessage(R.string.something_went_wrong)
                        return@OnCompleteListener
                    }

                    // Get new Instance ID token
                    val token = task.result?.token!!

                    // devicetype and vendor_id are fixed values. The other fields go through
                    // checkStringValue(""), so that they are not sent as null.
                    val hashMap: HashMap<String, String> = HashMap()
                    hashMap["user_id"] = dependenciesProvider.userDetails?.user_id.checkStringValue("")
                    hashMap["devicetype"] = "A"
                    hashMap["devicetoken"] = token.checkStringValue("")
                    hashMap["unique_id"] =  AppUtils.getDeviceId(context).checkStringValue("")
                    hashMap["vendor_id"] = "40922"
                    hashMap["is_langauge"] = AppUtils.stLanguage

                    // Progress is shown here. Each of the three callbacks below hides it.
                    view.showProgress()
                    dependenciesProvider.apisManager.logout(hashMap, object : ApiCommonCallback<com.dalrarel.commonClass.CommonResponse>() {
                        override fun onSuccess(response: com.dalrarel.commonClass.CommonResponse) {
                            // hideProgress runs before the lifecycle check, so it is called on
                            // every outcome; only logoutSuccess is skipped.
                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return
                            view.logoutSuccess()
                        }

                        override fun onError(model: NetworkingError) {
                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return
                            view.showError(model)
                        }

                        // A rejected session is reported through this separate callback, not
                        // through onError.
                        override fun onUnauthenticated() {
                            view.hideProgress()
                            if (isNotSafeToCallViewBack()) return
                            view.showSessionExpiredDialog()
                        }
                    })

                })


        } else {
            // Also reached when online but with no user details, so that case shows NO_INTERNET
            // too.
            view.showError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
        }
    }

    override fun getUserDetail() {
        if (dependenciesProvider.getNetworkStatusService.isOnline && dependenciesProvider.userDetails != null) {
            val hashMap: HashMap<String, String> = HashMap()
            // A null user_id is sent as an empty string.
            hashMap["user_id"] = dependenciesProvider.userDetails?.user_id ?: ""
            hashMap["vendor_id"] = "40922"
            hashMap["is_langauge"] = AppUtils.stLanguage
            view.showProgress()
            dependenciesProvider.apisManager.getUserDetail(hashMap, object : ApiCommonCallback<UserLoginModel>() {
                override fun onSuccess(response: UserLoginModel) {
                    view.hideProgress()
                    if (isNotSafeToCallViewBack()) return

                    // The response body carries its own code. 200 stores the details, 401 shows
                    // the session dialog, and any other code changes nothing beyond hiding
                    // progress.
                    if (response.code == 200) {
                        // The details are stored as a string under "userData" and then read back
                        // with the same key. The in-memory userDetails therefore matches the
                        // stored copy, and both keys must stay identical.
                        SharedPref.save("userData",response.user_details.convertObjectToString())
                        dependenciesProvider.userDetails = convertStringToObject("userData",
                            UserLoginModel.UserDetails::class.java)
                        view.refreshWalletLayout()
                    }else if(response.code == 401){
                        view.showSessionExpiredDialog()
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
        }else{
            // When offline with a user logged in, a message is shown; with no user, nothing is
            // shown at all.
            if(dependenciesProvider.userDetails != null){
                view.showMessage(R.string.no_internet_connection)
            }
        }
    }

}
