// Stands in for Stripe's Token model.
package com.stripe.android.model

class Token(val id: String)
