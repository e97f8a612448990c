/*
 * Keeps payment cards in step between PaymentDao and fetched data through the SyncAdapter hooks,
 * keyed by card id. When a card exists on both sides, the local record takes only the remote
 * active flag. syncActiveCard makes a given card the stored default.
 */
package app.cydador.sync2

import app.local.dao.PaymentDao
import com.cydador.android.data.local.data.model.payments.LocalPaymentCard
import sync.SyncAdapter

class CardSyncAdapter(
    val cardStore: PaymentDao,
) : SyncAdapter<LocalPaymentCard>(1) {
    override fun loadLocal(): List<LocalPaymentCard> = emptyList()

    override fun keyOf(value: LocalPaymentCard): String? = value.id

    override fun writeChanges(
        insert: List<LocalPaymentCard>,
        delete: List<LocalPaymentCard>,
        replace: List<LocalPaymentCard>,
    ) {
        cardStore.applyCardChanges(insert, delete, replace)
    }

    override fun merge(
        local: LocalPaymentCard,
        remote: LocalPaymentCard,
    ): LocalPaymentCard {
        local.isActive = remote.isActive
        return local
    }

    fun syncActiveCard(defaultCard: LocalPaymentCard) {
        val activeCard = cardStore.getDefaultCard()
        when {
            activeCard == null -> {
                cardStore.insertCards(defaultCard)
            }
            // Example: the stored default is card a and the given card is b. Card a is saved as
            // inactive, then b is inserted. If both are a but differ in content, only b is
            // updated. If they are equal, nothing is written.
            defaultCard.id != activeCard.id -> {
                activeCard.isActive = false
                cardStore.updateCards(activeCard)
                cardStore.insertCards(defaultCard)
            }
            defaultCard != activeCard -> {
                cardStore.updateCards(defaultCard)
            }
        }
    }
}
