// Stands in for Omise's 3-D Secure page: closes at once, cancelled, or reaching the first expected return URL when a test sets AuthorizingPaymentActivity.paid.
package co.omise.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class AuthorizingPaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val returnUrl = intent.getStringArrayExtra("AuthorizingPaymentURLVerifier.expectedReturnURLPatterns")?.firstOrNull()
        if (paid && returnUrl != null) setResult(RESULT_OK, Intent().putExtra("AuthorizingPaymentURLVerifier.returnedURL", returnUrl))
        else setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /** Only tests set this, to have the authorization pass. */
        @JvmStatic
        var paid = false
    }
}
