/*
 * Works like FilterRefreshObserver in the other direction: each new posts state is reduced with
 * the event currently read through eventsBacking.d().
 */
package app.filter2

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.PostsState

class FilterStateObserver(val reducer: FilteredPostsCombiner, val viewModel: FilteredPostListViewModel) : Observer<PostsState> {
    override fun onChanged(value: PostsState) {
        reducer.reduce(value, viewModel.eventsBacking.d())
    }

}
