/*
 * A view model that edits one persona's content item: its alias, its active flag and its field
 * answers. applyPersona must run first, because it fills the lateinit personaId, personaDetails
 * and domain, pushes values into the LiveData and starts a stream into profileState.
 * loadPersonaForAlias looks up the details and then calls applyPersona. submitAlias checks the
 * alias against domain, asks getVault and, on NoRequest, calls fetchPersona, which updates access
 * and re-applies the persona. The view sees results through uiState, error and the mediators
 * canSave and mergedFields, which recompute when persona, profileState or fields change.
 */
package app.persona.alias

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.calendar.ModelConverters
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.data.RxViewModel
import app.drawer.isNetworkError
import jumps.PauseSignal
import app.item.ListTextItem
import app.item.ParcelableItem
import app.item.SelectionItem
import app.item.TextHolder
import app.links.LinkHost
import app.membership2.Group2
import app.model7.Conversation
import app.network.ErrorHandler
import app.cydador.repository.CydadorRequest
import app.cydador.repository.PagedCydadorFetcher
import app.paging.dataStream
import app.persona.PersonaRepository
import app.question.mapping.copyQuestion
import app.question.mapping.toDomainEvent
import app.text.normalizeAlias
import app.text.validateAlias
import app.validation2.ValidationResult
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import post.data.PostDraft
import timber.log.Timber

/**
 * Background work subscribes on uiScheduler.io, and results that touch setValue are observed on
 * uiScheduler.main.
 */
class PersonaAliasViewModel(
        context: LinkHost,
        private val uiScheduler: PersonaRepository,
        private val personaRepository: ContentApi,
        internal val errorReporter: ErrorHandler,
        private val aliasRepository: PagedCydadorFetcher
) : RxViewModel(context) {

    /**
     * These three are set only by applyPersona, so fetchPersona or submitAlias throw
     * UninitializedPropertyAccessException if called before it.
     */
    internal lateinit var personaDetails: PostDraft
    internal lateinit var personaId: String
    private lateinit var domain: String

    /**
     * Mirrors contentDetails.isPrivate, and submitAlias does nothing unless this is exactly true,
     * so null counts as not editable.
     */
    internal val canEdit = MutableLiveData<Boolean>()
    internal val persona = MutableLiveData<CardDraft>()
    internal val profileState = MutableLiveData<Conversation>()

    internal val personaField: LiveData<ColorPalette> = Transformations.map(persona, PersonaFieldSelector)

    internal val alias = MutableLiveData<String>()
    internal val aliasData:LiveData<String> = alias

    internal val fields = MutableLiveData<List<ParcelableItem>>()

    internal val advancedEnabled = MutableLiveData<Boolean>()
    internal val advancedEnabledData:LiveData<Boolean> = advancedEnabled


    internal val canSave: LiveData<Boolean>

    internal val mergedFields: LiveData<List<ParcelableItem>?>

    internal val uiState = MutableLiveData<ViewState>()
    internal val validation = MutableLiveData<ValidationResult>()

    internal val toggles = MutableLiveData<ToggleState>()

    internal val error = MutableLiveData<Throwable>()
    internal val errorData:LiveData<Throwable> = error

    init {
        // Only persona feeds this mediator, so canSave is recomputed on persona changes alone.
        canSave = MediatorLiveData<Boolean>().apply {
            val saveEnabledUpdater = SaveEnabledUpdater(this, this@PersonaAliasViewModel)
            this.addSource(persona, ProfileObserver(saveEnabledUpdater))
        }

        // A change in any of the three sources recomputes the merged list through the same
        // CombinedListUpdater.
        mergedFields = MediatorLiveData<List<ParcelableItem>?>().apply {
            val combinationUpdater = CombinedListUpdater(this, this@PersonaAliasViewModel)
            this.addSource(persona,  ListSourceObserver(combinationUpdater, this@PersonaAliasViewModel))
            this.addSource(profileState, FilterObserver(combinationUpdater, this@PersonaAliasViewModel))
            this.addSource(fields, ListObserver(combinationUpdater, this@PersonaAliasViewModel))
        }
    }

    /**
     * Every flag defaults to false, so ToggleState() means no banner or progress is shown.
     */
    data class ToggleState(
            val loading: Boolean = false,
            val noInternet: Boolean = false,
            val aliasRequired: Boolean = false,
            val saveFailed: Boolean = false,
            val saved: Boolean = false,
            val sixthToggle: Boolean = false,
            val seventhToggle: Boolean = false
    )

    sealed class ViewState {
        object Idle : ViewState()
        object NetworkError : ViewState()
        object GenericError : ViewState()
        class Empty : ViewState()
        data class ValidationError(val error: ValidationResult?) : ViewState()
        data class AliasEntered(val alias: String?) : ViewState()
        object Success : ViewState()
    }

    /**
     * Sends personaId, the uuid (an empty string when null) and the optional alias and flag. On
     * completion only the non-null arguments replace fields in the copy, so fetchPersona("x")
     * keeps the old active value. It then re-applies through applyPersona, which needs persona to
     * hold a value already.
     */
    fun fetchPersona(alias: String? = null, onlyShowWhenReceiving: Boolean? = null) {
        disposables.add(
                personaRepository.updateContentAccess(personaId, personaDetails.uuid.orEmpty(), alias, onlyShowWhenReceiving, null, null)
                        .subscribeOn(uiScheduler.io)
                        .observeOn(uiScheduler.main)
                        .subscribeBy(onComplete = {
                            personaDetails = personaDetails.copy(
                                    title = alias ?: personaDetails.title,
                                    active = onlyShowWhenReceiving ?: personaDetails.active
                            )

                            applyPersona(persona.value!!, personaDetails)
                        }, onError = { error ->
                            Timber.e(error, "Failed to alias persona")
                            uiState.postValue(if (error.isNetworkError()) {
                                // Network errors become NetworkError without reaching
                                // errorReporter, and any other error is reported first.
                                ViewState.NetworkError
                            } else {
                                errorReporter.onError(error)
                                ViewState.GenericError
                            }
                            )
                        }
                        ))

    }

    /**
     * Copies the answers of [newFields] onto the items with the same label. When [strict] is set,
     * items without a match, or whose options don't allow the matched answer, are dropped.
     */
    fun mergeFields(oldAnswers: List<ParcelableItem>, newFields: List<ParcelableItem>, strict: Boolean): List<ParcelableItem> {
        // When labels repeat, associateBy keeps the last field with that label.
        val entriesByLabel = newFields.associateBy { it.label }

        // The result follows the order of oldAnswers, and a newFields label with no matching old
        // entry is never added.
        val merged = oldAnswers.mapNotNull { entry ->
            val newField = entriesByLabel[entry.label]
            return@mapNotNull when {
                // Unmatched entries pass through unchanged in lenient mode and are dropped in
                // strict mode.
                newField == null -> if (strict) null else entry
                // In strict mode a list entry keeps the new text only if its values contain it.
                // For example, values [a, b] with new text c is dropped. The matched field must be
                // of the same kind for the casts to hold.
                entry is TextHolder ->
                    if (!strict || entry !is ListTextItem || entry.values.orEmpty().contains((newField as ListTextItem).text)) {
                        (entry.copyQuestion() as TextHolder).apply { text = (newField as TextHolder).text } as ParcelableItem
                    } else {
                        null
                    }
                else ->
                    if (!strict || (entry as SelectionItem).values.orEmpty().containsAll((newField as SelectionItem).selected.orEmpty())) {
                        (entry.copyQuestion() as SelectionItem).apply { selected = (newField as SelectionItem).selected }
                    } else {
                        null
                    }
            }
        }
        return merged
    }

    /**
     * Posts exactly one outcome per call after Idle: AliasEntered, ValidationError, Success,
     * NetworkError or GenericError.
     */
    fun submitAlias(alias: String) {
        if (canEdit.value != true) {
            return
        }

        // Clears any earlier state so the view can react to the next state, even if it repeats.
        uiState.postValue(ViewState.Idle)

        // An unchanged alias skips validation and the network.
        if (alias == personaDetails.title) {
            uiState.postValue(ViewState.AliasEntered(alias))
            return
        }

        // The domain is the persona's title, set in applyPersona.
        val validation = alias.validateAlias(domain)
        if (validation != ValidationResult.VALID) {
            uiState.postValue(ViewState.ValidationError(validation))
            return
        }

        // There is no observeOn here, so callbacks run on the io scheduler; that is why they use
        // postValue and not setValue.
        disposables.add(
                track(
                        personaRepository.getVault(personaId, alias.normalizeAlias())
                ).subscribeOn(uiScheduler.io)
                        .subscribeBy(onError = { error ->
                            when (error) {
                                is PauseSignal -> uiState.postValue(ViewState.Success)
                                else -> {
                                    // A PauseSignal error counts as Success, and other errors are
                                    // split as in fetchPersona.
                                    uiState.postValue(error.let {
                                        when {
                                            it.isNetworkError() -> ViewState.NetworkError
                                            else -> {
                                                errorReporter.onError(it)
                                                ViewState.GenericError
                                            }
                                        }
                                    })
                                }
                            }

                        }, onSuccess = {
                            when (it) {
                                // NoRequest goes on to fetchPersona with the alias as typed, not
                                // normalized, while any other request ends in Success.
                                CydadorRequest.NoRequest -> fetchPersona(alias)
                                else -> uiState.postValue(ViewState.Success)
                            }
                        })
        )

    }

    /**
     * This uses setValue, so it must run on the main thread; both callers observe on
     * uiScheduler.main.
     */
    @SuppressLint("RxSubscribeOnError")
    fun applyPersona(persona: CardDraft, contentDetails: PostDraft) {
        // personaId and domain are assigned before the subscription below reads personaId.
        personaId = persona.author
        personaDetails = contentDetails
        this.persona.value = persona
        domain = persona.title
        persona.allowEdit?.let { it }

        canEdit.value = contentDetails.isPrivate
        alias.value = contentDetails.title
        fields.value = contentDetails.attachments
        // Non-private content leaves advancedEnabled at its previous value.
        if (contentDetails.isPrivate) {
            advancedEnabled.value = contentDetails.active
        }

        // Each call adds another subscription to disposables, and the items are posted because
        // they arrive on the io scheduler.
        disposables.add(
                aliasRepository.fetchPagedPadoqs(personaId)
                        .dataStream()
                        .map(ProfileMapper)
                        .subscribeOn(uiScheduler.io)
                        .subscribe { profileState.postValue(it) }
        )

    }

    /**
     * If getContentDetails fails, it falls back to listing the author's contents and picking the
     * one whose defaultName equals alias. Success applies the persona, and failure is logged,
     * handled and posted to error.
     */
    fun loadPersonaForAlias(persona: CardDraft, alias: String) {
        disposables.add(
                personaRepository.getContentDetails(persona.author, alias)
                        .onErrorResumeNext(personaRepository.listContents(persona.author, true).map(AliasFinder(alias)).toMaybe())
                        .map(ProfileSummaryMapper)
                        .subscribeOn(uiScheduler.io)
                        .observeOn(uiScheduler.main)
                        .subscribeBy(onSuccess = {content ->
                            applyPersona(persona, content)
                        }, onError = { error ->
                            Timber.e(error, "Failed to get persona for alias")
                            errorReporter.handle(error)
                            this.error.postValue(error)
                        })
        )
    }

    /**
     * first throws NoSuchElementException when no group matches, which ends up in
     * loadPersonaForAlias's onError.
     */
    private class AliasFinder(private val alias: String) : Function<List<Group2>, Group2> {
        override fun apply(t: List<Group2>): Group2 {
            val summaryWithAlias = t.first {
                it.defaultName == alias
            }

            return summaryWithAlias
        }
    }

    private object ProfileMapper : Function<Group2, Conversation> {
        override fun apply(t: Group2): Conversation = t.toDomainEvent()
    }

    private object ProfileSummaryMapper : Function<Group2, PostDraft> {
        override fun apply(t: Group2): PostDraft = ModelConverters.toMemberModel(t)
    }


    /**
     * modelClass is ignored, so any request gets a PersonaAliasViewModel built from these
     * dependencies.
     */
    internal class ViewModelFactory(
            val context: LinkHost,
            private val uiScheduler: PersonaRepository,
            private val personaRepository: ContentApi,
            private val errorReporter: ErrorHandler,
            private val aliasRepository: PagedCydadorFetcher
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PersonaAliasViewModel(context, uiScheduler, personaRepository, errorReporter, aliasRepository) as T
        }
    }
}
