/*
 * Converts the fetched payment cards to OfferRecords one by one and posts the result to the view
 * model's wallets stream; an empty input posts an empty list.
 */
package cydador.wallets

import app.booking2.CommonUtils
import app.rx.Consumer
import app.status2.PaymentCard
import com.cydador.android.ui.pay.wallets.WalletsViewModel

class WalletsListMapper(private val viewModel: WalletsViewModel) : Consumer<List<PaymentCard>> {
    override fun accept(t: List<PaymentCard>) {
        viewModel.wallets.postValue(t.map { CommonUtils.toOfferRecord(it) })
    }
}
