/*
 * Shows the home feed: a horizontal filter bar of communities above a posts view, both driven by
 * FeedViewModel2. injectComponent must run before viewModel is first read, because the lazy
 * delegate builds the view model from viewModelFactory, which only injectComponent assigns.
 * onViewCreated wires the toolbar back button, the filter bar's sort and click callbacks and the
 * posts view's refresh, error and empty actions. It then observes each LiveData of the view model
 * so that the views follow its state. The lifecycle overrides pass activity results, pause, resume
 * and view teardown on to the posts view.
 */
package app.feed3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.domain.usecase.notifications.ObserveMemberOnlyNotificationCountUseCase
import com.cydador.android.ui.main.homefeed.HomeFeedActivity
import com.vitastudent.my.R
import app.callbacks.StringCallback
import app.calendar.tintDrawableRes
import ey.Schedulers
import clock.Clock
import app.links.LinkConfig
import iz.h_2
import ui.filterbar.FilterBarAdapter
import app.query.ItemLoader
import app.cards.draft.CardDraft
import app.persona.PersonaRepository
import app.posts.actions.FetchProvider
import app.posts.actions.PostActions
import app.posts.actions.VideoPollManager
import app.posts2.PostFeedType
import app.main.tabs.BaseNotificationsFragment
import app.sync2.CacheDatabaseHolder
import app.ui2.visible
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.ProfileLoader
import app.billing.QueryDispatcher
import app.billing.StatusSource
import app.binding2.FragmentHomeFeedBinding
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.sync3.Syncer
import x00.Logger
import app.post2.ApiClient
import app.post2.PayloadHolderA
import app.post2.PayloadHolderB
import app.post2.PayloadHolderD
import app.post2.PostQueryFactory
import app.post2.PostStateUseCase
import app.post2.RequestPipeline
import app.post2.ResponseHolder
import app.error.ApiHolder
import app.component.AppComponent
import app.avatar.AvatarRepository
import userops.ProfileStreamSource
import posts.PostActionsConverter
import app.feed3.FeedViewModel2.CydadorUiState

class HomeFeedFragment : BaseNotificationsFragment<FeedViewModel2, FragmentHomeFeedBinding>() {

    /**
     * The adapter is created with the fragment, so it outlives each view; onViewCreated attaches
     * it to the new RecyclerView and replaces its callbacks every time the view is recreated.
     */
    val feedAdapter = FilterBarAdapter()
    /**
     * Receives an empty string when the empty-state action is clicked; while it is null, that
     * click does nothing.
     */
    var navigator: StringCallback? = null

    /**
     * Assigned only in injectComponent; reading viewModel before then throws
     * UninitializedPropertyAccessException from the lazy block.
     */
    lateinit var viewModelFactory: FeedViewModel2.FeedViewModelFactory
    lateinit var postsPresenter: VideoPollManager
    /**
     * ViewModelProvider scoped to this fragment hands back an existing FeedViewModel2 if one is
     * stored, so the factory builds one only when none exists yet.
     */
    override val viewModel: FeedViewModel2 by lazy {
        ViewModelProvider(this, viewModelFactory).get(FeedViewModel2::class.java)
    }

    /**
     * Inflates without attaching to the parent (attachToRoot is false) and binds the generated
     * binding to the inflated root view.
     */
    override fun inflateBinding(inflater: LayoutInflater, rootView: ViewGroup?) =
        FragmentHomeFeedBinding::bind.invoke(
            inflater.inflate(R.layout.fragment_home_feed, rootView, false)
        )
    /**
     * The !! throws a NullPointerException whenever binding is null, so this must only be read
     * while the view exists.
     */
    override val bindingViews get() = binding!!.toolbar
    override fun getLayoutId(): Int = R.layout.fragment_home_feed

    /**
     * Every wrapper passed in is created fresh here, so this fragment gets its own
     * PersonaRepository and AvatarRepository instances rather than shared ones.
     */
    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        postsPresenter = VideoPollManager(
            userRepository = PayloadHolderA(appComponent.userRepository),
            personaRepository = PersonaRepository(),
        )
        // The PostActions.Factory arguments are positional, so reordering them passes a service to
        // the wrong parameter; several LookupRequest, QueryDispatcher and PostQueryFactory
        // instances differ only by position or integer argument.
        viewModelFactory = FeedViewModel2.FeedViewModelFactory(
            CacheDatabaseHolder(appComponent.database),
            ItemLoader.Dependencies(
                appComponent.downloader,
                appComponent.navigator,
                appComponent.connectivityMonitor,
                appComponent.database,
            ),
            PostActions.Factory(
                PersonaRepository(),
                QueryDispatcher(appComponent.userRepository, 2),
                QueryDispatcher(appComponent.userRepository, 4),
                PayloadHolderD(appComponent.userRepository),
                RequestPipeline(appComponent.userRepository),
                PayloadHolderB(appComponent.userRepository),
                ResponseHolder(appComponent.userRepository),
                PostQueryFactory(appComponent.userRepository, 6),
                LookupRequest(appComponent.userRepository),
                ApiHolder(appComponent.userRepository),
                Syncer(appComponent.connectivityMonitor),
                LookupRequest(appComponent.userRepository),
                StatusSource(appComponent.clipboardHelper),
                ActionDispatcher(appComponent.networkClient, appComponent.pollRepository),
                PostStateUseCase(appComponent.userRepository),
                appComponent.downloader,
                ProfileLoader(appComponent.clipboardHelper, appComponent.scheduler),
                CydadorLookup(appComponent.connectivityMonitor),
                PostQueryFactory(appComponent.userRepository, 0),
                PostQueryFactory(appComponent.userRepository, 1),
                LookupRequest(appComponent.userRepository),
                ApiClient(
                    CydadorFetcher(appComponent.connectivityMonitor),
                    appComponent.userRepository,
                ),
                QueryDispatcher(appComponent.userRepository, 5),
                FetchProvider(appComponent.context),
                AvatarRepository(LinkConfig(), Clock(appComponent.workManager)),
            ),
            appComponent.fileStore,
            appComponent.downloader,
            PersonaRepository(),
            ProfileStreamSource(appComponent.questionRepository),
            ObserveMemberOnlyNotificationCountUseCase(
                PostActionsConverter(appComponent.permissionChecker),
                appComponent.shareHelper,
            ),
            AvatarRepository(LinkConfig(), Clock(appComponent.workManager)),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button shows only when the host is HomeFeedActivity, where a click finishes
        // that activity; in any other host it is GONE and takes no layout space.
        if (activity is HomeFeedActivity) {
            (bindingViews.backButton as ImageButton).visible()
            (bindingViews.backButton as ImageButton).drawable.tintDrawableRes(requireContext(), R.color.main_toolbar_icons)
            (bindingViews.backButton as ImageButton).setOnClickListener { activity?.finish() }
        } else {
            (bindingViews.backButton as ImageButton).visibility = View.GONE
        }

        // Both empty-state texts embed the plural community noun; the action title passes it
        // through h_2.n first.
        binding!!.pvHffPosts.emptyStateDescription =
            getString(R.string.homefeed_state_empty_description, getString(R.string.community_noun_plural))
        binding!!.pvHffPosts.emptyStateActionTitle =
            getString(R.string.homefeed_state_empty_action, h_2.n(getString(R.string.community_noun_plural)))

        // The feed to load follows the order currently held by the adapter
        feedAdapter.onSortChanged = { _ ->
            when (feedAdapter.sortOrder) {
                // Any sort order other than these two falls into the else branch and loads
                // nothing.
                FilterBarAdapter.SortOrder.MOST_RECENT -> viewModel.switchToTimeline()
                FilterBarAdapter.SortOrder.TRENDING -> {
                    val feedViewModel = viewModel
                    Logger.instance.debug("Load trending posts")
                    // Disposing only when leaving the timeline cancels that load before the type
                    // flips to trending; when the type is already trending, the running load is
                    // left alone.
                    if (feedViewModel.timelineType == PostFeedType.TIMELINE) {
                        feedViewModel.loadDisposable?.dispose()
                    }
                    feedViewModel.timelineType = PostFeedType.TRENDING
                    // The flag is set before syncFeed runs, so a failed first sync still counts as
                    // loaded. Later trending selections then call loadPosts instead of syncing
                    // again.
                    if (!feedViewModel.hasPendingRefresh) {
                        feedViewModel.hasPendingRefresh = true
                        feedViewModel.syncFeed()
                    } else {
                        feedViewModel.loadPosts()
                    }
                }
                else -> {}
            }
        }
        // The second click argument is ignored.
        feedAdapter.onItemClick = { community, _ ->
            val feedViewModel = viewModel
            if (community.needsRefresh) {
                // The loading state is set first, so the UI shows progress while the storage-list
                // lookup runs on Schedulers.c; CydadorLoadedConsumer or SyncErrorConsumer later
                // replaces it.
                feedViewModel.cydadorStateLiveData.value = CydadorUiState(loading = true)
                // The clicked padoq is looked up again among the user's padoqs: a hidden one is
                // still pending, the others open.
                val subscription = feedViewModel.dataSource.database.getStorageList()
                    .map(CydadorFinder(community))
                    .subscribeOn(Schedulers.c)
                    .subscribe(CydadorLoadedConsumer(feedViewModel, community), SyncErrorConsumer(feedViewModel))
                // The subscription is held by the view model's disposables, not the view. It can
                // outlive this view and still post to cydadorStateLiveData.
                feedViewModel.disposables.add(subscription)
            } else {
                // A community that needs no refresh is published at once, with no loading state.
                feedViewModel.cydadorStateLiveData.value = CydadorUiState(cydador = community)
            }
        }

        (bindingViews.padoqsList as RecyclerView).apply {
            // A horizontal list, not reversed; the fragment context is non-null while the view is
            // being created.
            layoutManager = LinearLayoutManager(this@HomeFeedFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = feedAdapter
        }

        // Pull-to-refresh and the error-state action both run the same full sync.
        binding!!.pvHffPosts.onRefresh = { viewModel.syncFeed() }
        binding!!.pvHffPosts.onErrorStateActionClick = { viewModel.syncFeed() }
        binding!!.pvHffPosts.onEmptyStateActionClick = { navigator?.deliver("") }

        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and not added twice when the view is recreated; each gets this fragment.
        viewModel.stateLiveData.observe(viewLifecycleOwner, PostsListObserver(this))
        viewModel.selectedCydador.observe(viewLifecycleOwner, ItemUpdateObserver(this))
        viewModel.combinedPostsLiveData.observe(viewLifecycleOwner, PostsObserver(this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.syncStatusLiveData.observe(viewLifecycleOwner, PostsRefreshObserver(this))
        viewModel.cydadorStateLiveData.observe(viewLifecycleOwner, ScreenStateObserver(this))
    }

    /**
     * Super runs first; the posts view below still receives every result, request 291 included.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 291 that carries a "CYDADOR_MODEL" extra changes the
        // selected community. A missing extra is ignored.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            // If data is null, the safe call yields null and the selection stays unchanged.
            val community = data?.getParcelableExtra<CardDraft>("CYDADOR_MODEL")
            if (community != null) {
                viewModel.selectedCydador.value = community
            }
        }
        binding!!.pvHffPosts.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The posts view is released before super runs, while binding is still non-null for the !!
     * access.
     */
    override fun onDestroyView() {
        binding!!.pvHffPosts.releaseBinding()
        super.onDestroyView()
    }

    /**
     * Each pause tells the posts view its view is destroyed, and the next onResume resubmits its
     * visible posts, so the two act as a pair across every pause and resume.
     */
    override fun onPause() {
        super.onPause()
        binding!!.pvHffPosts.onViewDestroyed()
    }

    override fun onResume() {
        super.onResume()
        // When visibilityListener is null, nothing is restarted; otherwise the posts in view are
        // reported as seen again.
        binding!!.pvHffPosts.let { posts -> posts.visiblePosts?.let { posts.visibilityListener?.submitVisible(it) } }
    }
}
