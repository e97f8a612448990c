package app.mapper

import app.booking2.Route
import app.status2.ProviderRecord

/**
 * A pay-in card as the card lists show it: the reverse of Route.toConfig (id, type, provider,
 * alias, expiry date as path, currency, validity, active flag).
 */
fun ProviderRecord.toRoute() = Route(first, second, third, fourth, fifth.orEmpty(), sixth, provider, enabled)
