/*
 * Shows the user's wallet: a balance line, a list of transactions below it, or an empty-state
 * panel when there are none. onCreate wires the binding, the presenter and the clicks, and
 * onResume starts the loading. The presenter answers through the view methods, which swap in a new
 * adapter or show the empty panel. The balance is read from the user details held by
 * DependenciesProvider.
 */
package com.dalrarel.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.databinding.ActivityWalletHistoryBinding
import com.dalrarel.databinding.ItemWalletTransactionsBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.wallet.addWallet.AddWalletActivity
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.visible

/**
 * The wallet balance and its transactions; both reload on every resume, so a recharge made in
 * AddWalletActivity shows on return.
 */
class WalletHistoryActivity : BaseActivity(), WalletHistoryContract.WalletHistoryView {
    private lateinit var mBinding: ActivityWalletHistoryBinding
    private lateinit var presenter: WalletHistoryContract.WalletHistoryPresenter
    private lateinit var dependenciesProvider: DependenciesProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_history)
        changeStatusBarColor()
        dependenciesProvider = DependenciesProvider.getInstance()
        // The presenter must exist before onResume, which calls it on the first start too.
        presenter = WalletHistoryPresenter(this, dependenciesProvider)
        mBinding.layoutWalletHistoryHeader.textViewTitle.text = getString(R.string.wallet_history_title)
        mBinding.layoutWalletHistoryHeader.imageViewBack.setSafeOnClickListener { onBackPressed() }
        mBinding.recyclerViewWalletHistory.layoutManager = LinearLayoutManager(this)
        // The safe listener drops a second tap within a second, so a quick double tap starts only
        // one AddWalletActivity.
        mBinding.tvWalletHistoryAddMoney.setSafeOnClickListener {
            startActivity(Intent(this, AddWalletActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the balance already held before asking for fresh details, so the line has a value
        // while the request runs.
        userDetailsApiResponse()
        presenter.getUserDetail()
        presenter.getWalletHistory()
    }

    override fun successResponse(response: WalletHistoryResponse) {
        // An empty result goes to the empty panel rather than an empty list. A non-empty one hides
        // the panel again, which matters when history arrives after an earlier empty answer.
        if (response.result.isEmpty()) return noHistoryFound()
        mBinding.layoutWalletHistoryNoData.lvNoDataMain.gone()
        mBinding.recyclerViewWalletHistory.visible()
        mBinding.recyclerViewWalletHistory.adapter = TransactionAdapter(response.result)
    }

    override fun noHistoryFound() {
        mBinding.recyclerViewWalletHistory.gone()
        // Only the title shows in the empty panel, because its message line is hidden.
        mBinding.layoutWalletHistoryNoData.tvNoDataTitle.text = getString(R.string.no_wallet_history)
        mBinding.layoutWalletHistoryNoData.tvNoDataMsg.gone()
        mBinding.layoutWalletHistoryNoData.lvNoDataMain.visible()
    }

    override fun userDetailsApiResponse() {
        // A null, blank or "null" wallet_amount, or no user details at all, shows as the formatted
        // amount of "0".
        mBinding.tvWalletHistoryBalance.text =
            AppUtils.getAmountWithCurrency(checkStringValue(dependenciesProvider.userDetails?.wallet_amount, "0"))
    }

    inner class TransactionAdapter(val list: List<WalletHistoryResponse.WalletTransaction>) :
        RecyclerView.Adapter<TransactionAdapter.Holder>() {
        inner class Holder(val binding: ItemWalletTransactionsBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemWalletTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = list.size

        /**
         * A missing description or date shows as empty text, and a missing amount shows as the
         * formatted "0".
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = list[position]
            holder.binding.tvWalletTransactionTitle.text = checkStringValue(item.description, "")
            holder.binding.tvWalletTransactionDate.text = checkStringValue(item.date, "")
            holder.binding.tvWalletTransactionAmount.text = AppUtils.getAmountWithCurrency(checkStringValue(item.amount, "0"))
        }
    }
}
