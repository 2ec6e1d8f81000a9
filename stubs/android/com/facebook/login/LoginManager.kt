// Stands in for Facebook login: logIn answers one stand-in account on the main thread.
package com.facebook.login

import android.os.Handler
import android.os.Looper

class LoginResult(val id: String, val firstName: String, val lastName: String, val email: String)

object LoginManager {
    val account = LoginResult("10000000000000001", "Alex", "Morgan", "alex.morgan@example.com")

    fun logIn(callback: (LoginResult) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(account) }
    }
}
