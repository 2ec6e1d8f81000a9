// Stands in for Omise's card form: closes at once, cancelled, or with a token when a test sets CreditCardActivity.paid.
package co.omise.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class CreditCardActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (paid) setResult(RESULT_OK, Intent().putExtra("OmiseActivity.token", "tokn_stand_in_" + System.currentTimeMillis()))
        else setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /** Only tests set this, to have the form return a card token. */
        @JvmStatic
        var paid = false
    }
}
