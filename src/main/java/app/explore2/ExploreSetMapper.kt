/*
 * Turns each text in the set into a filter key built from null and the text's value.
 */
package app.explore2

import app.model14.Text
import ix.h_2

object ExploreSetMapper : h_2<Set<Text>, List<ExploreViewModel.FilterKey>> {

    override fun apply(filters: Set<Text>): List<ExploreViewModel.FilterKey> {
        return filters.map { ExploreViewModel.FilterKey(null, it.value) }
    }
}
