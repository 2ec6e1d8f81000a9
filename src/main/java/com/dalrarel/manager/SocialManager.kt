package com.dalrarel.manager

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn

/** Google and Facebook sign-in; the account comes back to the listener with its type ("google" or "facebook"). */
@Suppress("UNUSED_PARAMETER")
class SocialManager(private val activity: Activity, private val listener: OnSocialListener) {

    interface OnSocialListener {
        fun onSocialLoginSuccess(socialId: String, type: String, firstName: String, lastName: String, email: String)
    }

    fun signInFacebook() = LoginManager.logIn {
        listener.onSocialLoginSuccess(it.id, "facebook", it.firstName, it.lastName, it.email)
    }

    fun signInGoogle() = GoogleSignIn.signIn {
        listener.onSocialLoginSuccess(it.id, "google", it.givenName, it.familyName, it.email)
    }

    /** The sign-in stand-ins answer by callback, so no activity result is theirs. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
