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
    val postApiHolder: ApiHolder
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

    /** Loads the post's comments again; nothing happens before loadComments. */
    fun refresh() {
        val post = post ?: return
        loading.value = true
        disposables.add(
            postApiHolder.repository.getReplies(post.origin.id, post.id, post.version ?: 0, ItemType.COMMENT)
                .map { tickets -> tickets.map { createInvoice(it, null, palette, null, null, null, null, null) } }
                .subscribeOn(personaRepository.io)
                .observeOn(personaRepository.main)
                .subscribe({ comments ->
                    loading.value = false
                    replies.value = comments
                }, { throwable ->
                    loading.value = false
                    errorHandler.handle(throwable)
                    if (throwable.isNetworkError()) noContent.value = throwable else error.value = throwable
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
            PostCommentsViewModel(personaRepository, errorHandler, postApiHolder) as T
    }
}
