/*
 * Passes catalog calls straight through: the featured product as a g_2, the selected product as a
 * v_2.
 */
package app.billing

import api.CatalogApi
import app.status2.PaymentCard
import cx.g_2
import cx.v_2

class RecordSource(val source: CatalogApi) {

  fun records(): g_2<PaymentCard> {
    return source.getFeaturedProduct()
  }

  fun recordList(): v_2<PaymentCard> {
    return source.getSelectedProduct()
  }
}
