/*
 * Shows the details of a payment request: a quantity stepper, a product list, price totals and
 * several optional sections, all driven by a PostDetailsViewModel shared with the host activity.
 * injectComponent builds the view model factory by hand from the AppComponent. onCreateView then
 * inflates the layout into a Booking binding, and onViewCreated wires the stepper buttons and
 * LiveData observers to that binding. onStarted formats the price for partner bookings, and
 * setSectionVisibility decides which sections appear. viewModelFactory must be set before
 * viewModel is first read, and binding before any observer or click handler runs, because both are
 * lateinit.
 */
package app.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import adapter.FormReplyAdapter
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.ProfileLoader
import app.billing.QueryDispatcher
import app.billing.StatusSource
import app.binding2.Booking
import app.category.ColorPalette
import app.component.AppComponent
import app.feedback.BaseFragment
import app.formula.Complexity
import app.links.LinkConfig
import app.mapper.Mappers
import app.notification2.NotificationTextBuilder
import app.notifications2.DefaultNotificationHandler
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import app.post2.ApiClient
import app.post2.PostCatalog
import app.post2.PostQueryFactory
import app.post2.PostStateUseCase
import app.post2.PayloadHolderA
import app.post2.PayloadHolderB
import app.post2.PayloadHolderC
import app.post2.PayloadHolderD
import app.error.ApiHolder
import app.usecase.post.PostUseCase
import app.post2.RequestPipeline
import app.post2.ResponseHolder
import app.posts.actions.FetchProvider
import app.posts.actions.PostActions
import app.query.LoaderFactory
import app.sync2.ItemLookup
import app.sync2.ItemQuery
import app.sync3.Syncer
import app.ui2.ViewUtils
import avatar.AvatarRepository
import com.cydador.android.core.ui.features.questionnaire.QuestionnaireActivity
import com.cydador.android.shared.notifications.NotificationHelper
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.vitastudent.my.R
import dagger.internal.Preconditions
import persona.PersonaRepository
import time.Clock
import java.text.NumberFormat
import java.util.Objects

class PaymentRequestDetailsFragment : BaseFragment() {

    /**
     * Names the same layout that onCreateView inflates directly, so the two must be changed
     * together.
     */
    override fun getLayoutId(): Int =
        R.layout.fragment_post_payment_request_details_order

    /**
     * Assigned only in injectComponent and read only by the viewModel initializer. It matters only
     * the first time the activity's ViewModelStore creates a PostDetailsViewModel.
     */
    lateinit var viewModelFactory: PostDetailsViewModel.Factory

    var quantityChangedListener: ((Int) -> Unit)? = null

    /**
     * Scoped to requireActivity(), so this fragment shares one instance with anything else in the
     * activity that asks for the same class. The first access needs the fragment attached and
     * viewModelFactory already assigned.
     */
    val viewModel: PostDetailsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PostDetailsViewModel::class.java)
    }
    /**
     * Created once per fragment instance, so it outlives view recreation. It is attached to the
     * products list each time productsListView emits.
     */
    val adapter = FormReplyAdapter<ProductAdditionItem>()

    /**
     * Reassigned in every onCreateView, so after a view is recreated, handlers and observers reach
     * the current views.
     */
    lateinit var binding: Booking

    /**
     * Starts at ColorPalette.DEFAULT and is replaced once in onViewCreated by the loaded booking's
     * palette, when one exists.
     */
    var defaultCurrency: ColorPalette = ColorPalette.DEFAULT

    /** The palette under the name the observers and the tint read it by. */
    val colorPalette: ColorPalette get() = defaultCurrency

    /**
     * Builds the whole dependency graph by hand, and each call creates fresh instances. For
     * example, PostActions.Factory and PostDetailsViewModel.Factory each get their own
     * ActionDispatcher, ProfileLoader, AvatarRepository and PersonaRepository rather than sharing
     * one. Only viewModelFactory is kept afterwards.
     */
    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        // Fails at once if no AppComponent was supplied, before any repository is requested.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        // Every Objects.requireNonNull below throws a NullPointerException with this message when
        // a component method returns null. So one missing dependency stops the whole injection.
        val nullMessage = "Cannot return null from a non-@Nullable component method"

        // Passed to the view model factory; the PostActions.Factory below receives a separate
        // PersonaRepository.
        val personaRepository = PersonaRepository()
        val profileLoader = ProfileLoader(
            Objects.requireNonNull(appComponent.userRepository(), nullMessage),
            Objects.requireNonNull(appComponent.sessionRepository(), nullMessage)
        )
        // The integer arguments in this method are passed through exactly as given here.
        val statusSource = StatusSource(Objects.requireNonNull(appComponent.userRepository(), nullMessage), 1)
        // Arguments are positional, and several share a type and differ only by their integer
        // (QueryDispatcher, LookupRequest, PostQueryFactory). Swapping two of them still compiles
        // but changes which instance fills each constructor slot.
        val postActionsFactory = PostActions.Factory(
            PersonaRepository(),
            QueryDispatcher(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage), 2),
            QueryDispatcher(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage), 4),
            PayloadHolderD(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage)),
            RequestPipeline(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage)),
            PayloadHolderB(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage)),
            ResponseHolder(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage)),
            PostQueryFactory(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage), 6),
            LookupRequest(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage), 5),
            ApiHolder(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage)),
            Syncer(Objects.requireNonNull(appComponent.paymentRepository(), nullMessage)),
            LookupRequest(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage), 0),
            StatusSource(Objects.requireNonNull(appComponent.userRepository(), nullMessage), 1),
            ActionDispatcher(
                Objects.requireNonNull(appComponent.networkClient, nullMessage),
                Objects.requireNonNull(appComponent.membershipRepository(), nullMessage)
            ),
            PostStateUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage)),
            Objects.requireNonNull(appComponent.errorHandler, nullMessage),
            ProfileLoader(
                Objects.requireNonNull(appComponent.userRepository(), nullMessage),
                Objects.requireNonNull(appComponent.sessionRepository(), nullMessage)
            ),
            CydadorLookup(Objects.requireNonNull(appComponent.paymentRepository(), nullMessage), 0),
            PostQueryFactory(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage), 0),
            PostQueryFactory(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage), 1),
            LookupRequest(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage), 2),
            ApiClient(
                CydadorFetcher(Objects.requireNonNull(appComponent.paymentRepository(), nullMessage), 1),
                Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage)
            ),
            QueryDispatcher(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage), 5),
            FetchProvider(Objects.requireNonNull(appComponent.context(), nullMessage)),
            AvatarRepository(
                LinkConfig(),
                Clock(Objects.requireNonNull(appComponent.configRepository(), nullMessage))
            )
        )
        val requestPipeline = RequestPipeline(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage))
        val cydadorFetcher = CydadorFetcher(Objects.requireNonNull(appComponent.paymentRepository(), nullMessage), 0)
        // Unlike the other LookupRequest constructions, this one passes no integer argument.
        val lookupRequest = LookupRequest(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage))
        val postStateUseCase = PostStateUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage))
        val payloadHolderC = PayloadHolderC(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage))
        val postUseCase = PostUseCase(Objects.requireNonNull(appComponent.paymentRepository(), nullMessage), 3)
        val errorHandler = Objects.requireNonNull(appComponent.errorHandler, nullMessage)
        val loaderFactory = LoaderFactory(Objects.requireNonNull(appComponent.paymentRepository(), nullMessage))
        val pagedCydadorFetcher = PagedCydadorFetcher(Objects.requireNonNull(appComponent.paymentRepository(), nullMessage), 3)
        // Gets its own notification-repository-backed ItemQuery and ItemLookup plus a separate
        // PersonaRepository and handler.
        val notificationHelper = NotificationHelper(
            Objects.requireNonNull(appComponent.context(), nullMessage),
            ItemQuery(Objects.requireNonNull(appComponent.notificationRepository(), nullMessage), 0),
            ItemLookup(Objects.requireNonNull(appComponent.notificationRepository(), nullMessage)),
            Objects.requireNonNull(appComponent.paymentRepository(), nullMessage),
            Objects.requireNonNull(appComponent.notificationRepository(), nullMessage),
            PersonaRepository(),
            NotificationTextBuilder(Objects.requireNonNull(appComponent.context(), nullMessage)),
            Objects.requireNonNull(appComponent.errorHandler, nullMessage),
            DefaultNotificationHandler(Objects.requireNonNull(appComponent.context(), nullMessage))
        )
        // Positional as well: the order must match PostDetailsViewModel.Factory's constructor.
        viewModelFactory = PostDetailsViewModel.Factory(
            personaRepository,
            profileLoader,
            pagedCydadorFetcher,
            postActionsFactory,
            statusSource,
            cydadorFetcher,
            ActionDispatcher(
                Objects.requireNonNull(appComponent.networkClient, nullMessage),
                Objects.requireNonNull(appComponent.membershipRepository(), nullMessage)
            ),
            PayloadHolderA(Objects.requireNonNull(appComponent.cydadorRepository(), nullMessage)),
            payloadHolderC,
            postUseCase,
            errorHandler,
            loaderFactory,
            lookupRequest,
            notificationHelper,
            requestPipeline,
            postStateUseCase,
            AvatarRepository(
                LinkConfig(),
                Clock(Objects.requireNonNull(appComponent.configRepository(), nullMessage))
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is used for layout parameters only; false leaves attaching the view to the
        // fragment machinery.
        val view = inflater.inflate(R.layout.fragment_post_payment_request_details_order, container, false)

        // Every child view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + (view.resources.getResourceName(id)))

        with(view) {
            // The root must be a LinearLayout or the cast throws ClassCastException. The view type
            // for each findRequired call is inferred from the matching Booking parameter, so the
            // arguments must follow the constructor's order.
            binding = Booking(
                this as LinearLayout,
                findRequired(R.id.decrease),
                findRequired(R.id.increase),
                findRequired(R.id.payment_breakdown),
                findRequired(R.id.payment_breakdown_label),
                findRequired(R.id.payment_order_info),
                findRequired(R.id.previous_orders),
                findRequired(R.id.products),
                findRequired(R.id.quantity),
                findRequired(R.id.quantity_container),
                findRequired(R.id.quantity_label),
                findRequired(R.id.required_info),
                findRequired(R.id.total_cost),
                findRequired(R.id.total_cost_label),
                findRequired(R.id.variable)
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Decrements only while the counter is above minQuantity, so this button never takes
            // it below the minimum. For example, with minQuantity 1, a counter of 3 becomes 2,
            // while a counter of 1 stays 1. The counter must already hold a value, because of the
            // `!!`.
            decrease.setOnClickListener {
                if (viewModel.counterLiveData.value!! > viewModel.minQuantity) {
                    viewModel.counterLiveData.value = viewModel.counterLiveData.value?.minus(1)
                }
            }
            increase.setOnClickListener {
                val maxQuantity = viewModel.maxQuantity

                // A null maxQuantity means there is no upper bound. With maxQuantity 5, a counter
                // of 4 becomes 5, and a counter of 5 is left unchanged.
                if (maxQuantity == null || viewModel.counterLiveData.value!! < maxQuantity) {
                    viewModel.counterLiveData.value = viewModel.counterLiveData.value?.plus(1)
                }
            }
        }

        // Reads the configuration once, at view creation. If it is not yet Loaded, or the booking,
        // origin or palette is null, the previous palette is kept, and later configuration changes
        // do not update it.
        defaultCurrency = (viewModel.configurationLiveData.value as? PostDetailsViewModel.ConfigurationState.Loaded)
            ?.booking?.origin?.palette
            ?: defaultCurrency
        // Sets the layout manager only when the fragment has a context at this point.
        val setUpProducts: (Context) -> Unit = { binding.products.layoutManager = LinearLayoutManager(it) }
        context?.let(setUpProducts)

        // Renders the counter and keeps the buttons consistent with the same bounds the click
        // handlers check. The increase button's enabled state is only updated when maxQuantity is
        // non-null; otherwise it keeps its current state.
        viewModel.counterLiveData.observe(viewLifecycleOwner, Observer {
            with(binding) {
                quantity.text = it.toString()
                decrease.isEnabled = it > viewModel.minQuantity
                viewModel.maxQuantity?.let { maxQuantity -> increase.isEnabled = it < maxQuantity }
            }
        })

        // Acts only once the configuration is Loaded, because setSectionVisibility casts it. A
        // null or empty product list passes true (sections shown), and a non-empty list passes
        // false, which hides the quantity, required info, order info and products views.
        viewModel.productsLiveData.observe(viewLifecycleOwner, Observer {
            if (viewModel.configurationLiveData.value is PostDetailsViewModel.ConfigurationState.Loaded) {
                setSectionVisibility(visible = it.isNullOrEmpty())
            }
        })

        // The emitted value is ignored; each emission simply reattaches the same adapter.
        viewModel.productsListView.observe(viewLifecycleOwner, Observer {
            binding.products.adapter = adapter
        })

        // Only partner bookings react. The method re-reads summaryLiveData.value instead of using
        // the emitted value, and shows sections when a summary exists.
        viewModel.summaryLiveData.observe(viewLifecycleOwner, Observer {
            val booking = (viewModel.configurationLiveData.value as? PostDetailsViewModel.ConfigurationState.Loaded)?.booking
            if (booking?.isPartnerBooking() == true) {
                setSectionVisibility(viewModel.summaryLiveData.value != null)
            }
        })

        // Any emission, whatever its value, runs the hiding branch of setSectionVisibility.
        viewModel.enableSubject.observe(viewLifecycleOwner, Observer {
            setSectionVisibility(false)
        })

        // Any emission runs the showing branch of setSectionVisibility.
        viewModel.disableSubject.observe(viewLifecycleOwner, Observer {
            setSectionVisibility(true)
        })
    }

    override fun onStarted() {
        // Unchecked cast: the configuration must already be Loaded when this runs, or it throws.
        val booking = (viewModel.configurationLiveData.value as PostDetailsViewModel.ConfigurationState.Loaded).booking
        if (booking.isPartnerBooking()) {
            ViewUtils.setVisibleAnimated(binding.paymentOrderInfo)
            binding.quantityContainer.visibility = View.GONE
            binding.paymentBreakdownLabel.visibility = View.GONE
            binding.paymentBreakdown.visibility = View.GONE

            // Uses the default locale's currency format but forces the booking's currency.
            // booking.price must be non-null here.
            val formatter = NumberFormat.getCurrencyInstance().apply {
                currency = booking.price!!.currency
            }

            val price = booking.price!!
            // A variable price hides the fixed total and shows an amount input. The label shows
            // the amount as a hint when there is one. Edits are posted asynchronously to `totalLiveData`.
            if (price.status == Complexity.Variable) {
                binding.totalCost.visibility = View.GONE
                ViewUtils.setVisibleAnimated(binding.variable)
                // Replaces the label only when an amount exists; otherwise the label keeps its
                // current text.
                price.amount?.let {
                    binding.totalCostLabel.text =
                        getString(R.string.post_payment_variable_price_hint, formatter.format(it))
                }
                // A variable price must carry a currency, or the `!!` throws.
                binding.variable.currency = price.currency!!
                // postValue hands the value to the main thread later. Several edits arriving
                // before that dispatch leave only the last one in totalLiveData.
                binding.variable.amountChanged = {
                    viewModel.totalLiveData.postValue(it)
                }
            } else {
                // A fixed price is converted to Double before formatting; a null amount leaves the
                // total text as it was. For example, 12.5 in EUR under a US English locale renders
                // as €12.50.
                price.amount?.let { binding.totalCost.text = formatter.format(it.toDouble()) }
            }
        }
    }

    override fun onViewCleared() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Accepts only request code 235 with RESULT_OK and non-null data; every other result is
        // ignored.
        if (requestCode == 235 && resultCode == Activity.RESULT_OK && data != null) {
            // The result is read under the key "arg.questionnaire.result" and must be present, or
            // the `!!` on the next line throws.
            val result = data.getParcelableExtra<QuestionnaireActivity.QuestionnaireResult>("arg.questionnaire.result")
            // Copies the answers into a new ArrayList. Setting the value runs the productsLiveData
            // observer, which then recomputes section visibility.
            viewModel.productsLiveData.value = ArrayList(result!!.answers)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Requires a Loaded configuration, because of the unchecked cast. In the true branch,
     * setVisible is always called with true, so that branch can only show views, apart from hiding
     * order info for events with a zero price. The false branch hides four views and leaves
     * previousOrders as it is.
     */
    fun setSectionVisibility(visible: Boolean) {
        val booking = (viewModel.configurationLiveData.value as PostDetailsViewModel.ConfigurationState.Loaded).booking
        if (visible) {
            if (booking.isEvent()) {
                val details = booking.details!!
                // A free event (price 0.0) hides the order info. The partner check below runs
                // afterwards, so for a partner booking it shows order info again.
                if (details.price == 0.0) {
                    binding.paymentOrderInfo.visibility = View.GONE
                }
                // A quantity of zero leaves the stepper as it was; any other value shows it with
                // the add-guest label.
                if (details.quantity != 0) {
                    ViewUtils.setVisibleAnimated(binding.quantityContainer)
                    binding.quantityLabel.text = getString(R.string.post_event_details_add_guest)
                }
            }
            // Shows required info when either the price line items or the detail items are
            // non-empty.
            if (!booking.price?.lineItems.isNullOrEmpty() || !booking.details?.items.isNullOrEmpty()) {
                ViewUtils.setVisible(binding.requiredInfo, visible)
            }
            // Partner bookings show previous orders only when a summary exists, the product list
            // only for Complex prices, and order info always. booking.price must be non-null here.
            if (booking.isPartnerBooking()) {
                if (viewModel.summaryLiveData.value != null) {
                    ViewUtils.setVisible(binding.previousOrders, visible)
                }
                if (booking.price!!.status == Complexity.Complex) {
                    ViewUtils.setVisible(binding.products, visible)
                }
                ViewUtils.setVisible(binding.paymentOrderInfo, visible)
            }
        } else {
            binding.quantityContainer.visibility = View.GONE
            binding.requiredInfo.visibility = View.GONE
            binding.paymentOrderInfo.visibility = View.GONE
            binding.products.visibility = View.GONE
        }
    }
}
