/*
 * Live query text that reruns the Explore listing after storing each new value. An empty query
 * with no filter restores the category results; otherwise a search runs.
 */
package app.explore2

import app.alert.FilterUtils

class SearchQueryLiveData(val viewModel: ExploreViewModel) : androidx.lifecycle.s_2<String>() {

    override fun l(value: String?) {
        super.l(value)

        if (value.isNullOrEmpty() && viewModel.searchFilterLive.value == null) {
            viewModel.searchQuery = null
            viewModel.searchFilter = null

            // Cached category results are posted directly, and only a missing cache entry triggers
            // a fresh filter.
            if (viewModel.padoqsByCategory.containsKey(viewModel.category)) {
                viewModel.padoqs.postValue(viewModel.padoqsByCategory[viewModel.category])
            } else {
                viewModel.filterPadoqsByCategory(viewModel.category)
            }
        } else {
            viewModel.runIfQueryValid {
                val filterLive = viewModel.searchFilterLive.value
                val filter = if (filterLive == null) null else FilterUtils.toFilter(filterLive)
                viewModel.searchPadoqs(value!!, filter)
            }
        }
    }
}
