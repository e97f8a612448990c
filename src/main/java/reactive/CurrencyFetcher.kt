package reactive

import api.CurrencyApi

/**
 * Hands the currency calls to the view models that the composer's factories build; the second
 * argument is the provider's index, as PostCatalog takes it.
 */
class CurrencyFetcher(val api: CurrencyApi, source: Int) {
    /** A source of no currencies. */
    fun empty(): io.reactivex.Single<List<java.util.Currency>> = io.reactivex.Single.just(emptyList())
}
