package com.dalrarel.ui.bannerStoreListing

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalrarel.R
import com.dalrarel.base.BaseActivity

// The screen shows its layout only (the banner is the "banner_id" extra).
class BannerStoreActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_banner_store_list)
    }
}
