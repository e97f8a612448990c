/*
 * Builds a post list source from the view model's factory, passing in its disposables.
 */
package app.filter2

import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel

class FilterSourceProvider(val viewModel: FilteredPostListViewModel) : () -> Any {
    override fun invoke(): Any {
        return viewModel.postListFactory.create(viewModel.disposables)
    }

}
