package com.dalrarel.rest

import okhttp3.Credentials

/** Omise's API with HTTP Basic auth (the secret key as user); server.url applies as in ApiClient. */
object OmiseApiClient {
    fun create(userName: String, password: String): Api = ApiClient.retrofit(
        "https://api.omise.co/",
        ApiClient.client.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", Credentials.basic(userName, password)).build())
        }.build()
    ).create(Api::class.java)
}
