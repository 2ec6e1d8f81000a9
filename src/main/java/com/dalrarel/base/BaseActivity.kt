/*
 * Gives screens one reused progress dialog, toast messages, a mapping from network errors to text,
 * and a session-expiry prompt that clears login state. The dialog is built on the first
 * showProgress call and kept for later calls. hideProgress and onDestroy both dismiss it. The
 * showMessage overloads all end in showToast; null or blank text shows nothing.
 */
package com.dalrarel.base

import android.app.Dialog
import android.content.Intent
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.dalrarel.R
import com.dalrarel.manager.error.NetworkingError
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.splash.SplashActivity
import com.dalrarel.utility.showDialog
import com.dalrarel.utility.showToast

/** Base of every screen: the saved language, a progress dialog and the BaseView messages. */
open class BaseActivity : LocalizationActivity() {
    /**
     * Null until the first showProgress call. After that the same dialog is reused for the
     * activity's life.
     */
    private var progress: Dialog? = null

    fun changeStatusBarColor() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
    }

    open fun showProgress() {
        // The dialog cannot be cancelled, so a back press cannot close it while it shows. Its
        // transparent background leaves only the spinner visible.
        if (progress == null) progress = Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // While the activity is finishing, no dialog is shown, so a late call does not open a new
        // window.
        if (!isFinishing) progress?.show()
    }

    open fun hideProgress() {
        progress?.dismiss()
    }

    /** The progress dialog goes with its screen, so an answer that arrives later hides nothing. */
    override fun onDestroy() {
        progress?.dismiss()
        super.onDestroy()
    }

    open fun showMessage(msg: Int) = showToast(this, msg)

    open fun showMessage(msg: String?) {
        // Null, empty or whitespace-only text is dropped; for example " " shows no toast.
        if (!msg.isNullOrBlank()) showToast(this, msg)
    }

    /**
     * An Int goes to the string-resource overload and anything else goes to its toString. A null
     * msg becomes a null String, so nothing is shown.
     */
    fun showMessage(msg: Any?) = if (msg is Int) showMessage(msg) else showMessage(msg?.toString())

    /**
     * Only NO_INTERNET gets its own text; every other error type shows the generic message.
     */
    open fun showError(error: NetworkingError) = showMessage(
        if (error.errorType == NetworkingError.ErrorType.NO_INTERNET) R.string.no_internet_connection
        else R.string.something_went_wrong
    )

    /** The stored login is dropped and the app starts again from the splash. */
    open fun showSessionExpiredDialog() {
        // The non-cancelable spinner is hidden first so it does not stay up over the prompt.
        hideProgress()
        // The prompt cannot be cancelled, so the positive button is the only way out. NEW_TASK
        // with CLEAR_TASK removes the existing screens before the splash opens.
        showDialog(getString(R.string.session_expired), onPositive = { _, _ ->
            SharedPref.delete("userData")
            DependenciesProvider.getInstance().userDetails = null
            startActivity(Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }, isCancelable = false)
    }
}
