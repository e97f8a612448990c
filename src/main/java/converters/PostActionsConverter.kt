package converters

import api.CurrencyApi
import app.booking2.Route
import app.mapper.toRoute
import io.reactivex.Single

/**
 * The card screen's source of the user's pay-in cards: the card API (the currency interface, whose
 * listCurrencies fetches the active card, then every card).
 */
class PostActionsConverter(val repository: CurrencyApi) {

    /** The cards as the card list shows them. */
    fun cards(): Single<List<Route>> = repository.listCurrencies().map { cards -> cards.map { it.toRoute() } }
}
