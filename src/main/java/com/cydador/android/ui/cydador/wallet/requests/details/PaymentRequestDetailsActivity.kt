/*
 * Shows the details of one payment request: the launch intent must carry CYDADOR_MODEL and
 * POST_MODEL, which become the view model's requestState and postState. onCreate starts two
 * background streams keyed by the request id. It then builds a two-tab pager whose selected page
 * decides which button group is shown. Three action buttons each raise a loading flag and then
 * call route on a use case with the request id, post id, post version and a list of first names.
 * The final block binds every view-model LiveData to an observer object that updates the UI. The
 * pager and the click handlers read both models with !!, so they rely on the intent having set
 * them.
 */
package com.cydador.android.ui.cydador.wallet.requests.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.feedback.BaseActivity
import app.booking2.AccountRecord
import app.booking2.Booking
import app.cards.draft.CardDraft
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.SummaryByVelvoDexOfRequiredInfoActivity
import com.vitastudent.my.R
import app.component.AppComponent
import dagger.internal.Preconditions
import persona.PersonaRepository
import paymentrequest.PaymentRequestPagerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import kotlinx.android.synthetic.main.activity_payment_request_details.*
import app.links.LinkHost
import app.category.ColorPalette
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import payment.request.recipients.DetailsObserver
import payment.request.recipients.ErrorStatusObserver
import payment.request.recipients.SelectionCommitAction
import payment.request.recipients.LoadErrorConsumer
import payment.request.recipients.MoveToPaidLoadingObserver
import payment.request.recipients.PersonasObserveErrorHandler
import payment.request.recipients.PersonasSyncErrorHandler
import payment.request.recipients.RecipientsLoadedHandler
import payment.request.recipients.RecipientsLoadTask
import payment.request.recipients.RequestErrorConsumer
import payment.request.recipients.SelectionApplyAction
import payment.request.recipients.ReminderButtonsObserver
import payment.request.recipients.ActionErrorConsumer
import payment.request.recipients.ReminderSentObserver
import payment.request.recipients.ResendButtonObserver
import payment.request.recipients.ResendLoadingObserver
import payment.request.recipients.SendRefundButtonObserver
import payment.request.recipients.SendRefundLoadingObserver
import payment.request.recipients.SendReminderLoadingObserver
import payment.request.recipients.ThemeObserver
import app.post2.ChannelRouter

class PaymentRequestDetailsActivity : BaseActivity() {

    companion object {

        /**
         * Page 0 shows the outstanding-request buttons and page DEFAULT_PAGE + 1, that is 1, shows
         * the paid buttons.
         */
        const val DEFAULT_PAGE = 0
    }

    /**
     * Lazily fetched from viewModelStore through the factory, so viewModelFactory must already be
     * assigned when this is first read.
     */
    val viewModel: RequestDetailsViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(RequestDetailsViewModel::class.java)
    }

    var palette: ColorPalette = ColorPalette.DEFAULT

    override fun injectComponent(component: AppComponent) {
        // Throws IllegalStateException if no component was given; each requireNonNull below throws
        // NullPointerException with the shown message.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val context = component.context
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method")
        val linkHost = LinkHost(context, 0)
        val personaRepository = PersonaRepository()
        val errorHandler = component.downloader
        Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method")
        val observeRepliesRepository = component.connectivityMonitor
        Objects.requireNonNull(observeRepliesRepository, "Cannot return null from a non-@Nullable component method")
        // paymentUseCase and loadUseCase each get their own read of connectivityMonitor, checked
        // separately.
        val paymentUseCase = CydadorFetcher(observeRepliesRepository)
        val refreshRepliesRepository = component.connectivityMonitor
        Objects.requireNonNull(refreshRepliesRepository, "Cannot return null from a non-@Nullable component method")
        val loadUseCase = CydadorLookup(refreshRepliesRepository)
        val deletePostsRepository = component.userRepository
        Objects.requireNonNull(deletePostsRepository, "Cannot return null from a non-@Nullable component method")
        // Three ChannelRouter instances share userRepository and differ only in the integer
        // argument: 2 here, 1 and 0 below.
        val deleteUseCase = ChannelRouter(deletePostsRepository, 2)
        val paymentRequestPostsRepository = component.userRepository
        Objects.requireNonNull(paymentRequestPostsRepository, "Cannot return null from a non-@Nullable component method")
        val paymentRequestUseCase = ChannelRouter(paymentRequestPostsRepository, 1)
        val replyPostsRepository = component.userRepository
        Objects.requireNonNull(replyPostsRepository, "Cannot return null from a non-@Nullable component method")
        val replyUseCase = ChannelRouter(replyPostsRepository, 0)
        viewModelFactory = RequestDetailsViewModel.RequestDetailsViewModelFactory(
            linkHost,
            personaRepository,
            errorHandler,
            paymentUseCase,
            loadUseCase,
            deleteUseCase,
            paymentRequestUseCase,
            replyUseCase
        )
    }

    lateinit var viewModelFactory: RequestDetailsViewModel.RequestDetailsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_request_details)

        if (intent != null) {
            if (!intent.hasExtra("CYDADOR_MODEL") || !intent.hasExtra("POST_MODEL")) {
                throw IllegalArgumentException("You can't open PaymentRequestDetailsActivity without specified CydadorModel and PostModel objects")
            }

            viewModel.apply {
                // Both values must be set before the streams below are built, because they read
                // requestState.value.id.
                requestState.value = intent.getParcelableExtra("CYDADOR_MODEL")
                postState.value = intent.getParcelableExtra("POST_MODEL")

                // Loads recipients for the request id. Work runs on the io scheduler and the
                // handlers run on the computation scheduler, not the main thread. The Disposable
                // joins the view model's disposables.
                paymentUseCase.fetchEvbeTix(requestState.value!!.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribeBy(
                        onError = PersonasObserveErrorHandler(this),
                        onNext = RecipientsLoadedHandler(this)
                    )
                    .apply { disposables.add(this) }

                // ignoreElement discards the fetched value, so only completion or an error matters
                // here, and only errors get a handler.
                replyUseCase.fetchPadoqsFiltered(requestState.value!!.id, true)
                    .subscribeOn(Schedulers.io())
                    .ignoreElement()
                    .subscribeBy(onError = PersonasSyncErrorHandler(this))
                    .apply { disposables.add(this) }
            }
        }

        toolbar_aprd.setNavigationOnClickListener {
            finish()
        }

        vp_aprd_pager.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // Both models are read with !!, so a missing value, such as when intent was null and
            // the block above was skipped, throws here.
            adapter = PaymentRequestPagerAdapter(
                this@PaymentRequestDetailsActivity,
                viewModel.postState.value!!,
                viewModel.requestState.value!!,
                supportFragmentManager
            )
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                override fun onPageSelected(position: Int) {
                    // Only one button group is visible at a time; for example position 0 shows
                    // outstanding and hides paid, position 1 the reverse, and any other position
                    // hides both.
                    cl_aprd_outstanding_buttons_container.visibility = when (position) {
                        DEFAULT_PAGE -> View.VISIBLE
                        else -> View.GONE
                    }

                    cl_aprd_paid_buttons_container.visibility = when (position) {
                        DEFAULT_PAGE + 1 -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            })
            // Limit equals the page count, so every page stays created while swiping between tabs.
            offscreenPageLimit = adapter!!.count
        }
        tl_aprd_tabs.setupWithViewPager(vp_aprd_pager)

        // Move-to-paid raises isProcessing before routing so MoveToPaidLoadingObserver can show
        // progress. postState's version must be non-null or the !! throws on click.
        btn_aprd_move_to_paid.setOnClickListener {
            viewModel.apply {
                isProcessing.value = true

                // Entries whose firstName is null are dropped, and a null infoItems sends an empty
                // list. The two handler objects receive the outcome on the main thread.
                deleteUseCase.route(
                    requestState.value!!.id,
                    postState.value!!.id,
                    postState.value!!.version!!,
                    infoItems.value?.mapNotNull { it.firstName } ?: emptyList(),
                    SelectionCommitAction(this),
                    LoadErrorConsumer(this),
                    AndroidSchedulers.mainThread()
                )
            }
        }

        btn_aprd_send_reminder.setOnClickListener {
            viewModel.apply {
                // isPaymentLocked drives SendReminderLoadingObserver. The reminder uses the same
                // infoItems ids as move-to-paid.
                isPaymentLocked.value = true

                // Same argument shape as move-to-paid, but routed through loadUseCase with
                // SelectionApplyAction and ActionErrorConsumer as handlers.
                loadUseCase.route(
                    requestState.value!!.id,
                    postState.value!!.id,
                    postState.value!!.version!!,
                    infoItems.value?.mapNotNull { it.firstName } ?: emptyList(),
                    SelectionApplyAction(this),
                    ActionErrorConsumer(this),
                    AndroidSchedulers.mainThread()
                )
            }
        }

        btn_aprd_send_refund.setOnClickListener {
            viewModel.apply {
                // isChoiceLocked drives SendRefundLoadingObserver. Unlike the two actions above,
                // the refund sends the ids from otherItems.
                isChoiceLocked.value = true

                // saveUseCase is a view-model member, and the outcome goes to RecipientsLoadTask
                // or RequestErrorConsumer on the main thread.
                saveUseCase.route(
                    requestState.value!!.id,
                    postState.value!!.id,
                    postState.value!!.version!!,
                    otherItems.value?.mapNotNull { it.firstName } ?: emptyList(),
                    RecipientsLoadTask(this),
                    RequestErrorConsumer<Throwable>(this),
                    AndroidSchedulers.mainThread()
                )
            }
        }

        // The resend button is looked up, but no click action is attached to it.
        btn_aprd_resend_payment_request

        // Forwards both current models under the same extra keys, so the opened screen gets the
        // same inputs this one required.
        btn_aprd_view_required_info.setOnClickListener {
            val cydadorModel = viewModel.requestState.value
            val postModel = viewModel.postState.value
            val intent = Intent(this, SummaryByVelvoDexOfRequiredInfoActivity::class.java)
            intent.putExtra("CYDADOR_MODEL", cydadorModel)
            intent.putExtra("POST_MODEL", postModel)
            startActivity(intent)
        }

        // Registered after the values were set; LiveData still delivers the latest value to each
        // observer once the activity starts, so the initial models and flags reach the UI.
        viewModel.requestState.observe(this, ThemeObserver<CardDraft>(this))
        viewModel.postState.observe(this, DetailsObserver<Booking>(this))
        viewModel.infoItems.observe(this, ReminderButtonsObserver<List<AccountRecord>>(this))
        viewModel.otherItems.observe(this, SendRefundButtonObserver<List<AccountRecord>>(this))
        viewModel.selectedReplies.observe(this, ResendButtonObserver<List<AccountRecord>>(this))
        // Each loading flag raised by a button above has its own observer here, and isRefreshing
        // and isSelectionLocked are observed without being set in this activity.
        viewModel.isProcessing.observe(this, MoveToPaidLoadingObserver<Boolean>(this))
        viewModel.isPaymentLocked.observe(this, SendReminderLoadingObserver<Boolean>(this))
        viewModel.isRefreshing.observe(this, ReminderSentObserver<Boolean>(this))
        viewModel.isChoiceLocked.observe(this, SendRefundLoadingObserver<Boolean>(this))
        viewModel.isSelectionLocked.observe(this, ResendLoadingObserver<Boolean>(this))
        viewModel.errorState.observe(this, ErrorStatusObserver<RequestDetailsViewModel.ErrorReason>(this))
    }
}
