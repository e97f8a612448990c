/*
 * Passes each search measure to the base class, then clears the search query and filter and
 * re-posts the current card list when there is neither a measure nor a category query; otherwise
 * it starts a search through the query check.
 */
package app.explore2

import androidx.lifecycle.s_2
import app.model14.Measure

class ExploreSearchLiveData(val viewModel: ExploreViewModel) : s_2<Measure?>() {

    public override fun l(value: Measure?) {
        super.l(value)
        if (value == null && viewModel.categoryQuery.value.isNullOrEmpty()) {
            viewModel.searchQuery = null
            viewModel.searchFilter = null
            viewModel.padoqs.postValue(viewModel.padoqs.value)
        } else
            viewModel.runIfQueryValid(ExploreSearchInvoker(this, value))
    }
}
