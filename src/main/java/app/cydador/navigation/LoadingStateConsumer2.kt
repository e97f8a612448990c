/*
 * Ignores the value it receives and passes PostsViewModel.SyncState.Idle to the view model's
 * mutableSyncStatus on every call.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import app.posts3.PostsViewModel

class LoadingStateConsumer2<T>(val viewModel: CydadorViewViewModel) : ix.f_2<T> {

    override fun accept(t: T) {
        viewModel.mutableSyncStatus.j(PostsViewModel.SyncState.Idle)
    }
}
