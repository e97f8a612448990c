/*
 * Declares storage for currencies and payment cards. Currencies are observed by code, and there is
 * a read for the default card. applyCurrencyChanges runs inserts before deletes. applyCardChanges
 * runs inserts, deletes and updates in that order. Both skip empty lists, so each non-empty list
 * becomes a single vararg call.
 */
package app.local.dao

import com.cydador.android.data.local.data.model.payments.LocalCurrency
import com.cydador.android.data.local.data.model.payments.LocalPaymentCard
import io.reactivex.Flowable

abstract class PaymentDao {
    abstract fun observeCurrencies(code: String): Flowable<MutableList<LocalCurrency>>
    abstract fun insertCards(vararg cards: LocalPaymentCard)
    abstract fun updateCards(vararg cards: LocalPaymentCard)
    abstract fun deleteCards(vararg cards: LocalPaymentCard)
    /**
     * Returns a non-null card type, unlike the nullable account reads elsewhere.
     */
    abstract fun getDefaultCard(): LocalPaymentCard
    abstract fun insertCurrencies(vararg currencies: LocalCurrency)
    abstract fun deleteCurrencies(vararg currencies: LocalCurrency)
    open fun applyCurrencyChanges(
        inserted: MutableList<LocalCurrency>,
        deleted: MutableList<LocalCurrency>
    ) {
        if (inserted.isNotEmpty()) {
            insertCurrencies(*inserted.toTypedArray())
        }
        if (deleted.isNotEmpty()) {
            deleteCurrencies(*deleted.toTypedArray())
        }
    }
    open fun applyCardChanges(
        inserted: List<LocalPaymentCard>,
        deleted: List<LocalPaymentCard>,
        changed: List<LocalPaymentCard>
    ) {
        // Cards are inserted first, then deleted, then updated; with all three lists empty no call
        // is made.
        if (inserted.isNotEmpty()) {
            insertCards(*inserted.toTypedArray())
        }
        if (deleted.isNotEmpty()) {
            deleteCards(*deleted.toTypedArray())
        }
        if (changed.isNotEmpty()) {
            updateCards(*changed.toTypedArray())
        }
    }
}
