/*
 * Keeps app-wide compile-time constants in a companion object, so callers read them as
 * CommonAccess.NAME without creating an instance.
 */
package com.user

class CommonAccess {

    companion object {

        /**
         * Both base URLs end in a slash, so paths appended to them should not start with one.
         */
        const val API_URL = "https://api.shopapp.example/api/v1/"
        const val SOCKET_URL = "https://dashboard.shopapp.example:8000/"

        const val VENDOR_ID = "YOUR_VENDOR_ID"
        const val DEFAULT_LANGUAGE = "en"

        const val PAYTAB_CLIENT_ID = ""
        const val PAYTAB_CLIENT_SECRET = ""
        const val PAYTAB_MERCHANT_EMAIL = ""


        const val PAYMENT_GETAWAY_AUTORIZATION = ""

        const val STRIPE_PUBLISH_KEY = ""
        const val OMISE_PUBLISHABLE_KEY = ""
        const val OMISE_SECRET_KEY = ""

    }


}
