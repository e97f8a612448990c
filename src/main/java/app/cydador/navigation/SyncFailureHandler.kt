/*
 * Logs and reports a failed posts sync, then sets the view model's sync status to Loading.
 */
package app.cydador.navigation

import app.posts3.PostsViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

internal class SyncFailureHandler(private val viewModel: CydadorViewViewModel) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {

        x00.a_2.a.e(throwable, "Failed to sync posts for cydador")
        viewModel.logger.report(throwable)
        viewModel.mutableSyncStatus.value = PostsViewModel.SyncState.Loading
    }
}
