/*
 * Keeps a CurrencyApi source alongside a public cache created as b_2(0).
 */
package app.billing

import api.CurrencyApi
import fx.b_2

internal class StoreHolder(val source: CurrencyApi) {

  val cache = b_2(0)
}
