/*
 * Inflates activity_register through DataBindingUtil in onCreate, after super.onCreate, and
 * discards the returned binding, so no view is reached from this class.
 */
package com.dalrarel.ui.registeremail

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalrarel.R
import com.dalrarel.base.BaseActivity

// The screen shows its layout only.
class RegisterEmailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_register)
    }
}
