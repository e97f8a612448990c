package app.filter2

import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.FilterEvent

class LoadingErrorConsumer(val viewModel: FilteredPostListViewModel) : ix.f_2<fx.c_2> {
    override fun accept(t: fx.c_2) {
        // Ignores t; every call emits a RefreshEvent.
        viewModel.eventsBacking.j(FilterEvent.RefreshEvent)
    }
}
