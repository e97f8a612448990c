/*
 * Function that returns the input card: when the card source holds a record, it first updates the
 * active pay-in card remotely with the record's first value as id, then runs CardActivator and
 * ConstantMapper, which hands back the same input card.
 */
package app.payments

import app.status2.PaymentCard
import functions.Function
import operators.SingleJust
import reactive.Single2

class ConditionalFetchMapper(private val source: WalletRepository.CardSource) : Function<Any?, Single2<PaymentCard>> {
    override fun apply(input: Any?): Single2<PaymentCard> {
        val card = input as PaymentCard
        val record = source.card
        val result: Single2<PaymentCard> = if (record != null) {
            source.owner.accountRemote.updateActivePayinCard(mapOf("id" to record.first!!))
                .n(CardActivator(source.owner, record))
                .n(ConstantMapper(card))
        } else {
            SingleJust(card)
        }
        return result
    }
}
