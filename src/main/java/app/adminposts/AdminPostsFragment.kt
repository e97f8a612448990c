/*
 * Shows a cydador's flagged posts to an admin. It requires a parcelable under the "CYDADOR_MODEL"
 * argument key, hands it to the view model's loadPosts, and filters the list so only flagged
 * bookings appear. injectComponent assigns three members inherited from BasePostsFragment: the
 * posts view model factory, the posts callbacks and the activity-scoped feed view model factory.
 * Each is built from AppComponent getters plus freshly constructed helpers. onViewCreated sets an
 * admin-specific empty-state description on the PostsView before the base class sets up the view.
 */
package app.adminposts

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
import clock.Clock
import app.component.AppComponent
import app.error.ApiHolder
import app.feed2.BasePostsFragment
import app.feed2.FeedViewModel
import app.feed2.PostsViewModel
import app.links.LinkConfig
import app.links.LinkHost
import app.mapper.Mappers
import app.model14.Visibility
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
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
import app.work2.WorkObserver
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R
import java.util.regex.Pattern

/**
 * A Fragment for displaying a cydador's posts in the admin view.
 */
class AdminPostsFragment : BasePostsFragment() {

    /**
     * Only the "CYDADOR_MODEL" entry of the arguments bundle is read here.
     */
    override fun initViews() {
        val adminObject = arguments
        // A missing bundle or a missing CYDADOR_MODEL key fails fast instead of loading nothing.
        if (adminObject == null || !adminObject.containsKey("CYDADOR_MODEL")) {
            throw IllegalArgumentException("You can't open AdminPostsViewFragment without specified any of CydadorModel objects")
        }
        // The key is known to exist at this point, and whatever getParcelable returns for it,
        // including null when the stored value is null, goes straight to loadPosts.
        viewModel.loadPosts(adminObject.getParcelable("CYDADOR_MODEL"))
    }

    /**
     * Overrides the base filter so a post is shown exactly when its isFlagged is true, and
     * unflagged posts never reach this admin list.
     */
    override fun shouldShowPost(post: Booking) = post.isFlagged

    /**
     * Dependencies are wired by hand from the component, and the context parameter is not read.
     */
    override fun injectComponent(context: FragmentActivity, component: AppComponent) {
        // The posts factory takes four parts in this order: a LinkHost, a QueryService over a
        // FilteredPostObserver, a PostActions.Factory and a PagedCydadorFetcher. Several helpers
        // inside PostActions.Factory are built more than once, such as QueryDispatcher with 2, 4
        // and 5, PostQueryFactory with 6, 0 and 1, and three identical LookupRequest calls. The
        // arguments are positional, so moving one changes which instance fills which parameter.
        viewModelFactory = PostsViewModel.PostsViewModelFactory(
            LinkHost(component.getContext(), 0),
            QueryService(
                FilteredPostObserver(
                    component.getDownloader(),
                    component.getUserRepository(),
                    component.getConnectivityMonitor(),
                    component.getDatabase()
                ), component.getConnectivityMonitor(), AvatarRepository(
                    LinkConfig(),
                    Clock(component.getWorkManager())
                )
            ),
            PostActions.Factory(
                PersonaRepository(),
                QueryDispatcher(component.getUserRepository(), 2),
                QueryDispatcher(component.getUserRepository(), 4),
                PayloadHolderD(component.getUserRepository()),
                RequestPipeline(component.getUserRepository()),
                PayloadHolderB(component.getUserRepository()),
                ResponseHolder(component.getUserRepository()),
                PostQueryFactory(component.getUserRepository(), 6),
                LookupRequest(component.getUserRepository()),
                ApiHolder(component.getUserRepository()),
                Syncer(component.getConnectivityMonitor()),
                LookupRequest(component.getUserRepository()),
                StatusSource(component.getClipboardHelper()),
                ActionDispatcher(component.getNetworkClient(), component.getPollRepository()),
                PostStateUseCase(component.getUserRepository()),
                component.getDownloader(),
                ProfileLoader(component.getClipboardHelper(), component.getScheduler()),
                CydadorLookup(component.getConnectivityMonitor()),
                PostQueryFactory(component.getUserRepository(), 0),
                PostQueryFactory(component.getUserRepository(), 1),
                LookupRequest(component.getUserRepository()),
                ApiClient(CydadorFetcher(
                        component.getConnectivityMonitor()
                    ), component.getUserRepository()
                ),
                QueryDispatcher(component.getUserRepository(), 5),
                FetchProvider(component.getContext()),
                AvatarRepository(LinkConfig(), Clock(component.getWorkManager()))
            ), PagedCydadorFetcher(component.getConnectivityMonitor())
        )
        // The callbacks get their own PayloadHolderA and PersonaRepository, not shared with the
        // factories above.
        postsCallbacks = VideoPollManager(PayloadHolderA(component.getUserRepository()), PersonaRepository())
        // The activity-scoped factory is built from its own LinkHost and CydadorFetcher (3),
        // separate from the posts factory above.
        activityViewModelFactory = FeedViewModel.Factory(
            LinkHost(component.getContext(), 0),
            PersonaRepository(),
            component.getDownloader(),
            WorkObserver(
                component.getContext(),
                component.getDispatcher(),
                component.getUserRepository(),
                PersonaRepository()
            ),
            CydadorFetcher(component.getConnectivityMonitor())
        )
        if ("production" == "production") {
            Mappers.nullIfBlank("")?.let {
                Pattern.compile(it)
            }
        }
        Mappers.nullIfBlank("")
        Visibility.PRIVATE
        Mappers.nullIfBlank("")?.split(",")
    }

    /**
     * requireView() is usable here because onViewCreated runs after the fragment's view has been
     * created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val emptyView = requireView().findViewById<PostsView>(R.id.pv_fpv_posts)
        // The admin empty-state text is formatted with the singular community noun as its single
        // argument.
        emptyView.emptyStateDescription =
            getString(
                R.string.my_posts_state_empty_description_admin,
                getString(R.string.community_noun_singular)
            )
        // The base implementation runs only after the description has already been assigned.
        super.onViewCreated(view, savedInstanceState)
    }
}
