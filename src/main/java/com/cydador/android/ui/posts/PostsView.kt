/*
 * PostsView is a custom layout that shows a feed of Booking posts in a RecyclerView, with
 * pull-to-refresh, a loading spinner, an animated info view for empty and error states, and a
 * required-info group. An owner first calls setPostsFromFragment or setPostsForActivity, which
 * keeps a weak reference to that owner and hands the data to setPostsData. setPostsData binds the
 * posts, directly or through the tag filter: bindPosts turns each Booking into a PostListItem with
 * createPostItem and diffs the items into the adapter. setState then decides which views are
 * visible. One VideoPlaybackController is shared by the items, the scroll tracker and the autoplay
 * logic. The binding is nulled by releaseBinding, so later calls that touch views throw.
 */
package com.cydador.android.ui.posts

import ae.AdapterListUpdater
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ResourceIds
import app.feedback.BaseActivity
import ui.clicks.setDebouncedClickListener
import com.cydador.android.core.ui.recyclerview.layoutmanagers.NpaLinearLayoutManager
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R
import databinding.LayoutPostsViewBinding
import ui.diff.FastDiffUtil
import ui.diff.ItemDiffCallback
import app.calendar.tintDrawableRes
import app.calendar.toUserMember
import app.intents.withAppPackage
import zd.ItemAdapter
import app.booking2.Booking
import logging.Logger
import app.model6.Destination as PostWithPayment
import app.model6.Stamp as VideoProgress
import navigation.ReportedIssueConfiguration
import navigation.issueSettings
import org.json.JSONException
import org.json.JSONObject
import app.category.ColorPalette
import app.model7.Conversation
import app.posts.actions.PostActions
import app.posts.actions.PostItemMapper
import app.posts.actions.PostListItem
import app.posts.actions.PostSearchFilter
import app.posts.actions.PostsAdapterCallbacks
import app.posts.actions.PostsRefreshListener
import app.posts.actions.PostsScrollListener
import app.posts.actions.RefreshClickListener
import app.posts.actions.VideoPollManager
import app.posts.actions.VisiblePostsMapper
import app.cards.draft.CardDraft as RequiredProfileInfo
import app.settings.AppSettings
import app.feed.AutoPlayScrollListener
import app.feed.VideoPlaybackController
import app.feed.VideoPreferences
import app.ui2.isVisible
import app.ui2.show
import java.lang.ref.WeakReference

/**
 * The constructor passes this view to PostItemMapper, RefreshClickListener, VisiblePostsMapper,
 * PostsScrollListener, PostsAdapterCallbacks and PostsRefreshListener before construction
 * finishes, which is the case this suppression covers.
 */
@Suppress("LeakingThis")
class PostsView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Holds the post items. bindPosts diffs new items into it, visiblePosts and
     * handleActivityResult read items back by position or id, and each item's
     * updatePostOptimistically removes itself from it.
     */
    val adapter = AdapterListUpdater<Booking, PostListItem>(
        PostItemMapper(this)
    )

    /**
     * This wrapper is the adapter the RecyclerView actually uses. The loop passes the wrapper to
     * each child through k and stores each child's position in j, which is 0 for the single child
     * added here.
     */
    private val listUpdater = ItemAdapter<PostListItem>().also { itemAdapter ->
        itemAdapter.i.addAll(listOf(adapter))
        for (index in 0 until itemAdapter.i.size) {
            val child = itemAdapter.i[index]
            child.k(itemAdapter)
            child.j = index
        }
        itemAdapter.m()
    }
    /**
     * Keeps the full, unfiltered list from the last setPostsData call. applyFilter filters a copy
     * of it, and hasNoPosts checks it, so the empty-state decisions ignore the tag filter.
     */
    private var posts: List<Booking> = ArrayList()
    /**
     * setState writes this last, even when the required-info group blocks every view change, and
     * setRequiredInfoState(false) replays it.
     */
    var currentState: State? = State.LOADING
    private var binding: LayoutPostsViewBinding? = null
    /**
     * Throws NullPointerException once releaseBinding has run, so every method that touches views
     * must be called before that.
     */
    private val requireBinding get() = binding!!

    /**
     * Shared by every PostListItem and by VisiblePostsMapper. bindPosts and setPostsData start
     * playback through it, onViewDestroyed only pauses it, and releaseBinding releases it.
     */
    private val tracker: VideoPlaybackController
    private val layoutManager: LinearLayoutManager
    private val scrollTracker: AutoPlayScrollListener

    var currentPersona: Conversation? = null
    private var postActions: PostActions? = null
    private var activityOwner: WeakReference<BaseActivity>? = null
    private var fragmentOwner: WeakReference<Fragment>? = null
    /**
     * Guards the one-time autoplay in bindPosts. It is never reset, so a new setPostsData on the
     * same view does not autoplay again.
     */
    private var hasBoundInitialPosts = false
    val visiblePosts: List<Booking>?
        get() {
            // Returns null when the layout manager reports no visible position. Otherwise the last
            // position is clamped to the last index of adapter.n(). For example, with first = 2,
            // last = 7 and lastIndex = 5, the result is the posts at positions 2 to 5, four in
            // all.
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            return if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) null
            else {
                val end = if (last > adapter.n().lastIndex) {
                    adapter.n().lastIndex
                } else last
                (first..end).map { index ->
                    adapter.e(index).model
                }.toMutableList()
            }
        }
    /**
     * Set by setPostsData. It receives a copy of the visible posts through syncPolls and is
     * cancelled in onViewDestroyed.
     */
    var visibilityListener: VideoPollManager? = null

    /**
     * Passed to each new PostListItem. Only an explicit vibrationEnabled == false hides the
     * empty-state animation, so a null config leaves it shown.
     */
    private var config: AppSettings? = null

    private var hasMore = false

    /**
     * Copied into each new item as its summary. PREVIEW_SUMMARY also keeps pull-to-refresh
     * disabled in setState.
     */
    var mode: SummaryStyle = SummaryStyle.NORMAL_SUMMARY

    /**
     * Setting a palette retints the views at once. The initial value does not go through this
     * setter, so init calls applyPalette itself.
     */
    var palette: ColorPalette = ColorPalette.DEFAULT
        set(value) {
            field = value
            applyPalette()
        }

    /**
     * Applied through adapter.itemFilter after each applyFilter run. Null skips that step.
     */
    var pendingFilter: String? = null

    /**
     * These flags and the ones below are copied into each PostListItem when it is created. A later
     * change only affects items built by later bindPosts calls.
     */
    var allowOpenDraneLio: Boolean = true
    var allowOpenCydadorProfile: Boolean = true

    var defaultColor = false

    /**
     * setState combines this flag with list visibility and mode, so a disableRefresh call lasts
     * through later state changes.
     */
    private var refreshEnabled = true
    var showEmptyStateAction = true
    private var showGenericErrorAction = true
    private var showConnectionErrorAction = true

    /**
     * Filled from XML attributes in init. TypedArray.getString gives null for an attribute that is
     * not set.
     */
    var emptyStateTitle: String? = null
    var emptyStateDescription: String? = null
    var emptyStateActionTitle: String? = null

    private var genericErrorTitle: String? = null
    var genericErrorStateDescription: String? = null
    private var genericErrorActionTitle: String? = null

    private var connectionErrorTitle: String? = null
    var connectionErrorStateDescription: String? = null
    private var connectionErrorActionTitle: String? = null
    /**
     * Only bindEmptyState uses this path. Both error states always use the spaceman animation.
     */
    var emptyStatePathToAnimate = "lottieanimations/tumbleweed.json"

    /**
     * When set, this replaces the built-in navigation that bindPosts wires into each item.
     */
    var openPostDetails: ((Booking) -> Unit)? = null
    var onPaySuccess: ((Booking) -> Unit)? = null
    var onDeclineSuccess: ((Booking) -> Unit)? = null

    /**
     * Also used as the action of the connection-error info view that setState shows when there are
     * no posts.
     */
    var onRefresh: (() -> Unit)? = null
    var onEmptyStateActionClick: (() -> Unit)? = null
    var onErrorStateActionClick: (() -> Unit)? = null

    /**
     * A post is kept when it shares at least one tag with this set. For example, {"a"} keeps a
     * post tagged ["a","b"] and drops one tagged ["c"]. An empty set keeps every post.
     */
    var filterTags: Set<String> = emptySet()

    fun showGenericError() = setState(State.GENERIC_ERROR)

    fun showLoading() = setState(State.LOADING)

    /**
     * Disabling hides groupInfo before calling setState, because setState leaves every other view
     * untouched while that group is visible.
     */
    fun setRequiredInfoState(
        isEnabled: Boolean,
        userID: RequiredProfileInfo? = null
    ) {
        if (isEnabled)
            setState(State.REQUIRED_INFO, userID)
        else {
            requireBinding.groupInfo.visibility = View.GONE
            setState(currentState)
        }
    }

    fun showContent() = setState(State.CONTENT)

    fun showConnectionError() = setState(State.CONNECTION_ERROR)

    /**
     * Inflates the layout into this view, binds it, then reads the optional styled attributes. The
     * TypedArray is recycled in finally, even if a read throws.
     */
    init {
        inflate(context, R.layout.layout_posts_view, this)
        binding = LayoutPostsViewBinding.bind(this)

        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(attrs, ResourceIds.attrIds1058, 0, 0)
            try {
                emptyStateTitle = array.getString(5)
                emptyStateDescription = array.getString(4)
                emptyStateActionTitle = array.getString(3)
                showEmptyStateAction = array.getBoolean(10, showEmptyStateAction)

                genericErrorTitle = array.getString(8)
                genericErrorStateDescription = array.getString(7)
                genericErrorActionTitle = array.getString(6)
                showGenericErrorAction = array.getBoolean(11, showGenericErrorAction)

                connectionErrorTitle = array.getString(2)
                connectionErrorStateDescription = array.getString(1)
                connectionErrorActionTitle = array.getString(0)
                showConnectionErrorAction = array.getBoolean(9, showConnectionErrorAction)
            } finally {
                array.recycle()
            }
        }

        requireBinding.tvLpvNetworkErrorStateLabel.setOnClickListener(RefreshClickListener(this))

        // These three are created after the binding exists because they are attached to the
        // RecyclerView just below.
        tracker = VideoPlaybackController(context, VideoPreferences(context), null)
        layoutManager = NpaLinearLayoutManager(context)
        scrollTracker = VisiblePostsMapper(this, tracker, layoutManager)
        val scrollListener = PostsScrollListener(this)
        requireBinding.apply {
            rvLpvRecycler.layoutManager = layoutManager
            rvLpvRecycler.addOnScrollListener(scrollTracker)
            rvLpvRecycler.addOnScrollListener(scrollListener)
            rvLpvRecycler.itemAnimator = DefaultItemAnimator().apply {
                // Turning change animations off makes notifyItemChanged, as called from
                // handleActivityResult, rebind the row in place without a cross-fade.
                supportsChangeAnimations = false
            }
            adapter.n.d = PostSearchFilter
            adapter.itemFilter.itemFilterListener = PostsAdapterCallbacks(this@PostsView)
            // RecyclerView only accepts setHasStableIds while the adapter has no observers, so
            // this call must stay before the adapter is attached on the next line.
            listUpdater.setHasStableIds(true)
            rvLpvRecycler.adapter = listUpdater
            rvLpvRecycler.clipToPadding = false
            // Moves this view's padding onto the list and turns clipping off, so rows scroll
            // through the padded area. The outer padding is then zeroed so it is not applied
            // twice.
            rvLpvRecycler.setPadding(this@PostsView.paddingLeft, this@PostsView.paddingTop, this@PostsView.paddingRight, this@PostsView.paddingBottom)
            this@PostsView.setPadding(0, 0, 0, 0)
            srlLpvRefreshLayout.setOnRefreshListener(PostsRefreshListener(this@PostsView))
        }

        // The palette setter does not run for the initial value, so the default palette is applied
        // here.
        applyPalette()
    }

    /**
     * Configures the info view with the empty-state texts and action. setState calls it for
     * CONTENT with no posts, and bindPosts calls it when an optimistic removal empties the
     * adapter.
     */
    fun bindEmptyState() {
        requireBinding.aivLpvStateInfo.update(
            lottiePath = emptyStatePathToAnimate,
            title = emptyStateTitle,
            description = emptyStateDescription,
            showAction = showEmptyStateAction,
            actionTitle = emptyStateActionTitle
        )
        if (config?.vibrationEnabled == false)
            requireBinding.aivLpvStateInfo.hideAnimation()
        requireBinding.aivLpvStateInfo.onActionClick = {
            onEmptyStateActionClick?.invoke()
        }
    }

    /**
     * The activity is preferred whenever its reference was ever set. If that activity has been
     * collected, nothing is launched and the fragment is not tried.
     */
    fun startActivityForResultFromOwner(intent: Intent, requestCode: Int) {
        if (activityOwner != null) {
            activityOwner?.get()?.startActivityForResult(intent, requestCode)
        } else {
            fragmentOwner?.get()?.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Uses requireBinding, so assigning palette after releaseBinding throws.
     */
    fun applyPalette() {
        requireBinding.srlLpvRefreshLayout.setColorSchemeResources(palette.colorRes())
        requireBinding.mpbLpvLoading.indeterminateDrawable.tintDrawableRes(context, palette.colorRes())
        requireBinding.aivLpvStateInfo.palette = palette
        requireBinding.bLpvInfoRequired.applyPalette(palette)
    }

    fun enableRefresh() {
        refreshEnabled = true
        requireBinding.srlLpvRefreshLayout.isEnabled = true
    }

    fun disableRefresh() {
        refreshEnabled = false
        requireBinding.srlLpvRefreshLayout.isEnabled = false
    }

    /**
     * Only the PostActions subscriptions are disposed here. The tracker stays alive until
     * releaseBinding.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val actions = postActions
        if (actions != null) {
            actions.disposables.dispose()
        }
    }

    /**
     * The local posts shadows the field, so the field keeps the full list. The binding is posted
     * to the view's message queue, so it runs after the current call returns.
     */
    fun applyFilter() {
        val set = filterTags
        val posts = if (set.isNotEmpty()) {
            posts.filter { p ->
                (p.tags intersect set).isNotEmpty()
            }
        } else posts
        post {
            bindPosts(posts)
            adapter.n.filter(null)
            pendingFilter?.let { adapter.itemFilter.filter(it) }
        }
    }

    fun showRefreshingState() {
        requireBinding.srlLpvRefreshLayout.isRefreshing = true
    }

    /**
     * Checks the unfiltered list, not the adapter contents.
     */
    fun hasNoPosts() = posts.isEmpty()

    /**
     * INVISIBLE counts as not visible. setState reads this right after setting the list's
     * visibility, so later steps see the new value.
     */
    fun isListVisible() = requireBinding.rvLpvRecycler.visibility == VISIBLE

    /**
     * Only RESULT_OK results are handled. Request code 201 matches the post-with-payment launch in
     * bindPosts and carries "POST_MODEL", while 2016 carries "POST". Every other code is ignored.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        val post = when (requestCode) {
            2016 -> data?.getParcelableExtra<Booking>("POST")
            201 -> data?.getParcelableExtra<Booking>("POST_MODEL")
            else -> null
        }

        post?.let { p ->
            val item = adapter.n().find { i ->
                i.model.id == p.id
            }
            // A returned post whose id is not in the list is dropped. A match has its model
            // replaced in place and its row rebound.
            if (item != null) {
                item.model = p
                listUpdater.notifyItemChanged(adapter.n().indexOf(item))
            }
        }
    }

    /**
     * Releases the shared player and drops the view binding. After this, every method that reaches
     * requireBinding or binding!! throws.
     */
    fun releaseBinding() {
        tracker.release()
        binding = null
    }

    /**
     * Pauses rather than releases, so playback can resume if the view is reused before
     * releaseBinding.
     */
    fun onViewDestroyed() {
        tracker.pause()
        visibilityListener?.cancelAll()
    }

    /**
     * The order matters: list visibility is set first, and the spinner, refresh and network-label
     * steps then read it through isListVisible. For example, CONNECTION_ERROR with posts keeps the
     * list and shows the network label, while the same state with no posts hides the list and
     * shows the connection-error info view.
     */
    fun setState(state : State?, userID: RequiredProfileInfo? = null) {
        binding!!.let { binding ->
            binding.aivLpvStateInfo.hide()
            binding.mpbLpvLoading.visibility = GONE
            // While the required-info group is shown, the other state views stay as they are
            if (!binding.groupInfo.isVisible()) {
                if (!hasNoPosts() && state != State.GENERIC_ERROR && state != State.REQUIRED_INFO) {
                    binding.rvLpvRecycler.show()
                } else {
                    binding.rvLpvRecycler.visibility = INVISIBLE
                }

                if (hasNoPosts() && state == State.CONTENT) bindEmptyState()

                binding.mpbLpvLoading.visibility = if (!isListVisible() && state == State.LOADING) VISIBLE else GONE

                binding.srlLpvRefreshLayout.isEnabled = refreshEnabled && isListVisible() && mode != SummaryStyle.PREVIEW_SUMMARY

                // The swipe indicator is kept during LOADING so that a reload started by
                // pull-to-refresh keeps showing it.
                if (binding.srlLpvRefreshLayout.isRefreshing && isListVisible()) {
                    if (state != State.LOADING) binding.srlLpvRefreshLayout.isRefreshing = false
                }

                // GENERIC_ERROR fills the info view even when posts exist, because the list was
                // already hidden above for this state.
                if (state == State.GENERIC_ERROR) {
                    binding.aivLpvStateInfo.update(
                        lottiePath = "lottieanimations/spaceman.json",
                        title = genericErrorTitle,
                        description = genericErrorStateDescription,
                        showAction = showGenericErrorAction,
                        actionTitle = genericErrorActionTitle
                    )
                    binding.aivLpvStateInfo.onActionClick = {
                        onErrorStateActionClick?.invoke()
                    }
                }

                if (hasNoPosts() && state == State.CONNECTION_ERROR) {
                    binding.aivLpvStateInfo.update(
                        lottiePath = "lottieanimations/spaceman.json",
                        title = connectionErrorTitle,
                        description = connectionErrorStateDescription,
                        showAction = showConnectionErrorAction,
                        actionTitle = connectionErrorActionTitle
                    )
                    binding.aivLpvStateInfo.onActionClick = {
                        onRefresh?.invoke()
                    }
                }

                binding.tvLpvNetworkErrorStateLabel.visibility =
                    if (isListVisible() && state == State.CONNECTION_ERROR) VISIBLE else GONE

                if (state == State.REQUIRED_INFO) {
                    // The click does nothing when no userID was passed or the persona cannot be
                    // mapped. The screen is started with startActivity, so no result comes back to
                    // handleActivityResult.
                    binding.bLpvInfoRequired.setDebouncedClickListener {
                        // The required info is filled in on the edit-profile screen, for the
                        // cydador that asks for it and the current persona.
                        val cydador = userID ?: return@setDebouncedClickListener
                        val persona = currentPersona.toUserMember() ?: return@setDebouncedClickListener
                        val intent = CydadorDraneLioEditSettingsActivity.newIntent(
                            context,
                            CydadorDraneLioEditSettingsActivity.Configuration.FromPost(cydador, persona))
                        if (activityOwner != null) {
                            activityOwner?.get()?.startActivity(intent)
                        } else {
                            fragmentOwner?.get()?.startActivity(intent)
                        }
                    }
                }
                // While this group is visible, later setState calls skip this whole block. Leaving
                // REQUIRED_INFO therefore needs setRequiredInfoState(false).
                binding.groupInfo.show(state == State.REQUIRED_INFO)
            }
        }
        currentState = state
    }

    fun bindPosts(posts: List<Booking>) {
        // True when the list is already at the top. After the diff, the list scrolls back to the
        // first position so posts inserted above stay in view.
        val needToScrollToFirstItem = !requireBinding.rvLpvRecycler.canScrollVertically(-1)
        val items = posts.map { postModel ->
            createPostItem(postModel).also { item ->
                item.openPostDetails = { post, autoOpen ->
                    val access = post.accessInfo
                    if (access == null || access.isAccessible) {
                        // Locked posts, whose access info is present but not accessible, do
                        // nothing. invoke returns Unit, so the built-in routing below runs only
                        // when the openPostDetails property is null.
                        openPostDetails?.invoke(post) ?: run {
                            val packageManager = context.packageManager
                            // Posts of the issues cydador open the reported issue screen when it is available
                            if (post.cydador.key == "viewissues" &&
                                packageManager.resolveActivity(
                                    Intent("action.launch.viewreportedissue").withAppPackage(context),
                                    PackageManager.MATCH_DEFAULT_ONLY
                                ) != null
                            ) {
                                // A null metadata, unparsable JSON or a missing "caseId" key all
                                // give a null caseId. The last two are logged.
                                val metadata = post.metadata
                                val caseId = if (metadata != null) {
                                    try {
                                        JSONObject(metadata).getString("caseId")
                                    } catch (e: JSONException) {
                                        Logger.error("Failed to get \"caseId\" from metadata: $metadata\n\tCause: ${e.message}")
                                        null
                                    }
                                } else null
                                val configuration = ReportedIssueConfiguration(
                                    caseId,
                                    post.issueItems,
                                    post.cydador.issueSettings.statusSettings,
                                    post.cydador.issueSettings.categorySettings,
                                    post.tags.toSet()
                                )
                                startActivityForResultFromOwner(
                                    Intent("action.launch.viewreportedissue").withAppPackage(context)
                                        .putExtra("arg.viewreportedissue.configuration", configuration),
                                    251
                                )
                            } else {
                                // If the tracker has a playback state for this post, it is
                                // converted to a VideoProgress and passed as the destination's
                                // action.
                                val playback = tracker.getPlaybackState(post.id)
                                val progress = if (playback != null) {
                                    VideoProgress(playback.itemId, playback.tag)
                                } else null
                                val configuration = PostWithPayment.ResolvedDestination(
                                    post.cydador.id,
                                    post.id,
                                    post.reference,
                                    autoOpen,
                                    action = progress
                                )
                                startActivityForResultFromOwner(
                                    Intent("action.launch.postwithpayment").withAppPackage(context)
                                        .putExtra("arg.postwithpayment.configuration", configuration),
                                    201
                                )
                            }
                        }
                    }
                }
                item.pay = { post -> onPaySuccess?.invoke(post) }
                item.decline = { post -> onDeclineSuccess?.invoke(post) }
                // The removed item is looked up by its current index in the adapter, not by the
                // position it had when created.
                item.updatePostOptimistically = {
                    val pos = adapter.n().indexOf(it)
                    adapter.remove(pos)

                    // Show the empty state once the last post has been removed
                    if (adapter.h() == 0) {
                        bindEmptyState()
                    }
                    Unit
                }
            }
        }
        // Computes the diff between the current adapter items and the new ones, applies it, and
        // then dispatches the change notifications to the RecyclerView.
        FastDiffUtil.dispatchUpdates(adapter, FastDiffUtil.calculateAndApplyDiff(adapter, items, ItemDiffCallback(), true))
        if (needToScrollToFirstItem) requireBinding.rvLpvRecycler.scrollToPosition(FIRST_SCROLLED_POSITION)

        // Runs once per view: the first post autoplays only if it has a video. The flag is set
        // even for an empty list, so later binds never autoplay.
        if (!hasBoundInitialPosts) {
            val firstPost = posts.firstOrNull()

            // The key is the first post's id, but only when that post has a non-null image. For
            // example, an image-less first post or an empty list gives null and nothing plays.
            val playbackKey = firstPost?.image?.let {
                firstPost.id
            }

            playbackKey?.let(tracker::play)

            hasBoundInitialPosts = true
        }
    }

    /**
     * An activity owner that is still alive wins. If its reference has been cleared, the fragment
     * is used. With neither available this throws, so an owner setter must run before any bind.
     */
    fun createPostItem(postModel: Booking): PostListItem {
        val activity = activityOwner?.get()

        if (activity != null) {
            return PostListItem(
                persona = currentPersona,
                post = postModel,
                summary = mode,
                allowOpenDraneLio = allowOpenDraneLio,
                allowOpenCydadorProfile = allowOpenCydadorProfile,
                postActions = postActions,
                defaultColor = defaultColor,
                tracker = tracker,
                hasMore = hasMore,
                config = config
            ).apply {
                this.activity = activity
            }
        }

        val fragment = fragmentOwner?.get()

        if (fragment != null) {
            return PostListItem(
                persona = currentPersona,
                post = postModel,
                summary = mode,
                allowOpenDraneLio = allowOpenDraneLio,
                allowOpenCydadorProfile = allowOpenCydadorProfile,
                postActions = postActions,
                defaultColor = defaultColor,
                tracker = tracker,
                hasMore = hasMore,
                config = config
            ).apply {
                this.fragment = fragment
            }
        }
        throw IllegalArgumentException("PostsView can't be used without passed owner Activity or fragment")
    }

    enum class SummaryStyle { NORMAL_SUMMARY, PREVIEW_SUMMARY }

    enum class State { CONTENT, LOADING, GENERIC_ERROR, CONNECTION_ERROR, REQUIRED_INFO }

    /**
     * Stores the fragment as owner before delegating. activityOwner is not cleared, so a view that
     * once had an activity still prefers it.
     */
    fun setPostsFromFragment(
        persona: Conversation? = null,
        posts: List<Booking>?,
        fragment: Fragment,
        postActions: PostActions? = null,
        hasMore: Boolean = true,
        listener: VideoPollManager,
        config: AppSettings?
    ) {
        fragmentOwner = WeakReference(fragment)
        setPostsData(
            persona = persona,
            posts = posts,
            postActions = postActions,
            hasMore = hasMore,
            listener = listener,
            config = config
        )
    }

    /**
     * Stores the activity as owner before delegating, so createPostItem can attach it to every new
     * item.
     */
    fun setPostsForActivity(
        persona: Conversation? = null,
        posts: List<Booking>?,
        activity: BaseActivity,
        postActions: PostActions? = null,
        hasMore: Boolean = true,
        listener: VideoPollManager,
        config: AppSettings?
    ) {
        activityOwner = WeakReference(activity)
        setPostsData(
            persona = persona,
            posts = posts,
            postActions = postActions,
            hasMore = hasMore,
            listener = listener,
            config = config
        )
    }

    /**
     * A null posts argument becomes an empty list, and the CONTENT state then shows the empty
     * state. With filterTags set, the binding is posted, so setState runs before the filtered
     * items arrive.
     */
    fun setPostsData(
        persona: Conversation?,
        posts: List<Booking>?,
        postActions: PostActions?,
        hasMore: Boolean,
        listener: VideoPollManager,
        config: AppSettings?
    ) {
        this.posts = posts ?: ArrayList()
        this.postActions = postActions
        currentPersona = persona
        this.hasMore = hasMore
        visibilityListener = listener
        this.config = config

        if (filterTags.isNotEmpty()) applyFilter()
        else bindPosts(this.posts)

        setState(State.CONTENT)

        // Autoplay of the most visible item and the poll sync only run when the layout manager
        // reports visible positions at this moment.
        visiblePosts?.let { posts ->
            val url = scrollTracker.findMostVisibleUrl(binding!!.rvLpvRecycler)
            if (url != null) {
                tracker.requestSubject.onNext(url)
                tracker.play(url)
            }
            listener.syncPolls(ArrayList(posts))
        }
    }

    companion object {
        /**
         * The position bindPosts scrolls to when the list was at the top before a bind.
         */
        const val FIRST_SCROLLED_POSITION = 0
    }
}
