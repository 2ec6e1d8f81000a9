package com.dalrarel

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.splash.SplashActivity
import com.dalrarel.ui.wallet.WalletHistoryActivity
import com.dalrarel.ui.wallet.WalletHistoryResponse
import com.dalrarel.ui.wallet.addWallet.AddWalletActivity
import com.dalrarel.utility.convertObjectToString
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** J22 wallet history and J23 adding money (Razorpay, the stand-in's gateway), reached from the profile tab. */
class WalletTest : AppTest() {

    @Before
    fun logIn() {
        DependenciesProvider.getInstance().userDetails = null
        SharedPref.save("userData", convertObjectToString(UserLoginModel.UserDetails().apply { user_id = "1" }))
    }

    @After
    fun unpaid() {
        Checkout.paid = false
        StubServer.gatewayPaid = false
        server.setSetting("payment_gateway", "razorpay")
    }

    private fun <A : Activity> opens(button: View): ActivityController<A> {
        shadowOf(app).clearNextStartedActivities()
        button.performClick()
        return launch(nextStarted())
    }

    /** From the launcher through the profile tab's row to the history, loaded. */
    private fun history(): ActivityController<WalletHistoryActivity> {
        launchApp<SplashActivity>()
        val dashboard = launch<DashboardActivity>(nextStarted()).get()
        dashboard.findViewById<TabLayout>(R.id.tabDashboard).getTabAt(2)!!.select()
        idle()
        val history = opens<WalletHistoryActivity>(dashboard.findViewById(R.id.tvProfileWalletHistory))
        idle(1000)
        return history
    }

    private fun <T> ask(endpoint: String, type: Class<T>): T {
        val c = URL(server.url() + endpoint).openConnection() as HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("user_id=1".toByteArray()) }
        return Gson().fromJson(c.inputStream.reader().readText(), type)
    }

    private fun balance() = ask("get_user_details", UserLoginModel::class.java).user_details.wallet_amount!!.toDouble()

    /** Each shown transaction as amount, title and date. */
    private fun rows(history: Activity): List<List<String>> {
        val list = history.findViewById<RecyclerView>(R.id.recyclerViewWalletHistory)
        if (!list.isShown) return emptyList()
        return (0 until list.childCount).map { i ->
            listOf(R.id.tvWalletTransactionAmount, R.id.tvWalletTransactionTitle, R.id.tvWalletTransactionDate)
                .map { list.getChildAt(i).findViewById<TextView>(it).text.toString() }
        }
    }

    private fun Activity.balanceShown() = findViewById<TextView>(R.id.tvWalletHistoryBalance).text.toString()

    /** Types [amount] and asks to add it; returns the toast, if any. */
    private fun AddWalletActivity.add(amount: String): String? {
        findViewById<EditText>(R.id.edAddWalletAmount).setText(amount)
        idle(1100)
        ShadowToast.reset()
        findViewById<View>(R.id.tvWalletAddMoney).performClick()
        waitUntil("an answer") { ShadowToast.getTextOfLatestToast() != null || isFinishing }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The stand-in's record of user 1 (its history is cleared for one test). */
    private fun standInUser(): JsonObject {
        val shop = StubServer::class.java.getDeclaredField("shop").apply { isAccessible = true }.get(server)
        val db = shop.javaClass.getDeclaredField("db").apply { isAccessible = true }.get(shop) as JsonObject
        return db.getAsJsonArray("users")[0].asJsonObject
    }

    @Test
    fun historyListsTheStandInsTransactionsInItsOrderAndTheBalance() {
        val history = history().get()
        waitUntil("the transactions") { rows(history).isNotEmpty() }
        val server = ask("get_user_wallet_history", WalletHistoryResponse::class.java).result
        assertEquals(server.map { listOf(AppUtils.getAmountWithCurrency(it.amount!!), it.description, it.date) }, rows(history))
        assertEquals(AppUtils.getAmountWithCurrency(balance().toString()), history.balanceShown())
    }

    @Test
    fun anEmptyHistoryShowsNone() {
        val user = standInUser()
        val saved = user.remove("wallet_history")
        user.add("wallet_history", JsonArray())
        try {
            val history = history().get()
            waitUntil("the empty state") { history.findViewById<View>(R.id.layoutWalletHistoryNoData).isShown }
            assertEquals(emptyList<List<String>>(), rows(history))
        } finally {
            user.add("wallet_history", saved)
        }
    }

    @Test
    fun anEmptyOrZeroAmountIsRefused() {
        val add = opens<AddWalletActivity>(history().get().findViewById(R.id.tvWalletHistoryAddMoney)).get()
        assertEquals(app.getString(R.string.validationEnterAmount), add.add(""))
        assertEquals(app.getString(R.string.validationAmount), add.add("0"))
        assertEquals(app.getString(R.string.validationAmount), add.add("0.00"))
        assertFalse(add.isFinishing)
    }

    @Test
    fun anUnpaidRechargeLeavesTheBalance() {
        val before = balance()
        val historyBefore = ask("get_user_wallet_history", WalletHistoryResponse::class.java).result
        val add = opens<AddWalletActivity>(history().get().findViewById(R.id.tvWalletHistoryAddMoney)).get()
        assertEquals("Payment not received", add.add("100"))
        assertFalse(add.isFinishing)
        assertEquals(before, balance(), 0.001)
        assertEquals(historyBefore, ask("get_user_wallet_history", WalletHistoryResponse::class.java).result)
    }

    @Test
    fun aPaidRechargeRaisesTheBalanceAndIsListedFirst() {
        Checkout.paid = true
        StubServer.gatewayPaid = true
        val before = balance()
        val history = history()
        val add = opens<AddWalletActivity>(history.get().findViewById(R.id.tvWalletHistoryAddMoney)).get()
        history.pause().stop()
        add.add("125.50")
        waitUntil("the screen to close") { add.isFinishing }
        assertEquals(before + 125.5, balance(), 0.001)
        history.restart().start().resume()
        waitUntil("the new balance") { history.get().balanceShown() == AppUtils.getAmountWithCurrency((before + 125.5).toString()) }
        waitUntil("the recharge listed first") { rows(history.get()).firstOrNull()?.get(0) == AppUtils.getAmountWithCurrency("125.50") }
        assertTrue(rows(history.get()).size >= 2)
    }

    @Test
    fun withStripeTheSavedCardsAreListedAndAPaidRechargeChargesTheDefaultOne() {
        server.setSetting("payment_gateway", "stripe")
        StubServer.gatewayPaid = true
        val before = balance()
        val add = opens<AddWalletActivity>(history().get().findViewById(R.id.tvWalletHistoryAddMoney)).get()
        waitUntil("the saved cards") { add.findViewById<RecyclerView>(R.id.listSavedCard).childCount == 2 }
        add.add("40")
        waitUntil("the screen to close") { add.isFinishing }
        assertEquals(before + 40, balance(), 0.001)
    }
}
