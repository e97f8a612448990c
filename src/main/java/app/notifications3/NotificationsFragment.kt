/*
 * Base fragment for the notifications list. It builds the view model factory and helpers by hand
 * from the app component, inflates and binds the list layout, and wires the observers that drive
 * the screen. The factory must be set by injectComponent before the lazy view model is first read.
 * The binding exists only between onCreateView and onDestroyView, and the debouncers and hide
 * runnable dereference it with !!. Subclasses choose which state feeds the list through
 * getUiState.
 */
package app.notifications3

import ae.AdapterListUpdater
import userops.ProfileQueryFactory as CacheLoader
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydador.android.core.ui.views.animation.AnimatedInformationView
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import com.vitastudent.my.R
import d3.AlertDialog
import e.ViewLookup
import clock.Clock
import app.links.LinkConfig
import app.links.LinkHost as ResourceProvider
import profile.model.SessionSummary
import app.feedback.BaseFragment
import app.feedback.Debouncer
import notification.NotificationType
import persona.PersonaRepository
import app.notifications2.DefaultNotificationHandler as PostActionObserverTarget
import app.notification2.NotificationTextBuilder
import app.factory2.AdapterFactory
import app.filter.FilterInput as NotificationSource
import app.filter.ConfigHolder as RepositoryCommand
import app.filter.TokenHolder as RepositoryRequest
import app.binding2.FragmentNotificationsBinding
import util.Checks
import avatar.AvatarRepository
import zd.ItemAdapter
import zd.ListItem
import app.component.AppComponent
import java.util.Objects

abstract class NotificationsFragment : BaseFragment() {

    lateinit var factory: NotificationsViewModel.NotificationsViewModelFactory
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: FragmentNotificationsBinding? = null
    lateinit var textBuilder: NotificationTextBuilder
    lateinit var postActionTarget: PostActionObserverTarget

    /**
     * Scoped to the activity, so fragments in the same activity share one instance. It is resolved
     * on first access, which needs factory and an attached activity.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), factory).get(NotificationsViewModel::class.java)
    }

    val viewModel: NotificationsViewModel
        get() = viewModelLazy.value

    /**
     * Drives the swipe-refresh spinner: onTick shows it, onCancel hides it, and canRun is false
     * while it is already showing.
     */
    val refreshState = Debouncer(
        onTick = {
            binding!!.refresh.isRefreshing = true
        },
        onCancel = {
            binding!!.refresh.isRefreshing = false
        },
        canRun = {
            !binding!!.refresh.isRefreshing
        }
    )

    /**
     * Each component getter is checked with Objects.requireNonNull, which throws
     * NullPointerException with the given message if the getter returned null.
     */
    override fun injectComponent(host: androidx.fragment.app.FragmentActivity, component: AppComponent) {
        Checks.requireInstance(component, AppComponent::class.java)
        val context = component.getContext()
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method")
        val resourceProvider = ResourceProvider(context, 0)
        val cacheManager = component.getQuestionRepository()
        Objects.requireNonNull(cacheManager, "Cannot return null from a non-@Nullable component method")
        val cacheLoader = CacheLoader(cacheManager, 0)
        val repository = component.getShareHelper()
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method")
        val notificationSource = NotificationSource(cacheLoader, repository)
        val commandRepository = component.getShareHelper()
        Objects.requireNonNull(commandRepository, "Cannot return null from a non-@Nullable component method")
        val command = RepositoryCommand(commandRepository, 1)
        val firstRequestRepository = component.getShareHelper()
        Objects.requireNonNull(firstRequestRepository, "Cannot return null from a non-@Nullable component method")
        // The two RepositoryRequest instances differ only in their int argument, 0 and 1, and each
        // wraps its own getShareHelper result.
        val firstRequest = RepositoryRequest(firstRequestRepository, 0)
        val secondRequestRepository = component.getShareHelper()
        Objects.requireNonNull(secondRequestRepository, "Cannot return null from a non-@Nullable component method")
        val secondRequest = RepositoryRequest(secondRequestRepository, 1)
        val factoryRepository = component.getShareHelper()
        Objects.requireNonNull(factoryRepository, "Cannot return null from a non-@Nullable component method")
        val personaRepository = PersonaRepository()
        val notificationHelper = component.getDownloader()
        Objects.requireNonNull(notificationHelper, "Cannot return null from a non-@Nullable component method")
        val linkConfig = LinkConfig()
        val settingsRepository = component.getWorkManager()
        Objects.requireNonNull(settingsRepository, "Cannot return null from a non-@Nullable component method")
        val clock = Clock(settingsRepository)
        val avatarRepository = AvatarRepository(linkConfig, clock)

        this.factory = NotificationsViewModel.NotificationsViewModelFactory(
            resourceProvider, notificationSource, command, firstRequest, secondRequest,
            factoryRepository, personaRepository, notificationHelper, avatarRepository
        )

        // textBuilder and postActionTarget are lateinit, so itemList throws if it maps rows before
        // they are set here.
        this.textBuilder = NotificationTextBuilder()
        val targetContext = component.getContext()
        Objects.requireNonNull(targetContext, "Cannot return null from a non-@Nullable component method")
        this.postActionTarget = PostActionObserverTarget(targetContext)
    }

    override fun getLayoutId(): Int = R.layout.fragment_notifications_list

    /**
     * Inflates the layout and binds its three required children by id. missingId follows the view
     * being looked up, so the failure message names the first one that is absent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewRoot = inflater.inflate(R.layout.fragment_notifications_list, container, false)
        var missingId = R.id.aiv_an_empty
        val aivAnEmpty = ViewLookup.findChildView(viewRoot, R.id.aiv_an_empty) as AnimatedInformationView?
        if (aivAnEmpty != null) {
            missingId = R.id.refresh
            val refresh = ViewLookup.findChildView(viewRoot, R.id.refresh) as SwipeRefreshLayout?
            if (refresh != null) {
                missingId = R.id.rv_an_notifications
                val rvAnNotifications = ViewLookup.findChildView(viewRoot, R.id.rv_an_notifications) as RecyclerView?
                if (rvAnNotifications != null) {
                    // A layout whose root is not a ConstraintLayout fails here with
                    // ClassCastException.
                    val root = viewRoot as ConstraintLayout
                    binding = FragmentNotificationsBinding(
                        root,
                        aivAnEmpty,
                        refresh,
                        rvAnNotifications
                    )
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(missingId)}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pending spinner hide is removed before the binding is dropped, because that runnable
        // dereferences binding with !!.
        handler.removeCallbacks(hideRefreshRunnable)
        this.binding = null
        // onViewCleared is a hook that runs after the binding is gone; the override here is empty.
        this.onViewCleared()
    }

    override fun onViewCleared() {
    }


    /**
     * Every observer is registered with viewLifecycleOwner, so it stops with the view and is added
     * again each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.refresh.setColorSchemeResources(R.color.colorAccent)
        // Pull-to-refresh is disabled; only code shows and hides the spinner, through refreshState
        // and hideRefreshRunnable.
        binding!!.refresh.isEnabled = false

        refreshState.setActive()
        // Stable ids are set before the adapter is attached, because RecyclerView forbids changing
        // this while the adapter has registered observers.
        adapter.setHasStableIds(true)
        binding!!.rvAnNotifications.itemAnimator = DefaultItemAnimator()
        binding!!.rvAnNotifications.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvAnNotifications.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        he.g_2.e(adapter).e = true

        adapter.r = NotificationActionHandler(this)
        binding!!.rvAnNotifications.adapter = adapter
        binding!!.aivAnEmpty.description = getString(R.string.notifications_empty_description)

        // Four streams drive the screen: subclass state fills the list, events2 reports sync
        // progress and errors, textBuilder.actions opens screens for clicked rows, and lifecycle
        // events go to LifecycleStateObserver.
        getUiState().observe(viewLifecycleOwner, NotificationsStateObserver<Any>(this))
        viewModel.events2.observe(viewLifecycleOwner, SyncStateObserver<Any>(this))
        textBuilder.actions.observe(viewLifecycleOwner, PostActionObserver<Any>(this))
        viewModel.lifecycleEvents.observe(viewLifecycleOwner, LifecycleStateObserver<Any>(this))
    }

    /**
     * Controls the empty view: onTick shows it and stops its animation when the debug settings
     * disable it, onCancel hides it with GONE, and canRun is false while it is visible. onTick
     * reads viewModel.settings with !!, so settings must have arrived first.
     */
    val emptyState = Debouncer(
        onTick = {
            binding!!.aivAnEmpty.show()
            if (!viewModel.settings!!.debugSettings.animated) {
                binding!!.aivAnEmpty.hideAnimation()
            }
        },
        onCancel = { binding!!.aivAnEmpty.visibility = View.GONE },
        canRun = { binding!!.aivAnEmpty.visibility != View.VISIBLE }
    )

    /**
     * Subclasses decide which view model state LiveData feeds the list.
     */
    abstract fun getUiState(): LiveData<NotificationsViewModel.NotificationsState>

    /**
     * Hides the spinner. SyncStateObserver posts it with a delay, and it is removed once loading
     * is done or when the view is destroyed.
     */
    val hideRefreshRunnable = Runnable { binding!!.refresh.isRefreshing = false }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment.
     */
    val handler = Handler()

    /**
     * Maps each SessionSummary to a row: app-message and external-post notifications become
     * SimpleNotificationItem, and every other type becomes a NotificationItem with the text
     * builder and post action target.
     */
    val itemList = AdapterListUpdater<SessionSummary, ListItem<out RecyclerView.ViewHolder>> { input ->
        if (input.type != NotificationType.APP_MESSAGE && input.type != NotificationType.EXTERNAL_POST) {
            NotificationItem(input, textBuilder, postActionTarget)
        } else {
            SimpleNotificationItem(input)
        }
    }

    /**
     * Property initializers run top to bottom, so itemList must be declared before this adapter,
     * which is built from it.
     */
    val adapter: ItemAdapter<ListItem<out RecyclerView.ViewHolder>> = AdapterFactory.create(0, itemList)

    companion object {
        // Shows a retry error dialog whose OK button finishes the host activity through
        // ErrorDialogCallback. Both fatal state and sync errors use it.
        fun showErrorDialog(fragment: NotificationsFragment) {
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.message(R.string.error_try_again)
            builder.positiveText(R.string.ok)
            builder.positiveCallback = ErrorDialogCallback(fragment)
            builder.show()
        }
    }
}
