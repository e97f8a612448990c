/*
 * Shows one post with its payment or event details and its comment thread, and starts the payment
 * confirmation flow from the post's action buttons. injectComponent builds the two view-model
 * factories and the view tracker; the lazy view models read those factories. onCreate binds the
 * layout and subscribes the post stream, club stream, mark-read call and club refresh into the
 * details view model's disposables. It then attaches LiveData observers from the app/postdetails
 * helpers, which call back into this activity's public members and companion functions.
 * PaymentLauncher builds a PaymentDetails from the booking and view-model values and starts
 * confirmation under request code 534; an OK result finishes the screen, returning the shown post
 * as "POST_MODEL".
 */
package com.cydador.android.ui.posts.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import badges.BadgeCounter

import app.feedback.BaseActivity

import ui.clicks.setDebouncedClickListener as setOnThrottledClick

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.button.PaletteStrokedButton
import com.cydador.android.shared.notifications.NotificationHelper
import com.cydador.android.shared.ui.KeyboardState
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import com.cydador.android.ui.posts.details.comments.PostCommentListViewLifecycleObserver
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R

import dagger.internal.Preconditions

import databinding.ActionsBinding
import app.binding2.MultiLayoutBinding

import app.model6.Destination
import destinations.PaymentConfirmationConfiguration
import destinations.PaymentDetails

import app.component.AppComponent

import dialogs.showSafe

import eventinfo.EventInfoFragment

import format.DateFormatter
import format.NumberFormatter

import interactors.CommentsInteractor
import interactors.ObservePostWithPayment
import interactors.PaymentStatusMapper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Objects
import java.util.regex.Pattern

import app.ui.ActivityHolder
import keyboard.KeyboardStateSource

import kotlin.jvm.internal.Ref

import locale.LocaleProvider

import mediausecases.GetPostMedia

import app.booking2.Booking

import money.PriceFormatter

import notificationusecases.NotificationSettings
import notificationusecases.RegisterDevice

import app.paymentrequest.info.PaymentRequestInfoFragment

import paymentusecases.GetPaymentMethods
import paymentusecases.PaymentRequests
import paymentusecases.WalletSetup

import app.posts.actions.PostActions as PostActionsViewModel
import postactions.PostViewTracker
import postactions.ShareLinkBuilder

import app.postcomments.PostCommentsViewModel

import app.postdetails.ButtonsEnabledObserver as ActionsObserver
import postdetails.ClubPaletteMapper
import postdetails.ClubRefreshCompleteHandler
import postdetails.ClubRefreshErrorHandler
import postdetails.ClubRefreshSubscribeHandler
import postdetails.CloseErrorHandler
import postdetails.CloseFinishHandler
import postdetails.CloseStartHandler
import postdetails.CloseSuccessHandler
import postdetails.CommentCountObserver
import app.postdetails.CommentsRefreshObserver as CommentCreatedObserver
import app.postdetails.CommentInputEnabledObserver as CommentInputObserver
import postdetails.CommentScrollObserver
import app.postdetails.GenericErrorObserver as CommentsErrorObserver
import app.postdetails.CommentCreateErrorObserver
import app.postdetails.LoadingStateObserver as CommentsLoadingObserver
import app.postdetails.CommentsListObserver as CommentsObserver
import postdetails.CommentsRefreshingObserver
import app.postdetails.ConnectionErrorObserver as CommentsStateObserver
import postdetails.DialogObserver
import app.postdetails.PostDetailsErrorObserver as ErrorObserver
import postdetails.EventInfoListener
import postdetails.EventStatusObserver
import app.postdetails.DialogDismissFinishListener as FinishActivityCallback
import postdetails.GuestListObserver
import app.postdetails.LoadingVisibilityObserver as LoadingObserver
import postdetails.MarkReadCompleteHandler
import postdetails.MarkReadErrorHandler
import postdetails.MarkReadSubscribeHandler
import app.postdetails.TitleObserver as MessageObserver
import app.postdetails.AlriMexClickListener as OpenWalletSetupCallback
import app.postdetails.PostDetailsRefreshObserver2 as ParticipantsObserver
import app.postdetails.PostLoadCombiner as PaymentStateCombiner
import postdetails.PaymentStatusObserver
import app.postdetails.PostObserveErrorHandler as PostLoadErrorHandler
import app.postdetails.PostSubscribeAction as PostLoadedHandler
import postdetails.PostPushReceiver
import app.postdetails.PostDetailsRefreshObserver2 as ProductsObserver
import postdetails.ProgressObserver
import app.postdetails.PostDetailsStateObserver as StateObserver
import app.postdetails.PostDetailsRefreshObserver2 as TotalAmountObserver

import postusecases.CommentOperations
import postusecases.CreateBooking
import postusecases.DeletePost
import postusecases.GetComments
import postusecases.LikePost
import postusecases.MarkPostSeen
import postusecases.PinPost
import postusecases.PostChangedFilter
import postusecases.PostOperations
import postusecases.PostSource
import postusecases.PostVersionMapper
import app.post2.ResultUnwrapperAlt as ReadResultUnwrapper
import postusecases.RecordPostView
import postusecases.ReportPost
import app.post2.ResultUnwrapper
import postusecases.UpdatePaymentStatus

import privacy.Audience

import push.NotificationChannels

import repository.PostRepository

import app.scheduling.observeOnMain

import status.PostStatus

import app.category.ColorPalette

import app.persona.PersonaRepository as Clock

import timber.log.Timber

import usecases.GetCurrentUser
import usecases.GetMembership
import usecases.PostLists
import usecases.PostRequests
import usecases.UploadMedia

import app.calendar.dpToPx
import app.mapper.Mappers.stableLongId as longIdOf
import utils.minorUnitsToAmount
import app.util.Helpers.nullIfEmpty
import app.calendar.ModelConverters.withAppPackage

import app.feed.PlaybackKey
import app.feed.VideoPlaybackController
import app.feed.VideoPreferences

import app.ui2.setVisible

import walletusecases.GetWallet

/**
 * The screen's state is split between the two view models, which keep the subscriptions, and this
 * activity, which keeps the views, the playback controller, the push receiver and the keyboard
 * subscription. Both lazy view models read lateinit factories, so injectComponent must have set
 * viewModelFactory and commentsViewModelFactory before either view model is first read.
 */
class PostDetailsActivity : BaseActivity()
{
    /**
     * On first read, this asks viewModelStore for the instance built by viewModelFactory. A
     * ViewModelProvider returns the stored instance when one exists, so a recreated activity gets
     * the same view model and its disposables back.
     */
    val postViewModel: PostDetailsViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)
                .get(PostDetailsViewModel::class.java)
    }
    /** The details view model under the name the app/postdetails helpers read. */
    val viewModel: PostDetailsViewModel get() = postViewModel
    /**
     * Lives in the same viewModelStore as the details view model but is built by its own factory,
     * so the two share no state except what this activity passes between them.
     */
    val commentsViewModel: PostCommentsViewModel by lazy {
        ViewModelProvider(viewModelStore, commentsViewModelFactory)
                .get(PostCommentsViewModel::class.java)
    }
    /**
     * Null when the intent has no such extra. onCreate dereferences it with !!, so the screen must
     * be started with a Destination under this key.
     */
    val configurationProvider: Destination? by lazy {
        intent.getParcelableExtra<Destination>("arg.postwithpayment.configuration")
    }
    /**
     * The fragment that showPostContent last put into the container. Its type decides whether a
     * state update replaces the fragment or keeps it.
     */
    var currentFragment: Fragment? = null
    /**
     * Created in onCreate, paused in onPause and released in onDestroy, so it must not be touched
     * before onCreate has run.
     */
    lateinit var paymentHelper: VideoPlaybackController
    /**
     * Set only by injectComponent; reading postViewModel earlier fails with an
     * uninitialised-property error.
     */
    lateinit var viewModelFactory: PostDetailsViewModel.ViewModelFactory
    lateinit var commentsViewModelFactory: PostCommentsViewModel.Factory
    /**
     * Built in injectComponent; onResume calls resume on it and onPause calls pause, so its two
     * calls stay paired with the screen's visibility.
     */
    lateinit var analytics: PostViewTracker
    /**
     * Passed to requestWalletSetup when the accept button is pressed while the wallet is not
     * ready.
     */
    var pendingPayment = 0
    var isFirstResume = false
    /**
     * Created in onCreate. onDestroy unregisters it only while its registered flag is set, and
     * then clears the flag.
     */
    lateinit var contentRootHolder: PostPushReceiver

    /**
     * Assigned once in onCreate from views that were each checked as present. Every later view
     * access goes through it, so nothing may read it before setContentView has run.
     */
    lateinit var binding: MultiLayoutBinding
    /**
     * The keyboard-state subscription. A new one is made in each onResume and disposed in onPause,
     * so at most one is live while the screen is resumed.
     */
    var stateSubscription: Disposable? = null

    /**
     * Colours the close-payment dialog and goes into the payment confirmation configuration. It
     * stays DEFAULT until something assigns it.
     */
    var palette: ColorPalette = ColorPalette.DEFAULT

    /**
     * Gives KeyboardStateSource the activity and its content root, so keyboard open and close are
     * judged against R.id.content.
     */
    val activityHolder = ActivityHolder(this, R.id.content)

    /* The names the app/postdetails helpers read this screen by. */
    /** The palette of the screen's dialogs: the post's padoq's. */
    val defaultConfig: ColorPalette get() = palette
    /** The quantity picked for checkout (the payment request's picker sets it); the view model's default is 1. */
    var selectedPaymentMethod: Int = 1
    /** How the screen was opened (straight to the comments or not). */
    val launchOptions: PostDetailsViewModel get() = postViewModel
    /** The post's views are recorded by the screen's tracker. */
    val impressionTracker: PostViewTracker get() = analytics
    /** The comments list, attached to this screen once the first post is in. */
    val commentsController: PostCommentsListView get() = binding.comments
    /** Whether the comments list, once filled, scrolls to her latest: when the screen was opened at the comments. */
    val configuration: PostDetailsViewModel get() = postViewModel

    /**
     * Delegates to setProgressVisible, so observers can toggle the progress indicator through this
     * name.
     */
    fun showProgress(visible: Boolean) = setProgressVisible(visible)

    /** The post's own action (answering it), as its action button runs it. */
    fun performDefaultAction(@Suppress("UNUSED_PARAMETER") palette: ColorPalette) = postViewModel.onActionClicked()

    /**
     * Lets observers open the close-payment confirmation by its title and message resources; the
     * confirmation's positive action is built in showPaymentClose.
     */
    fun showClosePaymentDialog(headingId: Int, messageId: Int) = showPaymentClose(headingId, messageId)

    /**
     * Takes no arguments, so this call resolves to the companion function of the same name that
     * takes the activity, not to itself.
     */
    fun showPaymentRequestError() = showPaymentRequestError(this)

    /**
     * Opens the non-cancelable error dialog whose OK button runs FinishActivityCallback.
     */
    fun showErrorDialog(messageRes: Int) = showBlockingError(this, messageRes)

    /** A sale or paid event: its pay and accept buttons open its payment. */
    fun showPurchaseOptions(post: Booking) = bindPaymentActions(post)


    /**
     * Builds what the payment confirmation screen needs for one booking. A booking with an offer
     * gives a PaymentDetails.Event; a booking without one gives a PaymentDetails.Request. The view
     * model's participants, quantity, products and total are read when the button is pressed, not
     * when the launcher is made.
     */
    class PaymentLauncher(private val activity: PostDetailsActivity, private val booking: Booking)
    {
        // Runs from both the throttled pay listener and the accept listener in bindPaymentActions.
        operator fun invoke() {
            val offer = booking.offer
            val details: PaymentDetails
            // The presence of an offer alone picks the Event branch, even when the booking also
            // carries a payment request.
            if (offer != null) {
                val club = booking.club
                val clubId = club.id
                val clubName = club.name
                val postId = booking.id
                val revision = booking.revision
                // A payment request's currency wins over the offer's currency; the offer's is used
                // only when the request or its currency is null.
                val currency = booking.paymentRequest?.currency ?: offer.currency
                val account = booking.payee.account
                // Falls back to a quantity of 1 when the quantity LiveData holds no value yet.
                val quantity = activity.postViewModel.quantity.value ?: 1
                // Copied into a new list, or null when participants were never set.
                val participants = activity.postViewModel.participants.value?.toList()
                // For example, an offer priced 10.0 whose booking has a payment request of amount
                // 8.0 is sent as 8.0; without the request it is sent as 10.0.
                val amount = booking.paymentRequest?.amount ?: offer.price
                details = PaymentDetails.Event(clubId, clubName, postId, revision, currency, account, participants, amount,
                        booking.title, booking.payee.name, quantity, offer.isAllDay, offer.startDate, offer.capacity,
                        offer.endDate, offer.requiresApproval, offer.location)
            } else {
                val club = booking.club
                val clubId = club.id
                val clubName = club.name
                val postId = booking.id
                val revision = booking.revision
                val currency = booking.paymentRequest?.currency ?: booking.offer!!.currency
                val account = booking.payee.account
                val participants = activity.postViewModel.participants.value?.toList()
                // The picked products. When this list is non-empty it both drives the total below
                // and is sent with the request.
                val products = activity.postViewModel.products.value
                // Sums the selected products when there are any, else takes the total the view model holds
                val total: Double? = if (!products.isNullOrEmpty()) {
                    // The products are summed in minor units before conversion. For example, 2 ×
                    // 250 + 1 × 100 gives 600, which minorUnitsToAmount converts using the
                    // request's currency code. An empty list is not summed; the view model's
                    // total is taken instead.
                    minorUnitsToAmount(products.map { it.quantity * it.unitPrice }.sum(),
                            booking.paymentRequest!!.currency!!.currencyCode)
                } else {
                    activity.postViewModel.totalAmount.value
                }
                // total is null only when there are no products and the view model's totalAmount
                // is null. Only then does the payment request's amount apply, and it must be
                // non-null.
                val amount = total ?: booking.paymentRequest!!.amount!!
                // In this branch the booking must carry a payment request: its method, and in most
                // cases its currency, are read through !!.
                val method = booking.paymentRequest!!.method
                // Reads the same products LiveData again; it is sent as is, so the value may be
                // null or empty.
                val selectedProducts = activity.postViewModel.products.value
                details = PaymentDetails.Request(clubId, clubName, postId, revision, currency, account, participants, amount,
                        booking.title, booking.payee.name, method, selectedProducts)
            }
            // Combines the screen palette and the club branding with the details, so the
            // confirmation screen can use the club's look.
            val configuration = PaymentConfirmationConfiguration.Post(activity.palette, booking.club.branding, details)
            // Starts the confirmation action, bound to this app's package by withAppPackage.
            // Request code 534 is the one onActivityResult checks: an OK result for it finishes
            // this screen.
            activity.startActivityForResult(withAppPackage(Intent("action.launch.paymentconfirmation"), activity)
                    .putExtra("arg.paymentconfirmation.configuration", configuration), 534)
        }
    }

    /**
     * A plain (View) -> Unit function, so it can be handed to the throttled-click extension. It
     * ignores the clicked view and only runs the launcher.
     */
    class PaymentClickListener(private val launcher: PaymentLauncher) : (View) -> Unit
    {
        override fun invoke(p1: View) {
            launcher()
        }
    }

    /**
     * Builds every dependency by hand from the component, creating a new use case for each
     * argument rather than sharing instances. Each requireNonNull throws a NullPointerException
     * with the given message if the component returns null, so a missing binding fails here,
     * before any view model exists.
     */
    override fun injectComponent(component: AppComponent) {
        // Fails straight away when component is null, before any of its methods is called.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        // This instance goes to the details factory; each other consumer is given its own new
        // Clock.
        val clock = Clock()
        val getMembership = GetMembership(
                Objects.requireNonNull(component.sessionRepository(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(component.clubRepository(), "Cannot return null from a non-@Nullable component method"))
        val getCurrentUser = GetCurrentUser(
                Objects.requireNonNull(component.sessionRepository(), "Cannot return null from a non-@Nullable component method"), 1)
        // Handed to the details factory below, which uses it to build the post-actions part of the
        // details view model.
        val postActionsFactory = PostActionsViewModel.Factory(
                Clock(),
                PostRequests(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 2),
                PostRequests(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 4),
                LikePost(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                UpdatePaymentStatus(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                DeletePost(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                ReportPost(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                PostOperations(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 6),
                PostLists(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 5),
                GetPostMedia(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                GetWallet(Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method")),
                PostLists(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 0),
                GetCurrentUser(Objects.requireNonNull(component.sessionRepository(), "Cannot return null from a non-@Nullable component method"), 1),
                UploadMedia(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(component.mediaRepository(), "Cannot return null from a non-@Nullable component method")),
                PinPost(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(component.analyticsTracker(), "Cannot return null from a non-@Nullable component method"),
                GetMembership(Objects.requireNonNull(component.sessionRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(component.clubRepository(), "Cannot return null from a non-@Nullable component method")),
                GetPaymentMethods(Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method"), 0),
                PostOperations(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 0),
                PostOperations(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 1),
                PostLists(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 2),
                CreateBooking(PaymentRequests(Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method"), 1),
                        Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                PostRequests(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 5),
                ShareLinkBuilder(Objects.requireNonNull(component.context(), "Cannot return null from a non-@Nullable component method")),
                PriceFormatter(NumberFormatter(),
                        LocaleProvider(Objects.requireNonNull(component.settingsRepository(), "Cannot return null from a non-@Nullable component method"))))
        // onCreate reads its postSource and that source's repository directly to build the post
        // stream, so the repository passed here is the one the screen observes.
        val observePostWithPayment = ObservePostWithPayment(
                PostSource(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(component.notificationRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method"))
        // The factory behind postViewModel; its argument order must match the ViewModelFactory
        // constructor.
        viewModelFactory = PostDetailsViewModel.ViewModelFactory(clock, getMembership, getCurrentUser, postActionsFactory,
                observePostWithPayment,
                PostLists(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 0),
                UploadMedia(Objects.requireNonNull(component.profileRepository(), "Cannot return null from a non-@Nullable component method")),
                UpdatePaymentStatus(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                PinPost(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                CommentOperations(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 3),
                Objects.requireNonNull(component.analyticsTracker(), "Cannot return null from a non-@Nullable component method"),
                WalletSetup(Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method"), 2),
                PaymentRequests(Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method"), 3),
                NotificationHelper(
                        Objects.requireNonNull(component.context(), "Cannot return null from a non-@Nullable component method"),
                        NotificationSettings(Objects.requireNonNull(component.notificationRepository(), "Cannot return null from a non-@Nullable component method"), 0),
                        RegisterDevice(Objects.requireNonNull(component.notificationRepository(), "Cannot return null from a non-@Nullable component method")),
                        Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(component.notificationRepository(), "Cannot return null from a non-@Nullable component method"),
                        Clock(),
                        BadgeCounter(),
                        Objects.requireNonNull(component.analyticsTracker(), "Cannot return null from a non-@Nullable component method"),
                        NotificationChannels(Objects.requireNonNull(component.context(), "Cannot return null from a non-@Nullable component method"))),
                RecordPostView(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                MarkPostSeen(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                PriceFormatter(NumberFormatter(),
                        LocaleProvider(Objects.requireNonNull(component.settingsRepository(), "Cannot return null from a non-@Nullable component method"))))
        // The factory behind commentsViewModel; its last argument is passed as true.
        commentsViewModelFactory = PostCommentsViewModel.Factory(
                DateFormatter(Objects.requireNonNull(component.context(), "Cannot return null from a non-@Nullable component method"), 0),
                Clock(),
                Objects.requireNonNull(component.analyticsTracker(), "Cannot return null from a non-@Nullable component method"),
                GetComments(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                CommentsInteractor(CommentOperations(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method"), 2),
                        Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method")),
                WalletSetup(Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method"), 2),
                PaymentRequests(Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method"), 2),
                GetPaymentMethods(Objects.requireNonNull(component.paymentRepository(), "Cannot return null from a non-@Nullable component method"), 2),
                true)
        // Records the post's views through RecordPostView; onResume and onPause drive it.
        analytics = PostViewTracker(
                RecordPostView(Objects.requireNonNull(component.postRepository(), "Cannot return null from a non-@Nullable component method")),
                Clock())
        "production" == "production"
        val pattern = nullIfEmpty("")
        if (pattern != null) {
            Pattern.compile(pattern)
        }
        nullIfEmpty("")
        val audience = Audience.PRIVATE
        val separated = nullIfEmpty("")
        if (separated != null) {
            separated.split(",")
        }
    }

    /**
     * The order matters here. The layout is bound and set first, because the tab, comment and
     * observer code touches binding. The Rx subscriptions are made only when no instance survived
     * a configuration change. The LiveData observers are attached last, so they start delivering
     * against bound views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the views of the layout, failing on the first missing one
        val view = layoutInflater.inflate(R.layout.activity_post_with_payment_details, null, false)
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without one of these ids fails on the first absent view.
        val actionsDivider = ViewBindings.findChildViewById<View>(view, R.id.actions_divider)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.actions_divider))
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.app_bar))
        val collapsingToolbar = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.collapsing_toolbar))
        val commentInput = ViewBindings.findChildViewById<PostCommentInputView>(view, R.id.comment_input)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.comment_input))
        val comments = ViewBindings.findChildViewById<PostCommentsListView>(view, R.id.comments)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.comments))
        val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
        // The inflated layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.coordinator)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.coordinator))
        val eventActionsView = ViewBindings.findChildViewById<View>(view, R.id.event_actions_container)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.event_actions_container))
        // These four buttons are searched only inside the event actions container, so the same ids
        // elsewhere in the layout are not picked up.
        val acceptNotActive = ViewBindings.findChildViewById<PaletteSolidGradientButton>(eventActionsView, R.id.accept_not_active)
                ?: throw NullPointerException("Missing required view with ID: " + eventActionsView.resources.getResourceName(R.id.accept_not_active))
        val closeEvent = ViewBindings.findChildViewById<PaletteStrokedButton>(eventActionsView, R.id.close_event)
                ?: throw NullPointerException("Missing required view with ID: " + eventActionsView.resources.getResourceName(R.id.close_event))
        val declineActive = ViewBindings.findChildViewById<PaletteStrokedButton>(eventActionsView, R.id.decline_active)
                ?: throw NullPointerException("Missing required view with ID: " + eventActionsView.resources.getResourceName(R.id.decline_active))
        val eventStatusInfo = ViewBindings.findChildViewById<PaletteSolidGradientButton>(eventActionsView, R.id.event_status_info)
                ?: throw NullPointerException("Missing required view with ID: " + eventActionsView.resources.getResourceName(R.id.event_status_info))
        // Wraps the event container with its buttons in the order accept-not-active, close,
        // decline-active, status info; the argument order must match the ActionsBinding
        // constructor.
        val eventActions = ActionsBinding(eventActionsView as LinearLayout, acceptNotActive, closeEvent, declineActive, eventStatusInfo)
        val guestList = ViewBindings.findChildViewById<InfoItemArrowedView>(view, R.id.guest_list)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guest_list))
        val paymentActionsView = ViewBindings.findChildViewById<View>(view, R.id.payment_actions_container)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.payment_actions_container))
        // These four buttons are searched only inside the payment actions container.
        val closed = ViewBindings.findChildViewById<PaletteSolidGradientButton>(paymentActionsView, R.id.closed)
                ?: throw NullPointerException("Missing required view with ID: " + paymentActionsView.resources.getResourceName(R.id.closed))
        val decline = ViewBindings.findChildViewById<PaletteStrokedButton>(paymentActionsView, R.id.decline)
                ?: throw NullPointerException("Missing required view with ID: " + paymentActionsView.resources.getResourceName(R.id.decline))
        val pay = ViewBindings.findChildViewById<PaletteSolidGradientButton>(paymentActionsView, R.id.pay)
                ?: throw NullPointerException("Missing required view with ID: " + paymentActionsView.resources.getResourceName(R.id.pay))
        val paymentStatusInfo = ViewBindings.findChildViewById<PaletteSolidGradientButton>(paymentActionsView, R.id.payment_status_info)
                ?: throw NullPointerException("Missing required view with ID: " + paymentActionsView.resources.getResourceName(R.id.payment_status_info))
        // Payment actions in the order closed, decline, pay, status info. bindPaymentActions and
        // updatePayButton later read payButton from this binding.
        val paymentActions = ActionsBinding(paymentActionsView as LinearLayout, closed, decline, pay, paymentStatusInfo)
        val postView = ViewBindings.findChildViewById<PostView>(view, R.id.post)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.post))
        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabs)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabs))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        // root is passed both as the binding root and again in the seventh position, so both
        // fields refer to the same ConstraintLayout.
        binding = MultiLayoutBinding(root,
                actionsDivider,
                appBar,
                collapsingToolbar,
                commentInput,
                comments,
                container,
                root,
                coordinator,
                eventActions,
                guestList,
                paymentActions,
                postView,
                tabs,
                toolbar)

        // Must come before any observer or listener changes a view, since they all reach the
        // screen through binding.
        setContentView(root)

        val viewModel = postViewModel
        // Everything below depends on the post and club ids from the Destination, so a missing
        // extra fails here with a NullPointerException.
        val postId = configurationProvider!!.postId
        // Only an Event destination can carry a notification id; for any other kind notificationId
        // stays null and the post is marked read directly.
        val event = configurationProvider as? Destination.Event
        val notificationId = event?.notificationId
        val clubId = configurationProvider!!.clubId
        // Copied into the view model so that the observers see it, including after the activity is
        // recreated.
        viewModel.scrollToComments = configurationProvider!!.scrollToComments

        // Loads the post and combines it with the latest wallet state
        val observePost = viewModel.observePostWithPayment
        // The post stream is assembled here from the view model's use case rather than through it,
        // so its stages can be chained in this order.
        val postSource = observePost.postSource
        // lastPost and lastPayment are shared holders, both starting at null, passed to both the
        // version mapper and the change filter. The filter therefore sees what the mapper stored
        // for the same emission, and the holders are new for each onCreate.
        val lastPost = Ref.ObjectRef<Any?>()
        lastPost.element = null
        val lastPayment = Ref.ObjectRef<Any?>()
        lastPayment.element = null
        // Observes the repository copy of this one post by id; each repository emission runs
        // through the mapper and then the filter.
        val posts = postSource.repository.observePost(PostRepository.PostRequest.ById(postId))
                .map(PostVersionMapper(postSource, lastPost, lastPayment))
        // Only emissions that pass the filter get a payment status, computed with the
        // destination's clubId.
        val postsWithPayment = posts.filter(PostChangedFilter(lastPost, lastPayment))
                .map(PaymentStatusMapper(observePost, clubId))
        // The wallet status stream that is paired with each post below.
        val walletStates = viewModel.walletStatus.observe()
        // withLatestFrom drops posts that arrive before walletStates has emitted anything. For
        // example, if the post loads at once and the first wallet state comes later, that first
        // post is dropped, and the next post that passes the filter is the first one combined.
        val combined = postsWithPayment.withLatestFrom(walletStates, PaymentStateCombiner(viewModel))
        val io = Schedulers.io()
        // Loading runs on the io scheduler, and results are delivered through the view model's
        // schedulers so the handlers run on main.
        // A view model kept across a configuration change already holds these subscriptions.
        if (lastNonConfigurationInstance == null) {
            // Errors end this subscription and go to the load error handler with the post id; each
            // combined value goes to the loaded handler.
            val loading = observeOnMain(viewModel.schedulers, combined.subscribeOn(io))
                    .subscribeBy(onError = PostLoadErrorHandler(viewModel, postId), onNext = PostLoadedHandler(viewModel))
            // Kept in the view model's disposables, which a recreated activity gets back, so the
            // recreated screen does not subscribe again.
            viewModel.disposables.add(loading)

            // onErrorReturn turns a failed club lookup into a value from ClubPaletteMapper, so the
            // subscriber gets a value instead of an error.
            val clubUpdates = viewModel.observeClub.repository.observe(clubId)
                    .subscribeOn(io).onErrorReturn(ClubPaletteMapper)
            // Writes each club value into the view model's clubPalette, clubName and clubColor. It
            // is itself a Disposable, which is why it is added to the disposables after subscribe.
            val clubSubscriber = PostDetailsViewModel.ClubSubscriber(viewModel.clubPalette, viewModel.clubName, viewModel.clubColor)
            clubUpdates.subscribe(clubSubscriber)
            viewModel.disposables.add(clubSubscriber)

            // Marks the post as read, through the notification it was opened from when there is one
            val readResult = if (notificationId != null) {
                viewModel.markNotificationRead.repository
                        .markRead(PostRepository.ReadRequest.FromNotification(notificationId, postId, clubId))
                        .map(ResultUnwrapper)
            } else {
                viewModel.markPostRead.repository
                        .markRead(PostRepository.ReadRequest.ForPost(postId, clubId))
                        .map(ReadResultUnwrapper)
            }
            // ignoreElement keeps only completion or error, so the handlers get no result value;
            // the subscribe handler runs before the call starts on io.
            val markRead = readResult.ignoreElement().subscribeOn(io)
                    .doOnSubscribe(MarkReadSubscribeHandler(viewModel))
                    .subscribeBy(onError = MarkReadErrorHandler(viewModel), onComplete = MarkReadCompleteHandler(viewModel))
            viewModel.disposables.add(markRead)

            // Refreshes the club from the repository on io; only completion or failure reaches the
            // handlers.
            val clubRefresh = viewModel.refreshClub.repository.fetch(clubId).subscribeOn(io).ignoreElement()
                    .doOnSubscribe(ClubRefreshSubscribeHandler(viewModel))
                    .subscribeBy(onError = ClubRefreshErrorHandler(viewModel), onComplete = ClubRefreshCompleteHandler(viewModel))
            viewModel.disposables.add(clubRefresh)
        }

        // Cancels the system notification whose id is this post's stable long id cut to an Int. It
        // runs on every onCreate, including after a configuration change, and cancelling an id
        // that is not shown changes nothing.
        viewModel.notificationHelper.notificationManager.cancel(longIdOf(postId).toInt())

        // A playback key exists only when the Destination carries a video, built from its id and
        // threadId.
        var playbackKey: PlaybackKey? = null
        val video = configurationProvider!!.video
        if (video != null) {
            playbackKey = PlaybackKey(video.id, video.threadId)
        }

        // Made on every onCreate, even with no key, because onPause and onDestroy call the
        // controller without checking.
        val controller = VideoPlaybackController(this, VideoPreferences(this), playbackKey)
        paymentHelper = controller
        if (playbackKey != null) {
            // Requires the key's tag to be non-null; a key without a tag throws here.
            controller.play(playbackKey.tag!!)
        }

        // The refresh callback is bound to commentsViewModel. The id lambda reads
        // commentsViewModel.postId at each call, so the receiver always uses the comments view
        // model's id at that moment.
        contentRootHolder = PostPushReceiver(this, commentsViewModel::refreshFromPush) { commentsViewModel.postId }

        // The same observer object is removed in onDestroy, so adding and removing stay paired.
        lifecycle.addObserver(PostCommentListViewLifecycleObserver)

        with(binding) {
            // The comment list's scroll progress drives the tab indicator; see onCommentsScroll
            // for the scale.
            comments.onScroll = ::onCommentsScroll

            // Pull-to-refresh on the list reloads only the comments, not the post.
            comments.onRefresh = {
                commentsViewModel.refresh()
            }

            tabs.isSmoothScrollingEnabled = true

            // Collapses the app bar when the comment input gains focus, so the list and input get
            // the room.
            commentInput.onFocused = {
                appBar.setExpanded(false)
            }

            // The same handler serves both a first selection and a reselection.
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener
            {
                // With comments present, the app bar collapses and tab 0 scrolls to the top while
                // tab 1 scrolls to the last item, without animation. Any other tab position only
                // collapses the bar. An empty list instead expands the app bar and does not
                // scroll.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    if (binding.comments.isListEmpty().not()) {
                        binding.appBar.setExpanded(false)
                        when (tab.position) {
                            0 -> binding.comments.scrollToTop()
                            1 -> binding.comments.scrollToLastItem(false)
                        }
                    } else {
                        binding.appBar.setExpanded(true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                // Forwards to onTabReselected, so a tap moves the list whether or not the tab was
                // already selected.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    onTabReselected(tab)
                }
            })

        }

        // Each observer gets this activity and acts through its public members; observing with
        // this activity as owner stops delivery once the activity is destroyed.
        postViewModel.state.observe(this, StateObserver(this))
        postViewModel.actions.observe(this, ActionsObserver(this))
        postViewModel.error.observe(this, ErrorObserver(this))
        postViewModel.message.observe(this, MessageObserver(this))
        postViewModel.paymentStatus.observe(this, PaymentStatusObserver(this))
        postViewModel.eventStatus.observe(this, EventStatusObserver(this))
        postViewModel.guestList.observe(this, GuestListObserver(this))
        postViewModel.loading.observe(this, LoadingObserver(this))
        postViewModel.dialog.observe(this, DialogObserver(this))
        postViewModel.participants.observe(this, ParticipantsObserver(this))
        postViewModel.products.observe(this, ProductsObserver(this))
        postViewModel.totalAmount.observe(this, TotalAmountObserver(this))
        postViewModel.progress.observe(this, ProgressObserver(this))
        postViewModel.errorTypeLiveData.observe(this, app.postdetails.PaymentErrorObserver(this))

        // The comment observers follow the same pattern against commentsViewModel, whose state and
        // list are separate from the post's.
        commentsViewModel.state.observe(this, CommentsStateObserver(this))
        commentsViewModel.comments.observe(this, CommentsObserver(this))
        commentsViewModel.error.observe(this, CommentsErrorObserver(this))
        commentsViewModel.loading.observe(this, CommentsLoadingObserver(this))
        commentsViewModel.refreshing.observe(this, CommentsRefreshingObserver(this))
        commentsViewModel.commentCreated.observe(this, CommentCreatedObserver(this))
        commentsViewModel.inputEnabled.observe(this, CommentInputObserver(this))
        commentsViewModel.commentCount.observe(this, CommentCountObserver(this))
        commentsViewModel.scrollToComment.observe(this, CommentScrollObserver(this))
        // A comment that failed (refused, or no connection) ends its progress and says so.
        commentsViewModel.replyCreated.observe(this) { CommentCreateErrorObserver(this).onChanged(Unit) }
        commentsViewModel.replyFailed.observe(this) { CommentCreateErrorObserver(this).onChanged(Unit) }
    }

    /**
     * progress is on a 0–100 scale and is divided into a 0–1 offset from tab 0. For example, 50
     * places the indicator halfway between tab 0 and tab 1, and 100 puts it on tab 1.
     */
    private fun onCommentsScroll(progress: Float) {
        binding.tabs.setScrollPosition(0, progress / 100, true, true)
    }

    /**
     * Handles results in three independent steps, so one result code can trigger more than one of
     * them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val postView = binding.post

        // A 2016 OK result carrying a "POST" Booking redraws the post view with it. The view's own
        // display options and click handlers are reused, so only the content changes; a missing
        // extra leaves the view as it is.
        when {
            (requestCode == 2016 &&
                    resultCode == Activity.RESULT_OK) -> {
                val updatedPost : Booking? = data?.getParcelableExtra("POST")
                updatedPost?.let { updatedPost ->
                    postView.updateViews(null, updatedPost, postView.displayOptions, postView.onAuthorClick,
                            postView.onMediaClick, onLinkClick = postView.onLinkClick,
                            onLikeClick = postView.onLikeClick, onShareClick = postView.onShareClick)
                }
            }
        }

        // Every result is passed to the comment input, so it can pick out its own request codes.
        binding.commentInput.handleActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A confirmed payment closes the screen through finish, which also hands back the
            // current post.
            534 -> if (resultCode == Activity.RESULT_OK) finish()
        }
    }

    /**
     * Always returns RESULT_OK, whichever way the screen closes. "POST_MODEL" holds the post only
     * when the state is Content, and is null otherwise.
     */
    override fun finish() {
        val resultIntent = Intent()
        val state = postViewModel.state.value
        val content = state as? PostDetailsViewModel.ViewState.Content
        resultIntent.putExtra("POST_MODEL", content?.post)

        setResult(Activity.RESULT_OK, resultIntent)
        super.finish()
    }

    /**
     * Each resume starts a fresh keyboard subscription and resumes the tracker; onPause undoes
     * both.
     */
    override fun onResume() {
        super.onResume()
        analytics.resume()
        // distinctUntilChanged passes only changes of keyboard state. An open keyboard hides the
        // comment input unless the input itself has focus; a closed keyboard shows it again. An
        // open keyboard while the input has focus leaves it visible.
        stateSubscription = Observable.create(KeyboardStateSource(activityHolder)).distinctUntilChanged()
                .subscribeBy(
                        onError = { error -> Timber.e(error, "Keyboard error") },
                        onComplete = { Timber.d("Completed") },
                        onNext = { state ->
                            if (state == KeyboardState.OPEN && !binding.commentInput.hasFocus()) {
                                Timber.d("Hiding comment input")
                                binding.commentInput.visibility = View.GONE
                            } else if (state == KeyboardState.CLOSED) {
                                Timber.d("Showing comment input")
                                binding.commentInput.setVisible()
                            }
                        })
    }

    /**
     * Pauses the tracker and playback and disposes the keyboard subscription created in onResume,
     * so no keyboard callback runs while paused.
     */
    override fun onPause() {
        super.onPause()
        analytics.pause()
        stateSubscription?.dispose()
        paymentHelper.pause()
    }


    /**
     * The registered flag guards the unregister, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered. Clearing the flag afterwards
     * keeps a second call from trying again.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(PostCommentListViewLifecycleObserver)
        val receiver = contentRootHolder
        if (receiver.registered) {
            unregisterReceiver(receiver)
            receiver.registered = false
        }
        // Release comes last, after the receiver is gone; the controller is not used again after
        // this.
        paymentHelper.release()
    }

    /**
     * Each call makes a new launcher for the given booking and replaces both listeners, so buttons
     * always pay for the most recently bound post. The pay button always launches, through a
     * throttled listener. The accept button launches only when the wallet is ready, and otherwise
     * asks the view model to set one up with pendingPayment.
     */
    fun bindPaymentActions(post: Booking) {
        val launcher = PaymentLauncher(this, post)
        binding.paymentActionsContainer.payButton.setOnThrottledClick(onClick = PaymentClickListener(launcher))
        binding.eventActionsContainer.acceptButton.setOnClickListener {
            if (postViewModel.isWalletReady()) {
                launcher()
            } else {
                postViewModel.requestWalletSetup(pendingPayment)
            }
        }
    }

    /**
     * Both views' layout params must be LinearLayout.LayoutParams, or the cast throws. When both
     * are visible, the first gets a 4 dp end margin and the second a 4 dp start margin, making an
     * 8 dp gap; when either is hidden, both margins go back to 0.
     */
    fun updateActionMargins(first: View, second: View) {
        val setMargin = { target: View, marginDp: Int, atStart: Boolean ->
            val params = target.layoutParams as LinearLayout.LayoutParams
            if (atStart) {
                params.marginStart = dpToPx(marginDp, baseContext)
            } else {
                params.marginEnd = dpToPx(marginDp, baseContext)
            }
            target.layoutParams = params
        }
        // Visibility is read at call time, so this must run after the buttons' visibility has been
        // set.
        if (first.visibility == View.VISIBLE && second.visibility == View.VISIBLE) {
            setMargin(first, 4, false)
            setMargin(second, 4, true)
        } else {
            setMargin(first, 0, false)
            setMargin(second, 0, true)
        }
    }

    /**
     * The positive action closes the payment only when the state is Content with a post. It clears
     * the progress flag, then sends a CLOSED status for the post's current revision, with an empty
     * club id when the club has none. Callbacks come on the main thread, and the call is held in
     * the view model's disposables.
     */
    fun showPaymentClose(headingId: Int, messageId: Int) {
        showConfirmationDialog(headingId, messageId, R.string.post_payment_close_payment_dialog_action_positive,
                R.string.post_payment_close_payment_dialog_action_negative, {
            val viewModel = postViewModel
            val content = viewModel.state.value as? PostDetailsViewModel.ViewState.Content
            if (content != null) {
                val post = content.post
                if (post != null) {
                    viewModel.progress.value = false
                    val updatePaymentStatus = viewModel.updatePaymentStatus
                    val clubId = post.club.id ?: ""
                    val disposable = updatePaymentStatus.execute(clubId, post.id, post.revision, PostStatus.CLOSED,
                            AndroidSchedulers.mainThread(), CloseSuccessHandler(viewModel), CloseErrorHandler(viewModel),
                            CloseStartHandler(viewModel), CloseFinishHandler(viewModel))
                    viewModel.disposables.add(disposable)
                }
            }
        }, palette)
    }

    companion object {
        @JvmStatic
        fun showPostContent(activity: PostDetailsActivity, state: PostDetailsViewModel.PostState) {
            activity.binding.container.setVisible()
            var replaced = false
            val fragment: Fragment?
            if (state.post.isPaymentRequest() && state.showPaymentRequest) {
                val current = activity.currentFragment
                if (current !is PaymentRequestInfoFragment) {
                    val infoFragment = PaymentRequestInfoFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("POST_MODEL", state.post)
                    infoFragment.arguments = bundle
                    fragment = infoFragment
                    replaced = true
                } else {
                    fragment = current
                }
            } else {
                val current = activity.currentFragment
                if (current !is EventInfoFragment) {
                    val eventFragment = EventInfoFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("POST_MODEL", state.post)
                    eventFragment.arguments = bundle
                    // Only the event fragment gets a listener, which routes its events back to
                    // this activity.
                    eventFragment.listener = EventInfoListener(activity)
                    fragment = eventFragment
                    replaced = true
                } else {
                    fragment = current
                }
            }
            activity.currentFragment = fragment
            // No transaction is committed when the current fragment was kept.
            if (replaced) {
                activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.container, activity.currentFragment!!, null)
                        .commit()
            }
        }

        @JvmStatic
        fun showPaymentRequestError(activity: PostDetailsActivity) {
            val builder = MaterialDialog.Builder(activity)
            builder.title(R.string.error)
            builder.content(R.string.post_payment_request_error)
            builder.positiveText(R.string.ok)
            builder.show()
        }

        @JvmStatic
        fun showBlockingError(activity: PostDetailsActivity, messageRes: Int) {
            val builder = MaterialDialog.Builder(activity)
            builder.title(R.string.error)
            builder.content(activity.getText(messageRes))
            builder.positiveText(R.string.ok)
            builder.cancelable(false)
            builder.onPositive(FinishActivityCallback(activity))
            builder.showSafe()
        }

        /** The error dialog that closes the screen, under the name the error observer calls. */
        @JvmStatic
        fun showErrorDialog(activity: PostDetailsActivity, messageRes: Int) = showBlockingError(activity, messageRes)

        @JvmStatic
        fun showWalletSetupRequired(activity: PostDetailsActivity, palette: ColorPalette) {
            val builder = MaterialDialog.Builder(activity)
            builder.title(R.string.post_dialog_title_setup_required)
            builder.content(R.string.post_dialog_message_active_wallet_not_setup)
            builder.positiveColorRes(palette.colorRes())
            builder.positiveText(R.string.post_dialog_message_active_setup_action)
            builder.onPositive(OpenWalletSetupCallback(activity))
            builder.negativeColorRes(palette.colorRes())
            builder.negativeText(R.string.cancel).show()
        }

        @JvmStatic
        fun updatePayButton(activity: PostDetailsActivity) {
            activity.binding.paymentActionsContainer.payButton.isEnabled = activity.postViewModel.canPay()
        }
    }

}
