/*
 * Loads the cydador and the personas' answers for the required-info screen and exposes them
 * through several streams. contentState carries the palette and editability, answersByQuestion
 * maps each contact question to answers collected across personas, and viewState reports loading
 * and failures. Either start-up path ends in loadPersonas, which filters the personas and builds
 * the answer map. buildUpdate turns the adapter's questions into the UserProfile that the dialog
 * listeners return. Every subscription is kept in disposables and released in onCleared.
 */
package requiredinfo3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.booking2.UserProfile
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.drawer.isNetworkError
import app.drawer.mapCydador
import app.item.ListTextItem
import app.item.ParcelableItem
import app.item.SelectionItem
import app.item.ValidatedText
import events.EventChannel
import logging.Logger
import app.membership2.Group2
import app.network.ErrorHandler
import app.cydador.repository.CydadorFetcher
import app.questionnaire.question.ChoiceQuestion
import app.questionnaire.question.MultiChoiceQuestion
import app.questionnaire.question.TextQuestion
import reactive.SourceSelector
import app.persona.PersonaRepository
import disposables.BoundedBuffer
import time.DateTime
import app.calendar.toDate
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity
import io.reactivex.rxkotlin.subscribeBy

/**
 * Works from a passed item, or loads the cydador by text and takes editability from the admin flag.
 */
class RequiredInfoViewModel(
    private val userRepository: PersonaRepository,
    private val profileRepository: ErrorHandler,
    arguments: CydadorRequiredInfoSettingsActivity.Configuration,
    private val personaRepository: ContentApi,
    private val cydadorRepository: SourceSelector,
    private val answerRepository: CydadorFetcher
) : ViewModel() {

    /**
     * Holds every subscription started here so onCleared can dispose of them together.
     */
    private val disposables = BoundedBuffer(0)
    /**
     * Assigned only when loadPersonas succeeds, and rebuilt on each success.
     */
    val answersByQuestion = EventChannel<Map<ParcelableItem, List<String>>>()
    val contentState = MutableLiveData<ContentState>()
    val viewState = MutableLiveData<ViewState>()
    /**
     * Filtered personas, read by the adapter's answer callback. They stay empty until loadPersonas
     * succeeds, so a click before then opens nothing.
     */
    var personas: List<Group2> = emptyList()
    /**
     * Set synchronously for an item configuration, but only on success when loading by text.
     * Calling buildUpdate or loadPersonas before then throws UninitializedPropertyAccessException.
     */
    lateinit var cydador: CardDraft
    /**
     * Read by both filters in loadPersonas, so it must be set before that call; the text path sets
     * it just before loadPersonas(true).
     */
    var showAllQuestions = false

    init {
        if (arguments is CydadorRequiredInfoSettingsActivity.Configuration.ItemConfiguration) {
            // A null item throws here.
            cydador = arguments.item!!
            showAllQuestions = arguments.enabled
            // Set before loadPersonas because AnswerMapObserver reads contentState.value!! when
            // the answer map arrives.
            contentState.value =
                ContentState(cydador.palette, showAllQuestions)
            // Uses getContentsByOwner, and posts no Loading state for it.
            loadPersonas(false)
        } else {
            // Any configuration that is neither subtype, or a null text, throws here.
            val requiredInfoText = (arguments as CydadorRequiredInfoSettingsActivity.Configuration.TextConfiguration).text!!
            // The details fetch starts only after the cydador loads, and both come back as a pair.
            val detailsLoader = cydadorRepository.load<forms.Record>(requiredInfoText)
                .flatMap { cydador ->
                    answerRepository.fetchCydadorWithDetails(requiredInfoText)
                        .map { cydador to it }
                }
                .doOnSubscribe {
                    // doOnSubscribe sits upstream of subscribeOn, so it may run off the main
                    // thread; postValue is used instead of assigning value.
                    viewState.postValue(ViewState.Loading)
                }
            // Callbacks are delivered on the ui() scheduler, where the LiveData values are
            // assigned directly.
            val subscription = detailsLoader.subscribeOn(userRepository.io()).observeOn(userRepository.ui())
                .subscribeBy(
                    onError = {
                        Logger.e(it, "Failed to get cydador and current user for required info")
                        profileRepository.handle(it)
                        if (it.isNetworkError()) {
                            // ErrorStateObserver shows a dialog for both failure states and
                            // finishes the screen.
                            viewState.value = ViewState.NoInternet
                        } else {
                            viewState.value = ViewState.Error
                        }
                    },
                    onSuccess = { (cydador, group) ->
                        this.cydador = cydador.mapCydador()
                        contentState.value =
                            ContentState(this.cydador.palette, group.isAdmin)
                        showAllQuestions = group.isAdmin
                        loadPersonas(true)
                    }
                )
            disposables.add(subscription)
        }
    }

    /**
     * With null or empty fields, checkDate gives a profile dated now that keeps the existing
     * contacts as history; without checkDate it gives an empty UserProfile.
     */
    fun buildUpdate(fields: List<ParcelableItem>?, checkDate: Boolean): UserProfile {
        return if (fields.isNullOrEmpty()) {
            if (checkDate) {
                UserProfile(createdAt = DateTime.now().toDate(), history = cydador.contacts)
            } else {
                UserProfile()
            }
        } else {
            // History is the existing contacts plus a copy of each field with its answer cleared.
            // For example, contacts [A, B] and fields [C with text "x"] give [A, B, C with text
            // null]. If contacts is null, history stays null. An unsupported item type throws.
            val contacts = cydador.contacts?.plus(fields.map { item ->
                when (item) {
                    is ValidatedText -> item.copy(text = null)
                    is ListTextItem -> item.copy(text = null)
                    is SelectionItem -> item.copy(selected = null)
                    else -> throw IllegalStateException("Unsure how to handle this question type: $item")
                }
            })?.toList()

            // checkDate picks the date: now, or the cydador's schedule converted with toDate.
            UserProfile(createdAt = if (checkDate) {
                DateTime.now().toDate()
            } else {
                cydador.schedule?.toDate()
            }, history = contacts)
        }
    }

    /**
     * reset false reads getContentsByOwner quietly; reset true reads listContents and posts
     * Loading when subscribed.
     */
    fun loadPersonas(reset: Boolean) {
        val loader = when (reset) {
            false -> personaRepository.getContentsByOwner(cydador.author)

            true ->
                personaRepository.listContents(cydador.author)
                    .doOnSubscribe {
                        viewState.postValue(
                            ViewState.Loading)
                    }
        }

        // Read-only personas are always dropped. The rest are kept if private or marked favorite,
        // or all of them when showAllQuestions is set. This map runs before observeOn, so it
        // executes off the ui() scheduler.
        val subscription = loader
                .subscribeOn(userRepository.io())
            .map { dateRanges -> dateRanges.filter { !it.readOnly && (it.isPrivate || it.favorite == true || showAllQuestions) } }
            .observeOn(userRepository.ui())
            .subscribeBy(
                onError = {
                    Logger.e(it, "Failed to get cached personas")
                    profileRepository.handle(it)
                    if (it.isNetworkError()) {
                        viewState.value = ViewState.NoInternet
                    } else {
                        viewState.value = ViewState.Error
                    }
                },
                onSuccess = {
                    personas = it
                    answersByQuestion.value =
                        (cydador.contacts ?: emptyList())
                            .filter { showAllQuestions || !(it.firstFlag == true || it.secondFlag == true) }
                            .fold(mutableMapOf<ParcelableItem, List<String>>()) { answerMap, question ->
                                answerMap[question] = personas.map {
                                    it.dateRange?.entries?.firstOrNull { it.title == question.label }?.run {
                                        when (this) {
                                            is TextQuestion -> this.answer?.let { listOf(it) }
                                            is ChoiceQuestion -> this.answer?.let { listOf(it) }
                                            is MultiChoiceQuestion -> this.selected
                                            else -> throw IllegalStateException("Unsure how to handle this question type")
                                        }
                                    }
                                }.filterNotNull().flatten()
                                // mutableMapOf keeps insertion order, so the adapter shows
                                // questions in contact order. Equal keys collapse, with the last
                                // one winning.
                                answerMap
                            }
                }
            )
        disposables.add(subscription)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending load, so no callback writes state after the view model is gone.
        disposables.clear()
    }

    /**
     * Palette and editability for the screen. Editable comes from the configuration's enabled
     * flag, or from group.isAdmin when loading by text.
     */
    data class ContentState(
        val palette: ColorPalette,
        val editable: Boolean
    ) {
        /**
         * Returns a fixed literal whatever the field values.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * There is no success state; success is shown through contentState and answersByQuestion
     * instead.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        object NoInternet : ViewState()
    }

    /**
     * Hands the stored constructor arguments to the view model. The unchecked cast ignores
     * modelClass and always builds a RequiredInfoViewModel.
     */
    class Factory(
        private val userRepository: PersonaRepository,
        private val profileRepository: ErrorHandler,
        private val arguments: CydadorRequiredInfoSettingsActivity.Configuration,
        private val personaRepository: ContentApi,
        private val cydadorRepository: SourceSelector,
        private val answerRepository: CydadorFetcher
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            RequiredInfoViewModel(
                userRepository,
                profileRepository,
                arguments,
                personaRepository,
                cydadorRepository,
                answerRepository
            ) as T
    }
}
