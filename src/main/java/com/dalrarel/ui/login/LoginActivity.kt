/*
 * Inflates activity_login through DataBindingUtil in onCreate and discards the returned binding,
 * so no view in the layout is reached from this class.
 */
package com.dalrarel.ui.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalrarel.R
import com.dalrarel.base.BaseActivity

// The screen shows its layout only.
class LoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_login)
    }
}
