package treasurer.ui

import androidx.lifecycle.r_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cards.draft.CardDraft
import app.data.RxViewModel
import app.links.LinkHost
import app.calendar.ModelConverters
import app.drawer.isNetworkError
import app.membership2.Group2
import com.cydador.android.core.model.persona.MemberModel
import io.reactivex.schedulers.Schedulers
import app.network.ErrorHandler
import app.cydador.repository.PagedCydadorFetcher
import app.ui.MutableUiLiveData
import nx.i_2
import rxjava.ext.subscribeCompletableBy
import rxjava.ext.subscribeFlowableBy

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

    val members = MutableLiveData<List<MemberModel>>()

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

        // The padoq's regular members as local storage holds them, kept up to date while the
        // screen lives; the first list ends the loading.
        val cydadorId = currentSpace.d()!!.author
        service.service
            .observePersonas(cydadorId)
            .w(Schedulers.io())
            .subscribeFlowableBy(
                onError = {
                    loading.j(false)
                    error.j(it)
                    store.handle(it)
                },
                onNext = {
                    loading.j(false)
                    members.j(it.filter(Group2::isRegularMember).map(ModelConverters::toMemberModel))
                }
            )
            .also { disposables.b(it) }

        // One sync from the back end writes to local storage, which the observation above picks
        // up. A network failure asks for a retry; any other failure is shown as an error.
        i_2(service.service.fetchPersonas(cydadorId, true).w(Schedulers.io()))
            .subscribeCompletableBy(
                onError = {
                    store.handle(it)
                    if (it.isNetworkError()) refreshSignal.j(Unit) else error.j(it)
                }
            )
            .also { disposables.b(it) }

    }

}
