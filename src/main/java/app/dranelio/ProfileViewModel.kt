/*
 * Holds the state for the community persona profile screen and runs its network calls.
 * PersonaLoader either fetches a persona through cydadorRepository or passes a given one to
 * loadPersonaConfig. That method joins persona details with the current app settings. savePersona
 * writes the persona back and reports through isSaving, saveSuccess and saveError.
 * editableLiveData merges persona and editable changes for ProfileViewModelSaver. Both
 * subscriptions started here are added to disposables.
 */
package app.dranelio

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.settings.AppSettings
import rxjava.ext.subscribeFlowable
import app.data.RxViewModel
import ex.SchedulerProvider
import ey.Schedulers
import app.links.LinkHost
import app.booking2.Booking
import reactive.RemoteFetcher
import post.data.DraneLio
import app.cards.draft.CardDraft
import mu.PersonaRepository
import app.posts.actions.PostActions
import ou.MergedLiveData
import ou.SingleLiveEvent
import ox.CombineFlowable
import app.membership2.Persona
import app.membership2.Role
import app.sync2.ItemQuery
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorRepository
import app.cydador.repository.PagedCydadorFetcher
import app.cydador.repository.ServicePair
import we.AvatarRepository
import app.post2.PersonaDetailsMapper
import app.post2.RepositoryHolder

/**
 * cydadorRepository serves persona lookups and saveRepository serves savePersona, though both
 * share one type. fetchLinkHost only goes to RxViewModel.
 */
class ProfileViewModel(
    fetchLinkHost: LinkHost,
    val analytics: PersonaRepository,
    val pagedCydadorFetcher: PagedCydadorFetcher,
    val cydadorRepository: CydadorRepository,
    val cydadorFetcher: CydadorFetcher,
    val servicePair: ServicePair,
    pagedCydadorFetcherAlt: PagedCydadorFetcher,
    val saveRepository: CydadorRepository,
    val repositoryHolder: RepositoryHolder,
    val postActionsFactory: PostActions.Factory,
    val itemQuery: ItemQuery,
    val sessionSource: AvatarRepository,
    val remoteFetcher: RemoteFetcher
) : RxViewModel(
    fetchLinkHost
) {
    val savedSignal = s_2<Unit>()
    /**
     * toString returns a constant, so neither the personas nor the config appear in the string
     * form.
     */
    data class PersonaConfigState(
        val personas: List<Booking>?,
        val config: AppSettings?
    ) {
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Its community() supplies the community id for ProfileSaveListener and loadPersonaConfig, and
     * savePersona sends its cydadorId.
     */
    val personaSource = SingleLiveEvent<CardDraft>()
    val personaState = s_2<DraneLio>()
    val personaError = s_2<Throwable>()
    val nameState = s_2<String>()
    val savingState = s_2<Boolean>()
    val rolesError = s_2<Throwable>()
    val avatarUploaded = s_2<Unit>()
    val avatarUploadError = s_2<Throwable>()

    val saveSuccess = s_2<Unit>()
    val saveError = s_2<Throwable>()

    val isSaving = s_2<Boolean>()
    val personaConfig = s_2<PersonaConfigState>()
    val avatarEnabled = s_2<Boolean>()
    val updateError = s_2<Throwable>()
    val rolesLoadError = s_2<Throwable>()

    init {
        // Created without being kept
        s_2<Any>()
    }

    /**
     * flowable holds the Lazy itself rather than delegating to it. PersonaConfigInitializer
     * therefore runs only when flowable.value is first read, and at most once under lazy's default
     * synchronized mode.
     */
    val flowable = lazy(PersonaConfigInitializer(this))
    val userRoles = s_2<Persona>()
    /**
     * AvatarUpdateHandler writes avatarStateChannel, and avatarState is the same object typed as
     * LiveData for observers.
     */
    val avatarStateChannel = SingleLiveEvent<AvatarState>()
    val avatarState: LiveData<AvatarState> = avatarStateChannel
    val editableState = s_2<Boolean>()
    /**
     * Each change to personaState or editableState calls ProfileViewModelSaver.update with a
     * persona and a flag. The changed value comes from the event, and the other value comes from
     * the other holder's d().
     */
    val editableLiveData: LiveData<Boolean> = MergedLiveData<Boolean>().also { mediator ->
        val saver = ProfileViewModelSaver(mediator)
        mediator.addSource(personaState, ProfileObserver<DraneLio>(saver, this))
        mediator.addSource(editableState, SaveEnabledObserver<Boolean>(saver, this))
    }

    /**
     * enableSave picks create over update, and both send Role.ADMIN. A missing cydadorId, persona id or
     * description is sent as an empty string.
     */
    fun savePersona(enableSave: Boolean) {
        // isSaving is set before the request and cleared in both the success and the error
        // callback, so it is reset whichever way the save ends.
        isSaving.l(true)
        val api = saveRepository.api
        val cydadorId = personaSource.d()?.cydadorId ?: ""
        val personaId = personaState.d()?.id ?: ""
        val description = personaState.d()?.description ?: ""
        (if (enableSave) {
            api.createPersona(cydadorId, personaId, description, Role.ADMIN)
        } else {
            api.updatePersona(cydadorId, personaId, description, Role.ADMIN)
        }).subscribeOn(Schedulers.io).observeOn(SchedulerProvider.mainThread()).subscribe({
            saveSuccess.l(Unit)
            isSaving.l(false)
        }, { e1: Throwable ->
            saveError.l(e1)
            isSaving.l(false)
        }).let { disposables.add(it) }
    }

    /**
     * AvatarUpdateHandler fills uploading from the avatar settings' uploadEnabled. toString hides
     * both flags behind a constant.
     */
    data class AvatarState(
        val editable: Boolean,
        val uploading: Boolean
    ) {
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Passes each held dependency unchanged to a new ProfileViewModel on every create call.
     */
    class ProfileViewModelFactory(
        val fetchLinkHost: LinkHost,
        val analytics: PersonaRepository,
        val pagedCydadorFetcher: PagedCydadorFetcher,
        val cydadorRepository: CydadorRepository,
        val cydadorFetcher: CydadorFetcher,
        val servicePair: ServicePair,
        val pagedCydadorFetcherAlt: PagedCydadorFetcher,
        val saveRepository: CydadorRepository,
        val repositoryHolder: RepositoryHolder,
        val postActionsFactory: PostActions.Factory,
        val itemQuery: ItemQuery,
        val sessionSource: AvatarRepository,
        val remoteFetcher: RemoteFetcher
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is not consulted and the cast to T is unchecked at runtime, so the result is
         * a ProfileViewModel whatever class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProfileViewModel(
                fetchLinkHost = fetchLinkHost,
                analytics = analytics,
                pagedCydadorFetcher = pagedCydadorFetcher,
                cydadorRepository = cydadorRepository,
                cydadorFetcher = cydadorFetcher,
                servicePair = servicePair,
                pagedCydadorFetcherAlt = pagedCydadorFetcherAlt,
                saveRepository = saveRepository,
                repositoryHolder = repositoryHolder,
                postActionsFactory = postActionsFactory,
                itemQuery = itemQuery,
                sessionSource = sessionSource,
                remoteFetcher = remoteFetcher
            ) as T
    }

    companion object {
        fun loadPersonaConfig(viewModel: ProfileViewModel, persona: Persona?) {
            val holder = viewModel.repositoryHolder
            val community = viewModel.personaSource.d().community()
            val personaDetails = holder.api.getPersonaDetails(persona)
                .map(PersonaDetailsMapper(persona, community))
            val currentSettings = viewModel.sessionSource.currentSettings()
            val combiner = PersonaConfigCombiner
            // Only subscribeOn is applied here, with no observeOn, so PersonaConfigHandler and
            // PersonaConfigErrorHandler are not moved to the main thread, unlike the callbacks in
            // savePersona.
            CombineFlowable(personaDetails, combiner, currentSettings)
                .subscribeOn(Schedulers.io)
                .subscribeFlowable(
                    onError = PersonaConfigErrorHandler(viewModel),
                    onNext = PersonaConfigHandler(viewModel)
                ).let { viewModel.disposables.add(it) }
        }
    }
}
