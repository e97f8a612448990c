/*
 * Declares one call that lists CategoryGroup entries.
 */
package api

import category.CategoryGroup

interface ListingApi {
    fun getListings(): cx.v_2<List<CategoryGroup>>
}
