/*
 * Shows a padoq's tile menu in a RecyclerView and sends each tapped tile to another screen.
 * injectComponent builds two view model factories by hand from the app component. One is for the
 * activity-scoped CydadorViewViewModel, which holds the shared details, membership and flags. The
 * other is for the fragment-scoped tile menu view model. onCreateView binds the layout and feeds
 * retrievalState, memberState and flags into the tile menu's tileMenuStateMutable, and
 * onViewCreated observes the tile menu's states. The factories must be assigned before either view
 * model is first read, and handleAction and launchActionCenter can read cydadorState, which needs
 * the shared details to be in Success.
 */
package app.cydador.tilemenu

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ItemAdapter
import app.adapter.item.TileAdapter
import app.cards.draft.CardDraft
import app.config.ConfigReader
import app.model7.Conversation
import app.databinding.FragmentCydadorTileMenuBinding
import app.component.AppComponent
import app.feature.FeatureChecker
import app.feedback.BaseFragment
import app.format.DateFormatter
import app.listing.PostDestination
import app.maintenance.qr.QrCaptureLauncher
import app.mapper.Mappers
import app.navigation.Intents
import app.model6.Destination
import app.model6.Setting
import app.model6.Token
import app.network.request.RequestExecutor
import app.cydador.details.CydadorDetailsResources
import app.cydador.details.CydadorDetailsViewModel
import app.paging.PagingConfig
import app.post.parseTypeOrNull
import app.share.ShareHelper
import app.tile.TileItem.TileNavigation
import app.tile.loader.TileMenuLoader
import app.time.TimeProvider
import app.ui.recycler.RecyclerViewSetup
import app.usecase.content.ContentAccessUseCase
import app.usecase.content.ContentUseCase
import app.usecase.content.LoadContentUseCase
import app.usecase.content.PostActionsUseCase
import app.usecase.event.EventUseCase
import app.usecase.feed.FeedUseCase
import app.usecase.form.FormUseCase
import app.usecase.cydador.MembershipUseCase
import app.usecase.cydador.CydadorActionUseCase
import app.usecase.cydador.CydadorUseCase
import app.usecase.cydador.SessionUseCase
import app.usecase.cydador.UserUseCase
import app.usecase.post.PostCountUseCase
import app.usecase.post.PostListUseCase
import app.usecase.post.PostLookupUseCase
import app.usecase.post.PostUseCase
import app.usecase.template.TemplateSource
import app.usecase.tile.LoadDetailsUseCase
import app.usecase.tile.LoadMembersUseCase
import app.usecase.tile.LoadMenuUseCase
import app.usecase.tile.LoadSettingsUseCase
import app.usecase.tile.LoadTileUseCase
import app.usecase.tile.LoadTilesUseCase
import app.usecase.tile.PostTypeUseCase
import app.usecase.tile.TemplateUseCase
import app.usecase.tile.TileUseCase
import app.util.RepositoryPair
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator
import com.cydador.android.features.maintenance.form.FormActivity
import com.cydador.android.ui.cydador.filter.PostFilterType
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.tile.menu.display.SpannedGridLayoutManager
import com.vitastudent.my.R
import dagger.internal.Preconditions
import kotlinx.parcelize.Parcelize
import java.util.Objects

class CydadorTileMenuFragment : BaseFragment() {
    /**
     * Read once, on first access, from the fragment arguments under a fixed key. requireArguments
     * throws if no arguments were set, and the cast throws if the key is absent (null cannot be
     * cast to the non-null type) or holds another Parcelable type.
     */
    private val configuration: CydadorTileMenuConfiguration by lazy {
        requireArguments().getParcelable<Parcelable>("arg.padoqtilemenu.configuration") as CydadorTileMenuConfiguration
    }

    /**
     * Scoped to the host activity, so every fragment of that activity using this factory shares
     * the same instance. injectComponent must assign cydadorViewFactory before the first read.
     */
    val cydadorViewModel: CydadorViewViewModel by lazy {
        ViewModelProvider(requireActivity(), cydadorViewFactory).get(CydadorViewViewModel::class.java)
    }
    /**
     * Scoped to this fragment rather than the activity, so it is not shared with sibling
     * fragments. It survives view recreation but not the fragment itself, and tileMenuFactory must
     * be assigned before the first read.
     */
    val tileMenuViewModel: CydadorViewModel by lazy {
        ViewModelProvider(this, tileMenuFactory).get(CydadorViewModel::class.java)
    }

    /**
     * Only valid once retrievalState holds Success. Any other state throws ClassCastException, and a
     * null value throws NullPointerException. Every caller that falls back to it inherits this
     * rule.
     */
    val cydadorState: CardDraft
        get() = (cydadorViewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador

    /**
     * Both factories are assigned only in injectComponent, and reading either one earlier throws
     * UninitializedPropertyAccessException through the lazy view model properties.
     */
    lateinit var cydadorViewFactory: CydadorViewViewModel.CydadorViewModelFactory

    lateinit var tileMenuFactory: TileMenuViewModel.TileMenuViewModelFactory

    lateinit var layoutManager: SpannedGridLayoutManager

    /** The tile helpers' names for the tile menu's view model and the padoq it shows. */
    val viewModel: CydadorViewModel get() = tileMenuViewModel
    /**
     * Reads cydadorState, so it throws the same way unless the shared details are in Success.
     */
    val community: CardDraft get() = cydadorState

    /** A tile's error text (detail), or its title when it has no detail, as a toast. */
    fun showError(title: String?, detail: String? = null) = showToastText(detail ?: title.orEmpty())

    /**
     * Non-null only between a successful onCreateView and onDestroyView, because the fragment can
     * outlive its view.
     */
    var binding: FragmentCydadorTileMenuBinding? = null

    /**
     * Every activity and permission result is forwarded to it, so it must be assigned before the
     * first result arrives, or the lateinit read throws.
     */
    lateinit var resultHandler: QrCaptureLauncher

    /**
     * The tile sub-adapter, inserted at index 0 of the composite adapter below, which is the one
     * set on the RecyclerView.
     */
    val tileAdapter = TileAdapter<CydadorTileMenuAdapter>()
    /**
     * With stable ids on, RecyclerView matches items across updates by id, so each tile's id has
     * to stay the same for as long as that tile is shown.
     */
    val adapter = ItemAdapter<CydadorTileMenuAdapter>().apply {
        add(0, tileAdapter)
        setHasStableIds(true)
    }

    /**
     * The same layout that onCreateView inflates by hand.
     */
    override fun getLayoutId(): Int = R.layout.fragment_cydador_tile_menu

    // Builds both view model factories by hand from the app component's dependencies.
    override fun injectComponent(host: FragmentActivity, appComponent: AppComponent) {
        // Both factories get the same menu id from the configuration, under two local names.
        val menuId = configuration.menuId
        val tileMenuId = configuration.menuId
        // Dagger's builder check, which throws IllegalStateException if appComponent is null.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
        val mappers = Mappers()
        // Every dependency taken from the component is null-checked the same way. A null result
        // throws NullPointerException carrying NULL_COMPONENT_MESSAGE, so a missing binding fails
        // here and not later inside a use case.
        val dispatchers = Objects.requireNonNull(appComponent.dispatcherProvider(), NULL_COMPONENT_MESSAGE)
        val postListUseCase =
            PostListUseCase(Objects.requireNonNull(appComponent.postRepository(), NULL_COMPONENT_MESSAGE), 2)
        // The arguments are positional, and several have the same class with only a different
        // second number, for example CydadorUseCase with 2, 4 and 5, or TileUseCase with 6, 0 and
        // 1. Swapping two of them still compiles but hands the factory different instances. The
        // whole factory is passed on to cydadorViewFactory.
        val detailsFactory = CydadorDetailsViewModel.Factory(
            Mappers(),
            CydadorUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE), 2),
            CydadorUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE), 4),
            LoadTilesUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE)),
            LoadTileUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE)),
            LoadMenuUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE)),
            LoadMembersUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE)),
            TileUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE), 6),
            CydadorActionUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE), 5),
            EventUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE)),
            FeedUseCase(Objects.requireNonNull(appComponent.postRepository(), NULL_COMPONENT_MESSAGE)),
            CydadorActionUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE), 0),
            UserUseCase(Objects.requireNonNull(appComponent.userRepository(), NULL_COMPONENT_MESSAGE), 1),
            MembershipUseCase(
                Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE),
                Objects.requireNonNull(appComponent.membershipRepository(), NULL_COMPONENT_MESSAGE)
            ),
            LoadDetailsUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE)),
            Objects.requireNonNull(appComponent.dispatcherProvider(), NULL_COMPONENT_MESSAGE),
            SessionUseCase(
                Objects.requireNonNull(appComponent.userRepository(), NULL_COMPONENT_MESSAGE),
                Objects.requireNonNull(appComponent.sessionRepository(), NULL_COMPONENT_MESSAGE)
            ),
            PostUseCase(Objects.requireNonNull(appComponent.postRepository(), NULL_COMPONENT_MESSAGE), 0),
            TileUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE), 0),
            TileUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE), 1),
            CydadorActionUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE), 2),
            PostTypeUseCase(
                PostLookupUseCase(Objects.requireNonNull(appComponent.postRepository(), NULL_COMPONENT_MESSAGE), 1),
                Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE)
            ),
            CydadorUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE), 5),
            CydadorDetailsResources(Objects.requireNonNull(appComponent.context(), NULL_COMPONENT_MESSAGE)),
            FeatureChecker(
                TimeProvider(),
                ConfigReader(Objects.requireNonNull(appComponent.configRepository(), NULL_COMPONENT_MESSAGE))
            )
        )
        // Each use case from here on gets its own instance even where a similar one exists inside
        // detailsFactory, so none of them is shared with it.
        val contentUseCase =
            ContentUseCase(Objects.requireNonNull(appComponent.contentRepository(), NULL_COMPONENT_MESSAGE), 1)
        val settingsUseCase =
            LoadSettingsUseCase(Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE))
        val postCountUseCase =
            PostCountUseCase(Objects.requireNonNull(appComponent.postRepository(), NULL_COMPONENT_MESSAGE))
        val postUseCase = PostUseCase(Objects.requireNonNull(appComponent.postRepository(), NULL_COMPONENT_MESSAGE), 2)
        val pagingConfig = PagingConfig(9)
        val loadContentUseCase =
            LoadContentUseCase(Objects.requireNonNull(appComponent.contentRepository(), NULL_COMPONENT_MESSAGE))
        val formUseCase = FormUseCase(Objects.requireNonNull(appComponent.contentRepository(), NULL_COMPONENT_MESSAGE), 2)
        val dateFormatter = DateFormatter(TimeProvider())
        val contentAccessUseCase = ContentAccessUseCase(
            Objects.requireNonNull(appComponent.contentRepository(), NULL_COMPONENT_MESSAGE),
            Objects.requireNonNull(appComponent.accountRepository(), NULL_COMPONENT_MESSAGE)
        )
        val shareHelper = ShareHelper(
            Objects.requireNonNull(appComponent.context(), NULL_COMPONENT_MESSAGE),
            Objects.requireNonNull(appComponent.mediaLoader(), NULL_COMPONENT_MESSAGE),
            Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE),
            Mappers()
        )
        // The template generator reads from a TemplateSource over the template repository, and
        // TemplateUseCase combines it with the padoq repository.
        val generator = ExtTypeTemplateGenerator(
            TemplateSource(Objects.requireNonNull(appComponent.templateRepository(), NULL_COMPONENT_MESSAGE), 0)
        )
        val templateUseCase =
            TemplateUseCase(generator, Objects.requireNonNull(appComponent.cydadorRepository(), NULL_COMPONENT_MESSAGE))
        // A second FeatureChecker with its own TimeProvider and ConfigReader, separate from the
        // one built inside detailsFactory.
        val featureChecker = FeatureChecker(
            TimeProvider(),
            ConfigReader(Objects.requireNonNull(appComponent.configRepository(), NULL_COMPONENT_MESSAGE))
        )
        // The argument order must match the factory constructor. After this assignment,
        // cydadorViewModel can be created, and any other fragment of the activity reading the same
        // view model gets the instance built from the first factory used.
        cydadorViewFactory = CydadorViewViewModel.CydadorViewModelFactory(
            mappers, dispatchers, postListUseCase, detailsFactory, contentUseCase, settingsUseCase, postCountUseCase,
            postUseCase, pagingConfig, loadContentUseCase, formUseCase, dateFormatter, contentAccessUseCase,
            shareHelper, templateUseCase, menuId, featureChecker
        )

        // The tile menu loader reads from the content and post repositories as one pair.
        val tileMenuLoaderFactory = TileMenuLoader.Factory(
            RepositoryPair(
                Objects.requireNonNull(appComponent.contentRepository(), NULL_COMPONENT_MESSAGE),
                Objects.requireNonNull(appComponent.postRepository(), NULL_COMPONENT_MESSAGE)
            )
        )
        val tileMappers = Mappers()
        val tileDispatchers = Objects.requireNonNull(appComponent.dispatcherProvider(), NULL_COMPONENT_MESSAGE)
        // Post actions combine two PostUseCase instances, built with 0 and 1, with a request
        // executor over the API client.
        val postActionsUseCase = PostActionsUseCase(
            PostUseCase(Objects.requireNonNull(appComponent.postRepository(), NULL_COMPONENT_MESSAGE), 0),
            PostUseCase(Objects.requireNonNull(appComponent.postRepository(), NULL_COMPONENT_MESSAGE), 1),
            RequestExecutor(Objects.requireNonNull(appComponent.apiClient(), NULL_COMPONENT_MESSAGE))
        )
        val tileContentUseCase =
            LoadContentUseCase(Objects.requireNonNull(appComponent.contentRepository(), NULL_COMPONENT_MESSAGE))
        // Use cases are built again rather than shared with cydadorViewFactory, so the two view
        // models hold separate instances.
        tileMenuFactory = TileMenuViewModel.TileMenuViewModelFactory(
            tileMenuId, tileMenuLoaderFactory, tileMappers, tileDispatchers, postActionsUseCase, tileContentUseCase
        )
    }

    /**
     * The framework's handling runs first. Then every result, whatever its request code, goes to
     * the QR capture launcher, which has to ignore codes that are not its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment manager attaches the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_cydador_tile_menu, container, false)
        // Id of the view being looked up, reported if it is missing from the layout.
        var missingId = R.id.required_info_action
        val requiredInfoAction =
            ViewBindings.findChildViewById<PaletteSolidGradientButton>(view, R.id.required_info_action)
        // The lookups run in a fixed order and stop at the first view that is missing. For
        // example, if required_info_lock is absent, missingId still holds required_info_lock when
        // the throw below runs, and tile_menu is never searched.
        if (requiredInfoAction != null) {
            missingId = R.id.required_info_container
            val requiredInfoContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.required_info_container)
            if (requiredInfoContainer != null) {
                missingId = R.id.required_info_lock
                val requiredInfoLock = ViewBindings.findChildViewById<ImageView>(view, R.id.required_info_lock)
                if (requiredInfoLock != null) {
                    missingId = R.id.required_info_text
                    val requiredInfoText = ViewBindings.findChildViewById<TextView>(view, R.id.required_info_text)
                    if (requiredInfoText != null) {
                        missingId = R.id.tile_menu
                        val tileMenu = ViewBindings.findChildViewById<RecyclerView>(view, R.id.tile_menu)
                        if (tileMenu != null) {
                            // The cast throws ClassCastException if the layout's root is not a
                            // FrameLayout.
                            binding = FragmentCydadorTileMenuBinding(
                                view as FrameLayout,
                                requiredInfoAction,
                                requiredInfoContainer,
                                requiredInfoLock,
                                requiredInfoText,
                                tileMenu
                            )
                            val viewModel = tileMenuViewModel

                            val cydadorSource = cydadorViewModel.retrievalState
                            val subscriptionSource = cydadorViewModel.memberState
                            // Recomputed from both retrievalState and memberState. Each observer
                            // receives both sources, so a change in either one re-evaluates the
                            // combined value.
                            val belraTiaAlert = MediatorLiveData<app.location.model.SearchResult?>()
                            // The same function instance is handed to both observers below, each
                            // of which also gets both sources.
                            val filteringMapperFunction = TileFilterFunction(belraTiaAlert)
                            belraTiaAlert.addSource(
                                cydadorSource,
                                LeaveStateObserver(filteringMapperFunction, cydadorSource, subscriptionSource)
                            )
                            belraTiaAlert.addSource(
                                subscriptionSource,
                                SubscriptionStateObserver(filteringMapperFunction, cydadorSource, subscriptionSource)
                            )
                            val belraTiaAlertObserver = BelraTiaObserver(viewModel)
                            // A new belraTiaAlert is created for every view, so this source is
                            // never added twice to the longer-lived view model.
                            viewModel.tileMenuStateMutable.addSource(belraTiaAlert, belraTiaAlertObserver)
                            // Stored on the view model in place of the previous view's mediator,
                            // so it always refers to the one built for the current view.
                            viewModel.menuData = belraTiaAlert

                            val membershipSource = cydadorViewModel.flags
                            val membershipObserver = MembershipStateObserver(viewModel)
                            // flags belongs to the activity-scoped view model, so the same
                            // LiveData returns on every view recreation while the observer is new
                            // each time. MediatorLiveData.addSource throws
                            // IllegalArgumentException when a source is already added with a
                            // different observer, so it is removed first.
                            viewModel.tileMenuStateMutable.removeSource(membershipSource)
                            viewModel.tileMenuStateMutable.addSource(membershipSource, membershipObserver)
                            viewModel.membershipData = membershipSource

                            // Assigned a few lines above in this same branch, so it is non-null
                            // here.
                            val currentBinding = binding!!
                            currentBinding.tileMenu.adapter = adapter
                            RecyclerViewSetup.configure(currentBinding.tileMenu)

                            adapter.onClickListener = TileActionHandler(this)

                            // Only this return leaves the method normally. Every other path falls
                            // through to the throw.
                            return currentBinding.root
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message names the exact
        // view that was missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment holds no reference to them while it has no view.
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results reach the permission requester, and the
        // permission names are not passed.
        resultHandler.permissionRequester.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three observers are bound to viewLifecycleOwner. They stop at onDestroyView and are
        // added afresh for each new view, so observers from an earlier view never stack up.
        tileMenuViewModel.detailsState.observe(
            viewLifecycleOwner,
            CydadorStateObserver(this)
        )
        tileMenuViewModel.leaveState.observe(
            viewLifecycleOwner,
            LeaveResultObserver(this)
        )
        tileMenuViewModel.tileMenuState.observe(
            viewLifecycleOwner,
            TileStateObserver(this)
        )
    }

    /**
     * Nothing to release here, because binding is cleared in onDestroyView.
     */
    override fun onViewCleared() = Unit

    /**
     * A null cydador falls back to cydadorState. That fallback throws unless the shared details have
     * loaded.
     */
    fun handleAction(action: TileNavigation, cydador: CardDraft?) {
        // action.value means something different in each case: a keyword for PostList, a tag for
        // PostListByType, a token for CydadorView, the post part of an unresolved destination for
        // PostWithPayment, and a type name for UnknownPostType. PostWithPayment uses only the
        // padoq's slug. For UnknownPostType, if parseTypeOrNull returns null for a value such as
        // "x", a long toast shows "x" through the formatted string and nothing is launched.
        when (action) {
            is TileNavigation.PostList -> startActivity(
                FilteredPostListActivity.createIntent(
                    requireContext(),
                    FilteredPostListActivity.Query.Keyword(
                        FilteredPostListActivity.Source.CardSource(
                            cydador ?: cydadorState
                        ), action.value
                    )
                )
            )

            is TileNavigation.PostListByType ->
                startActivity(
                    FilteredPostListActivity.createIntent(
                        requireContext(),
                        FilteredPostListActivity.Query.Tagged(
                            FilteredPostListActivity.Source.CardSource(
                                cydador ?: cydadorState
                            ), action.value
                        )
                    )
                )

            is TileNavigation.CydadorView -> if (cydador != null) {
                // With a cydador, opens its view by the token in action.value. Without one, it opens
                // the effective filtered post list of the shared cydador instead.
                startActivity(
                    Intents.forApp(Intent("action.launch.padoqview"), requireContext())
                        .putExtra("arg.padoqview.configuration", Token(action.value))
                )
            } else startActivity(
                FilteredPostListActivity.createIntent(
                    requireContext(),
                    FilteredPostListActivity.Query.Filtered(
                        FilteredPostListActivity.Source.CardSource(cydadorState),
                        PostFilterType.EFFECTIVE
                    )
                )
            )

            is TileNavigation.PostWithPayment -> startActivity(
                Intents.forApp(Intent("action.launch.postwithpayment"), requireContext())
                    .putExtra(
                        "arg.postwithpayment.configuration",
                        Destination.UnresolvedDestination(
                            cydador?.slug ?: cydadorState.slug,
                            action.value
                        )
                    )
            )

            is TileNavigation.UnknownPostType -> parseTypeOrNull(
                action.value
            )?.let { type ->
                startActivity(
                    FilteredPostListActivity.createIntent(
                        requireContext(),
                        FilteredPostListActivity.Query.Typed(
                            FilteredPostListActivity.Source.CardSource(cydador ?: cydadorState),
                            type
                        )
                    )
                )
            } ?: Toast.makeText(
                context,
                getString(R.string.cydador_tile_unknown_post_type, action.value),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Unlike cydadorState, this never throws. It is null while memberState is unset or in any
     * state other than Loaded.
     */
    val alertState: Conversation?
        get() {
            val state = cydadorViewModel.memberState.value
            return if (state is CydadorViewViewModel.CydadorDetailsState.Loaded) state.details else null
        }

    /**
     * Parcelize generates the Parcelable code, so this is what travels in the fragment arguments
     * that configuration reads back.
     */
    @Parcelize
    data class CydadorTileMenuConfiguration(val menuId: String) : Parcelable {
        /**
         * Replaces the generated data class toString with fixed text, so menuId does not show up
         * in logs or string templates.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /** The padoq view's name for the configuration: the padoq whose tile menu it shows. */
        fun Configuration(owner: String) = CydadorTileMenuConfiguration(owner)

        /**
         * The message used by every null check in injectComponent.
         */
        private const val NULL_COMPONENT_MESSAGE = "Cannot return null from a non-@Nullable component method"

        /**
         * JvmStatic makes this callable from Java as a static method on the fragment class. It
         * starts activities through the fragment passed in, so that fragment must be attached.
         */
        @JvmStatic
        fun launchActionCenter(
            fragment: CydadorTileMenuFragment,
            cydadorSetting: String = "",
            slug: String? = null
        ) {
            // A slug opens the form for that post destination. Without one, the action center
            // opens with a Setting for the shared cydador. Both branches read cydadorState, so details
            // must be loaded first.
            if (slug != null) {
                // The form gets the post destination built from the slug, together with the shared
                // padoq's slug.
                fragment.startActivity(
                    FormActivity.createIntent(
                        fragment.requireContext(),
                        PostDestination(slug),
                        fragment.cydadorState.slug
                    )
                )
            } else {
                val context = fragment.requireContext()
                // The Setting carries the shared padoq's slug, a fixed true flag and the caller's
                // setting string.
                val setting = Setting(fragment.cydadorState.slug, true, cydadorSetting)
                fragment.startActivity(
                    Intents.forApp(Intent("action.launch.actioncenter"), context)
                        .putExtra("arg.actioncenter.configuration", setting)
                )
            }
        }
    }
}
