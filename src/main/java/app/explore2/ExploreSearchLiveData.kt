package app.explore2

import androidx.lifecycle.s_2
import app.model14.Text

class ExploreSearchLiveData(val viewModel: ExploreViewModel) : s_2<Text?>() {

    public override fun l(value: Text?) {
        super.l(value)
        // Runs when the search is cleared and there is no category. It resets the query and
        // filter, then re-posts the current cards to restore the unfiltered list.
        if (value == null && viewModel.categoryQuery.d().isNullOrEmpty()) {
            viewModel.searchQuery = null
            viewModel.searchFilter = null
            viewModel.padoqs.j(viewModel.padoqs.d())
        } else
            viewModel.run(ExploreSearchInvoker(this, value))
    }
}
