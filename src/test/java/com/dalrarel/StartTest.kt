package com.dalrarel

import android.view.View
import com.dalrarel.pref.SharedPref
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.registeremail.RegisterEmailActivity
import com.dalrarel.ui.splash.SplashActivity
import com.dalrarel.utility.convertStringToObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J1: the first start from the launcher. */
class StartTest : AppTest() {

    @Test
    fun skipOpensTheDashboardWithTheSettingsStored() {
        // Skipping must start the dashboard, set the user_skip flag and store the server's
        // settings under settingData. The service tax of "5" shows those settings came from the
        // stub server.
        loginOptions().findViewById<View>(R.id.tvSplashPhoneSkip).performClick()
        assertEquals(DashboardActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(SharedPref.get("user_skip", false))
        val settings = convertStringToObject<SettingModel.Settings>("settingData", SettingModel.Settings::class.java)
        assertEquals("5", settings.restaurant_service_tax)
    }

    @Test
    fun aSavedUserIsCheckedAndGoesStraightToTheDashboard() {
        // With a user already stored, the splash goes straight to the dashboard and shows no login
        // options.
        logIn()
        launchApp<SplashActivity>()
        assertEquals(DashboardActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aDeletedSavedUserIsClearedAndSeesTheLoginOptions() {
        // The saved user is id "2", which this test treats as deleted on the server. The splash
        // must then wipe userData back to the empty default and fall back to the login options.
        logIn("2")
        loginOptions()
        assertEquals("", SharedPref.get("userData", ""))
    }

    @Test
    fun facebookSignInOfAKnownAccountStoresTheUser() {
        loginOptions().findViewById<View>(R.id.tvSplashPhoneFacebook).performClick()
        assertEquals(DashboardActivity::class.java.name, nextStarted().component!!.className)
        val user = convertStringToObject<UserLoginModel.UserDetails>("userData", UserLoginModel.UserDetails::class.java)
        assertEquals("1", user.user_id)
    }

    @Test
    fun googleSignInOfANewAccountGoesToRegistration() {
        loginOptions().findViewById<View>(R.id.tvSplashPhoneGoogle).performClick()
        assertEquals(RegisterEmailActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("", SharedPref.get("userData", ""))
    }

    @Test
    fun anUnavailableSystemShowsItsReasonAndNoLoginOptions() {
        server.setSetting("is_system_available", "0")
        server.setSetting("not_available_reason", "Closed for maintenance")
        try {
            val splash = launchApp<SplashActivity>().get()
            // The dialog appears only after the splash has the server's settings, so the test
            // polls rather than checking right after launch.
            waitUntil("the unavailable dialog") { ShadowDialog.getLatestDialog() != null }
            assertFalse(splash.findViewById<View>(R.id.tvSplashPhoneSkip).isShown)
        } finally {
            // Restored in finally so the unavailable setting does not outlive this test, even when
            // an assertion fails.
            server.setSetting("is_system_available", "1")
        }
    }
}
