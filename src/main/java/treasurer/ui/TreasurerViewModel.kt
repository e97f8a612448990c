package treasurer.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import app.model7.UserProfile
import app.network.ErrorHandler
import app.cydador.repository.PagedCydadorFetcher
import livedata.MutableUiLiveData

class TreasurerViewModel(
    dispatcher: LinkHost,
    val service: PagedCydadorFetcher,
    val store: ErrorHandler
) : RxViewModel(dispatcher) {

    /**
     * Ignores modelClass: every request yields a TreasurerViewModel, so asking for another class
     * fails at the unchecked cast.
     */
    class TreasurerViewModelFactory(
        private val dispatcher: LinkHost,
        private val service: PagedCydadorFetcher,
        private val store: ErrorHandler
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T = TreasurerViewModel(dispatcher, service, store) as T

    }

    /**
     * currentSpace, members, loading and error feed the list screen. uiState is written by the
     * transfer action's callbacks.
     */
    val currentSpace = MutableLiveData<CardDraft>()

    val members = MutableLiveData<List<UserProfile>>()

    val loading = MutableLiveData<Boolean>()

    val error = MutableLiveData<Throwable>()

    val refreshSignal = MutableUiLiveData<Unit>()

    /**
     * The defaults mean idle with no error; TreasurerHideLoadingAction uses them after a transfer
     * completes.
     */
    data class TreasurerUiState(val isLoading: Boolean = false, val error: Throwable? = null)

    val uiState = MutableLiveData<TreasurerUiState>()

    fun observeAndSync() {

        loading.l(true)
        error.l(null)

        TODO("Observe and sync cydador's personas")

    }

}
