// Stands in for Razorpay's PaymentResultListener.
package com.razorpay

interface PaymentResultListener {
    fun onPaymentSuccess(razorpayPaymentID: String?)

    fun onPaymentError(code: Int, response: String?)
}
