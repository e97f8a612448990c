/*
 * Fetches one page of posts when created and exposes the outcome as a PreviousOrdersState. The
 * response passes through PreviousOrderMapper, and LoadingConsumer publishes Loading. A failure is
 * logged, handed to errorHandler and published as Error. Success carries the mapped orders. The
 * subscription is added to disposables. The nested factory rebuilds the view model from its stored
 * constructor arguments.
 */
package previousorders

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import app.feedback.BaseViewModel
import app.logging.Logger
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.post2.PostCatalog
import com.cydador.android.features.padoqcreation.CydadorCreationViewModel

class PreviousOrdersViewModel(
    params: Params,
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    postApi: PostCatalog
) : BaseViewModel(personaRepository, errorHandler) {

    /**
     * Writable holder for the current state; stateLiveData is the same object typed as read-only
     * LiveData for observers.
     */
    val state = s_2<PreviousOrdersState>()
    val stateLiveData: LiveData<PreviousOrdersState> = state

    init {
        // getPosts receives accountId, threadType and pageNumber with null as its last argument;
        // cursor is used only by the mapper's channel filter.
        val orders = tx.r_2(
            postApi.api.getPosts(
                params.accountId,
                params.threadType,
                params.pageNumber,
                null
            ),
            PreviousOrderMapper(params)
        )
        val disposable = dy.e_2.f(
            tx.g_2(orders, LoadingConsumer(this)).w(ey.a_2.c),
            {
                Logger.error(it, "Failed to get posts replies")
                errorHandler.handle(it)
                // Error is published only after logging and errorHandler have run, so the dialog
                // follows any handling done there.
                state.j(PreviousOrdersState.Error)
            },
            { state.j(PreviousOrdersState.Success(it)) }
        )
        disposables.b(disposable)
    }

    /**
     * cursor is compared with each ticket's channel, so a null cursor keeps only tickets whose
     * channel is null.
     */
    data class Params(
        val accountId: String?,
        val threadType: String?,
        val pageNumber: Int,
        val cursor: String?
    )

    sealed class PreviousOrdersState {
        object Loading : PreviousOrdersState()
        data class Success(val orders: List<PreviousOrder>) : PreviousOrdersState()
        object Error : PreviousOrdersState()
    }

    class PreviousOrdersViewModelFactory(
        private val params: Params,
        private val personaRepository: PersonaRepository,
        private val errorReporter: ErrorHandler,
        private val postApi: PostCatalog
    ) : CydadorCreationViewModel.Factory() {

        /**
         * modelClass is not checked; the result is always a PreviousOrdersViewModel, returned
         * through an unchecked cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PreviousOrdersViewModel(
                params,
                personaRepository,
                errorReporter,
                postApi) as T
    }
}
