/*
 * Writes error and debug lines to logcat under the one tag "App".
 */
package com.dalrarel.utility

import android.util.Log

object Logger {
    private const val TAG = "App"
    fun e(msg: String) = Log.e(TAG, msg)
    fun d(msg: String) = Log.d(TAG, msg)
}
