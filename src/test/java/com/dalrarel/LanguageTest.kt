/*
 * Drives the profile tab's language row to the language picker, picks the second row, confirms it,
 * and checks the saved preference, the restart intent to the splash screen and the locale the
 * splash screen then runs with. The JVM default locale and AppUtils.stLanguage are put back after
 * each test, so later tests do not inherit Arabic.
 */
package com.dalrarel

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.pref.SharedPref
import com.dalrarel.ui.selectLanguage.SelectLanguageActivity
import com.dalrarel.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** J9: choosing the app language from the profile tab. */
class LanguageTest : DashboardTest() {
    /**
     * Read when the test instance is built, before any language switch, so restoreLanguage has the
     * starting locale to put back.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLanguage() {
        Locale.setDefault(locale)
        AppUtils.stLanguage = AppUtils.DEFAULT_LANGUAGE
    }

    @Test
    fun choosingTheSecondLanguageSavesAndAppliesItAndRestartsAtTheSplash() {
        val screen = opens<SelectLanguageActivity>(dashboard().tab(2).findViewById(R.id.tvProfileLanguage)).get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewCommon)
        assertEquals(listOf("English", "Arabic"), rows(list, R.id.tvLanguageName))
        list.getChildAt(1).performClick()
        screen.findViewById<View>(R.id.tvCommon).performClick()
        assertEquals("ar", SharedPref.get("user_language", ""))
        val restart = nextStarted("splash")
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // Both flags must be set together: the splash starts in a new task and the old task is
        // cleared, so it is not stacked on the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        val splash = launch<SplashActivity>(restart).get()
        assertEquals("ar", splash.resources.configuration.locales[0].language)
        waitUntil("the settings in Arabic") { AppUtils.stLanguage == "ar" }
    }
}
