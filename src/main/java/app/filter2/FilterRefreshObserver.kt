/*
 * On each filter event, runs the combiner's reduce with the posts state read through
 * postsStateLive.d() and that event.
 */
package app.filter2

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.FilterEvent

class FilterRefreshObserver(val reducer: FilteredPostsCombiner, val viewModel: FilteredPostListViewModel) : Observer<FilterEvent?> {
    override fun onChanged(event: FilterEvent?) {
        reducer.reduce(viewModel.postsStateLive.d(), event)
    }

}
