/*
 * Each value set also runs a non-forced category filter on the view model, so cached categories
 * return without reloading.
 */
package app.explore2

import androidx.lifecycle.MutableLiveData

class QueryLiveData(private val viewModel: ExploreViewModel) : MutableLiveData<String?>() {
    override fun setValue(value: String?) {
        super.setValue(value)
        viewModel.filterPadoqsByCategory(cydadorName = value, forceRefresh = false)
    }
}
