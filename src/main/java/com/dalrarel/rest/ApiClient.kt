package com.dalrarel.rest

import android.os.Handler
import android.os.Looper
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.manager.error.NetworkingError.ErrorType
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * The app server's Retrofit client. When the system property server.url is set, every request of
 * [client] (relative or absolute) goes to that server, keeping its path and query.
 */
object ApiClient {
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val server = System.getProperty("server.url")?.let { HttpUrl.parse(it) }
        chain.proceed(
            if (server == null) request
            else request.newBuilder().url(
                request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
            ).build()
        )
    }.build()

    /** Answers are handed to the main thread, as Retrofit does on a device. */
    fun retrofit(baseUrl: String, client: OkHttpClient = this.client): Retrofit = Retrofit.Builder().baseUrl(baseUrl)
        .client(client).addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()

    private val api: Api by lazy { retrofit(AppUtils.API_URL).create(Api::class.java) }

    /** [appServer] false is for calls to an absolute address; they go through the same client. */
    @Suppress("UNUSED_PARAMETER")
    fun create(appServer: Boolean = true): Api = api

    /** 2xx with a body → onSuccess; 401 → onUnauthenticated; any other answer or failure → onError. */
    fun <T> commonListener(listener: ApiCommonCallback<T>): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            when {
                response.code() == 401 -> listener.onUnauthenticated()
                response.isSuccessful && body != null -> listener.onSuccess(body)
                else -> listener.onError(NetworkingError(ErrorType.UNEXPECTED_RESPONSE_CODE))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) = listener.onError(
            NetworkingError(if (t is IOException) ErrorType.NO_INTERNET else ErrorType.UNEXPECTED_RESPONSE_CODE)
        )
    }
}
