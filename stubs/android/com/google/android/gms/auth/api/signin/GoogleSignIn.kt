// Stands in for Google sign-in: signIn answers one stand-in account on the main thread.
package com.google.android.gms.auth.api.signin

import android.os.Handler
import android.os.Looper

class GoogleSignInAccount(val id: String, val givenName: String, val familyName: String, val email: String)

object GoogleSignIn {
    val account = GoogleSignInAccount("100000000000000000001", "Sam", "Taylor", "sam.taylor@example.com")

    fun signIn(callback: (GoogleSignInAccount) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(account) }
    }
}
