package app.explore2

import app.alert.FilterUtils
import app.model14.Text

class ExploreSearchInvoker(private val liveData: ExploreSearchLiveData, private val searchParams: Text?) : () -> Unit {

    override fun invoke() {
        // A null searchParams searches the current category query with a null filter.
        liveData.viewModel.searchPadoqs(liveData.viewModel.categoryQuery.d(), searchParams?.let { FilterUtils.toFilter(it) })
    }
}
