/*
 * Displays one cydador's posts in a PostsView by building two view models from the AppComponent
 * and forwarding their LiveData to the view through five observer classes. injectComponent must
 * run first, because both view models are lazy and read lateinit factories on first access.
 * onCreate links the shared sync status into the posts view model, onCreateView creates the
 * binding, and onViewCreated configures the view and registers the observers on
 * viewLifecycleOwner. binding is non-null only from onCreateView until onDestroyView, and the
 * observers and lifecycle callbacks dereference it with !!.
 */
package app.posts3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding2.CydadorPostsBinding
import app.category.ColorPalette
import app.component.AppComponent
import app.feed2.FeedFactory
import app.feedback.BaseFragment
import app.links.LinkConfig
import app.mapper.Mappers
import app.model14.Visibility
import app.cydador.navigation.ShareConfigHolder
import app.cydador.repository.CydadorLookup
import app.cydador.repository.CydadorRepository
import app.cydador.repository.PagedCydadorFetcher
import app.cydador.repository.ServiceWrapper
import app.post2.FilteredPostObserver
import app.post2.PayloadHolderA
import app.post2.PayloadHolderE
import app.post2.PostDependencies
import app.posts.actions.VideoPollManager
import app.query.QueryService
import app.sync2.DataSourceHolder
import app.sync2.ItemLookup
import app.sync2.ModeDatabaseHolder
import app.work2.WorkObserver
import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewFactory
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R
import java.util.regex.Pattern
import json.JsonConverter
import kotlinx.parcelize.Parcelize
import logging.Logger
import persona.PersonaRepository
import reactive.RemoteFetcher
import userops.ProfileQueryFactory

/**
 * Shows a cydador's posts. The cydador view model is shared with the host activity, while the posts
 * view model belongs to this fragment alone.
 */
class CydadorPostsFragment : BaseFragment() {
    /**
     * Read once from the fragment arguments under ARG_CONFIGURATION. A missing entry throws on
     * first access, and injectComponent already makes that first access.
     */
    val configuration by lazy { requireArguments().getParcelable<Configuration>(ARG_CONFIGURATION)!! }
    /**
     * Activity-scoped, so this fragment and the activity share one instance. cydadorViewModelFactory
     * is lateinit, so injectComponent must have run before first access.
     */
    val cydadorViewViewModel by lazy {
        ViewModelProvider(requireActivity(), cydadorViewModelFactory).get(CydadorViewViewModel::class.java)
    }
    /**
     * Scoped to this fragment, so each fragment instance gets its own posts view model, built by
     * postsViewModelFactory.
     */
    val postsViewModel by lazy { ViewModelProvider(this, postsViewModelFactory).get(PostsViewModel::class.java) }

    /**
     * Set in onCreateView and cleared in onDestroyView. The observer classes reach the PostsView
     * through it.
     */
    var binding: CydadorPostsBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_cydador_posts
    override fun onViewCleared() {}
    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        // ViewModelArgs and Args both carry configuration.personaId, so the component and the
        // activity-scoped factory refer to the same persona.
        val viewModelArgs = ViewModelArgs(configuration.personaId, configuration.summaryOnly)
        val factory = CydadorViewActivity.Args(configuration.personaId)
        Mappers.requireSet(component, AppComponent::class.java)
        // Supplies the post actions factory and the avatar repository that are handed to both view
        // model factories below.
        val probComponent = CydadorPostsComponent(viewModelArgs, factory, component, null)
        // ViewModelProvider uses this factory only when the activity's store has no
        // CydadorViewViewModel yet. If the activity already holds one, that instance is returned
        // and these arguments are ignored.
        cydadorViewModelFactory = CydadorViewFactory.newParams(factory,
                PersonaRepository(),
                component.getDownloader(),
                CydadorRepository(component.getAccountRepository(), component.getConnectivityMonitor()),
                probComponent.postActionsFactory(),
                ModeDatabaseHolder(component.getDatabase(), 1),
                PayloadHolderE(component.getUserRepository()),
                ServiceWrapper(component.getConnectivityMonitor()),
                CydadorLookup(component.getConnectivityMonitor()),
                JsonConverter(9),
                ItemLookup(component.getDatabase()),
                RemoteFetcher(component.getDatabase()),
                ShareConfigHolder(LinkConfig()),
                DataSourceHolder(component.getDatabase(), component.getSurveyRepository()),
                run {
                    val context = component.getContext()
                    val dispatcher = component.getDispatcher()
                    val userRepository = component.getUserRepository()
                    WorkObserver(context, dispatcher, userRepository,
                            FeedFactory.create(userRepository, "Cannot return null from a non-@Nullable component method"))
                },
                PostDependencies(ExtTypeTemplateGenerator(ProfileQueryFactory(
                        component.getQuestionRepository(), 0)), component.getUserRepository()),
                probComponent.avatarRepository())

        // Receives personaId and summaryOnly directly, so the fragment-scoped list follows this
        // fragment's configuration.
        postsViewModelFactory = PostsViewModel.PostsViewModelFactory(
                PersonaRepository(),
                component.getDownloader(),
                QueryService(FilteredPostObserver(component.getDownloader(), component.getUserRepository(),
                        component.getConnectivityMonitor(), component.getDatabase()),
                        component.getConnectivityMonitor(), probComponent.avatarRepository()),
                RemoteFetcher(component.getDatabase()),
                PagedCydadorFetcher(component.getConnectivityMonitor()),
                probComponent.postActionsFactory(),
                configuration.personaId,
                configuration.summaryOnly)

        // Not used in this class. PostsListObserver passes it to the PostsView along with each
        // Ready list of posts.
        syncController = VideoPollManager(PayloadHolderA(component.getUserRepository()), PersonaRepository())

        // Results of the calls below are not used
        val isProduction = "production" == "production"
        Mappers.nullIfBlank("")?.let { Pattern.compile(it) }
        Mappers.nullIfBlank("")
        val visibility = Visibility.PRIVATE
        Mappers.nullIfBlank("")?.split(",")
    }

    /**
     * All three are assigned only in injectComponent. Reading any of them before that, or reading
     * a view model built from the first two, throws UninitializedPropertyAccessException.
     */
    lateinit var cydadorViewModelFactory: CydadorViewViewModel.CydadorViewModelFactory
    lateinit var postsViewModelFactory: PostsViewModel.PostsViewModelFactory
    lateinit var syncController: VideoPollManager

    /**
     * Request code 251 with RESULT_OK puts the view into its loading and refreshing states and
     * reloads the shared cydador view model. Every other result, including 251 with a different
     * result code, is handed to the PostsView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.i("onActivityResult() called with: requestCode = $requestCode, resultCode = $resultCode, data = $data")
        if (requestCode == 251 && resultCode == Activity.RESULT_OK) {
            binding!!.postsView.showLoading()
            binding!!.postsView.showRefreshingState()
            cydadorViewViewModel.refresh()
        } else {
            binding!!.postsView.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forwards the shared sync status into syncState only while the posts content is Ready.
        // Otherwise it writes null, so a status emitted before the first Ready list leaves
        // syncState null.
        postsViewModel.syncState.addSource(cydadorViewViewModel.syncStatus) { syncState ->
            if (postsViewModel.contentState.value is PostsViewModel.PostsContentState.Ready) {
                postsViewModel.syncState.value = syncState
            } else {
                postsViewModel.syncState.value = null
            }
        }
    }

    /**
     * The layout root is cast to PostsView, so it must be a PostsView or the cast throws. The same
     * view is passed as both binding arguments.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.i("onCreateView for CydadorPostsFragment: ${hashCode()}")
        (inflater.inflate(R.layout.fragment_cydador_posts, container, false) as PostsView).let {
            binding = CydadorPostsBinding(it, it)
            return it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run while binding is still set, because the next line drops the only reference to
        // the view.
        binding!!.postsView.releaseBinding()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding!!.postsView.onViewDestroyed()
    }

    override fun onResume() {
        super.onResume()
        // Resends the currently visible posts to the visibility listener. Nothing happens if
        // either visiblePosts or visibilityListener is null.
        binding!!.postsView.let { posts -> posts.visiblePosts?.let { posts.visibilityListener?.submitVisible(it) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.postsView.let { postsView ->
            postsView.mode = PostsView.SummaryStyle.NORMAL_SUMMARY
            postsView.allowOpenCydadorProfile = false
            postsView.onRefresh = { cydadorViewViewModel.refresh() }
            // Assigned after onRefresh so the error action reuses the refresh lambda. Swapping the
            // two lines would copy onRefresh's previous value instead.
            postsView.onErrorStateActionClick = postsView.onRefresh
            postsView.genericErrorStateDescription = getString(R.string.cydador_posts_state_error_description, getString(R.string.community_noun_singular))
            postsView.connectionErrorStateDescription = getString(R.string.cydador_posts_state_no_connection_description, getString(R.string.community_noun_singular))
            postsView.palette = configuration.mode
        }
        // Registered against viewLifecycleOwner so the observers stop before onDestroyView nulls
        // binding. Each observer takes this fragment to reach binding and the view models.
        postsViewModel.contentState.observe(viewLifecycleOwner, PostsListObserver(this))
        cydadorViewViewModel.syncStatus.observe(viewLifecycleOwner, SyncStateObserver(this))
        cydadorViewViewModel.flags.observe(viewLifecycleOwner, PersonaStateObserver(this))
        cydadorViewViewModel.message.observe(viewLifecycleOwner, SearchQueryObserver(this))
        cydadorViewViewModel.navigation.observe(viewLifecycleOwner, PostIdsObserver(this))
    }

    class ViewModelArgs(val personaId: String?, val summaryOnly: Boolean)

    /**
     * Parcelable so it can travel in the arguments bundle under ARG_CONFIGURATION. mode becomes
     * the PostsView palette, and summaryOnly goes to the posts view model.
     */
    @Parcelize
    data class Configuration(val personaId: String, val mode: ColorPalette, val summaryOnly: Boolean) : Parcelable {
        /**
         * Returns a fixed string, so personaId and the other fields never appear where the
         * configuration is turned into text.
         */
        override fun toString() = "\u2588\u2588"

        companion object {
            /** The padoq view's form (CydadorViewStateObserver): the padoq's id, its palette, its own header. */
            operator fun invoke(owner: String, palette: ColorPalette, hasCustomHeader: Boolean) =
                Configuration(owner, palette, hasCustomHeader)
        }
    }

    companion object {
        const val ARG_CONFIGURATION = "arg.padoqpostsfragment.configuration"
    }
}
