/*
 * Maps the record into the view model's group, publishes it as LoadedGroupState and then calls
 * loadGroup. The group is assigned first so both later steps read the new value.
 */
package app.filter2

import app.drawer.mapDetail
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.GroupState.LoadedGroupState
import forms.Record

class PostFilterUpdate(val viewModel: FilteredPostListViewModel) : (Record) -> Unit {
    override fun invoke(filter: Record) {
        viewModel.group = filter.mapDetail()
        viewModel.groupStateBacking.j(LoadedGroupState(viewModel.group))
        viewModel.loadGroup()
    }
}
