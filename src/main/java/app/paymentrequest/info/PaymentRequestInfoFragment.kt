/*
 * Shows the payment details attached to a post's surcharges, reading them from the post-details
 * view model that is shared with the host activity. factory is lateinit, so injectComponent must
 * assign it before viewModel is first read; otherwise the lazy initializer throws. onViewCreated
 * reads the configuration's current value once, takes its palette, and then shows nothing, a
 * single payment view, or a list of rows. For the list, an AdapterListUpdater wraps each invoice
 * in a PaymentInfoAdapter, and each wrapper uses the palette as it stands when that item is built.
 */
package app.paymentrequest.info

import app.model3.Choice
import adapters.create
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import avatars.AvatarRepository
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.ProfileLoader
import app.billing.QueryDispatcher
import app.billing.StatusSource
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import app.error.ApiHolder
import app.feedback.BaseFragment
import app.links.LinkConfig
import app.notification2.NotificationTextBuilder
import app.notifications2.DefaultNotificationHandler
import app.post2.ApiClient
import app.post2.PayloadHolderA
import app.post2.PayloadHolderB
import app.post2.PayloadHolderC
import app.post2.PayloadHolderD
import app.post2.PostQueryFactory
import app.post2.PostStateUseCase
import app.post2.RequestPipeline
import app.post2.ResponseHolder
import app.posts.actions.FetchProvider
import app.query.LoaderFactory
import app.sync2.ItemLookup
import app.sync2.ItemQuery
import app.sync3.Syncer
import app.usecase.post.PostUseCase
import com.cydador.android.shared.notifications.NotificationHelper
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.vitastudent.my.R
import app.component.AppComponent
import itemlist.AdapterListUpdater
import kotlinx.android.synthetic.main.fragment_post_payment_request_details_info.*
import app.payment2.Invoice
import persona.PersonaRepository
import app.posts.actions.PostActions
import app.category.ColorPalette
import time.Clock
import viewext.show

class PaymentRequestInfoFragment : BaseFragment() {
    override fun getLayoutId(): Int =
        R.layout.fragment_post_payment_request_details_info
    /**
     * Assigned only in injectComponent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: PostDetailsViewModel.ViewModelFactory

    // Shared with the activity: reuses the stored view model or creates it through the factory.
    private val viewModel: Lazy<PostDetailsViewModel> = lazy {
        val owner = requireActivity()
        val factory = factory
        val canonicalName = PostDetailsViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Any lookup for this class with the same default key in the activity's store gets this
        // same instance: the store's one, or one the factory creates and the store then keeps.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        ViewModelProvider(owner, factory).get(key, PostDetailsViewModel::class.java)
    }

    /**
     * Builds the view model factory's dependency graph by hand, creating fresh wrapper instances
     * around the component's repositories on every call.
     */
    override fun injectComponent(rootActivity: FragmentActivity, component: AppComponent) {
        val personaRepository = PersonaRepository()
        val profileLoader = ProfileLoader(component.userRepository(), component.sessionRepository())
        val pagedCydadorFetcher = PagedCydadorFetcher(component.paymentRepository(), 1)
        // Arguments are positional, and several share a type and differ only in the number passed
        // (QueryDispatcher, LookupRequest, PostQueryFactory), so swapping two of them would still
        // compile.
        val postFactory = PostActions.Factory(PersonaRepository(),
                QueryDispatcher(component.cydadorRepository(), 2),
                QueryDispatcher(component.cydadorRepository(), 4),
                PayloadHolderD(component.cydadorRepository()),
                RequestPipeline(component.cydadorRepository()),
                PayloadHolderB(component.cydadorRepository()),
                ResponseHolder(component.cydadorRepository()),
                PostQueryFactory(component.cydadorRepository(), 6),
                LookupRequest(component.cydadorRepository(), 5),
                ApiHolder(component.cydadorRepository()),
                Syncer(component.paymentRepository()),
                LookupRequest(component.cydadorRepository(), 0),
                StatusSource(component.userRepository(), 1),
                ActionDispatcher(component.networkClient, component.membershipRepository()),
                PostStateUseCase(component.cydadorRepository()),
                component.analyticsTracker(),
                ProfileLoader(component.userRepository(), component.sessionRepository()),
                CydadorLookup(component.paymentRepository(), 0),
                PostQueryFactory(component.cydadorRepository(), 0),
                PostQueryFactory(component.cydadorRepository(), 1),
                LookupRequest(component.cydadorRepository(), 2),
                ApiClient(CydadorFetcher(component.paymentRepository(), 1),
                        component.cydadorRepository()),
                QueryDispatcher(component.cydadorRepository(), 5),
                FetchProvider(component.context()),
                AvatarRepository(LinkConfig(), Clock(component.configRepository())))
        val statusSource = StatusSource(component.userRepository(), 1)
        // personaRepository and profileLoader passed here are different objects from the
        // PersonaRepository and ProfileLoader built inside postFactory.
        factory = PostDetailsViewModel.ViewModelFactory(personaRepository, profileLoader,
                pagedCydadorFetcher, postFactory, statusSource,
                CydadorFetcher(component.paymentRepository(), 0),
                ActionDispatcher(component.networkClient, component.membershipRepository()),
                PayloadHolderA(component.cydadorRepository()),
                PayloadHolderC(component.cydadorRepository()),
                PostUseCase(component.paymentRepository(), 3),
                component.analyticsTracker(),
                LoaderFactory(component.paymentRepository()),
                LookupRequest(component.cydadorRepository(), 3),
                NotificationHelper(component.context(),
                        ItemQuery(component.notificationRepository(), 0),
                        ItemLookup(component.notificationRepository()),
                        component.paymentRepository(), component.notificationRepository(),
                        PersonaRepository(), NotificationTextBuilder(component.context()),
                        component.analyticsTracker(), DefaultNotificationHandler(component.context())),
                RequestPipeline(component.cydadorRepository()),
                PostStateUseCase(component.cydadorRepository()),
                AvatarRepository(LinkConfig(), Clock(component.configRepository())))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With nested scrolling off, the list does not hand scroll events to a scrolling parent.
        rv_fpprdi_info_list.isNestedScrollingEnabled = false
        rv_fpprdi_info_list.layoutManager = LinearLayoutManager(activity)
        rv_fpprdi_info_list.adapter = this.adapterItems

        // Only the current value is read and nothing observes later changes; if the state is not
        // Loaded or any step is null, palette keeps its previous value, which starts as
        // ColorPalette.DEFAULT.
        palette = (viewModel.value.configurationLiveData.value as?
                PostDetailsViewModel.ConfigurationState.Loaded)?.configuration?.origin?.palette ?: palette

        val replies = (viewModel.value.configurationLiveData.value
                as? PostDetailsViewModel.ConfigurationState.Loaded)?.configuration?.surcharges
        // Every surcharge is cast to PaidReply (a payment), so any other reply type throws ClassCastException.
        val payments = replies?.map { it as Choice.PaidReply }?.mapNotNull { it.info }
        // payments is null when the configuration is not Loaded or has no surcharges, and empty
        // when no surcharge carries info; both cases leave the two views untouched.
        if (payments == null || payments.isEmpty()) {
            return
        } else if (payments.size == 1) {
            rv_fpprdi_info_item.show()
            rv_fpprdi_info_list.visibility = View.GONE
            rv_fpprdi_info_item.setPalette(palette)
            rv_fpprdi_info_item.set(payments[0])
        } else {
            rv_fpprdi_info_item.visibility = View.GONE
            rv_fpprdi_info_list.show()
            adapter.setItems(adapter.toItems(payments), true, null)
        }
    }

    /**
     * The adapter lambda reads this when items are built, not when the lambda is created, so it
     * must be assigned before setItems runs.
     */
    private var palette: ColorPalette = ColorPalette.DEFAULT

    /**
     * Maps each Invoice to the row item that renders it.
     */
    private val adapter = AdapterListUpdater { payment: Invoice ->
        PaymentInfoAdapter(payment, palette)
    }

    /**
     * Property initializers run in declaration order, so adapter must be declared above this line
     * or create would receive an uninitialized value.
     */
    private val adapterItems = create(0, adapter)
}
