/*
 * Shows a payment page in a WebView and closes itself once a page finishes loading at one of two
 * fixed addresses. onCreate inflates the layout, then instantiateDependencies reads the title and
 * url extras from the launching intent and loads that url. CustomWebViewClient checks each
 * finished page. The success address sets RESULT_OK after a one-second delay; the cancel address
 * finishes at once.
 */
package com.dalrarel.ui.payment.grocyderPayment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.databinding.ActivityWebviewBinding
import com.dalrarel.utility.Logger
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener

class GrocyderPaymentWebViewActivity : BaseActivity() {
    companion object {
        /**
         * Runs once, when the class is first loaded, and turns on AppCompat support for vector
         * drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    private lateinit var mBinding: ActivityWebviewBinding

    /**
     * Filled from the intent extras in instantiateDependencies; a missing extra becomes an empty
     * string.
     */
    private lateinit var stURL: String
    private lateinit var stTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        // Must run after setContentView, because it reads mBinding.
        instantiateDependencies()
    }

    private fun instantiateDependencies() {
        if (intent != null) {
            stTitle = intent.getStringExtra("title") ?: ""
            stURL = intent.getStringExtra("url") ?: ""
        }

        mBinding.headerWebView.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.headerWebView.textViewTitle.text = stTitle.checkStringValue("")

        // JavaScript is turned on so the loaded page's scripts can run.
        mBinding.webViewCommon.settings.javaScriptEnabled = true
        mBinding.webViewCommon.webViewClient = CustomWebViewClient()
        mBinding.webViewCommon.loadUrl(stURL)
    }

    inner class CustomWebViewClient : WebViewClient() {
        /**
         * Returning false lets the WebView load each link itself, so redirects stay in this view
         * and reach onPageFinished; both overloads only log the address.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Logger.e("shouldOverrideUrlLoading2 : " + (request?.url ?: ""))
            return false
        }

        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            Logger.e("shouldOverrideUrlLoading : $url")
            return false
        }

        /**
         * Compares the finished address against the two fixed addresses, ignoring case and
         * treating null as empty; any other page leaves the activity open.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.e("onPageFinished : ${url ?: ""}")

            // The gateway redirects to the success or cancel page once the payment is done
            if ((url.checkStringValue("").equals("https://api.shop.example/api/v1/success", ignoreCase = true))) {
                // Waits 1000 ms before reporting RESULT_OK and closing, so the success page stays
                // visible for about a second.
                Handler().postDelayed({
                    setResult(Activity.RESULT_OK)
                    finish()
                }, 1000)

            } else if ((url.checkStringValue("").equals("https://api.shop.example/api/v1/cancel", ignoreCase = true))) {
                // Closes without calling setResult, so the caller receives the default
                // RESULT_CANCELED.
                finish()
            }
        }
    }
}
