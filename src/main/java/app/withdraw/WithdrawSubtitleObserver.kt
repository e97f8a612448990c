/*
 * Fills the withdraw screen's currency texts from the selected wallet: the subtitle, the currency
 * symbol label and the charge line. A null wallet changes nothing.
 */
package app.withdraw

import android.widget.TextView
import androidx.lifecycle.Observer
import app.booking2.OfferRecord
import com.cydador.android.ui.pay.withdraw.WithdrawActivity
import com.vitastudent.my.R

class WithdrawSubtitleObserver(val activity: WithdrawActivity) : Observer<OfferRecord> {

    override fun onChanged(it: OfferRecord?) {
        it?.let { wallet ->
            activity.run {
                // The wallet's currency is formatted into the withdraw_content_title string, while
                // the charge line below uses the symbol instead.
                findViewById<TextView>(R.id.tv_wa_subtitle).setText(
                    String.format(
                        getString(R.string.withdraw_content_title),
                        wallet.currency
                    )
                )
                findViewById<TextView>(R.id.tv_wa_currency_symbol_label).setText(wallet.symbol)
                findViewById<TextView>(R.id.tv_wa_withdraw_charge).setText(
                    String.format(
                        getString(R.string.withdraw_charge),
                        wallet.symbol
                    )
                )
            }
        }
    }
}
