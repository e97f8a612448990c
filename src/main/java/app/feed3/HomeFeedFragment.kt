package app.feed3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.q_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydador.android.domain.usecase.notifications.ObserveMemberOnlyNotificationCountUseCase
import com.cydador.android.ui.main.homefeed.HomeFeedActivity
import com.vitastudent.my.R
import app.callbacks.StringCallback
import app.calendar.tintDrawableRes
import ey.Schedulers
import f.Clock
import app.links.LinkConfig
import iz.h_2
import ui.filterbar.FilterBarAdapter
import app.query.ItemLoader
import app.cards.draft.CardDraft
import mu.PersonaRepository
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
import app.cydador.repository.CommunityFetcher
import app.cydador.repository.CommunityLookup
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
import we.AvatarRepository
import userops.ProfileStreamSource
import u1.PostActionsConverter

class HomeFeedFragment : BaseNotificationsFragment<FragmentHomeFeedBinding, FeedViewModel>() {

    val feedAdapter = FilterBarAdapter()
    var navigator: StringCallback? = null

    lateinit var viewModelFactory: FeedViewModel.FeedViewModelFactory
    lateinit var postsPresenter: VideoPollManager
    /**
     * Reads viewModelFactory on first access, so injectComponent must have run before anything
     * touches viewModel. Otherwise the lateinit throws.
     */
    override val viewModel: FeedViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FeedViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, rootView: ViewGroup) =
        FragmentHomeFeedBinding::bind.invoke(
            inflater.inflate(R.layout.fragment_home_feed, rootView, false)
        )
    override val bindingViews get() = binding.toolbar
    override fun getLayoutId(): Int = R.layout.fragment_home_feed

    /**
     * Builds the presenter and the view-model factory. Both are lateinit and must be assigned here
     * before onViewCreated reads them.
     */
    override fun injectComponent(activity: q_2, appComponent: AppComponent) {
        postsPresenter = VideoPollManager(
            userRepository = PayloadHolderA(appComponent.userRepository),
            personaRepository = PersonaRepository(),
        )
        viewModelFactory = FeedViewModel.FeedViewModelFactory(
            fileStore = CacheDatabaseHolder(appComponent.database),
            apiClient = ItemLoader.Dependencies(
                downloader = appComponent.downloader,
                gdprRepository = appComponent.navigator,
                connectionPreferences = appComponent.connectivityMonitor,
                database = appComponent.database,
            ),
            changeQueryProvider = PostActions.Factory(
                personaRepository = PersonaRepository(),
                unpostProvider = QueryDispatcher(
                    userRepository = appComponent.userRepository,
                    networkStatus = 2
                ),
                votePostProvider = QueryDispatcher(
                    userRepository = appComponent.userRepository,
                    networkStatus = 4,
                ),
                keyHolder = PayloadHolderD(appComponent.userRepository),
                statusFetcher = RequestPipeline(appComponent.userRepository),
                downloadResultProcessor = PayloadHolderB(appComponent.userRepository),
                sendActionUseCase = ResponseHolder(appComponent.userRepository),
                storeUtility = PostQueryFactory(appComponent.userRepository, 6),
                requestFactory = LookupRequest(appComponent.userRepository, 5),
                apiHolder = ApiHolder(appComponent.userRepository),
                syncer = Syncer(appComponent.connectivityMonitor),
                cardDraftRepository = LookupRequest(appComponent.userRepository, 0),
                titleStyleData = StatusSource(appComponent.clipboardHelper, 1),
                networkClient = ActionDispatcher(
                    userRepository = appComponent.userRepository,
                    networkClient = appComponent.networkClient,
                ),
                postStateUseCase = PostStateUseCase(appComponent.userRepository),
                downloader = appComponent.downloader,
                profileLoader = ProfileLoader(appComponent.clipboardHelper, appComponent.scheduler),
                httpsPreferences = CommunityLookup(appComponent.connectivityMonitor, 0),
                cardDraftMapper = PostQueryFactory(appComponent.userRepository, 0),
                cardExtractor = PostQueryFactory(appComponent.userRepository, 1),
                cardRepository = LookupRequest(appComponent.userRepository, 2),
                vaultStore = ApiClient(
                    CommunityFetcher(appComponent.connectivityMonitor, 1),
                    appComponent.userRepository,
                ),
                configRepository = QueryDispatcher(appComponent.userRepository, 5),
                screenStateReceiver = FetchProvider(appComponent.context),
                backendManager = AvatarRepository(
                    credentialHelper = LinkConfig(),
                    eventTracker = Clock(appComponent.workManager),
                ),
            ),
            guestToolDraftRepositoryProvider = appComponent.fileStore,
            guestFactoryProvider = appComponent.downloader,
            restoreCreatorDataUseCaseProvider = PersonaRepository(),
            guestESimRepositoryProvider = ProfileStreamSource(appComponent.questionRepository),
            accountRepository = ObserveMemberOnlyNotificationCountUseCase(
                eventFactory = PostActionsConverter(appComponent.permissionChecker),
                userCustomPremiumRepository = appComponent.shareHelper,
            ),
            experimentLoader = AvatarRepository(
                credentialHelper = LinkConfig(),
                eventTracker = Clock(appComponent.workManager),
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button shows only when the host is HomeFeedActivity, and tapping it closes that
        // activity. In any other host it is removed from layout.
        if (activity is HomeFeedActivity) {
            bindingViews.backButton.visible()
            bindingViews.backButton.drawable.tintDrawableRes(requireContext(), R.color.main_toolbar_icons)
            bindingViews.backButton.setOnClickListener { activity?.finish() }
        } else {
            bindingViews.backButton.visibility = View.GONE
        }

        // Both empty-state texts take the plural community noun. The action title runs it through
        // h_2.n first.
        binding.pvHffPosts.setEmptyStateDescription(
            getString(R.string.homefeed_state_empty_description, getString(R.string.community_noun_plural)))
        binding.pvHffPosts.setEmptyStateActionTitle(
            getString(R.string.homefeed_state_empty_action, h_2.n(getString(R.string.community_noun_plural))))

        // The feed to load follows the order currently held by the adapter
        feedAdapter.onSortChanged = { _ ->
            when (feedAdapter.sortOrder) {
                FilterBarAdapter.SortOrder.MOST_RECENT -> viewModel.loadMostRecent()
                // Switching to trending disposes the timeline subscription only when the current
                // feed is the timeline, so its updates stop reaching the trending list.
                FilterBarAdapter.SortOrder.TRENDING -> {
                    val feedViewModel = viewModel
                    Logger.instance.debug("Load trending posts")
                    if (feedViewModel.feedType == PostFeedType.TIMELINE) {
                        feedViewModel.timelineSubscription?.dispose()
                    }
                    feedViewModel.feedType = PostFeedType.TRENDING
                    // The flag is set before syncFeed runs, so a failed first sync still counts as
                    // loaded. Later trending selections then call reloadPosts instead of syncing
                    // again.
                    if (!feedViewModel.isTrendingLoaded) {
                        feedViewModel.isTrendingLoaded = true
                        feedViewModel.syncFeed()
                    } else {
                        feedViewModel.reloadPosts()
                    }
                }
                else -> {}
            }
        }
        // A community flagged needsRefresh has its membership worked out again. Otherwise it is
        // published as it is, with no membership value.
        feedAdapter.onItemClick = { community, _ ->
            val feedViewModel = viewModel
            if (community.needsRefresh) {
                // Publishes a loading state first so the toolbar shows progress until the lookup
                // finishes.
                feedViewModel.communityStateLiveData.j(FeedViewModel.CommunityState(isLoading = true))
                // Membership here means the freshly loaded list contains the clicked community,
                // judged by equality.
                val subscription = feedViewModel.communityRepository.loadCommunities()
                    .n { communities -> communities.contains(community) }
                    .w(Schedulers.c)
                    .u(
                        { isMember ->
                            feedViewModel.communityStateLiveData.j(
                                FeedViewModel.CommunityState(community = community, isMember = isMember))
                        },
                        { error ->
                            feedViewModel.communityStateLiveData.j(FeedViewModel.CommunityState(error = error))
                        }
                    )
                // The subscription is held by the view model's disposables, not the view. It can
                // outlive this view and still post to communityStateLiveData.
                feedViewModel.disposables.b(subscription)
            } else {
                feedViewModel.communityStateLiveData.j(FeedViewModel.CommunityState(community = community))
            }
        }

        binding.toolbar.communitiesList.apply {
            layoutManager = LinearLayoutManager(this@HomeFeedFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = feedAdapter
        }

        // Pull-to-refresh and the error-state retry both trigger a full sync.
        binding.pvHffPosts.setOnRefresh { viewModel.syncFeed() }
        binding.pvHffPosts.setOnErrorStateActionClick { viewModel.syncFeed() }
        // Does nothing when no navigator has been set.
        binding.pvHffPosts.setOnEmptyStateActionClick { navigator?.deliver("") }

        // Observers are tied to viewLifecycleOwner, so they detach in onDestroyView. A recreated
        // view does not stack duplicates.
        viewModel.stateLiveData.f(viewLifecycleOwner) { state ->
            binding.pvHffPosts.render(state, postsPresenter)
        }
        viewModel.selectedCommunity.f(viewLifecycleOwner) { community ->
            feedAdapter.setSelected(community)
        }
        viewModel.combinedPostsLiveData.f(viewLifecycleOwner) { posts ->
            binding.pvHffPosts.setPosts(posts)
        }
        viewModel.loadingLiveData.f(viewLifecycleOwner) { isLoading ->
            binding.pvHffPosts.setLoading(isLoading)
        }
        viewModel.errorLiveData.f(viewLifecycleOwner) { error ->
            binding.pvHffPosts.showError(error)
        }
        viewModel.syncStatusLiveData.f(viewLifecycleOwner) { isSyncing ->
            binding.pvHffPosts.setRefreshing(isSyncing)
        }
        viewModel.communityStateLiveData.f(viewLifecycleOwner) { state ->
            bindingViews.showCommunityState(state)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 291 that carries a "CYDADOR_MODEL" extra changes the
        // selected community. A missing extra is ignored.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            val community = data?.getParcelableExtra<CardDraft>("CYDADOR_MODEL")
            if (community != null) {
                viewModel.selectedCommunity.l(community)
            }
        }
        // Every result is also forwarded to the posts view, including request 291.
        binding.pvHffPosts.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while binding can still be read.
        binding.pvHffPosts.releaseBinding()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with restartAll in onResume. Pausing stops the posts view's visibility handling,
        // and resuming restarts it.
        binding.pvHffPosts.onViewDestroyed()
    }

    override fun onResume() {
        super.onResume()
        // When visibilityListener is null, nothing is restarted.
        binding.pvHffPosts.visibilityListener?.restartAll()
    }
}
