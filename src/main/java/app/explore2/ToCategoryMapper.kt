/*
 * Turns each category group into a filter key: its name becomes the id and its label becomes the
 * name.
 */
package app.explore2

import category.CategoryGroup

internal object ToCategoryMapper : ix.h_2<List<CategoryGroup>, List<ExploreViewModel.FilterKey>> {
    override fun apply(t: List<CategoryGroup>): List<ExploreViewModel.FilterKey> {
        return t.map { ExploreViewModel.FilterKey(id = it.name, name = it.label) }
    }
}
