package app.pay.confirm

import app.booking2.CommonUtils
import app.booking2.OfferRecord
import app.status2.PaymentCard
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Picks the wallet to pay from among the wallets in the payment's currency: the first one. With
 * none, the load fails. Either way the wallets are no longer loading.
 */
class WalletsLoader(
    private val owner: PaymentConfirmationViewModel,
    private val isLoading: Ref.BooleanRef,
    private val currencyCode: String
) : Function<List<PaymentCard>, SingleSource<OfferRecord>> {
    override fun apply(wallets: List<PaymentCard>): SingleSource<OfferRecord> {
        isLoading.element = false
        return if (wallets.isEmpty()) Single.error(NoSuchElementException("No wallet in $currencyCode"))
        else Single.just(CommonUtils.toOfferRecord(wallets.first()))
    }
}
