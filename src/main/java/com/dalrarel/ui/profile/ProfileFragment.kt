/*
 * onViewCreated builds the presenter and wires the rows. onResume redraws from the stored user and
 * asks for fresh details. refreshWalletLayout switches between the signed-in rows and a single
 * login row, depending on whether dependenciesProvider.userDetails is null. Logout goes through
 * the presenter, and logoutSuccess clears the stored user and restarts at SplashActivity.
 */
package com.dalrarel.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dalrarel.R
import com.dalrarel.base.BaseFragment
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.databinding.FragmentProfileBinding
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.changePassword.ChangePasswordActivity
import com.dalrarel.ui.selectLanguage.SelectLanguageActivity
import com.dalrarel.ui.splash.SplashActivity
import com.dalrarel.ui.wallet.WalletHistoryActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

/**
 * The profile tab: the user's name and wallet, change password, language, wallet history and log
 * out; a user who skipped login gets the login options instead.
 */
class ProfileFragment : BaseFragment(), ProfileContract.ProfileView {
    private lateinit var mBinding: FragmentProfileBinding
    private lateinit var presenter: ProfileContract.ProfilePresenter
    /**
     * Set in onViewCreated, which runs before onResume, so refreshWalletLayout can read it.
     */
    private lateinit var dependenciesProvider: DependenciesProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = ProfilePresenter(this, dependenciesProvider)
        mBinding.tvProfileLogin.setSafeOnClickListener {
            // SplashActivity is started with FromProfile set to true, without clearing the stack.
            startActivity(Intent(requireContext(), SplashActivity::class.java).putExtra("FromProfile", true))
        }
        mBinding.tvProfileWalletHistory.setSafeOnClickListener { open(WalletHistoryActivity::class.java) }
        mBinding.tvProfileChangePassword.setSafeOnClickListener { open(ChangePasswordActivity::class.java) }
        mBinding.tvProfileLanguage.setSafeOnClickListener { open(SelectLanguageActivity::class.java) }
        mBinding.tvProfileLogout.setSafeOnClickListener { presenter.logOut(requireContext()) }
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the stored details at once; refreshWalletLayout is also a contract method,
        // so the presenter can redraw again after getUserDetail.
        refreshWalletLayout()
        presenter.getUserDetail()
    }

    private fun open(screen: Class<*>) = startActivity(Intent(requireContext(), screen))

    override fun refreshWalletLayout() {
        val user = dependenciesProvider.userDetails
        // The language row is not in this list, so it stays visible for guests too.
        val userViews = listOf(mBinding.tvProfileWallet, mBinding.tvProfileWalletHistory, mBinding.tvProfileChangePassword, mBinding.tvProfileLogout)
        if (user == null) {
            mBinding.tvProfileName.text = getString(R.string.profile_guest)
            userViews.forEach { it.gone() }
            mBinding.tvProfileLogin.visible()
        } else {
            // The name falls back to the email, then to an empty string.
            mBinding.tvProfileName.text = checkStringValue(user.user_name, checkStringValue(user.user_email, ""))
            // A missing balance shows as "0" in the currency format.
            mBinding.tvProfileWallet.text = getString(R.string.wallet_balance, AppUtils.getAmountWithCurrency(checkStringValue(user.wallet_amount, "0")))
            userViews.forEach { it.visible() }
            mBinding.tvProfileLogin.gone()
        }
    }

    override fun logoutSuccess() {
        // Both stored keys are removed before the restart.
        SharedPref.delete("userData")
        SharedPref.delete("user_skip")
        // NEW_TASK with CLEAR_TASK ends every existing activity, so pressing back on the splash
        // screen does not return to the profile.
        startActivity(Intent(requireContext(), SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
