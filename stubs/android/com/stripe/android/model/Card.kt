// Stands in for Stripe's Card model: what the card form read.
package com.stripe.android.model

class Card(val number: String, val expMonth: Int, val expYear: Int, val cvc: String)
