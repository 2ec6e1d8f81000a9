/*
 * Shows a payment page in a WebView and closes once the page reaches a result URL. onCreate binds
 * the layout, then instantiateDependencies reads the "url" extra, wires the back button and title,
 * enables JavaScript and loads the page through CustomWebViewClient. That client checks each
 * finished page load against the gateway's success, IPN, fail and cancel URLs to decide how the
 * activity ends.
 */
package com.dalrarel.ui.payment.cookantsfreshPayment

import android.app.Activity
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

class CookantsFreshWebViewPaymentActivity : BaseActivity() {

    private lateinit var mBinding:ActivityWebviewBinding
    private   lateinit var  stURL:String
    companion object {
        init {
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
        if (intent!=null)
        {
            // The "url" extra is required: if it is missing, this line throws. stURL must be set
            // before loadUrl below.
            stURL=intent.getStringExtra("url")!!
        }

        mBinding.headerWebView.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.headerWebView.textViewTitle.text = checkStringValue(resources.getString(R.string.app_name), "")

        mBinding.webViewCommon.settings.javaScriptEnabled = true
        // Installing this client is what lets onPageFinished see the gateway's result pages.
        mBinding.webViewCommon.webViewClient = CustomWebViewClient()
        mBinding.webViewCommon.loadUrl(stURL)
    }

    inner class CustomWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            Logger.e("URL : $url")
            // Returning false lets the WebView load every URL itself, so redirects stay in this
            // view and reach onPageFinished.
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.e(url!!)
            // The payment gateway reports its outcome by redirecting to one of these pages
            if (checkStringValue(url, "").equals("https://api.backend.example/sslcommerz-success",true) ||
                    checkStringValue(url, "").equals("https://api.backend.example/sslcommerz-ipn",true)
            )
            {
                // URLs are compared ignoring case but in full, so a result URL with a query string
                // added would not match. Success keeps the page visible for one second before
                // returning RESULT_OK.
                Handler().postDelayed({
                    setResult(Activity.RESULT_OK)
                    finish()
                }, 1000)
            }else if (checkStringValue(url, "").equals("https://api.backend.example/sslcommerz-fail",true) )
            {
                // Fail and cancel finish without calling setResult, so the caller receives the
                // default RESULT_CANCELED.
                finish()
            }else if  (checkStringValue(url, "").equals("https://api.backend.example/sslcommerz-cancel",true))
            {
                finish()

            }
        }
    }
}
