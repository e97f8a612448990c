/*
 * Holds the repositories and stores used by post actions, and from construction keeps a
 * payment-state stream fed while account settings are active. App settings drive the flow: each
 * active settings value replaces the profile-state subscription, each payment state is checked for
 * an error and sent on paymentStates, and the first payment state also starts a single
 * payment-setup subscription handled by PostStateUpdater. Each subscription made here is handed to
 * disposables.b on the disposables passed in by Factory.build. submit relies on checkAction to
 * reject posts without a route, while voteOnPost takes a price-lookup path for such posts.
 */
package app.posts.actions

import app.avatar.AvatarRepository
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.ProfileLoader
import app.billing.QueryDispatcher
import app.billing.StatusSource
import app.booking2.Booking
import events.EventChannel
import app.error.ApiHolder
import app.event.Ticket
import app.attendee.AttendeeOptions
import app.event.ItemType
import app.network.ErrorHandler
import app.cydador.repository.CydadorLookup
import app.persona.PersonaRepository
import app.post2.ApiClient
import app.post2.PayloadHolderB
import app.post2.PayloadHolderD
import app.post2.PostQueryFactory
import app.post2.PostStateUseCase
import app.post2.RequestPipeline
import app.post2.ResponseHolder
import app.sync3.Syncer
import app.settings.AppSettings
import selection.ObservableUtils
import io.reactivex.disposables.Disposable

/**
 * Processes actions performed against posts, such as votes, and keeps the payment state in sync.
 */
class PostActions private constructor(
    val disposables: fx.b_2,
    val scheduler: PersonaRepository,
    val accountRepository: QueryDispatcher,
    val postRepository: QueryDispatcher,
    val boostRepository: PayloadHolderD,
    val reactionRepository: RequestPipeline,
    val voteRepository: PayloadHolderB,
    val commentRepository: ResponseHolder,
    val postDetailsRepository: PostQueryFactory,
    val paymentAccountStore: LookupRequest,
    val paymentMethodStore: ApiHolder,
    val paymentStateStore: LookupRequest,
    val postAnalytics: Syncer,
    val paymentSetupStore: StatusSource,
    val accountStore: ActionDispatcher,
    val actionRepository: PostStateUseCase,
    val errorLogger: ErrorHandler,
    val paymentStateUseCase: ProfileLoader,
    val postStore: CydadorLookup,
    val postActionRepository: PostQueryFactory,
    val postCountersRepository: PostQueryFactory,
    // Accepted but not kept.
    paymentLookupStore: LookupRequest,
    val voteCacheRepository: ApiClient,
    val userRepository: QueryDispatcher,
    val boostStore: FetchProvider,
    appSettingsRepo: AvatarRepository
) {
    /**
     * Stream of updated payment states.
     */
    val paymentStates = EventChannel<ProfileLoader.ProfileState>()

    /** The payment-state subscription of the latest active settings; a new one disposes it. */
    private var profileStatesDisposable: Disposable? = null

    /** The payment-setup subscription, made once. */
    private var paymentSetupsDisposable: Disposable? = null

    /** Where a post's attachments download from: the post details repository's API. */
    val attachmentRepository: PostQueryFactory get() = postDetailsRepository

    /** Where a poll's answers go: the post details repository's API (its vote). */
    val pollRepository: PostQueryFactory get() = postDetailsRepository

    /** What a post's attachments download with: the downloader the screens hand in. */
    val fileDownloader: FileDownloader get() = boostStore

    /** The schedulers an attachment download is observed on. */
    val schedulers: PersonaRepository get() = scheduler

    /** checkAction, as a survey's answer asks it: true (and onError run) when the post has no action to answer. */
    fun rejectsVote(booking: Booking, onError: () -> Unit): Boolean = checkAction(booking, onError)

    /**
     * Runs once per instance. Errors in the settings stream go to AppSettingsErrorHandler, and
     * settings that are not active are ignored, leaving any earlier subscriptions running.
     */
    init {
        val appSettings = appSettingsRepo.observe().w(ey.a_2.c)
        dy.e_2.f(
            appSettings,
            AppSettingsErrorHandler(this)
        ) { settings: AppSettings ->
            if (settings.accountSettings.active) {
                // Disposing the previous profile-state subscription first means three active
                // settings values in a row leave only the third subscription live, not three.
                profileStatesDisposable?.dispose()
                val profileStates = paymentStateUseCase.loadProfileState(false, false).w(ey.a_2.c)
                dy.e_2.f(
                    ObservableUtils.applyScheduler(scheduler, profileStates),
                    { error: Throwable ->
                        x00.a_2.a.e(error, "Something went wrong getting the payment state")
                        // Stream errors end here and are never sent on paymentStates.
                        errorLogger.handle(error)
                    },
                    { paymentState: ProfileLoader.ProfileState ->
                        val error = paymentState.error
                        // A state that carries an error is still sent below, so listeners of
                        // paymentStates must check its error themselves.
                        if (error != null) {
                            x00.a_2.a.e(error, "Failed to synchronise payment state")
                            errorLogger.handle(error)
                        } else {
                            x00.a_2.a.a("Payment state retrieved: $paymentState")
                        }
                        paymentStates.send(paymentState)
                        // This subscription is made inside the payment-state handler, so it starts
                        // only after a payment state arrives, and only once.
                        if (paymentSetupsDisposable == null) {
                            val paymentSetups = paymentSetupStore.statusFlow().w(ey.a_2.c)
                            dy.e_2.h(
                                ObservableUtils.applyScheduler(scheduler, paymentSetups),
                                PaymentAccountObserverError(this@PostActions),
                                null,
                                PostStateUpdater(this@PostActions),
                                2
                            ).let { paymentSetupsDisposable = it; disposables.b(it) }
                        }
                    }
                ).let { profileStatesDisposable = it; disposables.b(it) }
            }
        }.let { disposables.b(it) }
    }

    /**
     * Submits an action for the post. A post without a route is rejected by checkAction, which has
     * already run onError. Otherwise the summary built from formattedAmount and s becomes a state
     * through actionRepository; any error calls onError without the throwable, and the other
     * outcome calls onSuccess.
     */
    fun submit(formattedAmount: Boolean, booking: Booking, s: String?, onSuccess: () -> Unit, onError: () -> Unit) {
        if (checkAction(booking, onError)) return
        val actionError = booking.buildSummary(formattedAmount, null, null, s)
        val state = actionRepository.observeState(actionError, formattedAmount)
        dy.e_2.d(
            nx.i_2(state).q(ey.a_2.c).k(ex.a_2.a()),
            { _: Throwable -> onError() },
            { onSuccess() }
        ).let { disposables.b(it) }
    }

    /**
     * Votes on a post, with all outcomes going to one ReplyVoteErrorHandler built from success,
     * networkError and error. Posts without a route look up a vote price through
     * voteCacheRepository, while posts with a route run the itemType supplier.
     */
    fun voteOnPost(
        booking: Booking,
        itemType: () -> cx.a_2,
        requestCode: (Ticket) -> Any?,
        success: () -> Unit,
        error: () -> Unit,
        networkError: () -> Unit
    ) {
        val targetControl = ReplyVoteErrorHandler(
            this,
            success,
            networkError,
            error
        )
        if (booking.route == null) {
            // A null version is sent as 0. ActionNullException is handed in through .i, then the
            // result goes to tx.l_2 with a SingleVoteResponseMapper holding this, the post and
            // requestCode.
            val price = voteCacheRepository.getPostVotePrice(booking.origin.author, booking.id, booking.version ?: 0, ItemType.VOTE_RS)
                .i(tx.j_2(kx.a_2.j_2<Any?, Throwable>(ActionNullException())))
            tx.l_2(price, SingleVoteResponseMapper(this, booking, requestCode))
                .q(ey.a_2.c)
                .k(ex.a_2.a())
                .b(targetControl)
        } else {
            // checkAction repeats the route test; when it passes, the value from itemType is
            // subscribed with targetControl.
            if (!checkAction(booking, error)) {
                return itemType().q(ey.a_2.c)
                    .k(ex.a_2.a())
                    .b(targetControl)
            }
        }
    }

    /**
     * Returns true when the post cannot be acted on because its route is null, after handing an
     * IllegalStateException naming the post id to errorLogger.handle and running onError;
     * otherwise it returns false with no side effects. Example: post 17 with no route yields the
     * message "Action cannot be null. Check post 17", one onError call and true.
     */
    fun checkAction(booking: Booking, onError: () -> Unit): Boolean {
        if (booking.route == null) {
            val error = IllegalStateException("Action cannot be null. Check post ${booking.id}")
            x00.a_2.a.e(error, "Action cannot be null. Check post ${booking.id}")
            errorLogger.handle(error)
            onError()
            return true
        }
        return false
    }

    /**
     * Supplied to the price lookup in voteOnPost, and carries no message or cause.
     */
    class ActionNullException : Throwable()

    /**
     * Holds every dependency except disposables, so one Factory can build PostActions repeatedly,
     * each with the disposables its caller passes in.
     */
    class Factory(
        val scheduler: PersonaRepository,
        val accountRepository: QueryDispatcher,
        val postRepository: QueryDispatcher,
        val boostRepository: PayloadHolderD,
        val reactionRepository: RequestPipeline,
        val voteRepository: PayloadHolderB,
        val commentRepository: ResponseHolder,
        val postDetailsRepository: PostQueryFactory,
        val paymentAccountStore: LookupRequest,
        val paymentMethodStore: ApiHolder,
        val postAnalytics: Syncer,
        val paymentStateStore: LookupRequest,
        val paymentSetupStore: StatusSource,
        val accountStore: ActionDispatcher,
        val actionRepository: PostStateUseCase,
        val errorLogger: ErrorHandler,
        val paymentStateUseCase: ProfileLoader,
        val postStore: CydadorLookup,
        val postActionRepository: PostQueryFactory,
        val postCountersRepository: PostQueryFactory,
        val paymentLookupStore: LookupRequest,
        val voteCacheRepository: ApiClient,
        val userRepository: QueryDispatcher,
        val boostStore: FetchProvider,
        val appSettingsRepo: AvatarRepository
    ) {
        /** build, under the name the filtered post list calls it by. */
        fun create(disposables: fx.b_2): PostActions = build(disposables)

        /**
         * Arguments are positional and must follow the constructor's order, which differs from
         * this class's own: postAnalytics and paymentStateStore are swapped here. There are three
         * each of QueryDispatcher, PostQueryFactory and LookupRequest, so a misplaced argument
         * among them would still compile.
         */
        fun build(disposables: fx.b_2): PostActions {
            return PostActions(
                disposables, this.scheduler, this.accountRepository, this.postRepository,
                this.boostRepository, this.reactionRepository, this.voteRepository,
                this.commentRepository, this.postDetailsRepository, this.paymentAccountStore,
                this.paymentMethodStore, this.paymentStateStore, this.postAnalytics,
                this.paymentSetupStore, this.accountStore, this.actionRepository,
                this.errorLogger, this.paymentStateUseCase, this.postStore,
                this.postActionRepository, this.postCountersRepository, this.paymentLookupStore,
                this.voteCacheRepository, this.userRepository, this.boostStore, this.appSettingsRepo
            )
        }
    }
}
