/*
 * Drives account screens end to end in Robolectric against the server that AppTest starts. Each
 * test saves a login, then opens a screen from the dashboard or the address list, fills its fields
 * and clicks. It then checks the toast, the next started intent, or data read back from the
 * server. The private helpers chain AppTest's click and launch helpers, so the intent a button
 * starts becomes a running activity. Address tests compare what the screen showed with the rows
 * the server stored.
 */
package com.dalrarel

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.dalrarel.pref.SharedPref
import com.dalrarel.ui.changePassword.ChangePasswordActivity
import com.dalrarel.ui.deliveryAddress.DeliveryAddressActivity
import com.dalrarel.ui.deliveryAddress.addAddress.AddAddressActivity
import com.dalrarel.ui.deliveryAddress.model.DeliveryAddressMainModel
import com.dalrarel.ui.locationpicker.LocationPickerActivity
import com.dalrarel.ui.splash.SplashActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J15 change password, J16 the profile tab and log out, J17 add and edit an address, J18 the place search. */
class AccountTest : AppTest() {

    /** From the launcher to the dashboard's profile tab. */
    private fun profile() = openDashboard().tab(2)

    /**
     * Clicks the view with this id in from, waits for the intent it starts and runs that activity
     * to resumed. The cast to A is unchecked, so a wrong type fails only where the result is used.
     */
    private fun <A : Activity> opens(from: Activity, id: Int): A = opens<A>(from.findViewById(id)).get()

    /**
     * Starts the address list directly with an explicit intent rather than through the dashboard.
     */
    private fun addressList() = launch<DeliveryAddressActivity>(Intent(app, DeliveryAddressActivity::class.java)).get()

    /**
     * Reads user 1's saved addresses straight from the server, so assertions see what was stored
     * rather than what was shown.
     */
    private fun addresses(): List<DeliveryAddressMainModel.DeliveryAddressResult> =
        Gson().fromJson(call("list_shiping_address", "user_id" to "1"), DeliveryAddressMainModel::class.java).result

    @Test
    fun theProfileShowsTheUserAndWalletAndLogOutReachesTheLoginOptions() {
        logIn()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val dashboard = profile()
        // The name arrives after an HTTP answer, so the test polls for it instead of reading it
        // once.
        waitUntil("the user's details") { text(dashboard, R.id.tvProfileName) == "Asha Rao" }
        assertTrue(text(dashboard, R.id.tvProfileWallet).contains("500"))
        // Log out must start the splash and leave the saved user as an empty string; the splash it
        // starts must then reach the login options.
        val next = clickStarts(dashboard.findViewById(R.id.tvProfileLogout))
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals("", SharedPref.get("userData", ""))
        loginOptions(launch<SplashActivity>(next).get())
    }

    @Test
    fun aGuestIsOfferedTheLoginFromTheProfile() {
        // A guest is marked by user_skip with no user logged in. The profile then shows the guest
        // label, hides log out and offers a login that starts the splash.
        SharedPref.save("user_skip", true)
        val dashboard = profile()
        assertEquals(app.getString(R.string.profile_guest), text(dashboard, R.id.tvProfileName))
        assertFalse(dashboard.findViewById<View>(R.id.tvProfileLogout).isShown)
        val next = clickStarts(dashboard.findViewById(R.id.tvProfileLogin))
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("FromProfile", false))
    }

    @Test
    fun changePasswordShowsTheFirstFailedCheck() {
        logIn()
        val screen = opens<ChangePasswordActivity>(profile(), R.id.tvProfileChangePassword)
        // Fills the three fields, taps save and returns the toast shown for it.
        fun check(current: String, new: String, repeat: String) = screen.submit(R.id.tvChangePasswordSave,
            R.id.edCurrentPassword to current, R.id.edNewPassword to new, R.id.edRepeatNewPassword to repeat)
        // The cases walk the checks in order: empty current password, empty new one (even with a
        // repeat filled), a five-letter new one, an empty repeat, then a mismatch. Each case
        // passes every earlier check, so its toast names the first check that fails.
        assertEquals(app.getString(R.string.validation_current_password), check("", "", ""))
        assertEquals(app.getString(R.string.validation_new_password), check("secret123", "", "abcdef"))
        // Five letters fail the length check that the six-letter "abcdef" passes in the next two
        // cases.
        assertEquals(app.getString(R.string.validation_password_length), check("secret123", "abcde", "abcde"))
        assertEquals(app.getString(R.string.validation_repeat_password), check("secret123", "abcdef", ""))
        assertEquals(app.getString(R.string.validation_password_not_match), check("secret123", "abcdef", "abcdeg"))
        // None of these cases closes the screen.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        logIn()
        val dashboard = profile()
        // Opens a new change-password screen from the same dashboard for each attempt, so every
        // attempt starts with empty fields; idle lets the server's answer arrive.
        fun change(current: String, new: String): ChangePasswordActivity {
            val screen = opens<ChangePasswordActivity>(dashboard, R.id.tvProfileChangePassword)
            screen.submit(R.id.tvChangePasswordSave, R.id.edCurrentPassword to current, R.id.edNewPassword to new, R.id.edRepeatNewPassword to new)
            idle()
            return screen
        }
        val wrong = change("wrong-one", "newpass1")
        assertFalse(wrong.isFinishing)
        // A refusal shows exactly one toast with the server's message, and the screen stays open.
        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        // The sequence depends on the server keeping the change. After secret123 becomes newpass1,
        // secret123 is refused, and the last call sets the password back to secret123.
        assertTrue(change("secret123", "newpass1").isFinishing)
        assertFalse(change("secret123", "other123").isFinishing)
        assertTrue(change("newpass1", "secret123").isFinishing)
    }

    @Test
    fun anAddedAddressHasTheMapCentresGeocodedAddressAndIsListedByTheServer() {
        logIn()
        // Saves a location with an empty address at fixed coordinates; the add screen's location
        // text must then fill in from geocoding.
        saveLocation("", "12.9352", "77.6245")
        val list = addressList()
        val screen = opens<AddAddressActivity>(list, R.id.tvCommon)
        waitUntil("the geocoded address") { text(screen, R.id.tvAddAddressLocation).contains("Koramangala 5th Block") }
        // Picks the tag at index 1, which the stored row must show as "Office" in
        // adress_clarification.
        rows(screen.findViewById(R.id.recyclerViewAddressTag))[1].performClick()
        screen.submit(R.id.tvAddAddressSave, R.id.edAddAddressHouseName to "Rose Villa",
            R.id.edAddAddressFlatNo to "12", R.id.edAddAddressLandmark to "Opposite the school")
        // Waiting for the screen to close before reading back means the save has finished.
        waitUntil("the screen to close") { screen.isFinishing }
        // single fails if the house name was stored twice or not at all.
        val added = addresses().single { it.house_name == "Rose Villa" }
        assertEquals(listOf("Office", "12", "Opposite the school", "Bengaluru", "Karnataka"),
            listOf(added.adress_clarification, added.flat_no, added.landmark, added.city, added.state))
        // The stored address must equal the geocoded text the screen showed, and the coordinates
        // must match the saved location within 1e-4.
        assertEquals(text(screen, R.id.tvAddAddressLocation), added.shiping_address)
        assertEquals(12.9352, added.latitude!!.toDouble(), 1e-4)
        assertEquals(77.6245, added.longitude!!.toDouble(), 1e-4)
    }

    @Test
    fun anAddressNeedsAHouseNameThenALocation() {
        logIn()
        val list = addressList()
        val screen = opens<AddAddressActivity>(list, R.id.tvCommon)
        // Lets the screen settle before the first save, which is made with nothing typed.
        idle()
        // With nothing typed, the house name check fails first; a house name alone then fails the
        // location check.
        assertEquals(app.getString(R.string.validation_house_name), screen.submit(R.id.tvAddAddressSave))
        assertEquals(app.getString(R.string.validation_location), screen.submit(R.id.tvAddAddressSave, R.id.edAddAddressHouseName to "Rose Villa"))
    }

    @Test
    fun anEditedAddressMovedWhereNoPlaceIsFoundAsksForALocation() {
        logIn()
        // The first listed address is opened for editing through its edit button.
        val first = rows(addressList().findViewById(R.id.recyclerViewCommon))[0]
        val screen = opens<AddAddressActivity>(first.findViewById(R.id.tvDeliveryAddressEdit)).get()
        idle()
        (screen.supportFragmentManager.findFragmentById(R.id.mapAddAddress) as SupportMapFragment)
            .getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 16f)) }
        // The camera moved to latitude and longitude zero yields no geocoded place, so the test
        // waits for the location text to become empty.
        waitUntil("no address") { text(screen, R.id.tvAddAddressLocation).isEmpty() }
        // An edited address with no location is refused with the same message as a new one.
        assertEquals(app.getString(R.string.validation_location), screen.submit(R.id.tvAddAddressSave))
    }

    @Test
    fun anEditedAddressTakesATypedPlaceFromTheSearch() {
        logIn()
        val list = addressList()
        // Picks the row by its shown address; single fails if no row or more than one row matches.
        val office = rows(list.findViewById(R.id.recyclerViewCommon))
            .single { text(it, R.id.tvDeliveryAddress) == "Whitefield Main Road, Bengaluru" }
        val screen = opens<AddAddressActivity>(office.findViewById(R.id.tvDeliveryAddressEdit)).get()
        idle()
        // The edit screen is pre-filled from the chosen address.
        assertEquals("Tech Park", text(screen, R.id.edAddAddressHouseName))

        // Tapping the location text starts the place search. Its intent is launched here and used
        // again below to hand the result back.
        val search = clickStarts(screen.findViewById(R.id.tvAddAddressLocation))
        val picker = launch<LocationPickerActivity>(search).get()
        picker.findViewById<EditText>(R.id.edLocationSearch).setText("indiranagar")
        // The typed query must produce exactly one result row, which is clicked.
        rows(picker.findViewById(R.id.recyclerViewLocation)).single().performClick()
        waitUntil("the place") { picker.isFinishing }
        // The picker finishes with RESULT_OK and puts the place's latitude, longitude and address
        // in its result intent.
        val place = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(12.9784, place.getDoubleExtra("latitude", 0.0), 1e-6)
        assertTrue(place.getStringExtra("address")!!.startsWith("Indiranagar 100 Feet Road"))

        // receiveResult hands the picker's result to the edit screen as the answer to the search
        // intent that screen started.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, place)
        waitUntil("the place's address") { text(screen, R.id.tvAddAddressLocation) == place.getStringExtra("address") }
        // Only the landmark is typed; the other fields keep their pre-filled values, which the
        // stored row must still carry.
        screen.submit(R.id.tvAddAddressSave, R.id.edAddAddressLandmark to "Gate 3")
        waitUntil("the screen to close") { screen.isFinishing }
        // The edited row keeps its shiping_id of 2, so it is read back by that id and must hold
        // the picked place's address and coordinates.
        val edited = addresses().single { it.shiping_id == "2" }
        assertEquals(listOf(place.getStringExtra("address"), "Tech Park", "Gate 3", "Office", "Bengaluru"),
            listOf(edited.shiping_address, edited.house_name, edited.landmark, edited.adress_clarification, edited.city))
        assertEquals(77.6408, edited.longitude!!.toDouble(), 1e-4)
    }
}
