// Stands in for Stripe's PaymentConfiguration: the stand-in needs no key, so init keeps nothing.
package com.stripe.android

import android.content.Context

object PaymentConfiguration {
    @JvmStatic
    fun init(context: Context, publishableKey: String) {
    }
}
