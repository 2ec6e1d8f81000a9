package com.dalrarel.ui.wallet.addWallet

import android.text.InputFilter
import android.text.Spanned

/** Refuses an edit that would leave more than digitsBefore digits before the point or digitsAfter after it. */
class DecimalDigitsInputFilter(digitsBefore: Int, digitsAfter: Int) : InputFilter {
    private val pattern = Regex("[0-9]{0,$digitsBefore}(\\.[0-9]{0,$digitsAfter})?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (pattern.matches(result)) null else ""
    }
}
