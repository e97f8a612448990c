package app.postcomments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking2.Booking
import app.booking2.Invoice
import app.booking2.createInvoice
import app.category.ColorPalette
import app.drawer.isNetworkError
import app.event.ItemType
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.post2.ApiHolder
import android.net.Uri
import app.downloads.StringPair
import app.file.FilePair
import app.links.LinkHost
import app.model7.Conversation
import app.query.LoaderContext
import app.question.mapping.toConversation
import repository.ContentFetcher
import repository.ContentLookup
import repository.PagedContentFetcher
import format.DateFormatter
import interactors.CommentsInteractor
import paymentusecases.GetPaymentMethods
import paymentusecases.PaymentRequests
import paymentusecases.WalletSetup

/**
 * A post's comments, as the post preview shows them under the post: loaded once the post is
 * known (loadComments) and again on refresh, with the loading, connection error (noContent) and
 * other error states the comments list shows.
 */
class PostCommentsViewModel(
    val personaRepository: PersonaRepository,
    val errorHandler: ErrorHandler,
    val postApiHolder: ApiHolder,
    /** The comments screen's padoq sources: its personas (mention candidates) and her role in it. */
    val loaderContext: LoaderContext? = null,
    val padoqFetcher: ContentFetcher? = null
) : ViewModel() {

    val disposables = fx.b_2(0)
    val replies = MutableLiveData<List<Invoice>>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    val noContent = MutableLiveData<Throwable>()

    /** True once loadComments has been called. */
    var initialized = false
        private set
    private var post: Booking? = null
    private var palette: ColorPalette? = null

    fun loadComments(post: Booking, palette: ColorPalette) {
        initialized = true
        this.post = post
        this.palette = palette
        refresh()
    }

    /* The post details screen's names for the same members. */
    val comments: MutableLiveData<List<Invoice>> get() = replies
    val isInitialized: Boolean get() = initialized
    fun init(post: Booking, palette: ColorPalette) = loadComments(post, palette)
    val postId: String? get() = post?.id
    /** Whether the member can write a comment (the comment input follows it). */
    val inputEnabled = MutableLiveData<Boolean>()
    /** A comment the member wrote has been stored. */
    val commentCreated = MutableLiveData<Unit>()
    /** A push told of a new comment on this post: its comments are loaded again. */
    fun refreshFromPush() = refresh()
    /** The comments could not be loaded for the connection (the list's connection error state). */
    val state = MutableLiveData<Unit>()
    /** Comments already shown are being loaded again. */
    val refreshing = MutableLiveData<Boolean>()
    /** How many comments the post has, once loaded. */
    val commentCount = MutableLiveData<Int>()
    /** The member's new comment is in the loaded list: the screen scrolls to it. */
    val scrollToComment = MutableLiveData<Unit>()
    private var scrollPending = false

    /** Loads the post's comments again; nothing happens before loadComments. */
    fun refresh() {
        val post = post ?: return
        loading.value = true
        if (replies.value != null) refreshing.value = true
        disposables.add(
            postApiHolder.repository.getReplies(post.origin.id, post.id, post.version ?: 0, ItemType.COMMENT)
                .map { tickets -> tickets.map { createInvoice(it, null, palette, null, null, null, null, null) } }
                .subscribeOn(personaRepository.io)
                .observeOn(personaRepository.main)
                .subscribe({ comments ->
                    loading.value = false
                    refreshing.value = false
                    replies.value = comments
                    commentCount.value = comments.size
                    if (scrollPending) {
                        scrollPending = false
                        scrollToComment.value = Unit
                    }
                }, { throwable ->
                    loading.value = false
                    refreshing.value = false
                    errorHandler.handle(throwable)
                    if (throwable.isNetworkError()) {
                        noContent.value = throwable
                        state.value = Unit
                    } else error.value = throwable
                })
        )
    }

    /* The comments screen (PostCommentsActivity): the post's padoq palette, her admin role and the
       padoq's personas for the input, and adding a comment. */
    var sortOrder: ColorPalette = ColorPalette.DEFAULT
    val currentUser = MutableLiveData<Boolean>()
    val personas = MutableLiveData<List<Conversation>>()
    /** Whether the input takes a comment: false while one is being sent. */
    val submitting = MutableLiveData<Boolean>()
    /** A comment was added. */
    val replySucceeded = MutableLiveData<Unit>()
    /** Adding a comment failed, other than for the connection (replyFailed). */
    val replyCreated = MutableLiveData<Throwable>()
    val replyFailed = MutableLiveData<Throwable>()

    fun bind(post: Booking, originId: String) {
        sortOrder = post.origin.palette
        loadComments(post, sortOrder)
        padoqFetcher?.let { fetcher ->
            disposables.add(fetcher.fetchCydador(originId)
                .subscribeOn(personaRepository.io)
                .observeOn(personaRepository.main)
                .subscribe({ currentUser.value = it.isAdmin }, { errorHandler.handle(it) }))
        }
        loaderContext?.let { context ->
            disposables.add(context.contentApi.observePersonas(originId)
                .map { members -> members.map { toConversation(it) } }
                .subscribeOn(personaRepository.io)
                .observeOn(personaRepository.main)
                .subscribe({ personas.value = it }, { errorHandler.handle(it) }))
        }
    }

    fun refreshReplies() = refresh()

    /** A comment push for this post reloads its comments. */
    fun refreshFromPush(postId: String?) {
        if (postId != null && postId == post?.id) refresh()
    }

    /** Adds the comment (its text, picked image and mentions) to the post, as admin where chosen. */
    fun createReply(text: String?, image: Uri?, media: FilePair?, mentions: Set<StringPair>, asAdmin: Boolean) {
        val post = post ?: return
        submitting.value = false
        disposables.add(
            postApiHolder.repository.sendComment(post.origin.id, post.id, post.version ?: 0, text, image?.toString(), null,
                mentions.mapNotNull { it.key }.toSet(), asAdmin)
                .subscribeOn(personaRepository.io)
                .observeOn(personaRepository.main)
                .subscribe({
                    submitting.value = true
                    replySucceeded.value = Unit
                    commentCreated.value = Unit
                    scrollPending = true
                    refresh()
                }, { throwable ->
                    submitting.value = true
                    errorHandler.handle(throwable)
                    if (throwable.isNetworkError()) replyFailed.value = throwable else replyCreated.value = throwable
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    class Factory(
        val personaRepository: PersonaRepository,
        val errorHandler: ErrorHandler,
        val postApiHolder: ApiHolder
    ) : ViewModelProvider.Factory {
        private var loaderContext: LoaderContext? = null
        private var padoqFetcher: ContentFetcher? = null

        /** The comments screen's form; of its sources the view model reads the padoq's (loaderContext, mediaFetcher). */
        @Suppress("UNUSED_PARAMETER")
        constructor(
            linkHost: LinkHost,
            personaRepository: PersonaRepository,
            errorHandler: ErrorHandler,
            postApiHolder: ApiHolder,
            loaderContext: LoaderContext,
            postFetcher: PagedContentFetcher,
            mediaFetcher: ContentFetcher,
            originLookup: ContentLookup,
            allowAttachments: Boolean
        ) : this(personaRepository, errorHandler, postApiHolder) {
            this.loaderContext = loaderContext
            this.padoqFetcher = mediaFetcher
        }
        /**
         * The post details screen's form: its clock, analytics and GetComments are the three this
         * view model takes; the others are handed in beside them and not read here.
         */
        @Suppress("UNUSED_PARAMETER")
        constructor(dateFormatter: DateFormatter, clock: PersonaRepository, analytics: ErrorHandler, getComments: ApiHolder,
                    commentsInteractor: CommentsInteractor, walletSetup: WalletSetup, paymentRequests: PaymentRequests,
                    getPaymentMethods: GetPaymentMethods, showPayments: Boolean) : this(clock, analytics, getComments)

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PostCommentsViewModel(personaRepository, errorHandler, postApiHolder, loaderContext, padoqFetcher) as T
    }
}
