package services

import app.status2.ProviderRecord
import io.reactivex.functions.Function

/**
 * Keeps the pay-in cards of the given currency (a card's sixth field), in their order.
 */
class CurrencyCardFilter(private val currency: String?) : Function<List<ProviderRecord>, List<ProviderRecord>> {
    override fun apply(cards: List<ProviderRecord>): List<ProviderRecord> = cards.filter { it.sixth == currency }
}
