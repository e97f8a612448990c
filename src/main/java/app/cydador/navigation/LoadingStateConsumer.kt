package app.cydador.navigation

import app.posts3.PostsViewModel
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

internal class LoadingStateConsumer<T>(private val viewModel: CydadorViewViewModel) :
    ix.f_2<fx.c_2> {

    /**
     * The disposable is ignored; only the sync status is set to Idle.
     */
    override fun accept(disposable: fx.c_2) {

        viewModel.mutableSyncStatus.value = PostsViewModel.SyncState.Idle
    }
}
