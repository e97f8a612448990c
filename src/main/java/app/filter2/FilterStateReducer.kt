/*
 * Filters a query result's items with filterPosts for the given filter type, then hands a copy of
 * the result to eventsBacking.j as a PostsEvent with a null conversation.
 */
package app.filter2

import app.query.Result
import com.cydador.android.ui.cydador.filter.PostFilterType
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.FilterEvent

class FilterStateReducer(val viewModel: FilteredPostListViewModel, val filterSource: PostFilterType) : (Result) -> Unit {
    override fun invoke(result: Result) {
        viewModel.eventsBacking.j(FilterEvent.PostsEvent(null, result.copy(items = FilteredPostListViewModel.filterPosts(viewModel, result.items, filterSource))))
    }
}
