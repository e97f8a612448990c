/*
 * On a posts sync failure, forwards the error with a fixed message, reports it through the view
 * model's logger and passes SyncState.Loading to mutableSyncStatus.
 */
package app.cydador.navigation

import app.posts3.PostsViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

class SyncFailureHandler2(val viewModel: CydadorViewViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to sync posts for cydador")
        viewModel.logger.report(error)
        viewModel.mutableSyncStatus.j(PostsViewModel.SyncState.Loading)
    }
}
