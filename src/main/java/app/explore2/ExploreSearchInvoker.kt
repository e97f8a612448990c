/*
 * Searches cards for the current category query, which must be non-null, and turns the given
 * measure into a filter when one is present.
 */
package app.explore2

import app.alert.FilterUtils
import app.model14.Measure

class ExploreSearchInvoker(private val liveData: ExploreSearchLiveData, private val searchParams: Measure?) : () -> Unit {

    override fun invoke() {
        liveData.viewModel.searchPadoqs(liveData.viewModel.categoryQuery.value!!, searchParams?.let { FilterUtils.toFilter(it) })
    }
}
