// Stands in for the localization library's storage: the chosen language, kept in its own preferences file.
package com.akexorcist.localizationactivity.ui

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

internal object LanguageSetting {
    /** The application's default language, set when the application attaches. */
    var default: Locale = Locale.getDefault()

    private fun prefs(context: Context) = context.getSharedPreferences("localization", Context.MODE_PRIVATE)

    fun save(context: Context, code: String) = prefs(context).edit().putString("language", code).apply()

    fun saved(context: Context): Locale = prefs(context).getString("language", null)?.let { Locale(it) } ?: default

    fun config(context: Context, locale: Locale): Configuration {
        Locale.setDefault(locale)
        return Configuration(context.resources.configuration).apply { setLocale(locale); setLayoutDirection(locale) }
    }

    fun wrap(context: Context): Context = saved(context).let { context.createConfigurationContext(config(context, it)) }
}
