package app.explore2

import app.filter.FilterOption
import ix.h_2

object ExploreSetMapper : h_2<Set<FilterOption>, List<ExploreViewModel.FilterKey>> {

    override fun apply(filters: Set<FilterOption>): List<ExploreViewModel.FilterKey> {
        // Keeps the set's iteration order; the first key field is always null.
        return filters.map { ExploreViewModel.FilterKey(null, it.value) }
    }
}
