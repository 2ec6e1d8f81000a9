/*
 * A bound service: a screen binds, registers its callback through the binder, then asks to join a
 * driver's room. From then on each driver_location event whose first argument is a JSONObject goes
 * to that callback, until the service is destroyed.
 */
package com.dalrarel.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.dalrarel.MyApplication
import io.socket.emitter.Emitter
import org.json.JSONObject

/** Joins a driver's socket room and passes the driver's positions to the bound screen. */
class UserAppService : Service() {
    private var callback: UserServiceCallback? = null
    private val onLocation = Emitter.Listener { args ->
        (args.firstOrNull() as? JSONObject)?.let { callback?.onMessageReceived(it) }
    }

    interface UserServiceCallback {
        fun onMessageReceived(obj: JSONObject)
    }

    inner class UserServiceBinder : Binder() {
        fun initServiceCallback(cb: UserServiceCallback) {
            callback = cb
        }

        fun creatRoomWithDriver(driverId: String?) {
            if (driverId.isNullOrEmpty()) return
            socket()?.apply {
                // Removing the listener before adding it keeps a single registration when a room
                // is joined again, so each position is delivered once.
                off(LOCATION_EVENT, onLocation)
                on(LOCATION_EVENT, onLocation)
                emit(JOIN_EVENT, driverId)
            }
        }
    }

    /**
     * Any exception while getting the application's socket gives null, so joining and cleanup then
     * do nothing.
     */
    private fun socket() = try {
        (application as MyApplication).getSocketInstance()
    } catch (e: Exception) {
        null
    }

    override fun onBind(intent: Intent?): IBinder = UserServiceBinder()

    override fun onDestroy() {
        socket()?.off(LOCATION_EVENT, onLocation)
        super.onDestroy()
    }

    companion object {
        const val JOIN_EVENT = "join_room"
        const val LOCATION_EVENT = "driver_location"
    }
}
