// Stands in for Razorpay's Checkout: every payment is cancelled (onPaymentError), unless a test sets Checkout.paid.
package com.razorpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Checkout {
    fun setImage(image: Int) {}

    /** Answers the activity, when it is a PaymentResultListener, on the main thread. */
    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as? PaymentResultListener ?: return
        Handler(Looper.getMainLooper()).post {
            if (paid) listener.onPaymentSuccess("pay_" + options.optString("order_id"))
            else listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user")
        }
    }

    companion object {
        private const val PAYMENT_CANCELED = 0

        /** Only tests set this, to have payments succeed. */
        @JvmStatic
        var paid = false

        @JvmStatic
        fun preload(context: Context) {}
    }
}
