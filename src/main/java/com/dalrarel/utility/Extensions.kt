/*
 * Gathers small helpers the screens call. They cover string checks that treat null, blank and
 * "null" alike, view visibility shortcuts, and a click listener that drops repeats within a
 * second. They also convert between objects and JSON saved in SharedPref through Gson, and show
 * alert dialogs and toasts. The home screen's order types and banner intent extra are built here
 * too. The only state any of them keeps is the last-click time inside each safe listener.
 */
package com.dalrarel.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.dalrarel.R
import com.dalrarel.pref.SharedPref
import com.dalrarel.ui.home.model.BannerModel
import com.dalrarel.ui.home.model.DashboardOrderTypeModel
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Helpers the screens share; the plain forms of the extensions carry a @JvmName so both compile.

/** True for a value that is not null, blank or "null". */
fun String?.checkStringValue(): Boolean = !isNullOrBlank() && !equals("null", true)

/**
 * Returns the string itself when it passes the check above, else default. So null, "", "  ",
 * "null" and "NULL" all give default, while " a " is kept unchanged.
 */
fun String?.checkStringValue(default: String): String = if (checkStringValue()) this!! else default

/**
 * A form taking the value as an argument, used as checkStringValue(x, "0") by the wallet screen.
 */
@JvmName("checkString")
fun checkStringValue(value: String?): Boolean = value.checkStringValue()

@JvmName("checkString")
fun checkStringValue(value: String?, default: String): String = value.checkStringValue(default)

/**
 * GONE frees the view's layout space while INVISIBLE keeps it; the plain functions below only
 * forward to these extensions.
 */
fun View.visible() { visibility = View.VISIBLE }
fun View.gone() { visibility = View.GONE }
fun View.invisible() { visibility = View.INVISIBLE }
@JvmName("visibleView") fun visible(view: View) = view.visible()
@JvmName("goneView") fun gone(view: View) = view.gone()
@JvmName("invisibleView") fun invisible(view: View) = view.invisible()

/** A click within a second of the last one taken is ignored. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Held per listener, so each view and each call to this function keeps its own clock; zero
    // means no click has been taken yet.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // The first click is always taken. Example: after a taken click at 5000 ms, a tap at 5600
        // ms is dropped, but a tap at 6100 ms is taken (1100 ≥ 1000). A dropped tap does not move
        // last.
        if (last != 0L && now - last < 1000) return@setOnClickListener
        last = now
        onSafeClick(it)
    }
}

@JvmName("setSafeClick")
fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) = view.setSafeOnClickListener(onSafeClick)

/**
 * Gson writes null as the text "null", which checkStringValue treats like an empty value.
 */
fun Any?.convertObjectToString(): String = Gson().toJson(this)

@JvmName("objectToString")
fun convertObjectToString(value: Any?): String = value.convertObjectToString()

/** The object saved as JSON under the SharedPref key; null when nothing is saved. */
fun <T> convertStringToObject(key: String, cls: Class<T>): T = Gson().fromJson(SharedPref.get(key, ""), cls)

/**
 * The receiver is the SharedPref key, not the JSON itself.
 */
@JvmName("keyToObject")
fun <T> String.convertStringToObject(cls: Class<T>): T = convertStringToObject(this, cls)

/** The saved cart lines; empty when none are saved. */
fun convertStringToObject(key: String): ArrayList<MenuItemDetail> =
    Gson().fromJson(SharedPref.get(key, ""), object : TypeToken<ArrayList<MenuItemDetail>>() {}.type) ?: ArrayList()

/**
 * Builds and shows the dialog at once. An empty or null title gives no title, and the positive
 * button falls back to the platform OK label. A negative button is added only when negativeText is
 * given, and with isCancelable false the back key and outside taps do not close it.
 */
fun Context.showDialog(
    message: String,
    title: String? = null,
    positiveText: String? = null,
    onPositive: DialogInterface.OnClickListener? = null,
    negativeText: String? = null,
    onNegative: DialogInterface.OnClickListener? = null,
    isCancelable: Boolean = true
) {
    AlertDialog.Builder(this).setMessage(message).setCancelable(isCancelable)
        .setTitle(title?.takeIf { it.isNotEmpty() })
        .setPositiveButton(positiveText ?: getString(android.R.string.ok), onPositive)
        .apply { if (negativeText != null) setNegativeButton(negativeText, onNegative) }
        .show()
}

/**
 * Shows a message with a single OK button that runs the listener; on an Activity the more specific
 * Activity form below is chosen.
 */
fun Context.showDialog(message: String, onPositiveClickListener: DialogInterface.OnClickListener) =
    showDialog(message, onPositive = onPositiveClickListener)

fun Activity.showDialog(message: String, onOKClick: DialogInterface.OnClickListener) =
    showDialog(message, onPositive = onOKClick)

/**
 * The Int form takes a string resource id and the String form the text itself; both show for the
 * short duration.
 */
fun showToast(context: Context, msg: Int) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
fun showToast(context: Context, msg: String?) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
@JvmName("toastRes") fun Context.showToast(msg: Int) = showToast(this, msg)
@JvmName("toastText") fun Context.showToast(msg: String?) = showToast(this, msg)

/** The order types of the home strip: delivery ("1") and pickup ("0"), the values of AppUtils.ORDER_TYPE. */
fun getOrderTypes(context: Context) = arrayListOf(
    DashboardOrderTypeModel(context.getString(R.string.order_type_delivery), "1"),
    DashboardOrderTypeModel(context.getString(R.string.order_type_pickup), "0")
)

/**
 * Returns a setup block rather than an Intent, so a caller applies it to its own intent, as in
 * intent.apply(bannerIntentSetup(model)), which adds banner_id.
 */
fun bannerIntentSetup(model: BannerModel.ResultMain): Intent.() -> Unit = { putExtra("banner_id", model.id) }
