package paymentrequests3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.q_2
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.data.PersonaRepository
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.feedback.BaseFragment
import com.cydador.android.ui.pay.requests.PaymentRequestsListViewModel
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel
import com.cydador.android.ui.alrimex.AlriMexViewModel
import com.vitastudent.my.R
import connectivity.ConnectionStateUseCase
import kotlinx.android.synthetic.main.fragment_payment_requests_list.*
import mapping.PostMapper
import app.booking2.Booking as Post
import app.booking2.RequestFilter
import navigation.PostDetailsArgs
import payments.AccountActionUseCase
import payments.AccountUseCase
import payments.MemberPaymentsUseCase
import payments.PaymentActionUseCase
import payments.PaymentMethodsUseCase
import payments.PaymentsUseCase
import payments.UserPaymentActionUseCase
import payments.UserPaymentsUseCase
import postactions.PostActionsResources
import postactions.PostActionsViewModel
import postactions.RequestDetailsFetcher
import posts.UserPostsUseCase
import repository.PaymentRequestsRepository
import resources.PadoqSelectionAdapter
import resources.ResourceMapper
import rx.RxExtensions
import usecase.RepositoryUseCase
import users.GetUserPadoqsUseCase
import users.GetUserPermissionsUseCase
import users.GetUserPostsUseCase
import users.GetUserSettingsUseCase
import users.GetUserUseCase
import users.UpdateUserSettingsUseCase
import users.UserActionsUseCase
import users.UserPadoqUseCase
import util.Helpers
import app.model14.Visibility
import java.util.Objects
import java.util.regex.Pattern

private const val NULL_FROM_COMPONENT = "Cannot return null from a non-@Nullable component method"

class PaymentRequestsListFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_requests_list
    }

    /**
     * This must run before listViewModel() or stateViewModel() is first used. Both lazy holders
     * read lateinit factories set here and throw UninitializedPropertyAccessException otherwise.
     */
    override fun injectComponent(host: q_2, dependency: AppComponent) {
        Helpers.checkBuilderRequirement(dependency, AppComponent::class.java)
        val context = Objects.requireNonNull(dependency.context(), NULL_FROM_COMPONENT)
        val selectionAdapter = PadoqSelectionAdapter(context, 0)
        val paymentsRepository = Objects.requireNonNull(dependency.paymentsRepository(), NULL_FROM_COMPONENT)
        // The three PaymentsUseCase instances differ only by their integer (1, 0, 2) and are
        // passed by position, so swapping two still compiles.
        val paymentsUseCase = PaymentsUseCase(paymentsRepository, 1)
        val personaRepository = PersonaRepository()
        val downloader = Objects.requireNonNull(dependency.downloader(), NULL_FROM_COMPONENT)
        val secondPaymentsRepository = Objects.requireNonNull(dependency.paymentsRepository(), NULL_FROM_COMPONENT)
        val secondPaymentsUseCase = PaymentsUseCase(secondPaymentsRepository, 0)
        val thirdPaymentsRepository = Objects.requireNonNull(dependency.paymentsRepository(), NULL_FROM_COMPONENT)
        val thirdPaymentsUseCase = PaymentsUseCase(thirdPaymentsRepository, 2)
        val accountRepository = Objects.requireNonNull(dependency.accountRepository(), NULL_FROM_COMPONENT)
        val accountUseCase = AccountUseCase(accountRepository, 0)
        val actionAccountRepository = Objects.requireNonNull(dependency.accountRepository(), NULL_FROM_COMPONENT)
        val accountActionUseCase = AccountActionUseCase(actionAccountRepository, 1)
        // This factory backs the activity-scoped view model returned by stateViewModel().
        alriMexFactory = AlriMexViewModel.Factory(
            selectionAdapter,
            paymentsUseCase,
            personaRepository,
            downloader,
            secondPaymentsUseCase,
            thirdPaymentsUseCase,
            accountUseCase,
            accountActionUseCase
        )
        val userRepository = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val getUserUseCase = GetUserUseCase(userRepository)
        val fetcherPersonaRepository = PersonaRepository()
        fetcher = RequestDetailsFetcher(getUserUseCase, fetcherPersonaRepository)
        "production" == "production"
        val pattern = Helpers.configValue("")
        if (pattern != null) {
            Pattern.compile(pattern)
        }
        Helpers.configValue("")
        val visibility = Visibility.PRIVATE
        val separatedValues = Helpers.configValue("")
        if (separatedValues != null) {
            separatedValues.split(",")
        }
        val listPersonaRepository = PersonaRepository()
        val listDownloader = Objects.requireNonNull(dependency.downloader(), NULL_FROM_COMPONENT)
        val paymentRequestsRepository = Objects.requireNonNull(dependency.paymentRequestsRepository(), NULL_FROM_COMPONENT)
        val getPaymentRequests = RepositoryUseCase(paymentRequestsRepository)
        val postsPersonaRepository = PersonaRepository()
        val userRepository2 = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        // The UserPaymentsUseCase instances 2 and 4 here, and 5 further down, share one type. The
        // post-actions factory takes them positionally.
        val userPaymentsUseCase2 = UserPaymentsUseCase(userRepository2, 2)
        val userRepository4 = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val userPaymentsUseCase4 = UserPaymentsUseCase(userRepository4, 4)
        val settingsUserRepository = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val getUserSettingsUseCase = GetUserSettingsUseCase(settingsUserRepository)
        val updateSettingsUserRepository = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val updateUserSettingsUseCase = UpdateUserSettingsUseCase(updateSettingsUserRepository)
        val padoqsUserRepository = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val getUserPadoqsUseCase = GetUserPadoqsUseCase(padoqsUserRepository)
        val postsUserRepository = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val getUserPostsUseCase = GetUserPostsUseCase(postsUserRepository)
        val actionsUserRepository6 = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val userActionsUseCase6 = UserActionsUseCase(actionsUserRepository6, 6)
        val paymentActionUserRepository5 = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val userPaymentActionUseCase5 = UserPaymentActionUseCase(paymentActionUserRepository5, 5)
        val userPostsRepository = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val userPostsUseCase = UserPostsUseCase(userPostsRepository)
        val connectivityMonitor = Objects.requireNonNull(dependency.connectivityMonitor(), NULL_FROM_COMPONENT)
        val connectionStateUseCase = ConnectionStateUseCase(connectivityMonitor)
        val paymentActionUserRepository0 = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val userPaymentActionUseCase0 = UserPaymentActionUseCase(paymentActionUserRepository0, 0)
        val actionPaymentsRepository = Objects.requireNonNull(dependency.paymentsRepository(), NULL_FROM_COMPONENT)
        val paymentActionUseCase = PaymentActionUseCase(actionPaymentsRepository, 1)
        val memberUserRepository = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val membershipRepository = Objects.requireNonNull(dependency.membershipRepository(), NULL_FROM_COMPONENT)
        val memberPaymentsUseCase = MemberPaymentsUseCase(memberUserRepository, membershipRepository)
        val permissionsUserRepository = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val getUserPermissionsUseCase = GetUserPermissionsUseCase(permissionsUserRepository)
        val postsDownloader = Objects.requireNonNull(dependency.downloader(), NULL_FROM_COMPONENT)
        val methodsPaymentsRepository = Objects.requireNonNull(dependency.paymentsRepository(), NULL_FROM_COMPONENT)
        val methodsAccountRepository = Objects.requireNonNull(dependency.accountRepository(), NULL_FROM_COMPONENT)
        val paymentMethodsUseCase = PaymentMethodsUseCase(methodsPaymentsRepository, methodsAccountRepository)
        val lookupConnectivityMonitor = Objects.requireNonNull(dependency.connectivityMonitor(), NULL_FROM_COMPONENT)
        val cydadorLookup = CydadorLookup(lookupConnectivityMonitor, 0)
        val actionsUserRepository0 = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val userActionsUseCase0 = UserActionsUseCase(actionsUserRepository0, 0)
        val actionsUserRepository1 = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val userActionsUseCase1 = UserActionsUseCase(actionsUserRepository1, 1)
        val paymentActionUserRepository2 = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val userPaymentActionUseCase2 = UserPaymentActionUseCase(paymentActionUserRepository2, 2)
        val fetcherConnectivityMonitor = Objects.requireNonNull(dependency.connectivityMonitor(), NULL_FROM_COMPONENT)
        val cydadorFetcher = CydadorFetcher(fetcherConnectivityMonitor, 1)
        val cydadorUserRepository = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val userCydadorUseCase = UserPadoqUseCase(cydadorFetcher, cydadorUserRepository)
        val userRepository5 = Objects.requireNonNull(dependency.userRepository(), NULL_FROM_COMPONENT)
        val userPaymentsUseCase5 = UserPaymentsUseCase(userRepository5, 5)
        val resourcesContext = Objects.requireNonNull(dependency.context(), NULL_FROM_COMPONENT)
        val postActionsResources = PostActionsResources(resourcesContext)
        val postsResourceMapper = ResourceMapper()
        val postsStorageRepository = Objects.requireNonNull(dependency.storageRepository(), NULL_FROM_COMPONENT)
        val postsStorageUseCase = RepositoryUseCase(postsStorageRepository)
        val postsMapper = PostMapper(postsResourceMapper, postsStorageUseCase)
        // Not stored on the fragment; it reaches the screen only through the list view-model
        // factory below.
        val postActionsFactory = PostActionsViewModel.Factory(
            postsPersonaRepository,
            userPaymentsUseCase2,
            userPaymentsUseCase4,
            getUserSettingsUseCase,
            updateUserSettingsUseCase,
            getUserPadoqsUseCase,
            getUserPostsUseCase,
            userActionsUseCase6,
            userPaymentActionUseCase5,
            userPostsUseCase,
            connectionStateUseCase,
            userPaymentActionUseCase0,
            paymentActionUseCase,
            memberPaymentsUseCase,
            getUserPermissionsUseCase,
            postsDownloader,
            paymentMethodsUseCase,
            cydadorLookup,
            userActionsUseCase0,
            userActionsUseCase1,
            userPaymentActionUseCase2,
            userCydadorUseCase,
            userPaymentsUseCase5,
            postActionsResources,
            postsMapper
        )
        // This one-argument MemberPaymentsUseCase wraps the payment requests repository. It is
        // separate from the two-argument one given to post actions.
        val requestsRepository = Objects.requireNonNull(dependency.paymentRequestsRepository(), NULL_FROM_COMPONENT)
        val requestPaymentsUseCase = MemberPaymentsUseCase(requestsRepository)
        val listResourceMapper = ResourceMapper()
        val listStorageRepository = Objects.requireNonNull(dependency.storageRepository(), NULL_FROM_COMPONENT)
        val listStorageUseCase = RepositoryUseCase(listStorageRepository)
        val listMapper = PostMapper(listResourceMapper, listStorageUseCase)
        requestsViewModelFactory = PaymentRequestsListViewModel.PaymentRequestsViewModelFactory(
            listPersonaRepository,
            listDownloader,
            getPaymentRequests,
            postActionsFactory,
            requestPaymentsUseCase,
            listMapper
        )
    }

    /**
     * Scoped to this fragment, so it survives configuration changes but not a new fragment
     * instance.
     */
    private val listViewModelHolder: PaymentRequestsListViewModel by lazy {
        ViewModelProvider(this, requestsViewModelFactory).get(PaymentRequestsListViewModel::class.java)
    }

    fun listViewModel() = listViewModelHolder

    private val stateViewModelHolder: PaymentRequestsViewModel by lazy {
        // Scoped to the activity, so other fragments of the same activity asking for this class
        // get the same instance. requireActivity() throws if the fragment is not attached.
        ViewModelProvider(requireActivity(), alriMexFactory).get(PaymentRequestsViewModel::class.java)
    }

    fun stateViewModel() = stateViewModelHolder

    lateinit var alriMexFactory: AlriMexViewModel.Factory

    lateinit var fetcher: RequestDetailsFetcher

    lateinit var requestsViewModelFactory: PaymentRequestsListViewModel.PaymentRequestsViewModelFactory

    override fun onDestroyView() {
        // The posts view is released before the fragment tears down its own view.
        pv_fprl_posts.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        pv_fprl_posts.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pv_fprl_posts.setConnectionErrorStateDescription(getString(R.string.cydador_posts_state_no_connection_description, getString(R.string.community_noun_singular)))
        val args = arguments
        // Arguments are expected only from newInstance. Without the FILTER key the screen has
        // nothing to load and fails at once.
        if (args == null || !args.containsKey(FILTER)) {
            throw IllegalArgumentException("You can't open AllPostsViewFragment without specified any of Filter")
        }
        val requestsViewModel = listViewModel()
        // A FILTER entry that is null or of another type throws here on the cast.
        val filter = args.getSerializable(FILTER) as RequestFilter
        // Loads the requests matching the filter, combined with the latest value of the refresh source
        val getPaymentRequests = requestsViewModel.getPaymentRequests
        val domainFilter = filter.toDomainPaymentRequestsFilter()
        // Reaches past the use case to its repository. The cast throws if getPaymentRequests wraps
        // anything other than a PaymentRequestsRepository; at injection it is built from
        // paymentRequestsRepository().
        val paymentRequests = (getPaymentRequests.repository as PaymentRequestsRepository).getPaymentRequests(domainFilter)
        val refreshes = requestsViewModel.refreshSource.observe()
        val combiner = PaymentRequestsCombiner.INSTANCE
        val combined = ox.m0_2(paymentRequests, combiner, refreshes)
        val subscribed = combined.w(ey.a_2.c)
        val disposable = dy.e_2.h(
            RxExtensions.applySchedulers(requestsViewModel.schedulerProvider, subscribed),
            FilteredRequestsErrorCallback(requestsViewModel),
            null,
            FilteredRequestsCallback(requestsViewModel),
            2
        )
        // The subscription is owned by the view model's disposables, not by the view, so it
        // outlives this view. Since this runs in onViewCreated, every recreated view adds one
        // more.
        requestsViewModel.disposables.b(disposable)
        pv_fprl_posts.setDefaultColor(true)
        // Maps a tapped post back to its request by id. Nothing happens while the state or its
        // request list is null, and first() throws NoSuchElementException if no request has the
        // post's id.
        pv_fprl_posts.setOpenPostDetails { post: Post ->
            val viewModel = listViewModel()
            val state = viewModel.paymentRequests.value
            if (state != null) {
                val requests = state.requests
                if (requests != null) {
                    val request = requests.first { it.id == post.id }
                    val requestPost = request.post
                    viewModel.openPostDetails.value = PaymentRequestsListViewModel.PostDetailsEvent(
                        PostDetailsArgs(request.id, requestPost.cydador.id, request.amount, request.currency, request.status),
                        requestPost.postType
                    )
                }
            }
        }
        // Paying sends at once only when the activity-scoped view model already holds pay details.
        // Otherwise the dialog is shown and nothing is sent from here.
        pv_fprl_posts.setOnPaySuccess { post: Post ->
            val sendRequest = { listViewModel().sendPaymentRequest(post, true) }
            if (stateViewModel().payDetails.value != null) {
                sendRequest()
            } else {
                showOptionsDialog(
                    R.string.pay_attention_action_dialog_title,
                    R.string.pay_attention_action_dialog_message,
                    R.string.pay_attention_action_dialog_positive_action,
                    R.string.cancel,
                    PayAttentionDialogAction(this)
                )
            }
        }
        // The flag passed to sendPaymentRequest is true on pay and false on decline.
        pv_fprl_posts.setOnDeclineSuccess { post: Post -> listViewModel().sendPaymentRequest(post, false) }
        // Refresh goes through the activity-scoped view model, not the list view model.
        pv_fprl_posts.setOnRefresh { stateViewModel().fetchPaymentRequests() }
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and added
        // again on the next onViewCreated. syncStatus is observed on both view models, each with
        // its own observer.
        listViewModel().paymentRequests.observe(viewLifecycleOwner, PostsListObserver(this))
        stateViewModel().syncStatus.observe(viewLifecycleOwner, LoadingStateObserver(this))
        listViewModel().loading.observe(viewLifecycleOwner, PostsVisibilityObserver(this))
        listViewModel().syncStatus.observe(viewLifecycleOwner, RequestsLoadedHandler(this))
        listViewModel().openPostDetails.observe(viewLifecycleOwner, OpenPostDetailsObserver(this))
        listViewModel().payDetails.observe(viewLifecycleOwner, ReportSuccessObserver(this))
        listViewModel().rate.observe(viewLifecycleOwner, RequestErrorObserver(this))
    }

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
