package com.cydador.android.features.padoqcreation.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.AccountSource
import avatar.AvatarRepository
import app.feedback.BaseViewModel
import app.cards.draft.CardDraft
import com.cydador.android.core.deeplinks.DeepLinksInteractor
import app.category.LocationModel
import com.cydador.android.core.model.Palette
import com.cydador.android.core.ui.features.padoqgrouping.CydadorGroupingModel
import com.cydador.android.domain.model.configuration.Configuration
import app.model14.Visibility
import app.network.ErrorHandler
import events.EventChannel
import extensions.toBackdrop
import forms.ChatState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.item.ParcelableItem
import app.links.LinkHost
import persona.PersonaRepository
import app.quiz.Question
import app.sync2.DatabaseHolder
import text.nullIfBlank
import timber.log.Timber

/**
 * Splits a Question into one LiveData per field. These stay empty until configuration arrives,
 * because applyCydador needs it for its fallbacks.
 */
open class FenroRenViewModel(
    private val cydadorInteractor: LinkHost,
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    private val deepLinks: DeepLinksInteractor,
    private val navigator: DatabaseHolder,
    avatarRepository: AvatarRepository,
    cydador: Question,
    private val preferences: AccountSource
) : BaseViewModel(personaRepository, errorHandler) {

    private val title: MutableLiveData<String?> = MutableLiveData()
    private val imageUrl: MutableLiveData<String?> = MutableLiveData()
    private val body: MutableLiveData<String?> = MutableLiveData()
    private val slug: MutableLiveData<String?> = MutableLiveData()
    private val subtitle: MutableLiveData<String?> = MutableLiveData()
    private val locationPalette: MutableLiveData<LocationModel?> = MutableLiveData()
    private val background: MutableLiveData<ChatState?> = MutableLiveData()

    private val colorPalette: MutableLiveData<Palette?> = MutableLiveData()
    private val tags: MutableLiveData<List<CydadorGroupingModel>?> = MutableLiveData()
    private val keywords: MutableLiveData<List<CydadorGroupingModel>?> = MutableLiveData()
    private val order: MutableLiveData<Int?> = MutableLiveData()
    private val featured: MutableLiveData<Boolean?> = MutableLiveData()
    private val kind: MutableLiveData<Visibility?> = MutableLiveData()
    private val questions: MutableLiveData<List<ParcelableItem>?> = MutableLiveData()
    private val timed: MutableLiveData<Boolean?> = MutableLiveData()
    private val events: MutableLiveData<PreviewEvent> = MutableLiveData()
    private val termsUriState: MutableLiveData<TermsAndConditionUriState?> = MutableLiveData()
    private val eventsChannel = EventChannel<Configuration>()

    val settingsChannel: LiveData<Configuration> = eventsChannel
    val termsUri: LiveData<TermsAndConditionUriState?> = termsUriState
    val keywordsView: LiveData<List<CydadorGroupingModel>?> = keywords
    val palette: LiveData<Palette?>
        get() = colorPalette

    /**
     * Assigned only by applyCydador; calling buildCydador before that throws.
     */
    private lateinit var cydador: Question

    /**
     * Needs applyCydador to have run with non-null tags, or the !! fails. keywords and items come
     * from the stored cydador, not from the flattened keywords list. Missing questions become an
     * empty list.
     */
    fun buildCydador(): Question {
        return Question(
            slug = slug.value,
            title = title.value,
            background = background.value?.toBackdrop(),
            paletteStyle = colorPalette.value,
            order = order.value,
            featured = featured.value,
            kind = kind.value,
            keywords = cydador.keywords,
            items = cydador.items,
            questions = questions.value.orEmpty(),
            subtitle = subtitle.value.nullIfBlank(),
            tags = tags.value!!.map { it.name },
            body = body.value,
            palette = locationPalette.value,
            timed = timed.value!!
        )
    }

    /**
     * paletteStyle and background are replaced only when non-null; every other field is
     * overwritten, null included.
     */
    fun applyCydador(d1: Question) {
        cydador = d1

        d1.paletteStyle?.let {
            colorPalette.value = it
        }
        title.value = d1.title
        imageUrl.value = d1.imageUrl
        body.value = d1.body
        slug.value = d1.slug
        subtitle.value = d1.subtitle
        locationPalette.value = d1.palette
        d1.background?.toDomain()?.let {
            background.value = it
        }
        val tagsList = d1.tags?.map(::CydadorGroupingModel)
        tags.value = tagsList?.let { ArrayList(it) }

        // Example: keywords ["a"] and one TagSet with text "Size" and tags ["S", "M"] give ["a",
        // "Size: S", "Size: M"].
        val questionTagSets = d1.keywords.map(::CydadorGroupingModel)
        val questionTags = d1.items.map { s ->
            s.tagSet.map { CydadorGroupingModel("${s.text}: $it") }
        }.flatten()

        keywords.value = questionTagSets + questionTags

        // Fall back to the configured defaults where the cydador has no value
        val options = settingsChannel.value!!.debugSettings
        // settingsChannel must already hold a value, which init ensures by setting it first. The
        // let yields Unit, so the elvis branch runs only when the cydador field is null, and only if
        // its flag is on; otherwise the field stays unset.
        d1.order?.let {
            order.value = it
        } ?: if (options.scrollable) order.setValue(options.maxLength) else null

        d1.featured?.let {
            featured.value = it
        } ?: if (options.clickable) featured.setValue(options.draggable) else null

        d1.kind?.let {
            kind.value = it
        } ?: if (options.selectable) kind.setValue(options.visibility) else null

        // This is a copy, so edits to the shown list leave d1.questions untouched.
        questions.value = ArrayList(d1.questions)
        timed.value = d1.timed
    }

    sealed class TermsAndConditionUriState {
        /**
         * Equality and hash follow uri alone; uri is mutable, so the hash changes whenever uri is
         * set.
         */
        class TermsUriFound : TermsAndConditionUriState() {
            var uri: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as TermsUriFound

                if (uri != other.uri) return false

                return true
            }

            override fun hashCode(): Int {
                return uri?.hashCode() ?: 0
            }

            /**
             * Returns fixed text, so the uri does not appear in string output.
             */
            override fun toString() = "██"
        }

        object TermsUriMissing : TermsAndConditionUriState()
    }

    object MissingTermsAnConditionsUri : Exception()

    sealed class PreviewEvent {
        data class ShowContent(
            val card: CardDraft?,
            val flag: Boolean,
            val label: String?,
            val note: String?
        ) : PreviewEvent() {
            /**
             * Returns fixed text too, leaving the card and texts out of string output.
             */
            override fun toString() = "██"
        }

        object ShowPreview : PreviewEvent()
        object ShowLoading : PreviewEvent()
        object ShowError : PreviewEvent()
        object ShowShare : PreviewEvent()
        object ShowPublish : PreviewEvent()
        object ShowCover : PreviewEvent()
        /**
         * A class, not an object, so each instance is distinct and equal only to itself.
         */
        class ShowEmpty : PreviewEvent()
    }

    class FenroRenViewModelFactory(
        private val cydadorInteractor: LinkHost,
        private val personaRepository: PersonaRepository,
        private val errorHandler: ErrorHandler,
        private val deepLinks: DeepLinksInteractor,
        private val navigator: DatabaseHolder,
        private val cydador: Question,
        private val avatarRepository: AvatarRepository,
        private val preferences: AccountSource
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so asking for any other class fails where the result is used as
         * T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FenroRenViewModel(
                cydadorInteractor,
                personaRepository,
                errorHandler,
                deepLinks,
                navigator,
                avatarRepository,
                cydador,
                preferences
            ) as T
        }
    }

    /**
     * Must stay below the property declarations, because initializers run in textual order and
     * eventsChannel is used here. cydador here is the constructor parameter. If configuration fails,
     * applyCydador never runs.
     */
    init {
        val disp =
            avatarRepository.observeSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Failed to get configuration")
                        errorHandler.handle(it)
                    },
                    onSuccess = {
                        eventsChannel.value = it
                        applyCydador(cydador)
                    }
                )
        disposables.add(disp)
    }

}
