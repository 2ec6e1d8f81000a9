// Stands in for Stripe's ApiResultCallback.
package com.stripe.android

interface ApiResultCallback<in R> {
    fun onSuccess(result: R)

    fun onError(e: Exception)
}
