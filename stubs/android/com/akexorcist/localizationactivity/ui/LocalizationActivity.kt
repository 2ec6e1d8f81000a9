// Stands in for the localization library's Activity base: applies the saved language when created; setLanguage changes it.
package com.akexorcist.localizationactivity.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

open class LocalizationActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageSetting.wrap(newBase))
    }

    /** Saves the language and recreates the activity in it; a language already shown changes nothing. */
    fun setLanguage(language: String) {
        val locale = Locale(language)
        if (resources.configuration.locales[0].language == locale.language) return
        LanguageSetting.save(this, language)
        @Suppress("DEPRECATION")
        applicationContext.resources.updateConfiguration(LanguageSetting.config(this, locale), null)
        recreate()
    }
}
