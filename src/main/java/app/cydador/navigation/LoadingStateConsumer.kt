/*
 * Each time it receives a Disposable, sets the view model's sync status to Idle; the disposable
 * itself is not used.
 */
package app.cydador.navigation

import app.posts3.PostsViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

internal class LoadingStateConsumer<T>(private val viewModel: CydadorViewViewModel) :
    ix.f_2<io.reactivex.disposables.Disposable> {

    override fun accept(disposable: io.reactivex.disposables.Disposable) {

        viewModel.mutableSyncStatus.value = PostsViewModel.SyncState.Idle
    }
}
