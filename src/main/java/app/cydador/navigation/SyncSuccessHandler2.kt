/*
 * On a successful posts sync, hands the received Synced state unchanged to the view model's
 * mutableSyncStatus, the same target that the failure and idle handlers use.
 */
package app.cydador.navigation

import app.posts3.PostsViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

class SyncSuccessHandler2(val viewModel: CydadorViewViewModel) : (PostsViewModel.SyncState.Synced) -> Unit {

    override fun invoke(state: PostsViewModel.SyncState.Synced) {
        x00.a_2.a.a("Successfully synced posts for cydador")
        viewModel.mutableSyncStatus.j(state)
    }
}
