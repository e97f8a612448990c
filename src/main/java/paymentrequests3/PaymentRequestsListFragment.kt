package paymentrequests3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import api.AccountSource
import api.CalendarApi2
import api.CollectionApi
import api.ContentApi
import app.avatar.AvatarRepository
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.ProfileLoader
import app.billing.QueryDispatcher
import app.billing.RecordSource
import app.billing.StatusSource
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.error.ApiHolder
import app.feedback.BaseFragment
import app.links.LinkConfig
import app.links.LinkHost
import app.network.ErrorHandler
import app.payment2.Transfer
import app.persona.PersonaRepository
import app.post2.ApiClient
import app.post2.PayloadHolderA
import app.post2.PayloadHolderB
import app.post2.PayloadHolderD
import app.post2.PostQueryFactory
import app.post2.PostStateUseCase
import app.post2.RequestPipeline
import app.post2.ResponseHolder
import app.posts.actions.FetchProvider
import app.posts.actions.PostActions
import app.posts.actions.VideoPollManager
import app.sync3.Syncer
import clock.Clock
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2
import com.vitastudent.my.R
import dagger.internal.Preconditions
import kotlinx.android.synthetic.main.fragment_payment_requests_list.*
import app.booking2.Booking as Post
import app.booking2.RequestFilter
import java.util.Objects

private const val NULL_FROM_COMPONENT = "Cannot return null from a non-@Nullable component method"

class PaymentRequestsListFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_requests_list
    }

    /**
     * This must run before listViewModel or stateViewModel is first used. Both lazy holders
     * read lateinit factories set here and throw UninitializedPropertyAccessException otherwise.
     */
    override fun injectComponent(host: FragmentActivity, dependency: AppComponent) {
        Preconditions.checkBuilderRequirement(dependency, AppComponent::class.java)
        val context = Objects.requireNonNull(dependency.getContext(), NULL_FROM_COMPONENT)
        val postApi: CalendarApi2 = Objects.requireNonNull(dependency.getUserRepository(), NULL_FROM_COMPONENT)
        val contentApi: ContentApi = Objects.requireNonNull(dependency.getConnectivityMonitor(), NULL_FROM_COMPONENT)
        val notesApi: CollectionApi = Objects.requireNonNull(dependency.getNetworkClient(), NULL_FROM_COMPONENT)
        val accountSource: AccountSource = Objects.requireNonNull(dependency.getWorkManager(), NULL_FROM_COMPONENT)
        val errorHandler: ErrorHandler = Objects.requireNonNull(dependency.getDownloader(), NULL_FROM_COMPONENT)
        val configApi = Objects.requireNonNull(dependency.getClipboardHelper(), NULL_FROM_COMPONENT)
        // The payment requests (component getPollRepository) and the wallets (getScheduler).
        val paymentRequestsRepository = Objects.requireNonNull(dependency.getPollRepository(), NULL_FROM_COMPONENT)
        val walletsApi = Objects.requireNonNull(dependency.getScheduler(), NULL_FROM_COMPONENT)
        // This factory backs the activity-scoped view model returned by stateViewModel, the same
        // one the activity builds.
        alriMexFactory = PaymentRequestsViewModel.PaymentRequestsViewModelFactory(
            LinkHost(context, 0),
            RecordSource(walletsApi),
            ActionDispatcher(paymentRequestsRepository),
            RecordSource(walletsApi),
            errorHandler
        )
        // In the order PostActions.Factory declares its dependencies. Not stored on the fragment;
        // it reaches the screen only through the list view-model factory below.
        val postActionsFactory = PostActions.Factory(
            PersonaRepository(),
            QueryDispatcher(postApi, 2),
            QueryDispatcher(postApi, 4),
            PayloadHolderD(postApi),
            RequestPipeline(postApi),
            PayloadHolderB(postApi),
            ResponseHolder(postApi),
            PostQueryFactory(postApi, 6),
            LookupRequest(postApi),
            ApiHolder(postApi),
            Syncer(contentApi),
            LookupRequest(postApi),
            StatusSource(configApi),
            ActionDispatcher(notesApi, paymentRequestsRepository),
            PostStateUseCase(postApi),
            errorHandler,
            ProfileLoader(configApi, walletsApi),
            CydadorLookup(contentApi),
            PostQueryFactory(postApi, 0),
            PostQueryFactory(postApi, 1),
            LookupRequest(postApi),
            ApiClient(CydadorFetcher(contentApi), postApi),
            QueryDispatcher(postApi, 5),
            FetchProvider(context),
            AvatarRepository(LinkConfig(), Clock(accountSource))
        )
        requestsViewModelFactory = PaymentRequestsViewModel2.PaymentRequestsViewModelFactory(
            PersonaRepository(),
            errorHandler,
            Clock(accountSource),
            postActionsFactory,
            ActionDispatcher(paymentRequestsRepository),
            AvatarRepository(LinkConfig(), Clock(accountSource))
        )
        requestsPresenter = VideoPollManager(PayloadHolderA(postApi), PersonaRepository())
    }

    /**
     * Scoped to this fragment, so it survives configuration changes but not a new fragment
     * instance.
     */
    private val listViewModelHolder: PaymentRequestsViewModel2 by lazy {
        ViewModelProvider(this, requestsViewModelFactory).get(PaymentRequestsViewModel2::class.java)
    }

    val listViewModel get() = listViewModelHolder

    private val stateViewModelHolder: PaymentRequestsViewModel by lazy {
        // Scoped to the activity, so other fragments of the same activity asking for this class
        // get the same instance. requireActivity() throws if the fragment is not attached.
        ViewModelProvider(requireActivity(), alriMexFactory).get(PaymentRequestsViewModel::class.java)
    }

    val stateViewModel get() = stateViewModelHolder

    lateinit var alriMexFactory: PaymentRequestsViewModel.PaymentRequestsViewModelFactory

    lateinit var requestsViewModelFactory: PaymentRequestsViewModel2.PaymentRequestsViewModelFactory

    /** Marks the posts the list shows as seen. */
    lateinit var requestsPresenter: VideoPollManager

    override fun onDestroyView() {
        // The posts view is released before the fragment tears down its own view.
        pv_fprl_posts.releaseBinding()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        pv_fprl_posts.onViewDestroyed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pv_fprl_posts.connectionErrorStateDescription = getString(R.string.cydador_posts_state_no_connection_description, getString(R.string.community_noun_singular))
        val args = arguments
        // Arguments are expected only from newInstance. Without the FILTER key the screen has
        // nothing to load and fails at once.
        if (args == null || !args.containsKey(FILTER)) {
            throw IllegalArgumentException("You can't open AllPostsViewFragment without specified any of Filter")
        }
        val requestsViewModel = listViewModel
        // A FILTER entry that is null or of another type throws here on the cast.
        val filter = args.getSerializable(FILTER) as RequestFilter
        // Loads the requests matching the filter, combined with the latest app settings
        val domainFilter = filter.toDomainPaymentRequestsFilter()
        val paymentRequests = requestsViewModel.requestSender.paymentRepository.getShippingOptions(domainFilter)
        val refreshes = requestsViewModel.walletRepository.observeSettings()
        val combiner = PaymentRequestsCombiner
        val combined = cx.g_2.of(io.reactivex.Flowable.combineLatest(paymentRequests, refreshes, combiner))
        val subscribed = combined.w(ey.a_2.c)
        val disposable = dy.e_2.h(
            subscribed.p(ex.a_2.a()),
            LoadErrorHandler(requestsViewModel),
            null,
            RequestsLoadedHandler(requestsViewModel),
            2
        )
        // The subscription is owned by the view model's disposables, not by the view, so it
        // outlives this view. Since this runs in onViewCreated, every recreated view adds one
        // more.
        requestsViewModel.disposables.b(disposable)
        pv_fprl_posts.defaultColor = true
        // Maps a tapped post back to its request by id. Nothing happens while the state or its
        // request list is null, and first() throws NoSuchElementException if no request has the
        // post's id.
        pv_fprl_posts.openPostDetails = { post: Post ->
            val viewModel = listViewModel
            val state = viewModel.requestsState.value
            if (state != null) {
                val requests = state.items
                if (requests != null) {
                    val request = requests.first { it.name == post.id }
                    viewModel.walletInfo.value = PaymentRequestsViewModel2.RequestInfo(
                        Transfer(request.name, post.cydador.key, request.email, null, request.status),
                        post.reference
                    )
                }
            }
        }
        // Paying sends at once only when the activity-scoped view model already holds the wallet.
        // Otherwise the dialog is shown and nothing is sent from here.
        pv_fprl_posts.onPaySuccess = { post: Post ->
            val sendRequest = PostReportAction(this, post)
            if (stateViewModel.paymentRequests.value != null) {
                sendRequest()
            } else {
                showAlertFragment(
                    R.string.pay_attention_action_dialog_title,
                    R.string.pay_attention_action_dialog_message,
                    R.string.pay_attention_action_dialog_positive_action,
                    R.string.cancel,
                    AlriMexAction(this)
                )
            }
        }
        // The flag passed to sendPaymentRequest is true on pay and false on decline.
        pv_fprl_posts.onDeclineSuccess = { post: Post -> listViewModel.sendPaymentRequest(post, false) }
        // Refresh goes through the activity-scoped view model, not the list view model.
        pv_fprl_posts.onRefresh = { stateViewModel.fetchPaymentRequests() }
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and added
        // again on the next onViewCreated.
        listViewModel.requestsState.observe(viewLifecycleOwner, PostsListObserver(this))
        stateViewModel.loading.observe(viewLifecycleOwner, LoadingStateObserver(this))
        listViewModel.canSubmit.observe(viewLifecycleOwner, PostsVisibilityObserver(this))
        listViewModel.walletInfo.observe(viewLifecycleOwner, PostWithPaymentLauncher(this))
        listViewModel.payDetails.observe(viewLifecycleOwner, ReportSuccessObserver(this))
        listViewModel.error.observe(viewLifecycleOwner, RequestErrorObserver(this))
        listViewModel.rate.observe(viewLifecycleOwner, BalanceDeductObserver(this))
    }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        /**
         * This key is shared by newInstance and the argument check in onViewCreated.
         */
        private const val FILTER = "FILTER"

        @JvmStatic
        fun newInstance(
            requestsFilter: RequestFilter
        ): PaymentRequestsListFragment {
            val fragment = PaymentRequestsListFragment()
            val args = Bundle()
            // Fragment arguments are kept when the fragment is recreated, so the filter survives
            // recreation.
            args.putSerializable(FILTER, requestsFilter)
            fragment.arguments = args
            return fragment
        }
    }
}
