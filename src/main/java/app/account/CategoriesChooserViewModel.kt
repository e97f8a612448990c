/*
 * Holds the state of a screen for choosing interest categories. Taps toggle ids in selectedIds,
 * hasPendingChanges compares that list with the savedInterests baseline, and saveInterests sends
 * the selection through CalendarRemoteSource and reports progress on updateState. Retrieval
 * results arrive on interestsState from helper classes that post to the public
 * mutableInterestsState. Every state change uses postValue, so it can come from any thread.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.CalendarRemoteSource
import app.feedback.BaseViewModel
import app.links.LinkHost
import app.model14.Text
import app.network.ErrorHandler
import avatar.AvatarRepository
import cx.p_2
import rxjava.ext.f
import ix.h_2
import persona.PersonaRepository
import posts.PostActionsConverter
import retrofit2.HttpException
import retrofit2.Response

class CategoriesChooserViewModel constructor(
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    private val userRepository: LinkHost,
    val sessionStore: PostActionsConverter,
    private val interestsRepository: CalendarRemoteSource,
    avatarRepository: AvatarRepository
) : BaseViewModel(personaRepository, errorHandler) {

    /**
     * Public because InterestsLoadFailureHandler posts Unavailable to it directly; observers
     * should use the read-only interestsState.
     */
    val mutableInterestsState: MutableLiveData<InterestsRetrievalState> = MutableLiveData()
    val interestsState: LiveData<InterestsRetrievalState> = mutableInterestsState

    private val mutableUpdateState: MutableLiveData<InterestUpdateState> = MutableLiveData()
    val updateState: LiveData<InterestUpdateState> = mutableUpdateState

    /**
     * Baseline for hasPendingChanges; while it is null, no changes are reported.
     */
    var savedInterests: MutableList<String>? = null
    val selectedCountSubject: fy.a_2<Int> = fy.a_2.u(0)
    val selectedIds = mutableListOf<String>()
    val closeEvents: fy.b_2<Unit> = fy.b_2()

    init {
        // The created subject is not kept
        fy.a_2.u(false)
    }

    val mutableCanSave: MutableLiveData<Boolean> = MutableLiveData()
    val canSave: LiveData<Boolean> = mutableCanSave

    val selectedCountText: p_2<Int> = selectedCountSubject
        .h(MinSelectionPredicate(this))

    val selectedCountDisplay: p_2<Int> = selectedCountSubject
        .h(UnderMinimumPredicate(this))
        .j(RemainingCountMapper)

    init {
        disposables.b(
            avatarRepository.observe()
                .w(ey.a_2.c)
                .o(ex.a_2.a())
                .f(
                    ConfigErrorLogger,
                    AuthStateHandler(this)
                )
        )
    }

    /**
     * Adds the id if it is absent and removes it if it is present, so selectedIds never holds
     * duplicates: toggling "b" on [a] gives [a, b], then toggling "a" gives [b].
     */
    fun toggleInterest(id: String) {
        selectedIds.firstOrNull { it == id }
            ?.let(selectedIds::remove)
            ?: selectedIds.add(id)
    }

    /**
     * Compares the lists as sets and ignores order: saved [a, b] with selected [b, a] gives false,
     * while [a, c] gives true because the sizes match but c is missing.
     */
    fun hasPendingChanges(): Boolean =
        savedInterests?.let {
            val selected: List<String> = selectedIds
            it.size != selected.size || !it.containsAll(selected)
        } ?: false

    /**
     * fetchByIds must not return null, or the !! throws before anything is posted. The mapper
     * turns a failed response into an HttpException, the first lambda logs an error and posts
     * Failure, and UpdateStatePoster posts the resulting state.
     */
    fun saveInterests() {
        disposables.b(
            interestsRepository.fetchByIds(selectedIds)!!
                .g { mutableUpdateState.postValue(InterestUpdateState.Loading) }
                .n { it!!.response() }
                .n(CategoriesChooserViewModel.InterestUpdateResponseMapper)
                .w(ey.a_2.c)
                .f(
                    {
                        x00.a_2.a.e(it, "Failed to update user's interests")
                        logger.handle(it)
                        mutableUpdateState.postValue(InterestUpdateState.Failure)
                    },
                    UpdateStatePoster(mutableUpdateState)
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    /**
     * Returns Success for any 2xx response; otherwise it throws an HttpException carrying the
     * response instead of returning a state.
     */
    private object InterestUpdateResponseMapper : h_2<Response<*>, InterestUpdateState> {
        override fun apply(response: Response<*>): InterestUpdateState =
            if (response.isSuccessful) InterestUpdateState.Success
            else throw HttpException(response)
    }

    sealed class InterestsRetrievalState {
        data class Loaded(val interests: Set<Text>) : InterestsRetrievalState() {
            override fun toString(): String = "\u2588\u2588"
        }

        object Unavailable : InterestsRetrievalState()
    }

    enum class InterestUpdateState {
        Loading,
        NoInternet,
        Failure,
        Success
    }

    class Factory(
        private val personaRepository: PersonaRepository,
        private val errorHandler: ErrorHandler,
        private val userRepository: LinkHost,
        private val sessionStore: PostActionsConverter,
        private val interestsRepository: CalendarRemoteSource,
        private val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds a new CategoriesChooserViewModel, so asking for any
         * other class fails on the cast at the caller.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CategoriesChooserViewModel(
                personaRepository,
                errorHandler,
                userRepository,
                sessionStore,
                interestsRepository,
                avatarRepository
            ) as T
    }

    private class UpdateStatePoster(
        private val state: MutableLiveData<InterestUpdateState>
    ) : (InterestUpdateState) -> Unit {

        /**
         * The parameter shadows the field, so this.state is needed to reach the LiveData; a bare
         * state would be the value being posted.
         */
        override fun invoke(state: InterestUpdateState) = this
            .state
            .postValue(state)
    }
}
