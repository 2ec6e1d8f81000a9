/*
 * Holds a language's name, its code and whether it is selected.
 */
package com.dalrarel.ui.selectLanguage

data class SelectLanguageModel(val stLanguageName: String = "", val stLanguageCode: String = "", var isSelect: Boolean = false)
