package com.dalrarel

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.ui.wallet.WalletHistoryActivity
import com.dalrarel.ui.wallet.WalletHistoryResponse
import com.dalrarel.ui.wallet.addWallet.AddWalletActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.razorpay.Checkout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** J22 wallet history and J23 adding money (Razorpay, the stand-in's gateway), reached from the profile tab. */
class WalletTest : AppTest() {

    @Before
    fun logInUser() = logIn()

    /** From the launcher through the profile tab's row to the history, loaded. */
    private fun history(): ActivityController<WalletHistoryActivity> {
        // Tab 2 is the profile tab. The 1000 ms idle gives the history time to load before callers
        // read it.
        val history = opens<WalletHistoryActivity>(openDashboard().tab(2).findViewById(R.id.tvProfileWalletHistory))
        idle(1000)
        return history
    }

    /**
     * The same history the screen asks for, for user 1, parsed into the app's own response type
     * for comparison.
     */
    private fun serverHistory() = Gson().fromJson(call("get_user_wallet_history", "user_id" to "1"), WalletHistoryResponse::class.java).result

    /** Each shown transaction as amount, title and date. */
    private fun rows(history: Activity): List<List<String>> {
        val list = history.findViewById<RecyclerView>(R.id.recyclerViewWalletHistory)
        // A hidden list counts as no rows, so the empty state compares equal to an empty list.
        if (!list.isShown) return emptyList()
        // Only children the RecyclerView has laid out are read, so this is the visible rows, not
        // the whole history.
        return (0 until list.childCount).map { i ->
            listOf(R.id.tvWalletTransactionAmount, R.id.tvWalletTransactionTitle, R.id.tvWalletTransactionDate)
                .map { text(list.getChildAt(i), it) }
        }
    }

    private fun Activity.balanceShown() = text(this, R.id.tvWalletHistoryBalance)

    /** Types [amount] and asks to add it; returns the toast, if any. */
    private fun AddWalletActivity.add(amount: String) = submit(R.id.tvWalletAddMoney, R.id.edAddWalletAmount to amount)

    @Test
    fun historyListsTheStandInsTransactionsInItsOrderAndTheBalance() {
        val history = history().get()
        waitUntil("the transactions") { rows(history).isNotEmpty() }
        val server = serverHistory()
        // The rows must appear in the server's order, with amounts formatted exactly as the app
        // formats them.
        assertEquals(server.map { listOf(AppUtils.getAmountWithCurrency(it.amount!!), it.description, it.date) }, rows(history))
        assertEquals(AppUtils.getAmountWithCurrency(walletBalance().toString()), history.balanceShown())
    }

    @Test
    fun anEmptyHistoryShowsNone() {
        val user = standInData().getAsJsonArray("users")[0].asJsonObject   // its history is cleared for one test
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
        // Blank input gets the "enter amount" message. "0" and "0.00" both get the amount message,
        // so zero is refused whatever its decimals.
        assertEquals(app.getString(R.string.validationEnterAmount), add.add(""))
        assertEquals(app.getString(R.string.validationAmount), add.add("0"))
        assertEquals(app.getString(R.string.validationAmount), add.add("0.00"))
        assertFalse(add.isFinishing)
    }

    @Test
    fun anUnpaidRechargeLeavesTheBalance() {
        val before = walletBalance()
        val historyBefore = serverHistory()
        val add = opens<AddWalletActivity>(history().get().findViewById(R.id.tvWalletHistoryAddMoney)).get()
        assertEquals("Payment not received", add.add("100"))
        assertFalse(add.isFinishing)
        assertEquals(before, walletBalance(), 0.001)
        // A failed payment must add nothing to the server's balance or history.
        assertEquals(historyBefore, serverHistory())
    }

    @Test
    fun aPaidRechargeRaisesTheBalanceAndIsListedFirst() {
        Checkout.paid = true
        StubServer.gatewayPaid = true
        val before = walletBalance()
        val history = history()
        val add = opens<AddWalletActivity>(history.get().findViewById(R.id.tvWalletHistoryAddMoney)).get()
        // The history is stopped as it would be when covered by the add screen. Restarting it
        // later runs onRestart, onStart and onResume, where the new balance and row must appear.
        history.pause().stop()
        add.add("125.50")
        waitUntil("the screen to close") { add.isFinishing }
        // "125.50" adds 125.5. For example, a balance of 200.0 must become 325.5.
        assertEquals(before + 125.5, walletBalance(), 0.001)
        history.restart().start().resume()
        waitUntil("the new balance") { history.get().balanceShown() == AppUtils.getAmountWithCurrency((before + 125.5).toString()) }
        waitUntil("the recharge listed first") { rows(history.get()).firstOrNull()?.get(0) == AppUtils.getAmountWithCurrency("125.50") }
        // At least two rows means the recharge was added to the existing history, not shown in
        // place of it.
        assertTrue(rows(history.get()).size >= 2)
    }

    @Test
    fun withStripeTheSavedCardsAreListedAndAPaidRechargeChargesTheDefaultOne() {
        server.setSetting("payment_gateway", "stripe")
        StubServer.gatewayPaid = true
        val before = walletBalance()
        val add = opens<AddWalletActivity>(history().get().findViewById(R.id.tvWalletHistoryAddMoney)).get()
        waitUntil("the saved cards") { add.findViewById<RecyclerView>(R.id.listSavedCard).childCount == 2 }
        add.add("40")
        waitUntil("the screen to close") { add.isFinishing }
        assertEquals(before + 40, walletBalance(), 0.001)
    }
}
