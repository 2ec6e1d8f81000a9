/*
 * Shows a payment page in a WebView and closes itself once that page reaches one of two fixed
 * addresses. onCreate binds the layout, then reads the address from the intent, wires the back
 * button and title, enables JavaScript, attaches the client and loads the page. The inner client
 * checks each finished page: the success address returns RESULT_OK after one second, and the
 * cancel address closes at once.
 */
package com.dalrarel.ui.payment.trolleymatePayment

import android.os.Bundle
import android.os.Handler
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

class WebViewPaymentActivity : BaseActivity() {

    private lateinit var stURL: String
    private lateinit var mBinding: ActivityWebviewBinding

    companion object {
        init {
            // Runs once when the class loads, so vector drawables from resources work before any
            // layout is inflated.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        mBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_webview
            )
        // Must follow setContentView, because it uses mBinding's views.
        instantiateDependencies()

    }

    private fun instantiateDependencies() {

        when {
            intent != null -> {
                // The caller supplies the page to load under the "url" key.
                stURL = intent.getStringExtra("url")!!
            }
        }

        mBinding.headerWebView.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
        mBinding.headerWebView.textViewTitle.text =
            resources.getString(R.string.app_name).checkStringValue("")

        mBinding.webViewCommon.settings.run {
            javaScriptEnabled = true

        }

        mBinding.webViewCommon.apply {
            webViewClient = CustomWebViewClient()
        }
        mBinding.webViewCommon.loadUrl(stURL)

    }

    inner class CustomWebViewClient() : WebViewClient() {


        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            Logger.e("URL : " + url)
            // Returning false lets this WebView load every link and redirect itself; each one is
            // only logged.
            return false
        }

        // The gateway finishes on a success or cancel URL; success reports RESULT_OK after a short delay
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.e(url!!)
            if (url.checkStringValue("").equals("https://api.payments.example/api/v1/success", ignoreCase = true)) {
                // The finish is delayed by 1000 ms, so the success page stays on screen for about
                // one second.
                Handler().postDelayed({
                    setResult(RESULT_OK)
                    finish()
                }, 1000)
            } else if (url.checkStringValue("").equals("https://api.payments.example/api/v1/cancel", ignoreCase = true)){
                // No setResult here, so the caller receives the default RESULT_CANCELED.
                finish()
            }
        }

    }

}
