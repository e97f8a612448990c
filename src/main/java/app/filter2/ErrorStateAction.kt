/*
 * Hands FilterEvent.FailedEvent to the view model's eventsBacking.j for any throwable, ignoring
 * the throwable itself.
 */
package app.filter2

import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.FilterEvent

class ErrorStateAction(val viewModel: FilteredPostListViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.eventsBacking.j(FilterEvent.FailedEvent)
    }

}
