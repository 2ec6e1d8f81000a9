package com.dalrarel.base

import androidx.fragment.app.Fragment
import com.dalrarel.manager.error.NetworkingError

/** Base of the tab fragments: the BaseView members go to the hosting BaseActivity. */
open class BaseFragment : Fragment() {
    private val base get() = activity as? BaseActivity

    open fun showProgress() { base?.showProgress() }

    open fun hideProgress() { base?.hideProgress() }

    open fun showMessage(msg: Int) { base?.showMessage(msg) }

    open fun showMessage(msg: String?) { base?.showMessage(msg) }

    open fun showError(error: NetworkingError) { base?.showError(error) }

    open fun showSessionExpiredDialog() { base?.showSessionExpiredDialog() }
}
