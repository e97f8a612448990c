package com.cydador.android.ui.posts.details

import app.posts.actions.PostActions
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import avatar.AvatarRepository
import app.feedback.BaseViewModel
import app.booking2.Booking
import com.cydador.android.shared.notifications.NotificationHelper
import app.model7.Conversation
import errors.ErrorHandler
import jumps.InterruptSignal
import jumps.MessageSignal
import jumps.ThrottleSignal
import jumps.UnderflowSignal
import app.status2.InvoiceSummary
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.item.ParcelableItem
import app.event.ItemType
import events.EventChannel
import livedata.LiveDataMediator
import livedata.MappingObserver
import livedata.NonNullLiveData
import app.query.LoaderFactory
import app.billing.LookupRequest
import mapping.lineItems
import app.payment2.LineItem
import app.payment2.Transfer
import persona.PersonaRepository
import postdetails.ActionRunner
import postdetails.AvatarUpdateConsumer
import app.postdetails.ConfigErrorHandler
import app.postdetails.EmptyRunnable
import app.postdetails.ErrorEventObserver
import app.postdetails.IgnoreErrorConsumer
import app.postdetails.PostActionsEnabler
import app.postdetails.PostAttachmentsObserver
import app.postdetails.PostDataMapper
import app.postdetails.PostDetailsCombinedObserver
import app.postdetails.PostDetailsFlowProvider
import app.postdetails.PostDetailsPairObserver
import app.postdetails.PostStateReducer
import app.postdetails.PostStatusObserver2
import app.postdetails.PostTagsObserver
import postdetails.PurchaseErrorHandler
import app.postdetails.ReplyStateObserver
import app.postdetails.CommentStateObserver
import app.postdetails.PaymentStateConsumer
import app.postdetails.PostStateObserver
import app.formula.Complexity
import app.model3.TwoPartRecord
import app.billing.ActionDispatcher as InvoiceRepository
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.PagedCydadorFetcher
import app.billing.ProfileLoader as ProfileRepository
import app.scheduling.observeOnMain
import app.paging.dataStream
import app.settings.AppSettings
import app.billing.StatusSource
import app.category.ColorPalette
import timber.log.Timber
import app.post2.PayloadHolderA
import app.post2.PayloadHolderC
import app.post2.PostStateUseCase
import app.usecase.post.PostUseCase
import app.post2.RequestPipeline
import java.util.Currency
import app.booking2.BookingOffer
import app.booking2.PaymentRequest
import app.cards.draft.CardDraft
import app.model3.Choice
import io.reactivex.subscribers.DisposableSubscriber
import repository.ClubRepository
import app.question.mapping.toConversation
import interactors.ObservePostWithPayment
import repository.PostRepository
import java.util.concurrent.atomic.AtomicBoolean

class PostDetailsViewModel(
    personaRepository: PersonaRepository,
    val postActionsFactory: PostActions.Factory,
    val statusSource: StatusSource,
    val postUseCase: PostUseCase,
    val loaderFactory: LoaderFactory,
    val lookupRequest: LookupRequest,
    val notificationHelper: NotificationHelper,
    val requestPipeline: RequestPipeline,
    val postStateUseCase: PostStateUseCase,
    errorHandler: ErrorHandler,
    val profileRepository: ProfileRepository,
    val pagedCydadorFetcher: PagedCydadorFetcher,
    val cydadorFetcher: CydadorFetcher,
    val invoiceRepository: InvoiceRepository,
    val payloadHolderA: PayloadHolderA,
    val payloadHolderC: PayloadHolderC,
    val avatarRepository: AvatarRepository,
) : BaseViewModel(personaRepository, errorHandler) {

    /* The members the app/postdetails helpers read (pd-handlers' block): the loaded post goes to actionSubject
       (postLiveData); a post that needs a sync is fetched again once (postInteractor's repository, syncDisposable);
       the post view runs its actions through postActionHandler; pollVoters holds a poll's voters once loaded. */
    val postLiveData: EventChannel<Booking> get() = actionSubject
    var syncDisposable: Disposable? = null
    val postInteractor: postusecases.PostSource get() = observePostWithPayment.postSource
    val postActionHandler: LiveData<PostActions> = MutableLiveData(postActionsFactory.create(disposables))
    val pollVoters = MutableLiveData<List<app.event.Ticket>>()
    val pollRepository: app.postdetails.PollVotersRepository get() = app.postdetails.PollVotersRepository(postInteractor.repository, this)
    /** She may take back a paid answer: the post's offer is refundable. */
    val isRefundable: Boolean get() = (configurationLiveData.value as? ConfigurationState.Loaded)?.post?.offer?.isRefundable == true
    /** Fetches the post again (a retry); the screen's post stream then shows the stored version. */
    fun reload() {
        val id = postId ?: return
        disposables.add(postInteractor.repository.syncPost(id, true).q(Schedulers.io())
                .o(app.postdetails.PostSyncCompleteAction, app.postdetails.PostSyncErrorHandler(this)))
    }

    val personaSubject: EventChannel<Conversation> = EventChannel()

    val actionSubject: EventChannel<Booking> = EventChannel()
    val errorLiveData = MutableLiveData<ActionStatus>()
    val stateLiveData = MutableLiveData<ResultState>()
    var viewStateFactory: Disposable? = null
    /**
     * The provider is run on first access only, not during construction.
     */
    val postDetailsFlow by lazy(PostDetailsFlowProvider(this))
    /**
     * Starts as true and is passed on unchanged in every ActionsState.
     */
    var isLoaded: Boolean = true

    val messageLiveData = MutableLiveData<String>()
    val errorTypeLiveData = MutableLiveData<ErrorType>()
    val counterLiveData = MutableLiveData<Int>()
    val totalLiveData = MutableLiveData<Double>()
    val totalSummary: LiveData<Double> = totalLiveData
    val loadingLiveData = MutableLiveData<Boolean>()
    var postDetails: Transfer? = null

    val enableSubject = EventChannel<ActionsState>()
    val disableSubject = EventChannel<ActionsState>()
    val throwableLiveData = MutableLiveData<Throwable>()

    val userSubject = EventChannel<AppSettings>()
    val configurationLiveData: LiveData<ConfigurationState>

    val actionSubjectState = EventChannel<ProfileRepository.ProfileState>()
    val actionStatusLiveData: LiveData<ActionDetails>
    val canSubmitLiveData: LiveDataMediator<Boolean>
    val productsLiveData: MediatorLiveData<List<ParcelableItem>>
    val productsList: MediatorLiveData<List<LineItem>>
    val productsListView: LiveData<List<LineItem>>
    val summaryLiveData: LiveData<ProductInfo>

    var price: Double? = null
    var currency: Currency? = null
    var quantityLimit: Int? = null
    /**
     * Defaults to 1 and is never changed in this class.
     */
    var selectedCount: Int = 1
    /** The fewest one order may take (the payment request's decrease button stops there). */
    val minQuantity: Int get() = selectedCount
    var hasFlagH: Boolean = false
    var hasFlagI: Boolean = false
    var hasFlagJ: Boolean = false
    var hasFlagK: Boolean = false
    var actionFlags: TwoPartRecord? = null
    var postId: String? = null

    /** The checkout's fields, set by PostStateReducer from the loaded sale or event post. */
    var priceText: String? = null
    var compactPriceText: String? = null
    var isClosed: Boolean = false
    var isCancelled: Boolean = false
    var isApprovalRequired: Boolean = false
    var checkoutNote: String? = null
    var checkoutTerms: String? = null
    /** The most one order may take: the limit canPurchase checks. */
    var maxQuantity: Int?
        get() = quantityLimit
        set(value) { quantityLimit = value }
    /** The places the member takes; 1 until she picks another. */
    val quantity = NonNullLiveData<Int>()

    /* The details screen's names (PostDetailsActivity) for the states above. */
    val state: LiveData<ConfigurationState> get() = configurationLiveData
    val error: LiveData<ActionStatus> get() = errorLiveData
    val message: LiveData<String> get() = messageLiveData
    val loading: LiveData<Boolean> get() = loadingLiveData
    val totalAmount: LiveData<Double> get() = totalLiveData
    val products: LiveData<List<LineItem>> get() = productsList
    val schedulers: PersonaRepository get() = schedulerProvider
    /** Whether the post's action buttons take a tap (the submit flag). */
    val actions: LiveData<Boolean> get() = canSubmitLiveData
    /** The use case that closes a post's payment (the screen's UpdatePaymentStatus: the request pipeline). */
    val updatePaymentStatus: RequestPipeline get() = requestPipeline
    /** Whether a payment change is under way; the screen clears it before closing a payment. */
    val progress = MutableLiveData<Boolean>()
    /** Set by the screen from its destination: open the post at its comments. */
    var scrollToComments: Boolean = false
    fun shouldOpenComments() = scrollToComments
    fun isReady() = scrollToComments

    /** The pay button's state: the checkout can go ahead. */
    fun canPay(): Boolean = canPurchase()

    /* The details screen's states of the loaded post: its payment request, its event (offer) and its replies
     * (guests), set as each post is loaded (prepareCheckout); the members chosen to pay for; a dialog to show. */
    val paymentStatus = MutableLiveData<PaymentRequest?>()
    val eventStatus = MutableLiveData<BookingOffer?>()
    val guestList = MutableLiveData<List<Choice>?>()
    val participants = MutableLiveData<List<ParcelableItem>>()
    /** A payment that waits for her wallet (payments) set-up: the screen asks her to set it up. */
    val dialog = MutableLiveData<Int>()

    /** The watch of the post with its payment, as the details screen's factory hands it in. */
    lateinit var observePostWithPayment: ObservePostWithPayment

    /** The settings each post is shown with (the screen pairs each post with the latest: payments enabled or not). */
    val walletStatus = WalletStatus(avatarRepository)

    class WalletStatus(private val settings: AvatarRepository) {
        /** The stored settings, read at once on the subscriber's thread, then each change: the screen's withLatestFrom drops a post that comes before them. */
        fun observe() = cx.g_2.of(settings.getConfiguration().toFlowable().concatWith(settings.observeSettings()))
    }

    /** Her payment account's status updates, as the payment state sync runs them. */
    val statusUseCase: StatusSource get() = statusSource

    /** Her payments are set up (the latest settings enable them): a payment can go ahead. */
    fun isWalletReady(): Boolean = userSubject.value?.accountSettings?.active == true

    fun requestWalletSetup(pendingPayment: Int) {
        dialog.value = pendingPayment
    }

    /** A use case under the screen's name, by the repository it works through. */
    class RepositoryUseCase<R>(val repository: R)

    /** Marking the post read (from a notification or a list): the post repository of MarkPostSeen. */
    val markNotificationRead by lazy { RepositoryUseCase(PostRepository.Of(payloadHolderC.payload, pagedCydadorFetcher.service)) }
    val markPostRead get() = markNotificationRead

    /**
     * The padoq the post is in, followed and refreshed through GetMembership's club repository
     * (AppComponent.clubRepository(), which the screen hands in there).
     */
    val observeClub by lazy { RepositoryUseCase(profileRepository.settingsRepository as ClubRepository) }
    val refreshClub get() = observeClub
    val clubPalette = MutableLiveData<ColorPalette>()
    val clubName = MutableLiveData<String>()
    val clubColor = MutableLiveData<Int>()

    /** Publishes each state of the padoq: its palette, name and colour. */
    class ClubSubscriber(
            private val palette: MutableLiveData<ColorPalette>,
            private val name: MutableLiveData<String>,
            private val color: MutableLiveData<Int>
    ) : DisposableSubscriber<CardDraft>() {
        override fun onNext(club: CardDraft) {
            palette.postValue(club.palette)
            name.postValue(club.name)
            color.postValue(club.palette.colorRes())
        }

        override fun onError(error: Throwable) {
            Timber.e(error, "Failed to observe the padoq")
        }

        override fun onComplete() {}
    }

    /** The post as the screen shows it, and whether its payment request part is shown. */
    class PostState(val post: Booking, val showPaymentRequest: Boolean)

    /** A newly loaded sale or event post: the checkout's actions are for this post. */
    fun prepareCheckout(post: Booking) {
        postId = post.id
        paymentStatus.value = post.paymentRequest
        eventStatus.value = post.eventDetails
        guestList.value = post.participants
    }

    sealed class ResultState {
        object Pending : ResultState()
        object Success : ResultState()
        object Failure : ResultState()
    }

    /** The details screen's name for the state: Content is a state with its post (Loaded). */
    interface ViewState {
        interface Content : ViewState {
            val post: Booking?
        }
    }

    sealed class ConfigurationState : ViewState {
        object Loading : ConfigurationState()
        object NoAccess : ConfigurationState()
        data class Loaded(
            override val post: Booking,
            val conversation: Conversation,
            val settings: AppSettings
        ) : ConfigurationState(), ViewState.Content {
            val booking: Booking get() = post
            val configuration: Booking get() = post
            val persona: Conversation get() = conversation
            /** What her persona may answer, for this post. */
            val permissions: PostPermissions get() = PostPermissions(conversation.permissions, post.cabinClass)
            /**
             * The fixed toString keeps booking, persona and settings contents out of any string
             * output, such as logs.
             */
            override fun toString(): String = "\u2588\u2588"
        }
    }

    /** Granted when the persona may use the post's type. */
    class PostPermissions(private val types: List<ItemType>, private val type: ItemType?) {
        fun isGranted() = type != null && type in types
    }

    data class ActionDetails(
            val booking: Booking?,
            val profile: ProfileRepository.ProfileState?
    ) {
        /**
         * The fixed toString keeps booking and profile contents out of any string output.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    sealed class ActionStatus {
        object Pending : ActionStatus()
        object Success : ActionStatus()
        object Failure : ActionStatus()
        object Expired : ActionStatus()
        object Unknown : ActionStatus()
        object Idle : ActionStatus()
        object Cancelled : ActionStatus()
        /* The load's failures, as the screen tells them apart. */
        object ConnectionError : ActionStatus()
        object GenericError : ActionStatus()
        object Forbidden : ActionStatus()
        object Deleted : ActionStatus()
        object NotFound : ActionStatus()
    }

    /**
     * configurationLiveData must be assigned before the mediators below, because they use it as
     * their source; Kotlin rejects reading a val before it is assigned.
     */
    init {
        val mediatorLiveData = LiveDataMediator<ConfigurationState>()
        val postStateReducer = PostStateReducer(mediatorLiveData, this)

        // Errors, bookings, personas and settings all feed one ConfigurationState; the three data
        // sources go through a shared reducer.
        mediatorLiveData.addSource(throwableLiveData, ErrorEventObserver(mediatorLiveData))
        mediatorLiveData.addSource(actionSubject, PostStateObserver(postStateReducer, this))
        mediatorLiveData.addSource(personaSubject, PostDetailsCombinedObserver(postStateReducer, this))
        mediatorLiveData.addSource(userSubject, PostDetailsPairObserver(postStateReducer, this))
        configurationLiveData = mediatorLiveData
        val actionDetailsLiveData = LiveDataMediator<ActionDetails>()
        val postActionsEnabler = PaymentStateConsumer(actionDetailsLiveData)
        actionDetailsLiveData.addSource(configurationLiveData, PostStatusObserver2(postActionsEnabler, this))
        actionDetailsLiveData.addSource(actionSubjectState, ReplyStateObserver(postActionsEnabler, this))
        actionStatusLiveData = actionDetailsLiveData
        val isSubmitEnable = LiveDataMediator<Boolean>()
        val submitStateUpdater = PostActionsEnabler(isSubmitEnable)
        isSubmitEnable.addSource(configurationLiveData, CommentStateObserver(submitStateUpdater))
        canSubmitLiveData = isSubmitEnable
        val productLiveData = MediatorLiveData<List<ParcelableItem>>()
        productLiveData.addSource(configurationLiveData, PostTagsObserver(productLiveData))
        productsLiveData = productLiveData
        val lineItemLiveData = MediatorLiveData<List<LineItem>>()
        lineItemLiveData.addSource(configurationLiveData, PostAttachmentsObserver(lineItemLiveData))
        productsList = lineItemLiveData
        // productsListView is the same instance as productsList, exposed as read-only LiveData.
        productsListView = productsList
        val productInfoLiveData = MediatorLiveData<ProductInfo>()
        productInfoLiveData.addSource(configurationLiveData, MappingObserver(PostDataMapper, productInfoLiveData))
        summaryLiveData = productInfoLiveData
        // Avatar updates are observed on the io scheduler. The subscription is kept in disposables
        // together with the request subscriptions.
        val disposable = avatarRepository.observeSettings()
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = ConfigErrorHandler, onNext = AvatarUpdateConsumer(this))
        disposables.add(disposable)
        // Her payment state (her payment account), then its status updates, as the post cards' actions load it.
        dy.e_2.f(profileRepository.loadProfileState(false, false).w(ey.a_2.c), app.postdetails.PaymentStateErrorLogger(this),
                app.postdetails.PaymentStateSyncLambda(this)).let { disposables.add(it) }
        // Her persona in the post's padoq is watched once the first post is in: the state needs it
        // beside the post and the settings (PersonaObserver hands it to personaSubject).
        actionSubject.observeForever { post -> if (post != null) watchPersona(post.origin.id) }
    }

    private var personaWatch: Disposable? = null

    /** Watches her persona in the padoq, once: the stored one, fetched from the back end and stored where it is not yet. */
    fun watchPersona(cydadorId: String) {
        if (personaWatch != null) return
        val watch = pagedCydadorFetcher.fetchPagedPadoqs(cydadorId).dataStream().map { toConversation(it) }
                .subscribeOn(Schedulers.io())
                .subscribeWith(PersonaObserver(logger, throwableLiveData, personaSubject))
        personaWatch = watch
        disposables.add(watch)
    }

    /**
     * Starts as false and is not read or changed elsewhere in this class.
     */
    val isPending = AtomicBoolean(false)

    fun performAction(
            action: Action,
            buyNow: Boolean,
            selectedQuantity: Int?
    ) {
        val payloadHolder = this.payloadHolderC
        val booking = this.getActionStatus()
        val items = this.productsLiveData.value
        val lineItems = items?.lineItems()
        // Precondition: configurationLiveData must hold a Loaded whose persona is non-null;
        // otherwise this cast or the persona!! below throws before any request is sent.
        val success = this.configurationLiveData.value as ConfigurationState.Loaded
        val single = payloadHolder.submit(
                booking.toRequest(
                        buyNow,
                        selectedQuantity,
                        lineItems,
                        success.persona!!.id
                ),
                buyNow
        )
        // The submitted value is discarded; only success or failure matters, and the action runs
        // on the main thread after success.
        val disposable = single.ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { throwable ->
                    this.loadingLiveData.value = true
                    if (throwable.message != null) {
                        messageLiveData.value = throwable.message
                    } else {
                        errorTypeLiveData.value =
                                when (throwable) {
                                    is MessageSignal -> ErrorType.PROPERTIES_MISSING
                                    is UnderflowSignal -> ErrorType.USER_HAS_NO_RIGHTS_TO_DO_THIS
                                    is InterruptSignal -> ErrorType.POST_VERSION_IS_NOT_THE_LATEST
                                    is ThrottleSignal -> ErrorType.POST_WAS_DELETED
                                    else -> ErrorType.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
                                }
                    }
                }, onComplete = { action.run() })
        disposables.add(disposable)
    }

    fun saveDetails(clearText: Boolean) {
        // Reads the property once into a local so the null check and later reads see the same
        // value. Does nothing when no details are set.
        val postDetails = this.postDetails
        if (postDetails != null) {
            val repository = this.invoiceRepository
            val invoiceSummary = InvoiceSummary(
                    postDetails.transferId,
                    postDetails.reference,
                    postDetails.note,
                    postDetails.createdAt,
                    postDetails.status
            )
            val scheduler = AndroidSchedulers.mainThread()
            repository.submitPaymentStatus(invoiceSummary, clearText, EmptyRunnable, IgnoreErrorConsumer, scheduler)
        }
    }

    fun checkout(selectedQuantity: Int) {
        // Marks a request as in flight; the completion action or the error path sets it back to
        // true.
        loadingLiveData.value = false
        performAction(
                Action {
                    // Passes true for clearText, where onActionClicked passes false.
                    saveDetails(true)
                    loadingLiveData.value = true
                },
                true,
                selectedQuantity
        )
    }

    fun onActionClicked() {
        loadingLiveData.value = false
        // Bookings with details go through payloadHolderC; partner-only bookings go through
        // cydadorFetcher. If neither holds, no request is made.
        if (getActionStatus().hasDetails()) {
            performAction(
                    Action {
                        saveDetails(false)
                        loadingLiveData.value = true
                        updateActionStatus(getActionStatus())
                    },
                    false,
                    null
            )
        } else if (getActionStatus().isPartnerOnly()) {
            val action = Action {
                saveDetails(false)
                hasFlagI = true
                loadingLiveData.value = true
            }

            val fetcher = cydadorFetcher
            val booking = getActionStatus()
            val items = productsLiveData.value
            val summary = booking.toSummary(false, items?.lineItems())
            val single = payloadHolderC.submit(summary, true)
                    .subscribeOn(Schedulers.io())
            // The submit runs on the io scheduler and its result is delivered on the main thread,
            // so the action may write LiveData values directly.
            val s = observeOnMain(schedulerProvider, single)
                    .ignoreElement()
                    .subscribeBy(onError = PurchaseErrorHandler(this), onComplete = ActionRunner(action))
            disposables.add(s)
        }
    }

    fun canPurchase(): Boolean {
        // Without loaded items there is nothing to validate; otherwise every item has to be complete.
        val itemsComplete = if (productsLiveData.value != null) {
            productsLiveData.value?.all { it.isValid } == true
        } else {
            true
        }

        if (getActionStatus().hasDetails()) {
            return itemsComplete
        }
        // A booking with neither details nor partner-only status can never be purchased.
        if (!getActionStatus().isPartnerOnly()) {
            return false
        }
        val complexity = getActionStatus().pricing?.complexity
        val lineItems = productsList.value
        val limit = quantityLimit
        // Complex pricing needs at least one selected item and must stay within the quantity limit.
        val hasQuantity = if (complexity == Complexity.Complex) {
            // With no line items loaded yet, the quantity check passes.
            lineItems?.any { it.quantity > 0 } ?: true
        } else {
            false
        }
        val withinLimit = if (complexity == Complexity.Complex) {
            if (lineItems != null && limit != null) {
                lineItems.sumOf { it.quantity } <= limit
            } else {
                true
            }
        } else {
            false
        }
        val complexValid = hasQuantity && withinLimit
        val total = totalSummary.value
        val variableValid = complexity == Complexity.Variable && total != null &&
                total >= (getActionStatus().pricing?.minimumAmount ?: 0.0)
        // Simple pricing needs only complete items. Complex needs a positive quantity and a total
        // within the limit: quantities 2 and 3 with a limit of 4 sum to 5 and fail. Variable needs
        // a total of at least minimumAmount.
        return itemsComplete && (complexValid || variableValid || complexity == Complexity.Simple)
    }

    fun hasActiveSubscription(): Boolean {
        // The safe cast makes this return false while loading or with no access, instead of
        // throwing.
        val success = configurationLiveData.value as? ConfigurationState.Loaded
        return success?.booking?.details?.isPending() == true
    }

    fun getActionStatus(): Booking {
        // Throws if the configuration is not a Loaded or its booking is null; callers must only
        // use this after loading has succeeded.
        return (configurationLiveData.value as ConfigurationState.Loaded).booking!!
    }

    /**
     * Takes a snapshot of the current flags and keys; later changes to the fields do not alter a
     * state that has already been posted.
     */
    fun updateActionStatus(booking: Booking) {
        Timber.d("updateActionStatusWithCurrentValues() called")
        val postId = this.postId
        val isLoaded = this.isLoaded
        val hasFlagJ = this.hasFlagJ
        val hasFlagK = this.hasFlagK
        val twoPartRecord = this.actionFlags
        val firstKey = twoPartRecord?.first?.key
        val secondKey = twoPartRecord?.second?.key

        val actionsState = ActionsState(
                booking,
                postId,
                isLoaded,
                hasFlagJ,
                hasFlagK,
                this.hasFlagH,
                this.hasFlagI,
                firstKey,
                secondKey
        )

        // postValue allows this to be called from any thread. A booking with neither details nor
        // partner-only status posts nothing.
        if (booking.hasDetails()) {
            enableSubject.postValue(actionsState)
        } else if (booking.isPartnerOnly()) {
            disableSubject.postValue(actionsState)
        }
    }

    data class ActionsState(
            val booking: Booking?,
            val postId: String?,
            val isLoaded: Boolean,
            val hasFlagJ: Boolean,
            val hasFlagK: Boolean,
            val hasFlagH: Boolean,
            val hasFlagI: Boolean,
            val firstKey: String?,
            val secondKey: String?
    ) {
        /** The first picked option's key: the payment request's coupon and item observers show its sections while one is picked. */
        val selectedProduct: String? get() = firstKey

        /**
         * The fixed toString keeps ids, keys and the booking out of any string output.
         */
        override fun toString(): String = "\u2588\u2588"
    }


    data class ProductInfo(
            val palette: ColorPalette?,
            val currency: Currency?,
            val cydadorId: String?,
            val postId: String?,
            val title: String?,
            val userId: String?
    ) {
        /** The previous orders' configuration reads the user as the product id and the palette as its price slot. */
        val productId: String? get() = userId
        val price: ColorPalette get() = palette ?: ColorPalette.DEFAULT

        /**
         * The fixed toString keeps product details out of any string output.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    enum class ErrorType {
        PROPERTIES_MISSING,
        USER_HAS_NO_RIGHTS_TO_DO_THIS,
        POST_VERSION_IS_NOT_THE_LATEST,
        POST_WAS_DELETED,
        NO_INTERNET_CONNECTION,
        SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
    }

    class PersonaObserver(
            val errorHandler: ErrorHandler,
            val throwableLiveData: MutableLiveData<Throwable>,
            val personaSubject: EventChannel<Conversation>
    ) : gy.a_2<Conversation>() {
        /**
         * The failure is reported, logged and then posted to throwableLiveData, which feeds the
         * configuration mediator through ErrorEventObserver.
         */
        override fun a(throwable: Throwable) {
            errorHandler.report(throwable)
            Timber.e(throwable, "Failed to observe users current persona")
            this.throwableLiveData.postValue(throwable)
        }

        override fun d(persona: Conversation) {
            // postValue lets persona updates arrive from a background thread.
            this.personaSubject.postValue(persona)
        }

        override fun onComplete() {}
    }

    open class Factory(
            val personaRepository: PersonaRepository,
            val profileRepository: ProfileRepository,
            val pagedCydadorFetcher: PagedCydadorFetcher,
            val postActionsFactory: PostActions.Factory,
            val statusSource: StatusSource,
            val cydadorFetcher: CydadorFetcher,
            val invoiceRepository: InvoiceRepository,
            val payloadHolderA: PayloadHolderA,
            val payloadHolderC: PayloadHolderC,
            val postUseCase: PostUseCase,
            val errorHandler: ErrorHandler,
            val loaderFactory: LoaderFactory,
            val lookupRequest: LookupRequest,
            val notificationHelper: NotificationHelper,
            val requestPipeline: RequestPipeline,
            val postStateUseCase: PostStateUseCase,
            val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {
        /**
         * Always builds a PostDetailsViewModel whatever modelClass is requested, so the cast only
         * holds when this factory is asked for that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PostDetailsViewModel(
                    personaRepository,
                    postActionsFactory,
                    statusSource,
                    postUseCase,
                    loaderFactory,
                    lookupRequest,
                    notificationHelper,
                    requestPipeline,
                    postStateUseCase,
                    errorHandler,
                    profileRepository,
                    pagedCydadorFetcher,
                    cydadorFetcher,
                    invoiceRepository,
                    payloadHolderA,
                    payloadHolderC,
                    avatarRepository
            ) as T
        }
    }

    /**
     * The same factory under the name the details screen builds it by. The screen hands its 17 dependencies in its
     * own order (clock, getMembership, getCurrentUser, postActionsFactory, observePostWithPayment, postLists,
     * uploadMedia, updatePaymentStatus, pinPost, commentOperations, analytics, walletSetup, paymentRequests,
     * notificationHelper, recordPostView, markPostSeen, priceFormatter). Each is the class its name stands for in
     * PostActions.Factory; Factory takes four pairs of them the other way round (3 and 5, 6 and 13, 8 and 15, 9 and 16),
     * so each is handed on to the place of its type; the post watch (observePostWithPayment) stands where Factory
     * takes the paged content fetcher of its payment repository, and the view model gets it as well.
     * The primary constructor is Factory's order, as the payment request info builds it.
     */
    class ViewModelFactory(
            personaRepository: PersonaRepository,
            profileRepository: ProfileRepository,
            pagedCydadorFetcher: PagedCydadorFetcher,
            postActionsFactory: PostActions.Factory,
            statusSource: StatusSource,
            cydadorFetcher: CydadorFetcher,
            invoiceRepository: InvoiceRepository,
            payloadHolderA: PayloadHolderA,
            payloadHolderC: PayloadHolderC,
            postUseCase: PostUseCase,
            errorHandler: ErrorHandler,
            loaderFactory: LoaderFactory,
            lookupRequest: LookupRequest,
            notificationHelper: NotificationHelper,
            requestPipeline: RequestPipeline,
            postStateUseCase: PostStateUseCase,
            avatarRepository: AvatarRepository
    ) : Factory(personaRepository, profileRepository, pagedCydadorFetcher, postActionsFactory, statusSource,
            cydadorFetcher, invoiceRepository, payloadHolderA, payloadHolderC, postUseCase, errorHandler, loaderFactory,
            lookupRequest, notificationHelper, requestPipeline, postStateUseCase, avatarRepository) {
        private var observePostWithPayment: ObservePostWithPayment? = null

        constructor(
                personaRepository: PersonaRepository,
                profileRepository: ProfileRepository,
                statusSource: StatusSource,
                postActionsFactory: PostActions.Factory,
                observePostWithPayment: ObservePostWithPayment,
                lookupRequest: LookupRequest,
                invoiceRepository: InvoiceRepository,
                requestPipeline: RequestPipeline,
                postStateUseCase: PostStateUseCase,
                postUseCase: PostUseCase,
                errorHandler: ErrorHandler,
                loaderFactory: LoaderFactory,
                cydadorFetcher: CydadorFetcher,
                notificationHelper: NotificationHelper,
                payloadHolderA: PayloadHolderA,
                payloadHolderC: PayloadHolderC,
                avatarRepository: AvatarRepository
        ) : this(personaRepository, profileRepository, PagedCydadorFetcher(observePostWithPayment.paymentRepository),
                postActionsFactory, statusSource, cydadorFetcher, invoiceRepository, payloadHolderA, payloadHolderC, postUseCase,
                errorHandler, loaderFactory, lookupRequest, notificationHelper, requestPipeline, postStateUseCase, avatarRepository) {
            this.observePostWithPayment = observePostWithPayment
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T = super.create(modelClass).also { model ->
            observePostWithPayment?.let { (model as PostDetailsViewModel).observePostWithPayment = it }
        }
    }
}
