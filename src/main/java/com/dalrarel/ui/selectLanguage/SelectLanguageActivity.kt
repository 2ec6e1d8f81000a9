/*
 * Shows a one-screen list of languages, saves the one the user picks, and restarts the app from
 * the splash screen so the choice takes effect. onCreate binds the layout, creates the presenter,
 * then initHeaderData wires the back and save buttons, builds the list for the current build
 * flavor and attaches the adapter. The list holds at most two entries, one for the default
 * language and one for the settings' secondary language, and both may carry the same code. The
 * item click and the save click share listLanguage: the first sets the isSelect flags and the
 * second reads them.
 */
package com.dalrarel.ui.selectLanguage

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.BuildConfig
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OnItemClick
import com.dalrarel.databinding.CommonRecyclerviewHeaderBinding
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.splash.SplashActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

class SelectLanguageActivity : BaseActivity(), SelectLanguageContract.SelectLanguageView {
    lateinit var mBinding: CommonRecyclerviewHeaderBinding
    private lateinit var mPresenter: SelectLanguageContract.SelectLanguagePresenter
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Shared by the adapter callback and the save click. It is replaced in initHeaderData before
     * the adapter is built, and both lambdas read the field rather than a copy, so they see the
     * final list.
     */
    private var listLanguage = ArrayList<SelectLanguageModel>()
    private lateinit var adapterLanguage: SelectLanguageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit and is used by both init calls below, so it must be assigned first
        // or they throw.
        mBinding = DataBindingUtil.setContentView(this, R.layout.common_recyclerview_header)
        changeStatusBarColor()
        // Must run before initHeaderData, because getLanguage and getLanguageTalabNow read the
        // lateinit dependenciesProvider.
        initDependency()
        initHeaderData()
    }

    private fun initDependency() {
        dependenciesProvider = DependenciesProvider.getInstance()
        mPresenter = SelectLanguagePresenter(this, dependenciesProvider)
        mBinding.apply {
            // The shared layout includes swipe-to-refresh, but this list is built locally and
            // never reloaded, so pulling down is turned off.
            swipeToRefreshCommon.isEnabled = false
        }
    }

    private fun initHeaderData() {
        mBinding.headerCommonHistory.textViewTitle.text =
            resources.getString(R.string.select_language)
        mBinding.headerCommonHistory.imageViewBack.visible()
        mBinding.headerCommonHistory.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
        mBinding.tvCommon.visible()
        mBinding.tvCommon.text = resources.getString(R.string.save)
        mBinding.tvCommon.setSafeOnClickListener {
            // Falls back to AppUtils.DEFAULT_LANGUAGE when no language was saved yet, so the first
            // save with nothing selected stores the default code.
            var langCode = SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE)
            // Scans the whole list, so the last selected entry wins. If none is selected, the
            // saved language is kept.
            for (language in listLanguage) {
                if (language.isSelect) {
                    langCode = language.stLanguageCode
                }
            }
            SharedPref.save("user_language", langCode)
            setLanguage(langCode)

            // Restart from the splash screen so the new language is applied everywhere
            val intentSplash = Intent(this@SelectLanguageActivity, SplashActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes every activity in the task, so no screen built with
            // the old language stays on the back stack.
            intentSplash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // A negative request code makes this act like startActivity, with no result delivered
            // back.
            startActivityForResult(intentSplash, -1)
        }
        listLanguage = ArrayList()
        listLanguage =
            if (BuildConfig.FLAVOR == "talabnow") {
                getLanguageTalabNow()
            } else {
                getLanguage()
            }
        adapterLanguage = SelectLanguageAdapter(this, listLanguage, object : OnItemClick<SelectLanguageModel> {
            override fun onItemClick(position: Int, model: SelectLanguageModel) {
                // Clearing every flag before setting the tapped one leaves exactly one entry
                // selected after any tap. Save reads flags from listLanguage, so the tap counts
                // only if model is an element of that list.
                for (language in listLanguage) {
                    language.isSelect = false
                }
                model.isSelect = true
                // Up to two rows change state at once, the old and the new selection, so the whole
                // list is redrawn.
                adapterLanguage.notifyDataSetChanged()
            }
        })
        mBinding.recyclerViewCommon.apply {
            layoutManager = LinearLayoutManager(this@SelectLanguageActivity)
            adapter = adapterLanguage
        }
    }

    /**
     * Builds zero to two entries. The first comes from DEFAULT_LANGUAGE, matched ignoring case
     * against seven codes. The second comes from the settings' secondary_language. An entry is
     * pre-selected when the saved user_language equals its code exactly, with case counting.
     * Example: default "en", secondary "ar", saved "ar" gives [English(false), Arabic(true)].
     */
    private fun getLanguage(): ArrayList<SelectLanguageModel> {
        val arrayList = ArrayList<SelectLanguageModel>()
        when {
            // A when adds at most one entry. A default code outside these seven adds none, leaving
            // only the secondary entry, if any.
            AppUtils.DEFAULT_LANGUAGE.equals("en", ignoreCase = true) -> arrayList.add(
                SelectLanguageModel(
                    "English", "en",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "en"
                )
            )

            AppUtils.DEFAULT_LANGUAGE.equals("ar", ignoreCase = true) -> arrayList.add(
                SelectLanguageModel(
                    "Arabic",
                    "ar",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ar"
                )
            )

            AppUtils.DEFAULT_LANGUAGE.equals("es", ignoreCase = true) -> arrayList.add(
                SelectLanguageModel(
                    "Spanish", "es",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE)
                            == "es"
                )
            )

            AppUtils.DEFAULT_LANGUAGE.equals("th", ignoreCase = true) -> arrayList.add(
                SelectLanguageModel(
                    "Thai", "th",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "th"
                )
            )

            AppUtils.DEFAULT_LANGUAGE.equals("hi", ignoreCase = true) -> arrayList.add(
                SelectLanguageModel(
                    "Hindi", "hi",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "hi"
                )
            )

            AppUtils.DEFAULT_LANGUAGE.equals("de", ignoreCase = true) -> arrayList.add(
                SelectLanguageModel(
                    "German", "de",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "de"
                )
            )

            AppUtils.DEFAULT_LANGUAGE.equals("ru", ignoreCase = true) -> arrayList.add(
                SelectLanguageModel(
                    "Russian", "ru",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ru"
                )
            )
        }

        // Without a settings model, only the default entry is offered.
        if (dependenciesProvider.getSettingModel() != null) {
            val sLanguageCode =
                checkStringValue(dependenciesProvider.getSettingModel()!!.secondary_language, "")
            // A secondary code outside the seven known ones adds nothing. A code equal to the
            // default adds a second row for the same language.
            when {
                sLanguageCode.equals("es", ignoreCase = true) -> arrayList.add(
                    SelectLanguageModel(
                        "Spanish", "es",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE)
                                == "es"
                    )
                )

                sLanguageCode.equals("ar", ignoreCase = true) -> arrayList.add(
                    SelectLanguageModel(
                        "Arabic", "ar",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ar"
                    )
                )

                sLanguageCode.equals("en", ignoreCase = true) -> arrayList.add(
                    SelectLanguageModel(
                        "English", "en",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "en"
                    )
                )

                sLanguageCode.equals("th", ignoreCase = true) -> arrayList.add(
                    SelectLanguageModel(
                        "Thai", "th",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "th"
                    )
                )

                sLanguageCode.equals("hi", ignoreCase = true) -> arrayList.add(
                    SelectLanguageModel(
                        "Hindi", "hi",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "hi"
                    )
                )

                sLanguageCode.equals("de", ignoreCase = true) -> arrayList.add(
                    SelectLanguageModel(
                        "German", "de",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "de"
                    )
                )

                sLanguageCode.equals("ru", ignoreCase = true) -> arrayList.add(
                    SelectLanguageModel(
                        "Russian", "ru",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ru"
                    )
                )
            }
        }

        return arrayList
    }

    /**
     * Same two-step build as getLanguage, limited to "en" and "ar". Example: default "es" with
     * secondary "ar" yields only [Arabic]. With no settings model it yields an empty list, and
     * then save keeps the saved language.
     */
    private fun getLanguageTalabNow(): ArrayList<SelectLanguageModel> {
        val arrayList = ArrayList<SelectLanguageModel>()
        when {
            AppUtils.DEFAULT_LANGUAGE.equals("en", ignoreCase = true) -> arrayList.add(
                SelectLanguageModel(
                    "English", "en",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "en"
                )
            )

            AppUtils.DEFAULT_LANGUAGE.equals("ar", ignoreCase = true) -> arrayList.add(
                SelectLanguageModel(
                    "Arabic", "ar",
                    SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ar"
                )
            )
        }

        // Without settings, at most the default entry is returned.
        if (dependenciesProvider.getSettingModel() != null) {
            val sLanguageCode =
                checkStringValue(dependenciesProvider.getSettingModel()!!.secondary_language, "")
            when {
                // Case-insensitive match on the secondary code. Anything other than "ar" or "en"
                // adds nothing here.
                sLanguageCode.equals("ar", ignoreCase = true) -> arrayList.add(
                    SelectLanguageModel(
                        "Arabic", "ar",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "ar"
                    )
                )

                sLanguageCode.equals("en", ignoreCase = true) -> arrayList.add(
                    SelectLanguageModel(
                        "English", "en",
                        SharedPref.get("user_language", AppUtils.DEFAULT_LANGUAGE) == "en"
                    )
                )
            }
        }

        return arrayList
    }
}
