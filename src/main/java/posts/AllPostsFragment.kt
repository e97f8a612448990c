/*
 * Shows the posts for a CardDraft passed as an argument, after wiring its own dependencies by
 * hand. injectComponent pulls each dependency from AppComponent, failing on null. It builds the
 * posts view model factory, the post callbacks and the activity feed view model factory. initViews
 * asks the view model to load posts for the card, and shouldShowPost decides for each post whether
 * it appears. Views are found through a per-fragment id cache that is emptied when the view is
 * destroyed.
 */
package posts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.avatar.AvatarRepository
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.ProfileLoader
import app.billing.QueryDispatcher
import app.billing.StatusSource
import app.booking2.Booking
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import app.error.ApiHolder
import app.feed2.BasePostsFragment
import app.feed2.FeedViewModel
import app.feed2.PostsViewModel
import app.links.LinkConfig
import app.links.LinkHost
import app.model14.Visibility
import app.persona.PersonaRepository
import app.post2.ApiClient
import app.post2.FilteredPostObserver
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
import app.query.QueryService
import app.sync3.Syncer
import app.util.Helpers as Checks
import app.work2.WorkObserver
import clock.Clock
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R
import java.util.Objects
import java.util.regex.Pattern

/**
 * Message of the NullPointerException thrown by Objects.requireNonNull whenever one of the
 * AppComponent getters below returns null.
 */
private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"

/**
 * Post list for the item passed in the "CYDADOR_MODEL" argument. Only posts with verified rooms are
 * shown.
 */
class AllPostsFragment : BasePostsFragment() {

    // Views looked up by id, kept until the view is destroyed
    var viewCache: HashMap<Int, View?>? = null

    /**
     * A missing bundle or missing key throws IllegalArgumentException. A key present with a null
     * value passes the check, and the resulting null CardDraft is handed to loadPosts.
     */
    override fun initViews() {
        val arguments = arguments
        if (arguments == null || !arguments.containsKey("CYDADOR_MODEL")) {
            throw IllegalArgumentException(
                "You can't open AllPostsViewFragment without specified " + "any of CydadorModel or PersonaModel objects"
            )
        }
        val model = viewModel
        val card = arguments.getParcelable<CardDraft>("CYDADOR_MODEL")
        model.loadPosts(card)
    }

    override fun shouldShowPost(post: Booking): Boolean {
        val member = post.rooms
        // Comparing with true makes both a null rooms and a null isVerified count as not verified.
        return member?.isVerified == true
    }

    /**
     * Builds the object graph by hand. Every dependency is read from the component, and the
     * objects built from them are created fresh here, not shared with other screens. The method's
     * results are the three fields viewModelFactory, postsCallbacks and activityViewModelFactory.
     */
    override fun injectComponent(fragment: FragmentActivity, component: AppComponent) {
        Checks.checkBuilderRequirement(component, AppComponent::class.java)
        val context = Objects.requireNonNull(component.context, NULL_COMPONENT_METHOD)
        val resourceProvider = LinkHost(context, 0)
        val fetchErrorHandler = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        val fetchPostsApi = Objects.requireNonNull(component.userRepository, NULL_COMPONENT_METHOD)
        val fetchContentApi = Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD)
        val fetchStorageApi = Objects.requireNonNull(component.database, NULL_COMPONENT_METHOD)
        // Combines the error handler, posts API, connectivity monitor and database into the
        // filtered post source, which cydadorFetcher wraps below.
        val fetchPostsUseCase = FilteredPostObserver(fetchErrorHandler, fetchPostsApi, fetchContentApi, fetchStorageApi)
        val cydadorContentApi = Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD)
        // The fetcher and the post actions each get their own settings cache and AvatarRepository
        // rather than sharing one.
        val cydadorSettingsCache = LinkConfig()
        val cydadorAccountSource = Objects.requireNonNull(component.workManager, NULL_COMPONENT_METHOD)
        // This Clock and actionsConfigSource below both wrap the same workManager from the
        // component. Only the LinkConfig caches and the Clock wrappers are separate.
        val cydadorConfigSource = Clock(cydadorAccountSource)
        val cydadorAvatarRepository = AvatarRepository(cydadorSettingsCache, cydadorConfigSource)
        val cydadorFetcher = QueryService(fetchPostsUseCase, cydadorContentApi, cydadorAvatarRepository)
        // This method creates four separate PersonaRepository instances: this one for the post
        // actions, and one each for the video poll manager, the feed view model and the work
        // observer.
        val personaRepository = PersonaRepository()
        val postsApi = Objects.requireNonNull(component.userRepository, NULL_COMPONENT_METHOD)
        val contentApi = Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD)
        val configApi = Objects.requireNonNull(component.clipboardHelper, NULL_COMPONENT_METHOD)
        // QueryDispatcher, PostQueryFactory and LookupRequest are each built several times over
        // the same posts API. The numbered variants differ only in the integer passed in. The
        // three LookupRequest instances are built identically but kept as separate objects.
        val postsApiCall = QueryDispatcher(postsApi, 2)
        val postsApiCallMode4 = QueryDispatcher(postsApi, 4)
        val pinPostUseCase = PayloadHolderD(postsApi)
        val unpinPostUseCase = RequestPipeline(postsApi)
        val likePostUseCase = PayloadHolderB(postsApi)
        val unlikePostUseCase = ResponseHolder(postsApi)
        val updatePostUseCaseMode6 = PostQueryFactory(postsApi, 6)
        val postsApiQueryMode5 = LookupRequest(postsApi)
        val votePollUseCase = ApiHolder(postsApi)
        val syncContentUseCase = Syncer(contentApi)
        val postsApiQuery = LookupRequest(postsApi)
        val collectionCall = StatusSource(configApi)
        val mediaAttachmentCall = ActionDispatcher(
            Objects.requireNonNull(component.networkClient, NULL_COMPONENT_METHOD),
            Objects.requireNonNull(component.pollRepository, NULL_COMPONENT_METHOD)
        )
        val deletePostUseCase = PostStateUseCase(postsApi)
        val actionsErrorHandler = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        val catalogCall = ProfileLoader(configApi, Objects.requireNonNull(component.scheduler, NULL_COMPONENT_METHOD))
        val contentQuery = CydadorLookup(contentApi)
        val updatePostUseCase = PostQueryFactory(postsApi, 0)
        val updatePostUseCaseMode1 = PostQueryFactory(postsApi, 1)
        val postsApiQueryMode2 = LookupRequest(postsApi)
        val reportContentCall = CydadorFetcher(contentApi)
        val reportPostUseCase = ApiClient(reportContentCall, postsApi)
        val postsApiCallMode5 = QueryDispatcher(postsApi, 5)
        val shareHelper = FetchProvider(Objects.requireNonNull(component.context, NULL_COMPONENT_METHOD))
        val actionsSettingsCache = LinkConfig()
        val actionsConfigSource = Clock(cydadorAccountSource)
        val actionsAvatarRepository = AvatarRepository(actionsSettingsCache, actionsConfigSource)
        // Arguments are positional, and several share a type (QueryDispatcher, LookupRequest,
        // PostQueryFactory). Swapping two of them still compiles but wires the wrong instance.
        val postActionsFactory = PostActions.Factory(
            personaRepository, postsApiCall, postsApiCallMode4, pinPostUseCase, unpinPostUseCase,
            likePostUseCase, unlikePostUseCase, updatePostUseCaseMode6, postsApiQueryMode5, votePollUseCase,
            syncContentUseCase, postsApiQuery, collectionCall, mediaAttachmentCall, deletePostUseCase,
            actionsErrorHandler, catalogCall, contentQuery, updatePostUseCase, updatePostUseCaseMode1,
            postsApiQueryMode2, reportPostUseCase, postsApiCallMode5, shareHelper, actionsAvatarRepository
        )
        val contentStream = PagedCydadorFetcher(contentApi)
        // The posts view model factory gets the link host, the filtered fetcher, the post actions
        // factory and a paged content stream over the connectivity monitor.
        viewModelFactory = PostsViewModel.PostsViewModelFactory(resourceProvider, cydadorFetcher, postActionsFactory, contentStream)
        val observePostUseCase = PayloadHolderA(postsApi)
        val updatesPersonaRepository = PersonaRepository()
        // postsCallbacks gets a VideoPollManager built on its own post observer and persona
        // repository.
        postsCallbacks = VideoPollManager(observePostUseCase, updatesPersonaRepository)
        val feedContext = Objects.requireNonNull(component.context, NULL_COMPONENT_METHOD)
        val feedResourceProvider = LinkHost(feedContext, 0)
        val feedPersonaRepository = PersonaRepository()
        val feedErrorHandler = Objects.requireNonNull(component.downloader, NULL_COMPONENT_METHOD)
        val uploaderContext = Objects.requireNonNull(component.context, NULL_COMPONENT_METHOD)
        val workScheduler = Objects.requireNonNull(component.dispatcher, NULL_COMPONENT_METHOD)
        val uploaderPostsApi = Objects.requireNonNull(component.userRepository, NULL_COMPONENT_METHOD)
        val uploaderPersonaRepository = PersonaRepository()
        // The work observer gets its context, dispatcher and posts API read again from the
        // component, plus its own persona repository.
        val workObserver = WorkObserver(uploaderContext, workScheduler, uploaderPostsApi, uploaderPersonaRepository)
        val feedContentCall = CydadorFetcher(Objects.requireNonNull(component.connectivityMonitor, NULL_COMPONENT_METHOD))
        // The activity feed factory shares no object built in this method with the posts factory.
        // Only objects returned by the component can be common to both.
        activityViewModelFactory = FeedViewModel.Factory(feedResourceProvider, feedPersonaRepository, feedErrorHandler, workObserver, feedContentCall)
        // Configuration values are evaluated here but their results are not used
        "production" == "production"
        val pattern = Checks.nullIfEmpty("")
        if (pattern != null) {
            Pattern.compile(pattern)
        }
        Checks.nullIfEmpty("")
        val visibility = Visibility.PRIVATE
        val separated = Checks.nullIfEmpty("")
        if (separated != null) {
            separated.split(",")
        }
    }

    /**
     * The empty-state text, with the singular community noun filled in, is set on the PostsView
     * before super.onViewCreated runs. The lookup succeeds here because getView already returns
     * the new view, but a missing PostsView would fail the non-null cast.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findCachedViewById(R.id.pv_fpv_posts) as PostsView)
            .emptyStateDescription =
                getString(
                    R.string.my_posts_state_empty_description_all,
                    getString(R.string.community_noun_singular)
                )
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewCleared() {
        val cache = viewCache
        // Emptying the cache makes the next view's lookups find its own views rather than views
        // from the destroyed layout.
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so any teardown in the base class happens first.
        onViewCleared()
    }

    /**
     * Creates the map on first use and returns the cached view for id, or looks it up in the
     * current root on a miss. Returns null while no view exists. An id that is not found is stored
     * as null, which counts as a miss, so it is looked up again on every call.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
