/*
 * Builds and runs a screen with a horizontal, single-select item list in the toolbar and a
 * swipeable card stack below it, each fed by its own FastAdapter. injectComponent must run first,
 * because it sets the factory that the lazy view model reads when first touched. onViewCreated
 * then wires both lists, creates the video controller and the card stack manager, and observes the
 * two LiveData streams of the view model with MatchListObserver and MatchStateObserver. The
 * companion's swipeCard and the swipeListener object drive the card stack manager that
 * onViewCreated creates, so both need the view to exist.
 */
package app.match

import com.mikepenz.fastadapter.adapters.FastItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentMatchesBinding
import app.binding2.ToolbarScreenBinding
import app.calendar.ModelConverters
import app.component.AppComponent
import app.feed.VideoPlaybackController
import app.feed.VideoPreferences
import app.main.tabs.BaseNotificationsFragment
import com.mikepenz.fastadapter.select.getSelectExtension
import avatar.AvatarRepository
import cardswipe.SwipeAnimation
import com.cydador.android.domain.usecase.notifications.ObserveMemberOnlyNotificationCountUseCase
import com.vitastudent.my.R
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import app.links.LinkConfig as AvatarMapper
import app.post2.PayloadHolderD as MemberStreamUseCase
import app.post2.PostQueryFactory as MemberUseCase
import app.sync2.ModeDatabaseHolder as CydadorUseCase
import persona.PersonaRepository
import posts.PostActionsConverter
import time.Clock
import util.Checks
import views.ViewFinder

class MatchesFragment : BaseNotificationsFragment<MatchesViewModel, FragmentMatchesBinding>() {

    /**
     * Assigned only in injectComponent; if viewModel is read before that, the lazy block throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MatchesViewModel.MatchesViewModelFactory

    /**
     * Recreated in every onViewCreated, paused in onPause and released in onDestroyView, so each
     * view gets its own controller.
     */
    lateinit var tracker: VideoPlaybackController

    /**
     * Computed once on first access; ViewModelProvider keys the instance to this fragment's store,
     * so later reads get the same view model.
     */
    val viewModelLazy: Lazy<MatchesViewModel> = lazy {
        ViewModelProvider(this, viewModelFactory)[MatchesViewModel::class.java]
    }

    /**
     * With stable ids the RecyclerView matches item views by identifier across updates, so items
     * added here need distinct identifiers.
     */
    val horizontalAdapter = FastItemAdapter<MatchedAvatarItem>().apply {
        setHasStableIds(true)
    }

    /**
     * Lives as long as the fragment, not the view, so a recreated view is attached to this same
     * adapter and its registered hooks.
     */
    val cardAdapter = FastItemAdapter<MatchItem>().apply {
        setHasStableIds(true)
    }

    /**
     * Replaced in every onViewCreated; swipeCard and swipeListener both dereference it and fail if
     * the view was never created.
     */
    lateinit var layoutManager: CardStackLayoutManager

    /**
     * Reads each dependency from appComponent and stops at the first null with a
     * NullPointerException, so a missing binding fails here instead of inside the view model.
     * userRepository is read four times, and each read gets its own null check before being
     * wrapped in its own use case.
     */
    override fun injectComponent(
        activity: FragmentActivity,
        appComponent: AppComponent,
    ) {
        Checks.checkBuilderRequirement(appComponent, AppComponent::class.java)
        val personaRepository = PersonaRepository()
        val matchRepository = appComponent.downloader
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        val postService = appComponent.permissionChecker
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        val postActionsConverter = PostActionsConverter(postService)
        val notificationRepository = appComponent.shareHelper
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        val observeMemberOnlyNotificationCount =
            ObserveMemberOnlyNotificationCountUseCase(postActionsConverter, notificationRepository)
        val avatarMapper = AvatarMapper()
        val timeProvider = appComponent.workManager
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        val clock = Clock(timeProvider)
        val avatarRepository = AvatarRepository(avatarMapper, clock)
        val cydadorRepository = appComponent.database
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        val cydadorUseCase = CydadorUseCase(cydadorRepository, 2)
        val firstMemberRepository = appComponent.userRepository
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        val firstMemberUseCase = MemberUseCase(firstMemberRepository, 5)
        val secondMemberRepository = appComponent.userRepository
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        val secondMemberUseCase = MemberUseCase(secondMemberRepository, 3)
        val thirdMemberRepository = appComponent.userRepository
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        val thirdMemberUseCase = MemberUseCase(thirdMemberRepository, 4)
        val fourthMemberRepository = appComponent.userRepository
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        val memberStreamUseCase = MemberStreamUseCase(fourthMemberRepository)
        // Arguments are positional and must keep the factory constructor's order. postService and
        // notificationRepository reach the factory only through
        // observeMemberOnlyNotificationCount.
        viewModelFactory = MatchesViewModel.MatchesViewModelFactory(
            personaRepository,
            matchRepository,
            observeMemberOnlyNotificationCount,
            avatarRepository,
            cydadorUseCase,
            firstMemberUseCase,
            secondMemberUseCase,
            thirdMemberUseCase,
            memberStreamUseCase,
        )
    }

    /**
     * Builds the binding by hand: the layout is inflated without attaching to parent, then
     * required children are looked up one by one. missingId always holds the id being searched, so
     * the failure names the first absent view. For example, if app_bar and content_container are
     * found but error_text is not, the message names error_text.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentMatchesBinding {
        val view = inflater.inflate(R.layout.fragment_matches, parent, false)
        var missingId = R.id.app_bar
        val appBarView = ViewFinder.findChildView<View>(view, R.id.app_bar)
        if (appBarView != null) {
            val appBar = ToolbarScreenBinding.bind(appBarView)
            // The layout root must be a LinearLayout, otherwise this cast throws
            // ClassCastException before any other child is checked.
            val root = view as LinearLayout
            missingId = R.id.content_container
            val contentContainer = ViewFinder.findChildView<FrameLayout>(view, R.id.content_container)
            if (contentContainer != null) {
                missingId = R.id.error_text
                val errorText = ViewFinder.findChildView<TextView>(view, R.id.error_text)
                if (errorText != null) {
                    missingId = R.id.error_view
                    val errorView = ViewFinder.findChildView<CardView>(view, R.id.error_view)
                    if (errorView != null) {
                        missingId = R.id.loading
                        val loading = ViewFinder.findChildView<TextView>(view, R.id.loading)
                        if (loading != null) {
                            missingId = R.id.matches
                            val matches = ViewFinder.findChildView<CardStackView>(view, R.id.matches)
                            if (matches != null) {
                                missingId = R.id.reload
                                val reload = ViewFinder.findChildView<Button>(view, R.id.reload)
                                if (reload != null) {
                                    // The root is passed twice, once as the root view and once as
                                    // the LinearLayout field; the order must match the binding
                                    // constructor.
                                    return FragmentMatchesBinding(
                                        root,
                                        appBar,
                                        root,
                                        contentContainer,
                                        errorText,
                                        errorView,
                                        loading,
                                        matches,
                                        reload,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, so the message identifies the
        // exact layout id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Assumes binding is the FragmentMatchesBinding built by inflateBinding; any other binding
     * type makes this cast throw.
     */
    override val bindingViews: ToolbarScreenBinding get() = (binding as FragmentMatchesBinding).appBar

    override val viewModel: MatchesViewModel get() = viewModelLazy.value

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Everything below reads binding and bindingViews, so it relies on the base class's own
        // onViewCreated running first.
        super.onViewCreated(view, savedInstanceState)

        // This screen shows neither the cydador container nor a back button in the toolbar.
        (bindingViews.padoqsContainer as View).visibility = View.GONE
        (bindingViews.backButton as View).visibility = View.GONE

        (binding as FragmentMatchesBinding).loading.text = getString(
            R.string.matches_downloading_placeholder,
            getString(R.string.community_noun_plural).run {
                // Only the first character is uppercased and the rest stays as written, so "abc"
                // becomes "Abc".
                replaceFirstChar { it.uppercase() }
            },
        )

        // With selection on, deselection off and multiSelect off, once an item is selected exactly
        // one stays selected; each change goes to SwipeDecisionListener.
        horizontalAdapter.getSelectExtension().run {
            isSelectable = true
            allowDeselection = false
            multiSelect = false

            selectionListener = SwipeDecisionListener(this@MatchesFragment)
        }

        (bindingViews.padoqsList as RecyclerView).layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false,
            )
        (bindingViews.padoqsList as RecyclerView).itemAnimator = DefaultItemAnimator()
        // The converted value is applied to top and bottom padding only; start and end keep their
        // current values.
        ModelConverters.dpToPx(10, requireContext()).let {
            (bindingViews.padoqsList as RecyclerView).setPaddingRelative(
                (bindingViews.padoqsList as RecyclerView).paddingStart,
                it,
                (bindingViews.padoqsList as RecyclerView).paddingEnd,
                it,
            )
        }
        (bindingViews.padoqsList as RecyclerView).adapter = horizontalAdapter

        // The third constructor argument is null here.
        tracker = VideoPlaybackController(
            requireContext(),
            VideoPreferences(requireContext()),
            null,
        )

        // The fragment is handed to CardSwipeListener so it can react to card stack events; the
        // setting below is applied before the manager is attached to the view.
        layoutManager = CardStackLayoutManager(
            requireContext(),
            CardSwipeListener(this),
        ).apply {
            r.a = 5
        }

        (binding as FragmentMatchesBinding).matches.layoutManager = layoutManager
        (binding as FragmentMatchesBinding).matches.adapter = cardAdapter
        // The adapter outlives the view, so hooks from an earlier onViewCreated are removed first;
        // without this each view recreation would add another pair of overlay hooks.
        cardAdapter.eventHooks.removeAll { it is MatchLeftSwipeOverlay || it is MatchRightSwipeOverlay }
        cardAdapter.eventHooks.add(MatchLeftSwipeOverlay(this@MatchesFragment))
        cardAdapter.eventHooks.add(MatchRightSwipeOverlay(this@MatchesFragment))

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not receive duplicate callbacks.
        viewModel.padoqs.observe(
            viewLifecycleOwner,
            MatchListObserver(this),
        )

        viewModel.posts.observe(
            viewLifecycleOwner,
            MatchStateObserver(this),
        )
    }

    /**
     * Playback is paused before the base class handles the pause.
     */
    override fun onPause() {
        tracker.pause()
        super.onPause()
    }

    /**
     * The controller is released before the view goes away; onViewCreated builds a new one next
     * time.
     */
    override fun onDestroyView() {
        tracker.release()
        super.onDestroyView()
    }

    /**
     * Intentionally left empty: this screen has nothing extra to clear.
     */
    override fun onViewCleared() {}

    /**
     * Must name the same layout that inflateBinding inflates.
     */
    override fun getLayoutId(): Int = R.layout.fragment_matches

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Sets a SwipeAnimation built from the direction, 200 and an AccelerateInterpolator on the
         * fragment's manager, then calls n0 on the card stack view with one more than manager.s.f.
         * Requires the fragment's view to exist, because both layoutManager and binding are read.
         */
        fun swipeCard(
            fragment: MatchesFragment,
            direction: Direction,
        ) {
            fragment.layoutManager.r.f =
                SwipeAnimation(direction, 200, AccelerateInterpolator(), null)

            with((fragment.binding as FragmentMatchesBinding).matches) {
                // The view's layoutManager is a mutable property, so it needs an explicit cast
                // after the check. With any other manager nothing is called, but the animation set
                // above stays in place.
                if (layoutManager is CardStackLayoutManager) {
                    val manager = layoutManager as CardStackLayoutManager

                    (manager.s.f + 1).also {
                        n0(it)
                    }
                }
            }
        }
    }

    // Toggles flags in the card stack layout manager's settings
    val swipeListener: MatchListener = object : MatchListener {
        // Each pair of callbacks writes opposite values to the same setting: like and dislike set
        // r.d to true and false, rewind and reload set r.c to false and true. The setting is read
        // through the fragment's current layoutManager, so a call before onViewCreated throws.
        override fun onLikeClicked() {
            layoutManager.r.d = true
        }

        override fun onDislikeClicked() {
            layoutManager.r.d = false
        }

        override fun onRewindClicked() {
            layoutManager.r.c = false
        }

        override fun onReloadClicked() {
            layoutManager.r.c = true
        }
    }
}
