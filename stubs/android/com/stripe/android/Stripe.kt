// Stands in for Stripe's client: every card is declined (onError), unless a test sets Stripe.paid.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import java.util.UUID

class Stripe(context: Context, publishableKey: String) {
    fun createCardToken(card: Card, callback: ApiResultCallback<Token>) {
        if (paid) callback.onSuccess(Token("tok_" + UUID.randomUUID().toString().replace("-", "").take(24)))
        else callback.onError(Exception("Your card was declined."))
    }

    companion object {
        /** Only tests set this, to have cards accepted. */
        @JvmStatic
        var paid = false
    }
}
