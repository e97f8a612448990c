/*
 * Declares SpanPair list reads by paged query or by optional Int range.
 */
package api

import app.text.SpanPair

interface ItemApi {
    fun getItemsPage(query: String, page: Int?, size: Int?): cx.v_2<List<SpanPair>>
    fun getItemsRange(min: Int?, max: Int?): cx.v_2<List<SpanPair>>
}
