/*
 * Opens a posts list narrowed to one Target, which the caller packs into the intent with
 * createIntent or newIntent. injectComponent reads that target back and hands it to
 * FilteredPostListViewModel's factory, together with collaborators built from AppComponent.
 * onCreate then builds the views in code through Binding, gets the view model from that factory,
 * and wires its title, group, event, membership and posts LiveData to observers that take this
 * activity. Order matters: injectComponent must have set viewModelFactory before onCreate reads
 * it, and actionsViewModel() only works once onCreate has set viewModel. Query, Source and Args
 * are other names that build the same Target and BelraTia values.
 */
package com.cydador.android.ui.cydador.filter.filtered

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import app.billing.ActionDispatcher
import app.billing.LookupRequest
import app.billing.ProfileLoader
import app.billing.QueryDispatcher
import app.billing.StatusSource
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.cydador.repository.CydadorFetcher
import app.error.ApiHolder
import app.event.ItemType
import app.feedback.BaseActivity
import app.filter2.FeedStateObserver
import app.filter2.LoadingStateObserver
import app.filter2.PaletteObserver
import app.filter2.PreviewStateObserver
import app.filter2.SearchTextObserver
import app.group.repository.GroupLookup
import app.links.LinkConfig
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
import app.posts2.HashtagPostsUseCase
import app.query.QueryService
import app.sync2.ItemStateResolver
import app.sync3.Syncer
import app.work2.WorkObserver
import app.cydador.repository.CydadorLookup
import checks.Checks
import clock.Clock
import com.cydador.android.ui.cydador.filter.PostFilterType
import com.cydador.android.ui.posts.PostsView
import com.google.android.material.appbar.AppBarLayout
import converter.PostActionsConverter
import d1.HashtagViewModel
import kotlinx.parcelize.Parcelize
import reactive.RemoteFetcher

/**
 * Lists one cydador's posts narrowed by a Target: a hashtag, a filter, a post type or a
 * subcategory. The target travels in the "arg.filteredposts.configuration" extra.
 */
class FilteredPostListActivity : BaseActivity() {

    /** The cydador whose posts are listed: already loaded, or known only by its id. */
    sealed class BelraTia : Parcelable {
        /**
         * Each variant gets id its own way: Cydador reads it from the loaded card on every access,
         * while Id stores the string it was given. A Cydador and an Id with the same id are still
         * unequal, since they are different data classes.
         */
        abstract val id: String

        @Parcelize
        data class Cydador(val cydador: CardDraft) : BelraTia() {
            override val id: String get() = cydador.id
        }

        @Parcelize
        data class Id(override val id: String) : BelraTia()
    }

    /** What narrows the list, always within belraTia. */
    sealed class Target : Parcelable {
        /**
         * Every variant takes the source as its first constructor parameter, so code can read
         * belraTia without knowing which narrowing was chosen.
         */
        abstract val belraTia: BelraTia

        @Parcelize
        data class Hashtag(override val belraTia: BelraTia, val hashtag: String) : Target()

        @Parcelize
        data class Filter(override val belraTia: BelraTia, val filter: PostFilterType) : Target()

        @Parcelize
        data class Type(override val belraTia: BelraTia, val type: ItemType) : Target()

        @Parcelize
        data class Subcategory(override val belraTia: BelraTia, val name: String) : Target()
    }

    /** The screen's views: the app bar with the title over the posts. */
    class Binding(context: Context) {
        /**
         * The title text sits inside the app bar, and root stacks the app bar above postsView.
         */
        val titleText = TextView(context)
        val appBar = AppBarLayout(context).apply { addView(titleText) }
        val postsView = PostsView(context, null)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(appBar)
            // Height 0 with weight 1 makes postsView take all the height the app bar leaves; for
            // example, a 1920 px root with a 168 px app bar gives the list 1752 px.
            addView(postsView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /** The post actions the list's posts offer, made once through the view model's lazyFilter. */
    class ActionsHolder(actions: PostActions) {
        /**
         * The actions are handed in once and wrapped in a MutableLiveData, so observers get them
         * as the starting value.
         */
        val actions = MutableLiveData(actions)
    }

    lateinit var binding: Binding
    lateinit var viewModel: FilteredPostListViewModel
    lateinit var postsCallbacks: VideoPollManager
    var palette: ColorPalette = ColorPalette.DEFAULT
    private lateinit var viewModelFactory: FilteredPostListViewModel.FilteredPostListViewModelFactory
    /**
     * Built on first use, not at construction: it reads viewModel.lazyFilter, so touching it
     * before onCreate assigns viewModel throws for the unset lateinit. The filter's value must be
     * a PostActions for the cast to succeed.
     */
    private val actionsHolder by lazy { ActionsHolder(viewModel.lazyFilter.value as PostActions) }

    /**
     * Every call returns the same holder, since the lazy delegate builds it only once.
     */
    fun actionsViewModel(): ActionsHolder = actionsHolder

    override fun injectComponent(injection: AppComponent) {
        Checks.requireSet(injection, AppComponent::class.java)
        val component = injection
        // The extra is required: an intent without it makes the !! throw a NullPointerException
        // here.
        val target: Target = intent.getParcelableExtra(EXTRA_CONFIGURATION)!!
        // As AdminPostsFragment builds the same collaborators, position by position.
        val avatarRepository = AvatarRepository(LinkConfig(), Clock(component.getWorkManager()))
        // One avatarRepository instance is shared by QueryService, HashtagViewModel and the
        // factory's last argument, while PostActions.Factory gets a separately built
        // AvatarRepository of its own. The target read above passes straight through to the view
        // model.
        viewModelFactory = FilteredPostListViewModel.FilteredPostListViewModelFactory(
            PersonaRepository(),
            component.getDownloader(),
            RemoteFetcher(component.getDatabase()),
            ItemStateResolver(
                GroupLookup(component.getConnectivityMonitor(), 0),
                GroupLookup(component.getConnectivityMonitor(), 1),
                PostActionsConverter(component.getPermissionChecker())
            ),
            LookupRequest(component.getUserRepository()),
            QueryService(
                FilteredPostObserver(
                    component.getDownloader(),
                    component.getUserRepository(),
                    component.getConnectivityMonitor(),
                    component.getDatabase()
                ), component.getConnectivityMonitor(), avatarRepository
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
                ApiClient(CydadorFetcher(component.getConnectivityMonitor()), component.getUserRepository()),
                QueryDispatcher(component.getUserRepository(), 5),
                FetchProvider(component.getContext()),
                AvatarRepository(LinkConfig(), Clock(component.getWorkManager()))
            ),
            HashtagViewModel(
                HashtagPostsUseCase(
                    component.getDownloader(),
                    component.getUserRepository(),
                    component.getConnectivityMonitor(),
                    component.getDatabase()
                ),
                component.getUserRepository(),
                avatarRepository
            ),
            f.Clock(component.getRemoteConfig(), this),
            WorkObserver(component.getContext(), component.getDispatcher(), component.getUserRepository(), PersonaRepository()),
            target,
            avatarRepository
        )
        // postsCallbacks is set only here, so reading it before injectComponent has run throws, as
        // with any unset lateinit.
        postsCallbacks = VideoPollManager(PayloadHolderA(component.getUserRepository()), PersonaRepository())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views are built and attached before any observer below is registered, because those
        // observers take this activity and start receiving values once it is started.
        binding = Binding(this)
        setContentView(binding.root)
        // After a configuration change, ViewModelProvider returns the existing view model, so the
        // factory and the target it holds are used only when the view model is first created.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FilteredPostListViewModel::class.java)
        // A null title is turned into an empty string before it reaches SearchTextObserver.
        viewModel.title.observe(this) { SearchTextObserver(this).onChanged(it.orEmpty()) }
        // Each observer is bound to this activity's lifecycle, so it receives updates only while
        // the activity is started and is removed when it is destroyed.
        viewModel.groupStateLive.observe(this, PaletteObserver(this))
        viewModel.eventsMerged.observe(this, FeedStateObserver(this))
        viewModel.membershipLive.observe(this, LoadingStateObserver(this))
        viewModel.postsStateLive.observe(this, PreviewStateObserver(this))
    }

    /**
     * The targets under the names the padoq tile menu builds them by: a keyword list is the
     * hashtag's, a tagged list the subcategory's.
     */
    @Suppress("FunctionName")
    object Query {
        /**
         * Each function only renames a Target constructor, with no checks, so Keyword(s, "cats")
         * equals Target.Hashtag(s, "cats").
         */
        fun Keyword(belraTia: BelraTia, hashtag: String): Target = Target.Hashtag(belraTia, hashtag)
        fun Tagged(belraTia: BelraTia, name: String): Target = Target.Subcategory(belraTia, name)
        fun Filtered(belraTia: BelraTia, filter: PostFilterType): Target = Target.Filter(belraTia, filter)
        fun Typed(belraTia: BelraTia, type: ItemType): Target = Target.Type(belraTia, type)
    }

    /** A padoq as the list's source, under the padoq tile menu's name. */
    @Suppress("FunctionName")
    object Source {
        /**
         * CardSource and Origin build identical values, since both wrap the card in
         * BelraTia.Cydador.
         */
        fun CardSource(cydador: CardDraft): BelraTia = BelraTia.Cydador(cydador)

        /** The post card's padoq (its origin), under the name the card's hashtag tap uses. */
        fun Origin(cydador: CardDraft): BelraTia = BelraTia.Cydador(cydador)
    }

    /** The list a post card's hashtag tap asks for: the padoq's posts with that hashtag. */
    @Suppress("FunctionName")
    object Args {
        /**
         * Request(source, q) is Target.Hashtag(source, q), the same value Query.Keyword builds.
         */
        fun Request(source: BelraTia, query: String): Target = Target.Hashtag(source, query)
    }

    companion object {
        /**
         * createIntent writes the target under this key and injectComponent reads it back under
         * the same key.
         */
        private const val EXTRA_CONFIGURATION = "arg.filteredposts.configuration"

        @JvmStatic
        fun createIntent(context: Context, target: Target): Intent =
            Intent(context, FilteredPostListActivity::class.java).putExtra(EXTRA_CONFIGURATION, target)

        /** createIntent, under the name the post card's hashtag tap calls it by. */
        @JvmStatic
        fun newIntent(context: Context, target: Target): Intent = createIntent(context, target)
    }
}
