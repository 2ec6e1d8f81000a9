// Stands in for the localization library's Application base: the saved language, or the default, applied to the base context.
package com.akexorcist.localizationactivity.ui

import android.app.Application
import android.content.Context
import java.util.Locale

open class LocalizationApplication : Application() {
    open fun getDefaultLanguage(base: Context): Locale = Locale.getDefault()

    override fun attachBaseContext(base: Context) {
        LanguageSetting.default = getDefaultLanguage(base)
        super.attachBaseContext(LanguageSetting.wrap(base))
    }
}
