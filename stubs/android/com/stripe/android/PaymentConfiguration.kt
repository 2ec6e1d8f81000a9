// Stands in for Stripe's PaymentConfiguration: keeps the publishable key.
package com.stripe.android

import android.content.Context

object PaymentConfiguration {
    var publishableKey = ""
        private set

    @JvmStatic
    fun init(context: Context, publishableKey: String) {
        this.publishableKey = publishableKey
    }
}
