/*
 * Fetches categories through CategoryApi and turns each response category into a CategoryGroup,
 * with its subcategories as NamedValue pairs, and serves the result as listings.
 */
package app.categories

import api.ListingApi
import app.api.CategoryApi
import category.CategoryGroup
import category.NamedValue
import com.cydador.android.data.api.responses.CategoriesResponse
import ix.h_2

class CategoriesRepository(@JvmField val api: CategoryApi) : ListingApi {
    object CategoryMapper : h_2<CategoriesResponse, List<CategoryGroup>> {
        override fun apply(categoriesResponse: CategoriesResponse): List<CategoryGroup> {
            // Throws NullPointerException when the response has no categories list; a null
            // subcategories list stays null in the group.
            return categoriesResponse.categories!!.map { category ->
                CategoryGroup(
                    category.id,
                    category.name,
                    category.subcategories?.map { subcategory -> NamedValue(subcategory.id, subcategory.name) })
            }
        }
    }

    override fun getListings() = api.getCategories().n(CategoryMapper)
}
