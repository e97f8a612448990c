package app.explore2

import app.model6.GlideHolder

class SearchQueryLiveData(val viewModel: ExploreViewModel) : androidx.lifecycle.s_2<String>() {

    override fun l(value: String?) {
        super.l(value)

        // An empty query with no active filter clears the search and restores the category list,
        // reusing the cached list when one exists.
        if (value.isNullOrEmpty() && viewModel.searchFilterLive.d() == null) {
            viewModel.searchQuery = null
            viewModel.searchFilter = null

            if (viewModel.padoqsByCategory.containsKey(viewModel.category)) {
                viewModel.padoqs.j(viewModel.padoqsByCategory[viewModel.category])
            } else {
                viewModel.filterPadoqsByCategory2(viewModel.category)
            }
        } else {
            // Otherwise searches, converting any live filter to search params.
            ExploreViewModel.runIfQueryValid(viewModel) {
                val filterLive = viewModel.searchFilterLive.d()
                val filter = if (filterLive == null) null else GlideHolder.toSearchParams(filterLive)
                viewModel.searchPadoqs(value, filter)
            }
        }
    }
}
