/*
 * Ignores the Disposable it receives and hands FilterEvent.RefreshEvent to the view model's
 * eventsBacking.j on every call.
 */
package app.filter2

import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.FilterEvent

class LoadingErrorConsumer(val viewModel: FilteredPostListViewModel) : ix.f_2<io.reactivex.disposables.Disposable> {
    override fun accept(t: io.reactivex.disposables.Disposable) {
        viewModel.eventsBacking.j(FilterEvent.RefreshEvent)
    }
}
