/*
 * Shows a menu as a list of tiles in a RecyclerView inside a SwipeRefreshLayout, fed by
 * MenuViewModel through LiveData observers. injectComponent builds the view model factory from
 * AppComponent getters; it must run before viewModel is first read, since the lateinit presenter
 * would otherwise throw. onAttach creates the QR launcher that onCreate needs for the action
 * dispatcher and click handlers. onViewCreated then fetches the navigator from the parent fragment
 * and attaches the adapter, touch listener and observers, and onDestroyView undoes the view-bound
 * parts. PagerSwipeTouchListener turns vertical swipes over carousel rows into fake drags of that
 * row's pager.
 */
package app.menu.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.cydador.android.ui.tile.menu.display.MenuViewModel
import com.cydador.android.ui.tile.menu.display.SpannedGridLayoutManager
import com.vitastudent.my.R
import dagger.internal.Preconditions
import java.util.Objects
import kotlin.math.abs
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.RepositoryAction
import app.binding2.RefreshListBinding
import clock.Clock
import app.component.AppComponent
import app.deeplinks.TileCommunityViewModel
import app.deeplinks.TileLauncher
import app.persona.PersonaRepository
import app.feedback.BaseFragment
import userops.ProfileQueryFactory
import app.maintenance.model.Direction
import app.maintenance.qr.QrCaptureLauncher
import app.links.LinkConfig
import app.avatar.AvatarRepository
import app.model2.Record
import app.model2.ParcelableState
import app.network.ErrorHandler
import app.recentlyviewed.RecentlyViewedHandler
import postactions.PostActionsConverter
import app.form.model.FormField
import feed.MessageFeed
import app.sync2.ItemLookup
import app.sync2.ItemStateResolver
import app.group.repository.GroupLookup
import app.ui.SlideDownUtils
import app.usecase.SourceUseCase
import app.mapper.Mappers

class TileMenuDisplayFragment : BaseFragment() {

    companion object {
        /**
         * Public marker constant; nothing in this class reads it.
         */
        const val NO_ID = 0

        /**
         * Message passed to every Objects.requireNonNull call in injectComponent, so a null getter
         * fails with the same text.
         */
        private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"
    }

    /**
     * Read once, on first access, from the fragment arguments; the non-null cast throws if the
     * arguments lack this key.
     */
    private val config: Config by lazy {
        requireArguments().getParcelable<Config>("tilemenudisplayfrag.config") as Config
    }

    /**
     * The [TileLauncher] provided by the parent fragment, used to launch tile actions.
     */
    internal var actionNavigator: TileLauncher? = null

    /**
     * Set to null in onDestroyView, so no layout manager held here outlives the view it laid out.
     */
    internal var layoutManager: SpannedGridLayoutManager? = null
    /**
     * Holds every list row; it is the only sub-adapter, registered at index 0 of fastAdapter.
     */
    internal val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    /**
     * Stable ids mean each row's identifier must be unique, and submitPostsItem relies on that to
     * find a row by its identifier.
     */
    internal val fastAdapter = FastAdapter<IItem<out RecyclerView.ViewHolder>>().apply {
        addAdapter(0, itemAdapter)
        setHasStableIds(true)
    }

    /**
     * Factory for MenuViewModel, assigned in injectComponent and used only by the viewModel
     * delegate.
     */
    private lateinit var presenter: MenuViewModel.MenuViewModelFactory
    private lateinit var errorHandler: ErrorHandler
    /**
     * Reset to false in onDestroyView, so view setup can run again for a new view.
     */
    internal var initialized = false
    internal var actionHandler: ActionDispatcher? = null
    private var contextHelper: QrCaptureLauncher? = null
    /**
     * Cache of per-row posts adapters keyed by position text followed by the key. Entries are not
     * removed when the view is destroyed, so a recreated row gets its old adapter back.
     */
    private val itemAdaptersByKey: MutableMap<String, FastItemAdapter<PostTileItem>> = mutableMapOf()

    /**
     * Each entry is also removed from the list as a child attach listener in onDestroyView, so
     * entries must implement RecyclerView.OnChildAttachStateChangeListener or that cast throws.
     */
    internal val registeredItems = mutableListOf<ItemActionCallback>()

    private var _binding: RefreshListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    internal val binding get() = _binding!!

    /**
     * Per-record LiveData cache, emptied in onDestroyView together with the other view-bound
     * state.
     */
    internal val stateLiveDataByItem =
        mutableMapOf<Record, LiveData<MenuViewModel.MenuEntry>>()

    /**
     * Scoped to this fragment, so it survives configuration changes and is shared by every reader
     * in this class.
     */
    val viewModel: MenuViewModel by lazy {
        ViewModelProvider(this, presenter).get(MenuViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tile_menu_display

    /**
     * Returns the posts adapter cached for the given position and key, creating it on first use.
     */
    fun getOrCreatePostsAdapter(position: Int, key: String): FastItemAdapter<PostTileItem> {
        // For example, position 3 and key "news" give the map key "3news".
        val mapKey = position.toString() + key
        var adapter = itemAdaptersByKey[mapKey]
        if (adapter == null) {
            adapter = FastItemAdapter()
            adapter.setHasStableIds(true)
            // Clicks on the posts in this row are handled by PostTileClickListener, which gets
            // this fragment.
            adapter.onClickListener = PostTileClickListener(this)
            itemAdaptersByKey[mapKey] = adapter
        }
        return adapter
    }

    /**
     * Adds the horizontal posts item for [record] to the list, or replaces the one already shown.
     */
    fun submitPostsItem(
        key: String,
        style: HorizontalPostsContainerItem.State,
        record: Record,
        postsAdapter: FastItemAdapter<PostTileItem>
    ) {
        // -1 means no item with this key and record weekday is shown yet, so it is appended. Otherwise
        // the item is replaced at the same position.
        val position = itemAdapter.getAdapterPosition(Mappers.stableLongId(key) + record.weekday)
        // The new list is a copy, so calculateDiff can compare the adapter's current rows against
        // it before anything changes.
        val items = ArrayList(itemAdapter.adapterItems)
        val item = HorizontalPostsContainerItem(key, style, record, viewModel.favouriteItemHandler, postsAdapter)
        if (position == -1) {
            items.add(item)
            // Both branches apply the same diff callback; only the way the new row enters the
            // copied list differs.
            FastAdapterDiffUtil.set(
                itemAdapter,
                FastAdapterDiffUtil.calculateDiff(itemAdapter, items, HorizontalPostsContainerItem.HorizontalPostsDiffCallback())
            )
        } else {
            items[position] = item
            FastAdapterDiffUtil.set(
                itemAdapter,
                FastAdapterDiffUtil.calculateDiff(itemAdapter, items, HorizontalPostsContainerItem.HorizontalPostsDiffCallback())
            )
        }
    }

    /**
     * Builds the menu view model's dependency graph by hand from component getters; each
     * requireNonNull throws with the shared message if a getter returns null.
     */
    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        val menuId = config.menuId
        val widthPixels = resources.displayMetrics.widthPixels
        // Throws if component is null, before any getter on it is called.
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val executor = PersonaRepository()
        val postExecutionThread = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        val menuRepository = Objects.requireNonNull(component.workManager, NULL_COMPONENT_METHOD)
        val sessionRepository = Objects.requireNonNull(component.permissionChecker, NULL_COMPONENT_METHOD)
        val analyticsTracker = Objects.requireNonNull(component.logger, NULL_COMPONENT_METHOD)

        val postsExecutor = PersonaRepository()
        val postsThread = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        val postRepository = Objects.requireNonNull(component.userRepository, NULL_COMPONENT_METHOD)
        val postsSource = SourceUseCase(postRepository)
        val postsFavouriteRepository = Objects.requireNonNull(component.userRepository, NULL_COMPONENT_METHOD)
        val postsFavouriteAction = RepositoryAction(postsFavouriteRepository, 3)
        val postsFeedFactory = RecentlyViewedHandler.Dependencies(postsExecutor, postsThread, postsSource, postsFavouriteAction)

        val favouriteRepository = Objects.requireNonNull(component.userRepository, NULL_COMPONENT_METHOD)
        val favouriteAction = LookupRequest(favouriteRepository)
        // These calls keep only the null checks; their results are not stored.
        Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        Objects.requireNonNull(component.permissionChecker, NULL_COMPONENT_METHOD)
        Objects.requireNonNull(component.questionRepository, NULL_COMPONENT_METHOD)
        Objects.requireNonNull(component.questionRepository, NULL_COMPONENT_METHOD)
        Objects.requireNonNull(component.settingsRepository, NULL_COMPONENT_METHOD)

        val tileExecutor = PersonaRepository()
        val tileThread = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        val tileRepository = Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD)
        val firstTileQuery = GroupLookup(tileRepository, 0)
        val secondTileRepository = Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD)
        val secondTileQuery = GroupLookup(secondTileRepository, 1)
        val tileSessionRepository = Objects.requireNonNull(component.permissionChecker, NULL_COMPONENT_METHOD)
        val sessionQuery = PostActionsConverter(tileSessionRepository)
        val tileActionLoader = ItemStateResolver(firstTileQuery, secondTileQuery, sessionQuery)
        val linkRepository = Objects.requireNonNull(component.database, NULL_COMPONENT_METHOD)
        val linkResolver = ItemLookup(linkRepository)
        val groupRepository = Objects.requireNonNull(component.questionRepository, NULL_COMPONENT_METHOD)
        val groupQuery = ProfileQueryFactory(groupRepository, 0)
        val interactor = Objects.requireNonNull(component.deepLinksInteractor, NULL_COMPONENT_METHOD)
        val tileActionFactory = TileCommunityViewModel.TileCommunityViewModelFactory(
            tileExecutor, tileThread, tileActionLoader, linkResolver, groupQuery, interactor
        )

        val menuMapper = LinkConfig()
        val entriesRepository = Objects.requireNonNull(component.workManager, NULL_COMPONENT_METHOD)
        val entriesReader = Clock(entriesRepository)
        val menuEntriesUseCase = AvatarRepository(menuMapper, entriesReader)

        val syncRepository = Objects.requireNonNull(component.workManager, NULL_COMPONENT_METHOD)
        val syncStore = Objects.requireNonNull(component.clock, NULL_COMPONENT_METHOD)
        val syncStoreReader = Clock(syncStore)
        val menuSyncUseCase = MessageFeed(syncRepository, syncStoreReader)

        val lastSyncStore = Objects.requireNonNull(component.clock, NULL_COMPONENT_METHOD)
        val lastSyncSource = Clock(lastSyncStore)

        // A null menuId is passed to the factory as an empty string.
        presenter = MenuViewModel.MenuViewModelFactory(
            menuId.orEmpty(), widthPixels, executor, postExecutionThread, menuRepository, sessionRepository,
            analyticsTracker, postsFeedFactory, favouriteAction, null, tileActionFactory,
            menuEntriesUseCase, menuSyncUseCase, lastSyncSource
        )
        errorHandler = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here rather than in onCreate because onCreate dereferences contextHelper with
        // !!, and onAttach runs first.
        contextHelper = QrCaptureLauncher(requireContext(), this, null)
    }

    // The fragment hosts the QR launcher, so the camera permission's and the scan's results come here.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The requester only handles the result if it made that request; a null launcher skips it.
        contextHelper?.permissionRequester?.handleResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes scan results on to the launcher that started the capture.
        contextHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel.topBar here creates the view model, so injectComponent must already
        // have assigned presenter.
        actionHandler = ActionDispatcher(
            // The home hosts its menus without a navigation graph, so there may be no controller.
            TileLauncher.LauncherContext(requireContext(), runCatching { findNavController() }.getOrNull(), contextHelper!!),
            viewModel.topBar
        )

        // Returns true for menu rows, marking the click handled; any other row returns false so
        // other handling can run.
        fastAdapter.onClickListener = { _, _, item, _ ->
            if (item is MenuItemListItem) {
                // First, see if it's a draft and handle that separately
                val action = ParentCallback(this, item)
                val data = item.model
                // Drafts run the parent callback whether or not a navigator exists; other rows are
                // dispatched only while a navigator is set, and their clicks are still consumed
                // when it is not.
                if (data.owner is ParcelableState.DraftState) {
                    val actionNavigator = actionNavigator
                    if (actionNavigator != null) {
                        actionHandler!!
                        action()
                    } else {
                        action()
                    }
                } else {
                    // Otherwise let the action handler deal with it
                    actionNavigator?.let { author ->
                        actionHandler!!.handleEvent(author, data)
                    }
                }
                true
            } else {
                false
            }
        }
        // Hook for the "view all" control on horizontal posts rows.
        val viewAllHook = object : HorizontalPostsContainerItem.ContainerItemViewHolder() {
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<HorizontalPostsContainerItem>,
                item: HorizontalPostsContainerItem
            ) {
                // The navigator is set only in onViewCreated and cleared in onDestroy, so clicks
                // outside that window do nothing.
                if (actionNavigator == null) {
                    return
                }
                requireContext()
                // All the row's posts are its padoq's feed, opened as the padoq's feed tile opens it.
                val owner = item.model.owner
                // The notice name comes from a config or scheduled owner; any other owner type
                // passes null.
                actionHandler!!.handleMenuAction(actionNavigator!!, app.maintenance.model.ViewState.Notice(
                    (owner as? ParcelableState.ConfigState)?.name ?: (owner as? ParcelableState.ScheduledState)?.name))
            }
        }
        // Event hooks are bound per view holder, so the hook must be added before rows are shown.
        fastAdapter.addEventHook(viewAllHook)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Binds the views by hand: the layout must contain a RecyclerView with id recycler.
        val root = inflater.inflate(R.layout.fragment_tile_menu_display, container, false)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler)
        // Fails early with the resource name instead of a later null dereference.
        if (recycler == null) {
            val resourceName = root.resources.getResourceName(R.id.recycler)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root must be a SwipeRefreshLayout, otherwise this cast throws.
        val refresh = root as SwipeRefreshLayout
        _binding = RefreshListBinding(refresh, recycler)
        return refresh
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the navigator makes the click handlers ignore any later event.
        actionNavigator = null
    }

    override fun onDestroyView() {
        // Stop each carousel's auto-scroll and release its pager
        for (item in itemAdapter.adapterItems.filterIsInstance<CarouselItem>()) {
            item.stopAutoScroll()
            item.pagerRef?.clear()
            item.pagerRef = null
        }
        // Runs before _binding is set to null, since binding throws after that.
        for (item in registeredItems) {
            binding.list.removeOnChildAttachStateChangeListener(item as RecyclerView.OnChildAttachStateChangeListener)
        }
        registeredItems.clear()
        stateLiveDataByItem.clear()
        initialized = false
        layoutManager = null
        _binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val vm = viewModel
        // Sync again once the last sync is more than two hours old
        val needsUpdate = (vm.tracker.delegate as FormField).updatedAt?.time?.let {
            System.currentTimeMillis() - it > 1000 * 60 * 60 * 2
                    && vm.entrySubject.value != null
        } ?: false

        if (needsUpdate) {
            vm.syncMenu()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Colours the pull-to-refresh spinner.
        binding.root.setColorSchemeResources(R.color.colorAccent)
        // Swipe-to-refresh is handled by SwipeRefreshHandler, which gets this fragment.
        binding.root.setOnRefreshListener(SwipeRefreshHandler(this))

        // The parent fragment must implement TileMenuActionNavigatorProvider, otherwise this cast
        // throws.
        actionNavigator = (requireParentFragment() as TileMenuActionNavigatorProvider).actionNavigator

        // Set up the recycler view
        binding.list.adapter = fastAdapter
        // Applies the slide-down layout behaviour to the list.
        SlideDownUtils.slideDownLayout(binding.list)

        // Create a swipe listener on this to forward any swipes to the underlying pager
        val td = PagerSwipeTouchListener(
            ViewConfiguration.get(context).scaledTouchSlop,
            resources.getDimensionPixelSize(R.dimen.tile_menu_vertical_padding)
        )
        binding.list.addOnItemTouchListener(td)

        // Observers are attached last, once the adapter and list exist to receive their updates.
        recyclerFlavorX()
    }

    private fun recyclerFlavorX() {
        // These observers use viewLifecycleOwner, so they are removed with the view.
        viewModel.entrySubject.observe(
            viewLifecycleOwner,
            TileLayoutObserver(this)
        )
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            TileItemsObserver(this)
        )

        // Top-bar state changes go to NavigationObserver, and navigation events go to
        // ShareObserver.
        viewModel.topBar.mutableState.apply {
            observe(this@TileMenuDisplayFragment.viewLifecycleOwner, NavigationObserver(this@TileMenuDisplayFragment))
        }
        viewModel.topBar.navigation.apply {
            observe(this@TileMenuDisplayFragment.viewLifecycleOwner, ShareObserver(this@TileMenuDisplayFragment))
        }

        // Load state changes go to LoadingStateObserver, bound to the view's lifecycle like the
        // others.
        viewModel.loadStateLiveData.observe(
            viewLifecycleOwner,
            LoadingStateObserver(this)
        )
    }

    fun setupUi() {}

    /**
     * Fragment argument holding the menu id; writeToParcel and createFromParcel write and read
     * that single string in the same order.
     */
    data class Config(val menuId: String?) : Parcelable {

        override fun describeContents() = 0

        /**
         * Returns a fixed string, so the menu id does not show in toString output.
         */
        override fun toString() = "\u2588\u2588"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(menuId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Config> = object : Parcelable.Creator<Config> {
                // Reads back the string that writeToParcel wrote; a null menuId stays null.
                override fun createFromParcel(parcel: Parcel) = Config(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<Config>(size)
            }
        }
    }

    /**
     * Forwards vertical swipes over a carousel item to that item's pager as a fake drag.
     */
    class PagerSwipeTouchListener(
        private val touchSlop: Int,
        private val verticalPadding: Int
    ) : RecyclerView.OnItemTouchListener {
        /**
         * Raw Y of the ACTION_DOWN that started a tracked gesture, used to measure distance and
         * direction.
         */
        private var startY = 0f
        /**
         * The carousel under the finger; null whenever no gesture is tracked.
         */
        private var activeHolder: CarouselItem? = null
        /**
         * Obtained on the first tracked down, cleared and reused on later ones, and recycled and
         * dropped on up or cancel.
         */
        private var velocityTracker: VelocityTracker? = null

        /**
         * Intercepting hands the rest of the gesture to onTouchEvent instead of the list's own
         * scrolling.
         */
        override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
            var intercept = false
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val touchedView = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
                    val layoutManager = recyclerView.layoutManager

                    if (touchedView != null && layoutManager != null) {
                        val viewPosition = layoutManager.getPosition(touchedView)
                        val adapter = recyclerView.adapter as FastAdapter<*>
                        val item = adapter.getItem(viewPosition)

                        if (item is CarouselItem && item.isVertical()) {
                            val params = touchedView.layoutParams as RecyclerView.LayoutParams
                            // Bounds test example: paddingTop 16, verticalPadding 8, view top 10,
                            // topMargin 4 give topMost 14, below 16, so the gesture is not
                            // tracked.
                            val containerHeight = recyclerView.height - recyclerView.paddingBottom
                            val topMost = touchedView.top + verticalPadding - params.topMargin
                            val botYMost = touchedView.bottom + verticalPadding + params.bottomMargin
                            // Only take over the gesture while the item lies fully within the
                            // list's padded bounds
                            val isInBounds = if (
                                topMost < recyclerView.paddingTop
                                || botYMost > containerHeight
                            ) false else true

                            if (isInBounds) {
                                startY = motionEvent.rawY
                                activeHolder = item
                                val tracker = velocityTracker
                                if (tracker == null) {
                                    velocityTracker = VelocityTracker.obtain()
                                } else {
                                    tracker.clear()
                                }
                                velocityTracker?.addMovement(motionEvent)
                            }
                        }
                    }
                }

                // Example: startY 500, rawY 540, slop 24 gives 40 > 24 with the finger moving
                // down, so the carousel must face DOWN and its pager must not be at its end
                // position. If the carousel faces the other way, the result instead depends on the
                // pager not being at its start position.
                MotionEvent.ACTION_MOVE -> {
                    val top = activeHolder
                    if (top != null) {
                        // Intercept the gesture if we've moved at least the touch slop and the pager
                        // can still move in that direction
                        intercept = abs(motionEvent.rawY - startY) > this.touchSlop
                                && top.isVertical()
                                && when (startY < motionEvent.rawY) {
                                    true -> top.getDirection() == Direction.DOWN
                                    false -> top.getDirection() == Direction.UP
                                }.let { rShouldScroll ->
                                    val topPos = top.pagerRef?.get()?.currentItem
                                    when (rShouldScroll) {
                                        true -> topPos != top.getEndPosition()
                                        else -> topPos != top.getStartPosition()
                                    }
                                }
                    }
                }

                else -> {
                    // Up, cancel and any other action end tracking, so a later move is not
                    // intercepted without a new tracked down.
                    activeHolder = null
                }
            }
            return intercept
        }

        /**
         * Called only after onInterceptTouchEvent returned true for this gesture.
         */
        override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
            // Ensure that we're working with the active pointer
            val activePointerId = motionEvent.getPointerId(motionEvent.actionIndex)
            when (motionEvent.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Scroll the pager with the finger
                    activeHolder?.stopAutoScroll()
                    activeHolder?.pagerRef?.get()?.beginFakeDrag()
                    velocityTracker?.addMovement(motionEvent)
                    // Velocity is in pixels per second; dividing by 100 turns it into the drag
                    // step, so 1500 px/s moves the pager by 15 px.
                    velocityTracker?.computeCurrentVelocity(1000)
                    val yVelocity = (velocityTracker?.getYVelocity(activePointerId) ?: 0f) / 100
                    activeHolder?.pagerRef?.get()?.fakeDragBy(yVelocity)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Ends the fake drag so the pager settles, then releases the tracker so the
                    // next down obtains a fresh one.
                    activeHolder?.pagerRef?.get()?.endFakeDrag()
                    activeHolder = null
                    velocityTracker?.clear()
                    velocityTracker?.recycle()
                    velocityTracker = null
                }
                else -> {}
            }
        }

        /**
         * Requests from children to stop interception are ignored.
         */
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    }

    /**
     * The parent fragment must implement this; onViewCreated reads the navigator through it.
     */
    interface TileMenuActionNavigatorProvider {
        /**
         * Gets the navigator for launching tile actions
         */
        val actionNavigator: TileLauncher
    }

    /**
     * Callback for when a [Record] has been interacted with
     */
    interface ItemActionCallback {

        /**
         * Implementations are kept in registeredItems and detached from the list in onDestroyView.
         */
        fun onItemAction(entry: Record)
    }
}
