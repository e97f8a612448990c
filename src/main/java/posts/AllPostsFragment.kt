package posts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.q_2
import app.avatar.AvatarRepository
import app.booking2.Booking
import app.cards.draft.CardDraft
import app.checks.Checks
import app.component.AppComponent
import app.config.RemoteConfigSource
import app.content.ContentCall
import app.content.ContentQuery
import app.content.ContentStream
import app.feed2.BasePostsFragment
import app.feed2.FeedViewModel
import app.feed2.InjectionHelper
import app.feed2.PostsViewModel
import app.model14.Visibility
import app.cydador.repository.CydadorFetcher
import app.persona.PersonaRepository
import app.post.poll.VotePollUseCase
import app.post.requests.CatalogCall
import app.post.requests.CollectionCall
import app.post.requests.MediaAttachmentCall
import app.post.requests.PostsApiCall
import app.post.requests.PostsApiQuery
import app.post.sync.SyncContentUseCase
import app.post.usecase.DeletePostUseCase
import app.post.usecase.FetchPostsUseCase
import app.post.usecase.LikePostUseCase
import app.post.usecase.ObservePostUseCase
import app.post.usecase.PinPostUseCase
import app.post.usecase.ReportPostUseCase
import app.post.usecase.UnlikePostUseCase
import app.post.usecase.UnpinPostUseCase
import app.post.usecase.UpdatePostUseCase
import app.posts.actions.PostActionsViewModel
import app.posts.actions.PostUpdatesViewModelFactory
import app.posts.actions.ShareHelper
import app.providers.ResourceProvider
import app.providers.SettingsCache
import app.ui3.AttachmentUploader
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R
import java.util.Objects
import java.util.regex.Pattern

/**
 * Message for every requireNonNull on a component accessor. A null provider aborts injection with
 * a NullPointerException carrying this text.
 */
private const val NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"

/**
 * Post list for the item passed in the "CYDADOR_MODEL" argument. Only posts with verified rooms are
 * shown.
 */
class AllPostsFragment : BasePostsFragment() {

    // Views looked up by id, kept until the view is destroyed
    var viewCache: HashMap<Int, View?>? = null

    override fun initViews() {
        val arguments = arguments
        // Missing arguments fail fast. A key present with a null or non-CardDraft value still
        // passes, and loadPosts then receives null.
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
        // A post is hidden when rooms is null or isVerified is not true.
        return member?.isVerified == true
    }

    /**
     * Builds the three view model factories by hand. Everything else here is local and used only
     * to construct them.
     */
    override fun injectComponent(fragment: q_2, component: AppComponent) {
        // The component is checked before any accessor is called on it.
        Checks.checkBuilderRequirement(component, AppComponent::class.java)
        val context = Objects.requireNonNull(component.context(), NULL_COMPONENT_METHOD)
        val resourceProvider = ResourceProvider(context, 0)
        val fetchErrorHandler = Objects.requireNonNull(component.errorHandler(), NULL_COMPONENT_METHOD)
        val fetchPostsApi = Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD)
        val fetchContentApi = Objects.requireNonNull(component.contentApi(), NULL_COMPONENT_METHOD)
        val fetchAccountSource = Objects.requireNonNull(component.accountSource(), NULL_COMPONENT_METHOD)
        val fetchPostsUseCase = FetchPostsUseCase(fetchErrorHandler, fetchPostsApi, fetchContentApi, fetchAccountSource)
        val cydadorContentApi = Objects.requireNonNull(component.contentApi(), NULL_COMPONENT_METHOD)
        // The fetcher and the post actions each get their own SettingsCache and AvatarRepository
        // rather than sharing one.
        val cydadorSettingsCache = SettingsCache()
        val cydadorConfigApi = Objects.requireNonNull(component.configApi(), NULL_COMPONENT_METHOD)
        val cydadorConfigSource = RemoteConfigSource(cydadorConfigApi)
        val cydadorAvatarRepository = AvatarRepository(cydadorSettingsCache, cydadorConfigSource)
        val cydadorFetcher = CydadorFetcher(fetchPostsUseCase, cydadorContentApi, cydadorAvatarRepository)
        // Separate PersonaRepository instances are created for actions, updates and the feed.
        val personaRepository = PersonaRepository()
        val postsApiCall = PostsApiCall(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD), 2)
        val postsApiCallMode4 = PostsApiCall(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD), 4)
        val pinPostUseCase = PinPostUseCase(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD))
        val unpinPostUseCase = UnpinPostUseCase(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD))
        val likePostUseCase = LikePostUseCase(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD))
        val unlikePostUseCase = UnlikePostUseCase(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD))
        val updatePostUseCaseMode6 = UpdatePostUseCase(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD), 6)
        val postsApiQueryMode5 = PostsApiQuery(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD), 5)
        val votePollUseCase = VotePollUseCase(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD))
        val syncContentUseCase = SyncContentUseCase(Objects.requireNonNull(component.contentApi(), NULL_COMPONENT_METHOD))
        val postsApiQuery = PostsApiQuery(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD), 0)
        val collectionCall = CollectionCall(Objects.requireNonNull(component.collectionApi(), NULL_COMPONENT_METHOD), 1)
        val mediaAttachmentCall = MediaAttachmentCall(
            Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD),
            Objects.requireNonNull(component.storageApi(), NULL_COMPONENT_METHOD)
        )
        val deletePostUseCase = DeletePostUseCase(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD))
        val actionsErrorHandler = Objects.requireNonNull(component.errorHandler(), NULL_COMPONENT_METHOD)
        val catalogCall = CatalogCall(
            Objects.requireNonNull(component.collectionApi(), NULL_COMPONENT_METHOD),
            Objects.requireNonNull(component.catalogApi(), NULL_COMPONENT_METHOD)
        )
        val contentQuery = ContentQuery(Objects.requireNonNull(component.contentApi(), NULL_COMPONENT_METHOD), 0)
        val updatePostUseCase = UpdatePostUseCase(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD), 0)
        val updatePostUseCaseMode1 = UpdatePostUseCase(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD), 1)
        val postsApiQueryMode2 = PostsApiQuery(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD), 2)
        val reportContentCall = ContentCall(Objects.requireNonNull(component.contentApi(), NULL_COMPONENT_METHOD), 1)
        val reportPostUseCase = ReportPostUseCase(reportContentCall, Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD))
        val postsApiCallMode5 = PostsApiCall(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD), 5)
        val shareHelper = ShareHelper(Objects.requireNonNull(component.context(), NULL_COMPONENT_METHOD))
        val actionsSettingsCache = SettingsCache()
        val actionsConfigApi = Objects.requireNonNull(component.configApi(), NULL_COMPONENT_METHOD)
        val actionsConfigSource = RemoteConfigSource(actionsConfigApi)
        val actionsAvatarRepository = AvatarRepository(actionsSettingsCache, actionsConfigSource)
        // Arguments are positional, and several share a type (PostsApiCall, PostsApiQuery,
        // UpdatePostUseCase). Swapping two of them still compiles but wires the wrong instance.
        val postActionsFactory = PostActionsViewModel.Factory(
            personaRepository, postsApiCall, postsApiCallMode4, pinPostUseCase, unpinPostUseCase,
            likePostUseCase, unlikePostUseCase, updatePostUseCaseMode6, postsApiQueryMode5, votePollUseCase,
            syncContentUseCase, postsApiQuery, collectionCall, mediaAttachmentCall, deletePostUseCase,
            actionsErrorHandler, catalogCall, contentQuery, updatePostUseCase, updatePostUseCaseMode1,
            postsApiQueryMode2, reportPostUseCase, postsApiCallMode5, shareHelper, actionsAvatarRepository
        )
        val contentStream = ContentStream(Objects.requireNonNull(component.contentApi(), NULL_COMPONENT_METHOD), 1)
        postsViewModelFactory = PostsViewModel.Factory(resourceProvider, cydadorFetcher, postActionsFactory, contentStream)
        val observePostUseCase = ObservePostUseCase(Objects.requireNonNull(component.postsApi(), NULL_COMPONENT_METHOD))
        val updatesPersonaRepository = PersonaRepository()
        postUpdatesViewModelFactory = PostUpdatesViewModelFactory(observePostUseCase, updatesPersonaRepository)
        val feedContext = Objects.requireNonNull(component.context(), NULL_COMPONENT_METHOD)
        val feedResourceProvider = ResourceProvider(feedContext, 0)
        val feedPersonaRepository = PersonaRepository()
        val feedErrorHandler = Objects.requireNonNull(component.errorHandler(), NULL_COMPONENT_METHOD)
        val uploaderContext = Objects.requireNonNull(component.context(), NULL_COMPONENT_METHOD)
        val workObserver = Objects.requireNonNull(component.workObserver(), NULL_COMPONENT_METHOD)
        val uploaderPostsApi = component.postsApi()
        // The postsApi result is passed on together with the null-check message, not wrapped in
        // requireNonNull here.
        val uploaderPersonaRepository = InjectionHelper.newPersonaRepository(uploaderPostsApi, NULL_COMPONENT_METHOD)
        val attachmentUploader = AttachmentUploader(uploaderContext, workObserver, uploaderPostsApi, uploaderPersonaRepository)
        val feedContentCall = ContentCall(Objects.requireNonNull(component.contentApi(), NULL_COMPONENT_METHOD), 3)
        feedViewModelFactory = FeedViewModel.Factory(feedResourceProvider, feedPersonaRepository, feedErrorHandler, attachmentUploader, feedContentCall)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findCachedViewById(R.id.pv_fpv_posts) as PostsView)
            .setEmptyStateDescription(
                getString(
                    R.string.my_posts_state_empty_description_all,
                    getString(R.string.community_noun_singular)
                )
            )
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewCleared() {
        // Drops the cached views so a destroyed view hierarchy is not kept alive. Later lookups
        // query the new root.
        val cache = viewCache
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the cache is emptied once the base teardown is done.
        onViewCleared()
    }

    /**
     * The first lookup of an id searches the root and stores the result. Later calls return that
     * same view until onViewCleared. A null result is stored too but searched again on the next
     * call.
     */
    override fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // Before the view exists or after it is destroyed, this returns null and caches
            // nothing.
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
