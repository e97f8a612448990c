package com.cydador.android.ui.createpost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Transformations
import androidx.lifecycle.r_2
import app.booking2.Booking
import app.booking2.PollPost
import api.CatalogApi
import app.avatar.AvatarRepository
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import app.event.PlaybackFlags
import app.downloads.DownloadItem
import app.file.FilePair
import app.membership2.Group2
import app.links.LinkConfig
import app.links.LinkHost
import app.post2.PostCatalog
import app.ui3.AttachmentUploader
import persona.PersonaRepository
import reactive.CurrencyFetcher
import reactive.RemoteFetcher
import app.createpost.bindings.AttachmentMapper
import app.createpost.bindings.ComposerEnabledFunction
import app.createpost.bindings.ConfigStateObserver
import app.createpost.bindings.CounterUpdateLambda
import app.createpost.bindings.PostStateMapper
import app.createpost.bindings.PersonaListLambda
import app.createpost.bindings.PersonasErrorLambda
import app.createpost.bindings.SyncErrorHandler
import app.createpost.bindings.PostStateObserver2
import app.createpost.bindings.ResultObserver
import app.createpost.bindings.SelectedTypeObserver
import app.createpost.bindings.TitleObserver
import app.createpost.bindings.CurrencyErrorLambda
import app.createpost.bindings.LinkErrorLogger
import app.createpost.bindings.MediaItemLambda
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import link.preview.LinkMetaParser
import link.preview.LinkPreviewTask
import app.createpost.bindings.LoadedSignalConsumer
import app.createpost.bindings.PersonaSetMapper
import app.createpost.bindings.StateEmitterLambda
import app.json.converters.PaymentConfigConverter
import payment.providers.PaymentProvider
import app.event.ItemType
import app.event.MediaItem
import app.membership2.Role
import app.model7.UserProfile
import app.network.ErrorHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import app.downloads.StringPair
import forms.Record
import io.reactivex.subjects.PublishSubject
import android.text.style.URLSpan
import productsummary.ProductSummaryParcel
import java.util.Currency
import text.highlight.PrefixHighlighter

/**
 * State of the post composer, shared by the composer's fragments through the host activity: the
 * padoq's post configuration, the chosen post type, the text, mentions, attachments, currencies,
 * personas for mentions and the outcome of publishing.
 */
class PostDataViewModel(
    val audienceAdapter: LinkHost,
    val mediaPersonaFetcher: PersonaRepository,
    val errorReporter: ErrorHandler,
    val personaFetcher: PagedCydadorFetcher,
    val friendAlbumFetcher: PostCatalog,
    val userAlbumFetcher: PostCatalog,
    val fileFetcher: PostCatalog,
    val internetAlbumFetcher: RemoteFetcher,
    val profileFetcher: CydadorFetcher,
    val groupLookup: CydadorLookup,
    val dispatcherProvider: CatalogApi,
    val linkMetaParser: CatalogApi,
    val videoProcessor: VideoProcessor,
    val attachmentUploader: AttachmentUploader,
    val personaCache: CurrencyFetcher,
    val applink1: LinkConfig,
    val avatarRepository: AvatarRepository
) : ViewModel() {

    val disposables = CompositeDisposable()

    val mutableConfiguration = r_2<ConfigurationState>().apply { value = ConfigurationState.ConfigIdleState }
    val configuration: r_2<ConfigurationState> get() = mutableConfiguration

    val postType = r_2<PollPost.PostType>().apply { value = PollPost.PostType.BASIC }

    /** The post's message; it starts empty (a payment request opened at once takes it as its title). */
    val mutableDescription = r_2<String>().apply { value = "" }

    val mutableMentionIds = r_2<MutableSet<String>>()

    /** The ids already mentioned in the post; the mention ids start from them once the configuration loads. */
    var mentionedUserIds: MutableSet<String> = LinkedHashSet()

    val mutableAttachments = r_2<List<MediaItem>>()

    /** The post's tags: hashtags picked in the text, or a poll's options. */
    val mutableOptions = r_2<List<String>>()

    val mutableCurrencyConfiguration = r_2<CurrencyConfigurationState>().apply {
        value = CurrencyConfigurationState.CurrencyIdleState
    }
    val currencyConfiguration: r_2<CurrencyConfigurationState> get() = mutableCurrencyConfiguration

    val mutablePersonasForMentions = r_2<PersonasForMentionsState>()
    val personasForMentions: LiveData<PersonasForMentionsState> get() = mutablePersonasForMentions

    val mutableErrors = r_2<ErrorState>()

    /** The post's title (a payment request's or an event's). */
    val mutableTitle = r_2<String>()

    /** The payment request the payment forms build, or null for other post kinds. */
    val mutablePaymentRequest = r_2<PollPost.Reward>()

    /** The edited post's edit permissions; null while creating, when every field is open. */
    val pageSettings = ou.a_2<PlaybackFlags>()

    /** The videos picked for the post (their uris); the media picker's selection. */
    val mutableExcludedIds = r_2<MutableSet<String>>()

    /** The gallery items picked for the post, kept across picker visits. */
    val pickedMedia: MutableSet<FilePair> = LinkedHashSet()

    /** The file attached to the post, or null. */
    val mutableParentPost = r_2<DownloadItem>()

    val mutableAllowComments = r_2<Boolean>()

    val mutableAllowShares = r_2<Boolean>()

    val mutableAllowReactions = r_2<Boolean>()

    /** The attached link's url. */
    val mutableUrl = r_2<String>()

    /** The member's persona in the padoq, whose roles decide the author kind. */
    val memberInfo = r_2<Group2>()

    /** The schedulers holder that publishing hands to SingleUtils.applyScheduler. */
    val schedulers: PersonaRepository get() = mediaPersonaFetcher

    /** The role a post to members goes to when the composer was opened for one. */
    var defaultMemberRole: Role? = null

    /** The event an event post carries. */
    val mutableEvent = r_2<PollPost.Voting>()

    /** The link an event post points at. */
    val eventLink = r_2<MediaItem>()

    fun setLink(link: String) {
        if (eventLink.value?.name != link) eventLink.value = MediaItem(name = link, caption = eventLinkTitle)
    }

    /** The picked video's preview (its frame), or null when no video is attached. */
    val mutableLinkPreview = r_2<ProductSummaryParcel>()
    val attachedMedia: LiveData<ProductSummaryParcel> get() = mutableLinkPreview

    /** The links found in the text as it is typed. */
    val linkSpanSubject: PublishSubject<List<URLSpan>> = PublishSubject.create()

    init {
        // The first link in the text, once typing pauses, is fetched for its preview, the post's attachment.
        disposables.add(linkSpanSubject.debounce(500, TimeUnit.MILLISECONDS).map { it.first().url }.distinctUntilChanged()
            .switchMapMaybe { Single.fromCallable(LinkPreviewTask(LinkMetaParser(), it)).subscribeOn(Schedulers.io())
                .toMaybe().doOnError(LinkErrorLogger).onErrorComplete() }
            .subscribe(MediaItemLambda(this)))
    }

    /** Whether a payment request may be posted in this padoq. */
    fun isCreatePostValid(): Boolean = isPostTypeAllowed(ItemType.PAYMENT_RQ)

    /** The audience picked for the post: personas, or whole roles; null means every member. */
    val mutableMentions = r_2<MentionsState>()

    /** The padoq the post goes to, as its details were loaded with the configuration. */
    var padoqDetails: Record? = null

    /** Creates the post (PostCatalog hands the call on to the post repository). */
    val profileRepository: PostCatalog get() = friendAlbumFetcher

    /** Sends an edited post. */
    val mediaRepository: PostCatalog get() = userAlbumFetcher

    /** The attachments a published post hands on for upload. */
    val settingsProvider: AttachmentUploader get() = attachmentUploader

    /** The app configuration, read before an edit is sent (its payment trigger minimum). */
    val postDraftSource: AvatarRepository get() = avatarRepository

    /** The kind of post a stored post is, as the composer's post types name it. */
    fun postTypeOf(post: Booking): PollPost.PostType = when (post.cabinClass) {
        ItemType.VOTE -> PollPost.PostType.VOTE
        ItemType.SURVEY -> PollPost.PostType.SURVEY
        ItemType.EVENT -> PollPost.PostType.EVENT
        ItemType.PAYMENT_RQ -> PollPost.PostType.PAYMENT_REQUEST
        else -> PollPost.PostType.BASIC
    }

    /** The title an event's link goes by. */
    private var eventLinkTitle: String? = null

    /**
     * Loads what a post in the padoq needs: the padoq's details (the post kinds, hashtags,
     * payments and image limits it allows) and the member's persona there (her roles), then
     * publishes the configuration, for a new post or for the edit of the given one; a failure
     * leaves the idle state, which the host reports.
     */
    fun initialize(padoq: CardDraft, post: Booking?, eventLinkTitle: String) {
        this.eventLinkTitle = eventLinkTitle
        mutableConfiguration.value = ConfigurationState.ConfigLoadingState
        disposables.add(cx.v_2.B(internetAlbumFetcher.fetchPage(padoq.author), profileFetcher.fetchCydador(padoq.author),
            BiFunction<Record, Group2, Pair<Record, Group2>> { details, persona -> details to persona })
            .w(Schedulers.io())
            .o(AndroidSchedulers.mainThread())
            .subscribe({ (details, persona) ->
                padoqDetails = details
                memberInfo.value = persona
                details.geo?.let { loadCurrencies(it) }
                val settings = PostSettings(details.ids.orEmpty(), details.verified == true, persona.isAdmin,
                    details.score, details.rank, details.weight, details.durationMs)
                mutableConfiguration.value = if (post == null) {
                    ConfigurationState.ConfigSuccessState.CreateSuccessState(padoq, settings, details.reviewed == true, true)
                } else {
                    ConfigurationState.ConfigSuccessState.EditSuccessState(padoq, settings, post, null)
                }
            }, { error ->
                errorReporter.report(error)
                mutableConfiguration.value = ConfigurationState.ConfigIdleState
            }))
        // The padoq's personas, offered for mentions as she types: the stored ones as they
        // change, and one sync from the back end that stores them.
        disposables.add(dy.e_2.h(profileFetcher.service.observePersonas(padoq.author).w(Schedulers.io())
            .p(AndroidSchedulers.mainThread()), PersonasErrorLambda(this), null, PersonaListLambda(this), 2))
        disposables.add(dy.e_2.g(nx.i_2(groupLookup.service.fetchPersonas(padoq.author, true).w(Schedulers.io())),
            SyncErrorHandler(this), null, 2))
    }

    /** Loads the currencies that the padoq's payment provider takes, which a payment request or a paid event picks from. */
    private fun loadCurrencies(provider: PaymentProvider) {
        val name = org.json.JSONObject(PaymentConfigConverter().toJson(provider)!!).getString("type")
        disposables.add(personaCache.api.getCurrencies(name).n(PersonaSetMapper).g(LoadedSignalConsumer(this)).w(Schedulers.io())
            .subscribe({ StateEmitterLambda(this)(it as CurrencyConfigurationState.CurrencyLoadedState) }, CurrencyErrorLambda(this)))
    }

    /** The question a poll post carries. */
    val pollData = r_2<PollPost.Question>()

    /** Whether the padoq lets the member post this kind; allowed until the configuration says otherwise. */
    fun isPostTypeAllowed(type: ItemType): Boolean =
        (configuration.value as? ConfigurationState.ConfigSuccessState)?.postData?.refundable?.contains(type) ?: true

    /** The padoq's palette, once the configuration has loaded. */
    val audienceType: ColorPalette
        get() = (configuration.value as? ConfigurationState.ConfigSuccessState)?.request?.palette ?: ColorPalette.DEFAULT

    /** Recomputed from the post type and the text whenever either changes. */
    val isMessageMissing: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val function = ComposerEnabledFunction(this)
        addSource(mutableDescription, TitleObserver(function, this@PostDataViewModel))
        addSource(postType, PostStateObserver2(function, this@PostDataViewModel))
    }

    /** Whether the post may go out: it holds the message its kind needs. */
    fun isPostEnabled(): LiveData<Boolean> = Transformations.map(isMessageMissing) { missing -> !missing }

    /** The extra post kinds offered, from the configuration and the post type. */
    val actionState: LiveData<ActionState> = ou.a_2<ActionState>().apply {
        val mapper = PostStateMapper(this)
        addSource(configuration, ResultObserver(mapper, this@PostDataViewModel))
        addSource(postType, SelectedTypeObserver(mapper, this@PostDataViewModel))
    }

    /** The padoq's hashtags, offered while typing. */
    val suggestions: LiveData<List<PrefixHighlighter.Token>?> = Transformations.map(configuration) { AttachmentMapper(it) }

    /** How many media items the post may carry, from the loaded configuration. */
    val maxLength: LiveData<Int> = ou.a_2<Int>().apply {
        addSource(configuration, ConfigStateObserver(CounterUpdateLambda(this, this@PostDataViewModel)))
    }

    /** Recomputes the combined post state into target (PostDataBindings). */
    fun sync(target: r_2<Boolean>) = app.createpost.bindings.PostDataBindings.bindTo(this, target)

    /** The currency calls, under the name the wallet list's mapper reads them by. */
    val paymentRepository: CurrencyFetcher get() = personaCache

    fun selectPostType(type: PollPost.PostType) {
        postType.value = type
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** What the padoq allows the member to post: the post kinds, tags and media limits. */
    class PostSettings(
        val refundable: Set<ItemType>,
        val tagsEnabled: Boolean,
        private val draft: Boolean,
        val minMembers: Int?,
        val maxMembers: Int?,
        val priority: Int?,
        /** The largest video the padoq takes, in bytes; null when it sets none. */
        val maxVideoSize: Long? = null
    ) {
        fun isDraft() = draft
    }

    sealed class ConfigurationState {
        object ConfigIdleState : ConfigurationState()

        object ConfigLoadingState : ConfigurationState()

        sealed class ConfigSuccessState(val request: CardDraft, val postData: PostSettings) :
            ConfigurationState() {
            fun readRequest() = request

            fun readPostData() = postData

            class CreateSuccessState(
                request: CardDraft,
                postData: PostSettings,
                val isDraft: Boolean,
                val succeeded: Boolean
            ) : ConfigSuccessState(request, postData)

            class EditSuccessState(
                request: CardDraft,
                postData: PostSettings,
                val existingPost: Booking,
                val currentUser: UserProfile?
            ) : ConfigSuccessState(request, postData)
        }
    }

    sealed class CurrencyConfigurationState {
        object CurrencyIdleState : CurrencyConfigurationState()

        object CurrencyLoadingState : CurrencyConfigurationState()

        /** The currencies the member holds a wallet in. */
        open class CurrencyLoadedState(val currencies: List<Currency>) : CurrencyConfigurationState() {
            class CurrencySetState(currencies: Set<*>) :
                CurrencyLoadedState(currencies.filterIsInstance<Currency>())

            class CurrencyCodesState(val schemes: Set<String?>, currencies: Set<*>) :
                CurrencyLoadedState(currencies.filterIsInstance<Currency>())
        }
    }

    sealed class PersonasForMentionsState {
        object PersonasIdleState : PersonasForMentionsState()

        class PersonasLoadedState(val personas: List<UserProfile>) : PersonasForMentionsState()
    }

    /** The audience chosen for the post: personas, or whole roles. */
    class MentionsState(val personas: List<UserProfile>?, val members: List<Role>?)

    sealed class ActionState {
        object NoActionState : ActionState()

        data class ActionFlagsState(
            val surveyAllowed: Boolean = false,
            val voteAllowed: Boolean = false,
            val eventAllowed: Boolean = false,
            val paymentAllowed: Boolean = false
        ) : ActionState()
    }

    /** Progress and outcome of publishing: a published post, or the failure that stopped it. */
    data class ErrorState(
        val dismissed: Boolean,
        val post: Booking? = null,
        val saveError: Throwable? = null,
        val loadError: Throwable? = null,
        val uploadError: Throwable? = null,
        val message: String? = null,
        val networkError: Throwable? = null,
        val serverError: Throwable? = null,
        val unknownError: Throwable? = null,
        val minimumAmountError: Throwable? = null,
        val validationError: Throwable? = null,
        val currencyError: Throwable? = null
    ) {
        /** Publishing is under way: the start of a publish posts a dismissed state, its outcome an undismissed one. */
        val isWorking: Boolean get() = dismissed
    }

    class MissingCurrencyException(val currencyCode: String) : Exception()

    class PaymentTriggerMinimumAmountNotMetException(val minimum: Int) : Exception()

    companion object {
        /**
         * The post as the composer holds it: its kind, text, hashtags, audience, the picked
         * images, link and file, the allow-like/dislike/comment choices, and the poll, event or
         * payment request it carries; mentions are the members the text names (their ids).
         */
        fun buildPostModel(viewModel: PostDataViewModel, mentions: Set<StringPair>): PollPost {
            val audience = viewModel.mutableMentions.value
            return PollPost(
                type = viewModel.postType.value ?: PollPost.PostType.BASIC,
                title = viewModel.mutableTitle.value,
                body = viewModel.mutableDescription.value,
                pinned = viewModel.mutableAllowComments.value ?: true,
                hidden = viewModel.mutableAllowShares.value ?: false,
                anonymous = viewModel.mutableAllowReactions.value ?: true,
                // The post's recipients: the personas picked as its audience (their ids).
                tags = audience?.personas?.mapNotNull { it.id },
                audiences = audience?.members?.toSet() ?: viewModel.defaultMemberRole?.let { setOf(it) },
                images = viewModel.mutableMentionIds.value?.toList(),
                location = viewModel.mutableParentPost.value?.sourceUrl,
                attachments = viewModel.mutableAttachments.value,
                reward = viewModel.mutablePaymentRequest.value,
                voting = viewModel.mutableEvent.value,
                question = viewModel.pollData.value,
                labels = mentions.mapNotNull { it.value ?: it.key },
                choices = viewModel.mutableOptions.value?.toSet(),
            )
        }
    }

    /** The seventeen services the composer's fragments build it with, handed on as they come. */
    class ViewModelFactory(
        private val audienceAdapter: LinkHost,
        private val mediaPersonaFetcher: PersonaRepository,
        private val errorHandler: ErrorHandler,
        private val personaFetcher: PagedCydadorFetcher,
        private val friendAlbumFetcher: PostCatalog,
        private val userAlbumFetcher: PostCatalog,
        private val fileFetcher: PostCatalog,
        private val internetAlbumFetcher: RemoteFetcher,
        private val profileFetcher: CydadorFetcher,
        private val groupLookup: CydadorLookup,
        private val dispatcherProvider: CatalogApi,
        private val linkMetaParser: CatalogApi,
        private val videoProcessor: VideoProcessor,
        private val attachmentUploader: AttachmentUploader,
        private val personaCache: CurrencyFetcher,
        private val applink1: LinkConfig,
        private val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            PostDataViewModel(
                audienceAdapter, mediaPersonaFetcher, errorHandler, personaFetcher, friendAlbumFetcher,
                userAlbumFetcher, fileFetcher, internetAlbumFetcher, profileFetcher, groupLookup,
                dispatcherProvider, linkMetaParser, videoProcessor, attachmentUploader, personaCache,
                applink1, avatarRepository
            ) as T
    }
}
