/*
 * Logs a successful posts sync and publishes the given Synced state, unchanged, as the view
 * model's sync status.
 */
package app.cydador.navigation

import app.posts3.PostsViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

internal class SyncSuccessHandler(private val viewModel: CydadorViewViewModel) : Function1<PostsViewModel.SyncState.Synced, Unit> {

    override fun invoke(it: PostsViewModel.SyncState.Synced) {

        x00.a_2.a.a("Successfully synced posts for cydador")
        viewModel.mutableSyncStatus.value = it
    }
}
