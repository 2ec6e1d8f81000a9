/*
 * Splash screen that decides where a launch goes: to the dashboard, to an update or outage dialog,
 * or to a choice of login buttons. onCreate binds the layout, loads the animated logo for some
 * flavors, builds the presenter and SocialManager, and wires the buttons. Every onResume runs
 * init, which after a delay verifies any stored user and then requests settings.
 * getResponseSetting checks availability and the minimum version before goToAppFlow routes. In
 * profile mode, set by the "FromProfile" extra, the delay and network calls are skipped, login
 * screens start with request code 109, and a successful result closes this screen with RESULT_OK.
 */
package com.dalrarel.ui.splash

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalrarel.BuildConfig
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.databinding.ActivitySplashBinding
import com.dalrarel.firebase.NotificationUtils
import com.dalrarel.manager.SocialManager
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.ui.login.LoginActivity
import com.dalrarel.ui.login.loginwithemail.LoginWithEmailActivity
import com.dalrarel.ui.registeremail.RegisterEmailActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertStringToObject
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showDialog
import com.dalrarel.utility.visible
import org.apache.commons.text.StringEscapeUtils

class SplashActivity : BaseActivity(), SplashContract.SplashView {

    /**
     * Assigned in instantiateDependencies from onCreate, which runs before the first onResume
     * calls init.
     */
    lateinit var presenter: SplashContract.SplashPresenter

    private lateinit var mBinding: ActivitySplashBinding
    /**
     * Switches the screen into profile mode, so the stored-user and skip shortcuts in goToAppFlow
     * are ignored.
     */
    private var isFromProfile = false

    private lateinit var dependenciesProvider: DependenciesProvider
    private lateinit var socialManager: SocialManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        if (intent.hasExtra("FromProfile")) {
            isFromProfile = intent.getBooleanExtra("FromProfile", false)
        }

        // Only these two flavors replace the layout's logo with the animated raw resource.
        if (BuildConfig.FLAVOR == "ayooh" || BuildConfig.FLAVOR == "sumuna") {
            Glide.with(this)
                .asGif()
                .load(R.raw.ic_splash_logo)
                .listener(object : RequestListener<GifDrawable> {
                    // Returning false leaves failure handling to Glide.
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean
                    ) = false

                    override fun onResourceReady(
                        resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        // play the splash gif only once
                        if (!BuildConfig.FLAVOR.equals("sumuna") && resource != null) resource.setLoopCount(1)
                        // Returning false lets Glide put the drawable into the view itself.
                        return false
                    }

                }).into(mBinding.imgSplashLogo)
        }

        NotificationUtils(this).clearAllNotification()
        instantiateDependencies()
        setClickEvent()
        AppUtils.printHashKey(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen repeats the delayed check and
        // settings request.
        init()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = SplashPresenter(this, dependenciesProvider)

        socialManager = SocialManager(this, object : SocialManager.OnSocialListener {
            override fun onSocialLoginSuccess(
                socialId: String,
                type: String,
                firstName: String,
                lastName: String,
                email: String
            ) {
                // Social sign-in results go through the presenter rather than straight to a
                // screen.
                presenter.callSocialLogin(socialId, type, firstName, lastName, email)
            }
        })
    }

    private fun init() {
        if (isFromProfile) {
            // Uses the settings already held by the provider instead of fetching them; this may be
            // null, and goToAppFlow accepts null.
            goToAppFlow(dependenciesProvider.settingModel)
            return
        }

        // The delay is 2500 ms for one flavor and 1000 ms for all others.
        val postValue = if (BuildConfig.FLAVOR == "ayooh") 2500L else 1000L
        Handler().postDelayed({
            // With stored user data the account is verified first. Both getResponseCheckUser and
            // userDeleted below continue with callSetting, so settings are fetched either way.
            if (checkStringValue(SharedPref.get("userData", ""))) {
                val model =
                    convertStringToObject<UserLoginModel.UserDetails>(
                        "userData",
                        UserLoginModel.UserDetails::class.java
                    )
                presenter.callCheckUser(model.user_id)
            } else {
                presenter.callSetting()
            }
        }, postValue)
    }

    // region checkUser
    override fun getResponseCheckUser(model: CommonResponse) {
        // The response body is not used; reaching this callback only means the settings step can
        // follow.
        presenter.callSetting()
    }
    // endregion

    override fun setLanguage() {
        setLanguage(SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE))
    }

    override fun userDeleted() {
        // Clearing everything removes "userData" and "user_skip", so goToAppFlow will show the
        // login options instead of the dashboard.
        SharedPref.clearAll()
        presenter.callSetting()
    }

    // region getSetting
    override fun getResponseSetting(model: SettingModel) {
        // A value of "0" blocks the app. The dialog cannot be cancelled, its button closes the
        // whole task, and the return skips routing.
        if (model.settings.is_system_available.equals("0", ignoreCase = true)) {
            showDialog(
                checkStringValue(model.settings.not_available_reason, "System Not available"),
                null,
                "OK",
                DialogInterface.OnClickListener { _, _ ->
                    finishAffinity()
                },
                isCancelable = false
            )
            return
        }

        // The currency may arrive HTML-escaped, for example "&euro;" becomes "€". The string
        // resource is passed as the fallback.
        AppUtils.stCurrency = checkStringValue(
            StringEscapeUtils.unescapeHtml3(model.settings.currency), resources.getString(R.string.currency)
        )
        AppUtils.stCountryCode = checkStringValue(model.settings.country_code, resources.getString(R.string.countryCode))

        try {
            val manager = packageManager
            val info = manager.getPackageInfo(packageName, 0)
            // API 28 and later expose a long version code, truncated here to Int. Older releases
            // only have the deprecated int field.
            val currentVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION") info.versionCode
            }
            // The required version is 0 when the setting is empty, so any install passes. For
            // example, installed 15 against "17" shows the update alert, and 17 against "17"
            // continues. A non-numeric value throws and is handled by the catch below.
            if (currentVersion < (if (checkStringValue(model.settings.android_customer_version)) checkStringValue(model.settings.android_customer_version, "1").toInt() else 0)) {
                showOpenLatestVersionAlert()
            } else {
                goToAppFlow(model.settings)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in the lookup or parsing falls through to the normal flow instead of
            // blocking the user.
            goToAppFlow(model.settings)
        }
    }
    // endregion

    private fun goToAppFlow(model: SettingModel.Settings?) {
        when {
            // Checks run in order: a logged-in user first, then a saved skip. Profile mode
            // bypasses both.
            checkStringValue(SharedPref.get("userData", "")) && !isFromProfile -> {
                openDashboard()
            }
            SharedPref.get("user_skip", false) && !isFromProfile -> {
                openDashboard()
            }
            else -> {
                visible(mBinding.linearLetsStart)

                if (BuildConfig.FLAVOR == "traiilo") gone(mBinding.tvSplashPhoneFacebook)

                // The presenter decides which login methods apply; showLoginMethodOption below
                // applies the visibility.
                presenter.checkLoginMethod(model)

                if (isFromProfile) {
                    // This value is reset in onDestroy. The skip button is hidden because a
                    // profile user came here to log in.
                    AppUtils.USER_SKIP_STATUS = "login"
                    gone(mBinding.tvSplashPhoneSkip)
                } else {
                    visible(mBinding.tvSplashPhoneSkip)
                }
            }
        }
    }

    override fun showLoginMethodOption(
        loginPhone: Boolean,
        loginEmail: Boolean,
        loginFacebook: Boolean,
        loginGoogle: Boolean
    ) {
        // If all four flags are false nothing changes, and the buttons keep whatever visibility
        // they had.
        if (loginPhone || loginEmail || loginFacebook || loginGoogle) {
            visible(mBinding.linearLetsStart)
            if (loginPhone) visible(mBinding.tvSplashPhoneNumber) else gone(mBinding.tvSplashPhoneNumber)
            if (loginEmail) visible(mBinding.tvSplashEmail) else gone(mBinding.tvSplashEmail)
            if (loginFacebook) visible(mBinding.tvSplashPhoneFacebook) else gone(mBinding.tvSplashPhoneFacebook)
            if (loginGoogle) visible(mBinding.tvSplashPhoneGoogle) else gone(mBinding.tvSplashPhoneGoogle)
        }
    }

    private fun showOpenLatestVersionAlert() {
        showDialog(
            resources.getString(R.string.Update_version_message),
            resources.getString(R.string.New_Version_available),
            resources.getString(R.string.Update_Now),
            DialogInterface.OnClickListener { _, _ ->
                val appPackageName = packageName
                // Opens the store listing for this package. finishAffinity then closes the app so
                // the outdated version is not used.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName&hl=it")
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )

                finishAffinity()
            })
    }

    private fun setClickEvent() {
        mBinding.tvSplashPhoneNumber.setSafeOnClickListener {
            if (isFromProfile) {
                val intent: Intent = Intent(this, LoginActivity::class.java)
                // Request code 109 lets onActivityResult close this screen when login succeeds.
                startActivityForResult(intent, 109)
            } else {
                val intent: Intent = Intent(this, LoginActivity::class.java)
                // A negative request code makes Android deliver no result, so this behaves like a
                // plain startActivity.
                startActivityForResult(intent, -1)
            }
        }

        // region facebook
        if (BuildConfig.FLAVOR == "savarifood") gone(mBinding.tvSplashPhoneFacebook) else visible(mBinding.tvSplashPhoneFacebook)
        mBinding.tvSplashPhoneFacebook.setSafeOnClickListener {
            if (BuildConfig.FLAVOR != "essnap" || BuildConfig.FLAVOR != "ats") {
                socialManager.signInFacebook()
            }
        }
        // endregion

        // region google
        mBinding.tvSplashPhoneGoogle.setSafeOnClickListener {
            socialManager.signInGoogle()
        }
        // endregion

        mBinding.tvSplashPhoneSkip.setSafeOnClickListener {
            // Persisting the skip makes later launches open the dashboard through the second
            // branch of goToAppFlow.
            SharedPref.save("user_skip", true)
            openDashboard()
        }

        mBinding.tvSplashEmail.setSafeOnClickListener {
            if (isFromProfile) {
                val intent: Intent = Intent(this, LoginWithEmailActivity::class.java)
                startActivityForResult(intent, 109)
            } else {
                val intent: Intent = Intent(this, LoginWithEmailActivity::class.java)
                startActivityForResult(intent, -1)
            }
        }
    }

    override fun openDashboard() {
        AppUtils.openDashboard(this)
        // With an "OrderId" extra, the order status screen is started after the dashboard, so it
        // lands on top.
        intent.getStringExtra("OrderId")?.let { startActivity(Intent(this, com.dalrarel.ui.orderStatus.OrderStatusActivity::class.java).putExtra("OrderId", it)) }
    }

    override fun openLoginForRegister(
        facebookId: String,
        type: String,
        firstName: String,
        lastName: String,
        email: String
    ) {
        // These static fields hold the social profile for the registration flow, and onDestroy
        // resets them.
        AppUtils.FIRST_NAME = firstName
        AppUtils.LAST_NAME = lastName
        AppUtils.EMAIL = email

        // The first parameter carries whichever social id arrived. Only "google", in any case,
        // fills GOOGLE_ID; every other type is treated as Facebook.
        if (type.equals("google", ignoreCase = true)) {
            AppUtils.FACEBOOK_ID = ""
            AppUtils.GOOGLE_ID = facebookId
        } else {
            AppUtils.FACEBOOK_ID = facebookId
            AppUtils.GOOGLE_ID = ""
        }

        openLogin()
    }

    private fun openLogin() {
        if (isFromProfile) {
            val intent: Intent = Intent(this, RegisterEmailActivity::class.java)
            startActivityForResult(intent, 109)
        } else {
            val intent: Intent = Intent(this, RegisterEmailActivity::class.java)
            startActivityForResult(intent, -1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded first so a Facebook or Google sign-in started by SocialManager
        // can complete.
        socialManager.onActivityResult(requestCode, resultCode, data)

        // A successful login from profile mode is passed back to the caller, and this screen
        // closes.
        if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared static fields so stale social data does not carry over to a later
        // visit.
        AppUtils.FIRST_NAME = ""
        AppUtils.LAST_NAME = ""
        AppUtils.EMAIL = ""
        AppUtils.FACEBOOK_ID = ""
        AppUtils.GOOGLE_ID = ""
        AppUtils.USER_SKIP_STATUS = ""
    }
}
