/*
 * Shows a payment page in a WebView and reports back to the calling activity when that page
 * reaches its success or cancel endpoint. onCreate sets the data-binding layout before
 * instantiateDependencies runs. That method reads the "url" and "trans_ref" extras, wires the
 * header, and loads the page. CustomWebViewClient checks the URL of each page that finishes
 * loading. A match on the success URL returns trans_ref with RESULT_OK after one second. A match
 * on the cancel URL closes the screen at once.
 */
package com.dalrarel.ui.payment.ayoohPayment

import android.content.Intent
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

class AyoohWebViewPaymentActivity : BaseActivity() {

    private lateinit var mBinding: ActivityWebviewBinding
    private lateinit var stURL: String
    lateinit var trans_ref: String

    companion object {
        init {
            // Runs once, when the companion object is first initialized, so AppCompat can inflate
            // vector drawables from resources.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        instantiateDependencies()
    }

    private fun instantiateDependencies() {
        if (intent != null) {
            // Both extras are required: if either is missing, the !! throws a NullPointerException
            // before the page loads.
            stURL = intent.getStringExtra("url")!!
            trans_ref = intent.getStringExtra("trans_ref")!!
        }
        mBinding.headerWebView.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
        mBinding.headerWebView.textViewTitle.text =
            resources.getString(R.string.app_name).checkStringValue("")
        mBinding.webViewCommon.settings.javaScriptEnabled = true
        mBinding.webViewCommon.webViewClient = CustomWebViewClient()
        mBinding.webViewCommon.loadUrl(stURL)
    }

    inner class CustomWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            Logger.e("URL : $url")
            // Returning false keeps every navigation inside this WebView, so redirects to the
            // success or cancel URL reach onPageFinished.
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.e(url!!)

            // equals with ignoreCase true, so a success URL in upper case still matches; a URL
            // with any query string or trailing slash does not.
            if (url.checkStringValue("").equals("https://api.foodvendor.example/api/v1/success", true)) {
                Handler().postDelayed({
                    val data = Intent()
                    data.putExtra("trans_ref", trans_ref)
                    setResult(RESULT_OK, data)
                    finish()
                }, 1000)
            } else if (url.checkStringValue("").equals("https://api.foodvendor.example/api/v1/cancel", true)) {
                // No setResult is called here, so the caller receives the default RESULT_CANCELED
                // with no data.
                finish()
            }
        }
    }
}
