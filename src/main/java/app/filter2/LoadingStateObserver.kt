/*
 * Maps LoadState onto the posts view. Loading shows the loading state, and anything else,
 * including null, shows content. Failure also shows the guest sync failure toast. The states are
 * compared by identity.
 */
package app.filter2

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.LoadState
import com.vitastudent.my.R

class LoadingStateObserver(val activity: FilteredPostListActivity) : Observer<LoadState?> {
    override fun onChanged(value: LoadState?) {
        if (value === LoadState.Loading) {
            activity.binding.postsView.showLoading()
        } else {
            activity.binding.postsView.showContent()
        }
        if (value === LoadState.Failure) {
            activity.showErrorToast(R.string.filter_feeds_guest_sync_failure)
        }
    }
}
