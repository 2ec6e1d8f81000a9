/*
 * Inflates activity_password through DataBindingUtil in onCreate, after the base setup in
 * super.onCreate, and discards the returned binding, so no view is reached from this class.
 */
package com.dalrarel.ui.login.loginwithemail

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalrarel.R
import com.dalrarel.base.BaseActivity

// The screen shows its layout only.
class LoginWithEmailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_password)
    }
}
