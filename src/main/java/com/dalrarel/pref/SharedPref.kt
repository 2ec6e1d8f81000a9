package com.dalrarel.pref

import android.content.Context
import android.content.SharedPreferences

/** The app's saved values: Strings and Booleans by key. */
object SharedPref {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
    }

    fun save(key: String, value: Any) {
        prefs.edit().apply {
            if (value is Boolean) putBoolean(key, value) else putString(key, value.toString())
        }.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T =
        (if (default is Boolean) prefs.getBoolean(key, default) else prefs.getString(key, default as String?)) as T

    fun delete(key: String) = prefs.edit().remove(key).apply()

    fun clearAll() = prefs.edit().clear().apply()
}
