/*
 * Renders the payments screen from each SyncState the view model emits, checking the wallet, the
 * account, the balance, the transactions and finally the refresh spinner, in that order. A missing
 * wallet or account whose error is the matching signal shows the add-details panel, with its own
 * text and button listener. Any other missing case hands over to PaymentsFragment.showRetry. Each
 * of these cases returns early, so later views update only when no earlier case applies. Every
 * view is looked up through requireView, so values must arrive only while the fragment's view
 * exists.
 */
package app.payments2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui2.ViewUtils
import com.cydador.android.core.ui.views.animation.AnimatedInformationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import jumps.ContinueSignal
import jumps.InvalidSignal

internal class WalletStateObserver<T : Any>(val fragment: PaymentsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // A value of any other type throws ClassCastException here.
        val state = t as WalletViewModel.SyncState
        // Acts only when isReady() is true and the wallet is null; otherwise control falls through
        // to the account checks.
        if (state.walletState.isReady()) {
            val walletState = state.walletState
            val wallet = walletState.wallet
            if (wallet == null) {
                val walletError = walletState.failure
                // An InvalidSignal failure selects the no-details panel: the spinner stops, the
                // list becomes INVISIBLE (it keeps its layout space), the empty view hides and the
                // panel's button gets AlriMexClickListener2.
                if (wallet == null && walletError != null && walletError is InvalidSignal) {
                    this.fragment.requireView().findViewById<TextView>(R.id.tv_pf_setup_wallet).setText(fragment.getString(R.string.pay_no_details))
                    this.fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_pf_refresh).isRefreshing = false
                    this.fragment.requireView().findViewById<RecyclerView>(R.id.rv_pf_recycler).visibility = View.INVISIBLE
                    this.fragment.requireView().findViewById<AnimatedInformationView>(R.id.aiv_pf_no_search_results).hide()
                    this.fragment.requireView().findViewById<TextView>(R.id.tv_plaes_no_activity_message).setText(fragment.getString(R.string.pay_no_activity_add_details_message))
                    this.fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_plaes_add_details).setText(fragment.getString(R.string.pay_add_details))
                    this.fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_plaes_add_details).setOnClickListener(AlriMexClickListener2(fragment))
                    ViewUtils.setVisible(this.fragment.requireView().findViewById<View>(R.id.l_pf_add_pay_details))
                    return
                }
                // Any other wallet failure, or no failure at all, leaves the screen to the
                // fragment's retry handling.
                PaymentsFragment.showRetry(this.fragment)
                return
            }
        }
        // Applies when isLoading() returns true and no account is present. A ContinueSignal error
        // shows the same panel with wallet-setup text and CreateWalletClickListener; any other
        // error, or none, goes to retry.
        if (state.accountState.isLoading()) {
            val accountState = state.accountState
            val account = accountState.account
            if (account == null) {
                val accountError = accountState.error
                if (accountError != null && accountError is ContinueSignal) {
                    this.fragment.requireView().findViewById<TextView>(R.id.tv_pf_setup_wallet).setText(fragment.getString(R.string.pay_setup_wallet_title))
                    this.fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_pf_refresh).isRefreshing = false
                    this.fragment.requireView().findViewById<RecyclerView>(R.id.rv_pf_recycler).visibility = View.INVISIBLE
                    this.fragment.requireView().findViewById<AnimatedInformationView>(R.id.aiv_pf_no_search_results).hide()
                    this.fragment.requireView().findViewById<TextView>(R.id.tv_plaes_no_activity_message).setText(fragment.getString(R.string.pay_setup_wallet_description))
                    this.fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_plaes_add_details).setText(fragment.getString(R.string.pay_setup_wallet_title))
                    this.fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.btn_plaes_add_details).setOnClickListener(CreateWalletClickListener(fragment))
                    ViewUtils.setVisible(this.fragment.requireView().findViewById<View>(R.id.l_pf_add_pay_details))
                    return
                }
                PaymentsFragment.showRetry(this.fragment)
                return
            }
        }
        // Reached either with an account, or with no account while the account state does not
        // report isLoading(); in that second case the balance views are left as they were.
        val paymentAccount = state.accountState.account
        if (paymentAccount != null) {
            this.fragment.requireView().findViewById<TextView>(R.id.tv_pf_setup_wallet).setVisibility(View.GONE)
            this.fragment.requireView().findViewById<View>(R.id.l_pf_add_pay_details).setVisibility(View.GONE)
            ViewUtils.setVisible(this.fragment.requireView().findViewById<LinearLayout>(R.id.ll_pf_currency_container))
            this.fragment.requireView().findViewById<TextView>(R.id.tv_pf_currency).setText(paymentAccount.description)
            val formatResource = this.fragment.getString(R.string.pay_balance_value_format)
            // The format resource receives the symbol as its first argument and the amount as its
            // second.
            this.fragment.requireView().findViewById<TextView>(R.id.tv_pf_balance_value).setText(String.format(formatResource, paymentAccount.symbol, paymentAccount.amount))
        }
        // A transactions state that reports isLoading() with no list goes to retry unless its
        // error is a ContinueSignal. A ContinueSignal falls through and shows the empty view.
        if (state.transactionsState.isLoading()) {
            val txState = state.transactionsState
            if (txState.transactions == null) {
                val txError = txState.error
                if (!(txError != null && txError is ContinueSignal)) {
                    PaymentsFragment.showRetry(this.fragment)
                    return
                }
            }
        }
        val transactions = state.transactionsState.transactions
        // Null and empty lists are handled alike. Both branches hide the add-details panel so that
        // one shown for an earlier emission does not stay over the list.
        if (transactions == null || transactions.isEmpty()) {
            this.fragment.requireView().findViewById<View>(R.id.l_pf_add_pay_details).setVisibility(View.GONE)
            this.fragment.requireView().findViewById<RecyclerView>(R.id.rv_pf_recycler).setVisibility(View.INVISIBLE)
            this.fragment.requireView().findViewById<AnimatedInformationView>(R.id.aiv_pf_no_search_results).show()
        } else {
            this.fragment.requireView().findViewById<View>(R.id.l_pf_add_pay_details).setVisibility(View.GONE)
            this.fragment.requireView().findViewById<AnimatedInformationView>(R.id.aiv_pf_no_search_results).hide()
            ViewUtils.setVisible(this.fragment.requireView().findViewById<RecyclerView>(R.id.rv_pf_recycler))
            // The list comes from transactionsState, which WalletsReceivedHandler fills with
            // mapped PaymentAccountItem values.
            this.fragment.transactionsAdapter.submitItems(transactions)
        }
        // The spinner follows state.syncing only on this path. The early-return panels set it to
        // false themselves, and the retry paths leave it to the fragment.
        this.fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_pf_refresh).isRefreshing = state.syncing
    }
}
