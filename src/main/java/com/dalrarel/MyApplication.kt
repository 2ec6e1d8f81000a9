/*
 * Starts the app with English as the default locale, initializes DependenciesProvider, starts
 * UserAppService and opens a reconnecting Socket.IO connection. The socket's HTTP and WebSocket
 * traffic both go through one OkHttp client, and getSocketInstance exposes that socket afterwards.
 */
package com.dalrarel

import android.content.Context
import android.content.Intent
import android.util.Log
import com.akexorcist.localizationactivity.ui.LocalizationApplication
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.service.UserAppService
import io.socket.client.IO
import io.socket.client.Socket
import java.util.Locale
import okhttp3.OkHttpClient

class MyApplication: LocalizationApplication() {

    override fun getDefaultLanguage(base: Context): Locale {
        return Locale.ENGLISH
    }

    /**
     * Set only inside connectSocket; if IO.socket throws, it stays unset and getSocketInstance
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mSocket: Socket

    private fun setInstanceApp(app: Context) = DependenciesProvider.init(app)

    override fun onCreate() {
        super.onCreate()

        setInstanceApp(this)

        val service = Intent(this, UserAppService::class.java)
        try {
            // A failed start is logged, and startup still goes on to open the socket.
            startService(service)
        }catch (ex : Exception){
            Log.e("ApplicationClass", "${ex.message}")
        }

        connectSocket()

    }


    fun connectSocket(){
        val client = OkHttpClient.Builder().build()

        // The global defaults and the per-socket options below use the same client.
        IO.setDefaultOkHttpWebSocketFactory(client)
        IO.setDefaultOkHttpCallFactory(client)

        val options = IO.Options()
        options.reconnection = true

        options.callFactory = client
        options.webSocketFactory = client

        try {
            // The server.url system property overrides the built-in endpoint when it is set.
            mSocket = IO.socket(System.getProperty("server.url") ?: "https://dashboard.foodapp.example:8000/")
            mSocket.connect()
        }catch (ex: Exception){
            Log.e("SOCKET", "${ex.message}")
        }
    }

    fun getSocketInstance(): Socket{
        return mSocket
    }
}
