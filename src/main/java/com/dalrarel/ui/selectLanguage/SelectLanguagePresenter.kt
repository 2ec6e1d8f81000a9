package com.dalrarel.ui.selectLanguage

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.provider.DependenciesProvider

// The language list is built by the activity from settings; nothing goes to the server.
class SelectLanguagePresenter(view: SelectLanguageContract.SelectLanguageView, val dependenciesProvider: DependenciesProvider) :
    LifecycleAwarePresenter<SelectLanguageContract.SelectLanguageView>(view as LifecycleOwner),
    SelectLanguageContract.SelectLanguagePresenter
