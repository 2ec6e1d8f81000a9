package com.dalrarel.base

import com.dalrarel.manager.error.NetworkingError

/** What presenters call on every screen; BaseActivity and BaseFragment implement it. */
interface BaseView<P> {
    fun showProgress()
    fun hideProgress()
    fun showMessage(msg: Int)
    fun showMessage(msg: String?)
    fun showError(error: NetworkingError)
    fun showSessionExpiredDialog()
}
