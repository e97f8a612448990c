/*
 * Pairs a CatalogApi source with a public cache created as b_2(0).
 */
package app.billing

import api.CatalogApi
import fx.b_2

class ConfiguredCache(val source: CatalogApi) {

  val cache = b_2(0)
}
