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
import app.category.ColorPalette as Palette
import app.talveren.Grouping as CydadorGroupingModel
import app.configuration.Configuration
import app.drawer.mapDetail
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
import app.mapper.nullIfBlank
import java.io.File
import fenroren.CreateErrorHandler
import fenroren.CreateSuccessHandler
import fenroren.PreviewStateMapper
import fenroren.StateResetConsumer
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
    val imageUrl: MutableLiveData<String?> = MutableLiveData()
    val body: MutableLiveData<String?> = MutableLiveData()
    private val slug: MutableLiveData<String?> = MutableLiveData()
    val subtitle: MutableLiveData<String?> = MutableLiveData()
    val locationPalette: MutableLiveData<LocationModel?> = MutableLiveData()
    val background: MutableLiveData<ChatState?> = MutableLiveData()

    val colorPalette: MutableLiveData<Palette?> = MutableLiveData()
    private val tags: MutableLiveData<List<CydadorGroupingModel>?> = MutableLiveData()
    private val keywords: MutableLiveData<List<CydadorGroupingModel>?> = MutableLiveData()
    val order: MutableLiveData<Int?> = MutableLiveData()
    val featured: MutableLiveData<Boolean?> = MutableLiveData()
    val kind: MutableLiveData<Visibility?> = MutableLiveData()
    val questions: MutableLiveData<List<ParcelableItem>?> = MutableLiveData()
    private val timed: MutableLiveData<Boolean?> = MutableLiveData()
    val events: EventChannel<PreviewEvent> = EventChannel()
    private val termsUriState: MutableLiveData<TermsUriState?> = MutableLiveData()
    private val eventsChannel = EventChannel<Configuration>()

    val settingsChannel: LiveData<Configuration> = eventsChannel
    val termsUri: LiveData<TermsUriState?> = termsUriState
    val keywordsView: LiveData<List<CydadorGroupingModel>?> = keywords
    val name: LiveData<String?>
        get() = title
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
            imageUrl = imageUrl.value,
            background = background.value?.toBackdrop(),
            paletteStyle = colorPalette.value,
            order = order.value,
            featured = featured.value,
            kind = kind.value,
            keywords = cydador.keywords,
            items = cydador.items,
            questions = questions.value.orEmpty(),
            subtitle = subtitle.value.nullIfBlank(),
            tags = tags.value!!.mapNotNull { it.name }.toMutableList(),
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
        d1.background?.toDomainBackground()?.let {
            background.value = it
        }
        val tagsList = d1.tags?.map(::CydadorGroupingModel)
        tags.value = tagsList?.let { ArrayList(it) }

        // Example: keywords ["a"] and one TagSet with text "Size" and tags ["S", "M"] give ["a",
        // "Size: S", "Size: M"].
        val questionTagSets = d1.keywords.map(::CydadorGroupingModel)
        val questionTags = d1.items.map { s ->
            s.tagSet.orEmpty().map { CydadorGroupingModel("${s.text}: $it") }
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

    /**
     * Creates the cydador from what the preview shows. Without the acceptance checked nothing is
     * sent and ShowError asks for it. The avatar is the local file that the avatar picker left (its file uri); the
     * background image (body, as the main-info step stores it) is the cover.
     */
    fun createCydador(accepted: Boolean) {
        if (!accepted) {
            events.value = PreviewEvent.ShowError
            return
        }
        val draft = buildCydador()
        val avatar = draft.imageUrl?.takeIf { it.isNotBlank() }?.let { File(android.net.Uri.parse(it).path!!) }
        val disp = navigator.database.exportStorage(draft.toDomain(), avatar, draft.body?.takeIf { it.isNotBlank() })
            .doOnSubscribe(StateResetConsumer(this))
            .map(PreviewStateMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ CreateSuccessHandler(this)(it as PreviewEvent.ShowContent) }, { CreateErrorHandler(this)(it) })
        disposables.add(disp)
    }

    /**
     * The terms link that the acceptance names: the deployment's terms for new padoqs (its
     * createCydador termsUri, which the configuration holds as hint); none set is TermsUriMissing.
     */
    fun loadTermsUri() {
        val uri = settingsChannel.value?.debugSettings?.hint
        termsUriState.value = if (uri.isNullOrBlank()) TermsUriState.TermsUriMissing else TermsUriState.TermsUriFound(uri)
    }

    sealed class TermsUriState {
        /**
         * Equality and hash follow uri alone; uri is mutable, so the hash changes whenever uri is
         * set.
         */
        class TermsUriFound(var url: String?) : TermsUriState() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as TermsUriFound

                if (url != other.url) return false

                return true
            }

            override fun hashCode(): Int {
                return url?.hashCode() ?: 0
            }

            /**
             * Returns fixed text, so the uri does not appear in string output.
             */
            override fun toString() = "██"
        }

        object TermsUriMissing : TermsUriState()
    }

    object MissingTermsAnConditionsUri : Exception()

    sealed class PreviewEvent {
        data class ShowContent(
            val cydador: CardDraft?,
            val useProfileSettings: Boolean,
            val previewLongDescription: String?,
            val previewShortDescription: String?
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
            avatarRepository.getSettings()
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
