// Stands in for PayTabs' payment page: closes at once, cancelled, or paid (response code 100) when a test sets PayTabActivity.paid.
package com.paytabs.paytabs_sdk.payment.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class PayTabActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (paid) setResult(RESULT_OK, Intent().putExtra("pt_response_code", "100").putExtra("pt_transaction_id", "stand-in-" + System.currentTimeMillis()))
        else setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /** Only tests set this, to have the payment pass. */
        @JvmStatic
        var paid = false
    }
}
