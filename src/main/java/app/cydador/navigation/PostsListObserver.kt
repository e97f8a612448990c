/*
 * Renders an ActionsState. It hides the loading view, fills or hides the posts list, and keeps the
 * search input neither editable nor clickable until the state is complete. It also shows the
 * action center button only when a refreshing flag is present. In that case the create-post button
 * opens SynoDexActivity with the loaded cydador, the state's title and the inverted refreshing
 * flag.
 */
package app.cydador.navigation

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.ui2.show
import com.cydador.android.ui.synodex.SynoDexActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import ui.clicks.setDebouncedClickListener

class PostsListObserver<T>(val activity: CydadorViewActivity) : Observer<T> {

    override fun onChanged(value: T) {
        val state = value as CydadorViewViewModel.ActionsState

        with(activity.binding) {
            loadingView.visibility = View.GONE

            if (state.items != null) {
                val adapter = activity.adapters.postsAdapter
                val postItems = state.items!!.map { CydadorTabItem(it) }
                // Each state item is wrapped as a CydadorTabItem before being applied to the posts
                // adapter.
                ce.c_2.c(adapter, ce.c_2.b(adapter, postItems, ce.b_2(), true))
                postsList.show()
            } else {
                postsList.visibility = View.GONE
            }

            searchInput.setEditable(state.isComplete)
            searchInput.isClickable = state.isComplete

            if (!state.isComplete) {
                searchInput.setOnClickListener(null)
            }

            state.isRefreshing?.let { isRefreshing ->
                createPostButton.setDebouncedClickListener {
                    // The cydador is read at click time, so retrieval must be Success by then or
                    // the cast throws.
                    val cydador = (activity.viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador
                    activity.startActivity(Intent(activity, SynoDexActivity::class.java).putExtra("arg.synodex.configuration", SynoDexActivity.Args.Configuration(cydador, state.title, !isRefreshing)))
                }
                actionCenterButton.show()
            } ?: run {
                actionCenterButton.visibility = View.GONE
            }
        }
    }
}
