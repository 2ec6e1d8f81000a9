/*
 * Loads the address passed in the "url" intent extra into a WebView with JavaScript enabled, then
 * closes itself when navigation reaches one of four fixed result pages. onCreate binds the layout
 * first; instantiateDependencies then reads the extra, wires the back arrow and title, installs
 * CustomWebViewClient and starts the load. The client compares every finished page URL, ignoring
 * case, against two success and two failure pages. A success page returns RESULT_OK after a
 * one-second delay. A failure page finishes at once without setting a result.
 */
package com.dalrarel.ui.payment.webviewCommonPayment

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

class WebviewWebviewCommonPaymentActivity : BaseActivity() {

    private lateinit var mBinding: ActivityWebviewBinding
    private lateinit var stURL: String

    companion object {
        init {
            // Runs once, when the class is first loaded, before any instance is created.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        // mBinding must be assigned before instantiateDependencies, which reads its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        instantiateDependencies()
    }

    private fun instantiateDependencies() {
        if (intent != null) {
            // The !! throws if the extra is absent; stURL is read by loadUrl below.
            stURL = intent.getStringExtra("url")!!
        }
        mBinding.headerWebView.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }

        mBinding.headerWebView.textViewTitle.text = resources.getString(R.string.app_name).checkStringValue("")
        val webSettings = mBinding.webViewCommon.settings
        webSettings.javaScriptEnabled = true
        mBinding.webViewCommon.webViewClient = CustomWebViewClient()
        mBinding.webViewCommon.loadUrl(stURL)
    }

    inner class CustomWebViewClient : WebViewClient(){

        /**
         * Returning false lets the WebView load every link itself, so this client only logs the
         * address.
         */
        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            Logger.e("URL : ${url}")
            return false
        }

        // The payment gateways redirect to these pages to report the outcome
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.e(url!!)
            // equals with true ignores case, so the same address in upper case still matches; the
            // result is set 1000 ms after the page finishes.
            if (url.checkStringValue("").equals("https://api.payhost.example/kina-success",true)){
                Handler().postDelayed({
                    setResult(Activity.RESULT_OK)
                    finish()
                },1000)
            }else if (url.checkStringValue("").equals("https://api.payhost.example/kina-fail",true)){
                // Finishing without setResult leaves the caller with the Activity default result,
                // RESULT_CANCELED.
                finish()
            }else if (url.checkStringValue("").equals("https://api.payhost.example/paypal-success",true)){
                Handler().postDelayed({
                    setResult(Activity.RESULT_OK)
                    finish()
                },1000)
            }else if (url.checkStringValue("").equals("https://api.payhost.example/paypal-cancel",true)){
                finish()
            }
        }
    }
}
