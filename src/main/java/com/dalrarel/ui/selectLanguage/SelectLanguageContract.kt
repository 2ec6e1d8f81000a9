/*
 * Declares an empty view and presenter pair for the language selection screen.
 */
package com.dalrarel.ui.selectLanguage

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface SelectLanguageContract {
    interface SelectLanguageView : BaseView<SelectLanguagePresenter>
    interface SelectLanguagePresenter : BasePresenter
}
