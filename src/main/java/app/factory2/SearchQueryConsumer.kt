/*
 * Pushes every emitted search query into the searchQuery holder of the activity's view model.
 */
package app.factory2

import com.cydador.android.core.ui.features.location.SearchLocationActivity
import rx.Consumer

class SearchQueryConsumer(val activity: SearchLocationActivity) : Consumer<String> {
    override fun accept(query: String) {
        activity.viewModel.searchQuery.value = query
    }
}
