/*
 * Keeps a CurrencyApi source alongside a cache created as b_2(0).
 */
package app.billing

import api.CurrencyApi
import fx.b_2

internal class CacheHolder(val source: CurrencyApi) {

  val cache = b_2(0)
}
