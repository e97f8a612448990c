/*
 * Maps tab positions 1 to 3 to screens. Position 1 opens payment requests directly, while 2 and 3
 * go through PaymentsFragment.checkPendingDialogs before opening the wallet list for a result or
 * the wallet settings. Position 0 and a null tab open nothing, and the unselect and reselect
 * callbacks are empty.
 */
package app.payments2

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.pay.requests.PaymentRequestsListActivity
import com.cydador.android.ui.pay.settings.WalletSettingsActivity
import com.cydador.android.ui.pay.wallets.WalletsActivity
import com.vitastudent.my.R

internal class WalletTabSelectedListener(val fragment: PaymentsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tabs act as buttons: selection goes back to the first tab and the matching screen opens.
        val tabAt = this.fragment.requireView().findViewById<TabLayout>(R.id.tl_pf_tab_layout).getTabAt(0)
        // getTabAt returns null when the layout has no tab at index 0; in that case nothing is
        // reselected.
        if (tabAt != null) {
            tabAt.select()
        }
        // Position 0, which the select() call above can report back to this listener, matches no
        // branch and opens nothing.
        when (tab?.position) {
            1 -> {
                if (this.fragment.context != null) {
                    this.fragment.startActivity(Intent(this.fragment.context!!, PaymentRequestsListActivity::class.java))
                }
            }
            2 -> {
                PaymentsFragment.checkPendingDialogs(this.fragment) {
                    if (this.fragment.context != null) {
                        // Request code 101 marks this result; WithdrawClickListener uses 100.
                        this.fragment.startActivityForResult(WalletsActivity.createIntent(
                                this.fragment.context!!
                        ), 101)
                    }
                }
            }
            3 -> {
                PaymentsFragment.checkPendingDialogs(this.fragment) {
                    if (this.fragment.context != null) {
                        // The account must be non-null here, or the `!!` throws. Its currency is
                        // passed under the key WALLET_CURRENCY.
                        val currency = this.fragment.getPaymentsViewModel().stateStore.value().accountState.account!!.currency
                        val intent = Intent(this.fragment.context!!, WalletSettingsActivity::class.java)
                        intent.putExtra("WALLET_CURRENCY", currency)
                        this.fragment.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Left empty; only selections lead to a screen.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
