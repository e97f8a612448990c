package createpost.poll

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import com.vitastudent.my.R
import post.media.pollrate.PollRateTabFragment
import poll.survey.PollSurveyTabFragment
import poll.ui.PollVoteTabFragment
import dialogs.AlertDialog
import app.booking2.PollPost
import app.category.ColorPalette
import app.app.Status2
import app.component.AppComponent
import app.component.ResourceProvider
import app.createpost.bindings.MediaUploaders
import config.ConfigUseCase
import app.repository.CoreComponent
import member.MemberUseCase
import member.UserUseCase
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import post.PostUseCase
import rx.RxSchedulers
import settings.SettingsInteractor
import java.util.Objects

class PostMediaPollFragment : CreatePostTabFragment() {

    /**
     * Tab whose fragment is shown: 0 vote, 1 rate, 2 survey. Any other value shows nothing.
     */
    private var selectedTabIndex = 0

    /**
     * Views already looked up by id
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun selectTab(tab: TabLayout.Tab?) {
        // Drops the previous type's question; the new tab's fragment writes its own through
        // finishEvent.
        postDataViewModel.pollData.value = null

        selectedTabIndex = tab?.position ?: 0
        // The index is updated before select() so that the re-entrant onTabSelected sees a
        // matching position and does nothing.
        tab?.select()

        val fragment: CreatePostTabFragment? = when (selectedTabIndex) {
            0 -> PollVoteTabFragment()
            1 -> PollRateTabFragment()
            2 -> PollSurveyTabFragment()
            else -> null
        }

        if (fragment != null) {
            // If the fragment is detached from its activity, nothing is replaced. commit() runs
            // the swap asynchronously.
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.fl_fpmp_tabs_container, fragment)
                ?.commit()
        }
    }

    /**
     * Every requireNonNull throws NullPointerException with the given message when the component
     * returns null.
     */
    override fun inject(activity: FragmentActivity, component: CoreComponent) {
        val context = Objects.requireNonNull(
            component.context(),
            "Cannot return null from a non-@Nullable component method"
        )
        val appComponent = AppComponent(context, 0)
        val schedulers = RxSchedulers()
        val sessionManager = Objects.requireNonNull(
            component.sessionManager(),
            "Cannot return null from a non-@Nullable component method"
        )
        val cydadorRepository = Objects.requireNonNull(
            component.cydadorRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val cydadorLookup = CydadorLookup(cydadorRepository, 2)
        val postRepository = Objects.requireNonNull(
            component.postRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val postUseCase = PostUseCase(postRepository, 0)
        val secondPostRepository = Objects.requireNonNull(
            component.postRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val secondPostUseCase = PostUseCase(secondPostRepository, 4)
        val thirdPostRepository = Objects.requireNonNull(
            component.postRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val thirdPostUseCase = PostUseCase(thirdPostRepository, 1)
        val memberRepository = Objects.requireNonNull(
            component.memberRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val memberUseCase = MemberUseCase(memberRepository, 2)
        val pagedCydadorRepository = Objects.requireNonNull(
            component.cydadorRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val pagedCydadorFetcher = PagedCydadorFetcher(pagedCydadorRepository, 2)
        val fetcherCydadorRepository = Objects.requireNonNull(
            component.cydadorRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val cydadorFetcher = CydadorFetcher(fetcherCydadorRepository, 2)
        val mediaRepository = component.mediaRepository()
        val mediaUploader = MediaUploaders.create(
            mediaRepository,
            "Cannot return null from a non-@Nullable component method"
        )
        // requireContext throws IllegalStateException unless the fragment is attached.
        val processor = VideoProcessor(requireContext())
        val analyticsTracker = Objects.requireNonNull(
            component.analyticsTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        val userRepository = Objects.requireNonNull(
            component.userRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val userUseCase = UserUseCase(userRepository, 3)
        val resourceProvider = ResourceProvider()
        val settingsResourceProvider = ResourceProvider()
        val configRepository = Objects.requireNonNull(
            component.configRepository(),
            "Cannot return null from a non-@Nullable component method"
        )
        val configUseCase = ConfigUseCase(configRepository)
        val settingsInteractor = SettingsInteractor(settingsResourceProvider, configUseCase)
        postDataViewModelFactory = PostDataViewModel.ViewModelFactory(
            appComponent, schedulers, sessionManager, cydadorLookup, postUseCase, secondPostUseCase,
            thirdPostUseCase, memberUseCase, pagedCydadorFetcher, cydadorFetcher, mediaRepository, mediaUploader,
            processor, analyticsTracker, userUseCase, resourceProvider, settingsInteractor
        )
        val formContext = Objects.requireNonNull(
            component.context(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Set here so the lazy viewModel can be created in onViewCreated.
        viewModelFactory = PostFormViewModel.ViewModelFactory(AppComponent(formContext, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedViewById(R.id.tv_fpmp_description) as TextView)
            .text = getString(
                R.string.cydador_create_post_poll_title,
                getString(R.string.community_noun_singular)
            )

        // The TabLayout's first child is the strip of tab views in position order. Hidden tabs
        // still exist, so getTabAt(2) still returns the survey tab.
        if (!postDataViewModel.isPostTypeAllowed(Status2.SURVEY)) {
            ((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getChildAt(0) as ViewGroup)
                .getChildAt(2).visibility = View.GONE
        }

        // Without VOTE, both the vote and rate tabs are hidden.
        if (!postDataViewModel.isPostTypeAllowed(Status2.VOTE)) {
            ((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getChildAt(0) as ViewGroup).apply {
                getChildAt(0).visibility = View.GONE
                getChildAt(1).visibility = View.GONE
            }
        }

        (findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Re-selecting the current tab, including the programmatic selects below, falls
                // through here.
                if (tab == null || tab.position != selectedTabIndex) {
                    // Keep the current tab selected until the switch is done
                    val currentTab = (findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(selectedTabIndex)
                    // Snaps back to the shown tab. This re-entry matches selectedTabIndex, so it
                    // does not recurse.
                    currentTab?.select()

                    // Media or poll fields already entered would be discarded by switching poll types
                    val pollEditMode = postDataViewModel.mediaPaths.value?.isNotEmpty() == true ||
                        postDataViewModel.pollData.value?.let {
                            when (it.mode) {
                                PollPost.Question.Mode.VOTE -> !it.prompt.isNullOrBlank() ||
                                    it.options?.isEmpty() == false ||
                                    it.multiple ||
                                    !it.shuffled ||
                                    !it.allowComments ||
                                    it.hidden
                                PollPost.Question.Mode.RATE -> !it.hint.isNullOrBlank()
                                PollPost.Question.Mode.SURVEY -> it.extras?.isEmpty() == false ||
                                    !it.enabled
                                else -> false
                            }
                        } ?: false

                    if (pollEditMode) {
                        AlertDialog.AlertDialogBuilder(requireContext()).run {
                            title(R.string.cydador_create_post_poll_switch_poll_type_title)
                            message(R.string.cydador_create_post_poll_switch_poll_type_text)
                            positiveColorAttr(postDataViewModel.audienceType.colorRes())
                            positiveText(R.string.discard)
                            // Only Discard switches tabs. Cancel leaves the tab restored above
                            // selected.
                            onPositive(DiscardConfirmListener(this@PostMediaPollFragment, tab))
                            negativeColorAttr(R.color.primaryTextColor)
                            negativeText(R.string.cancel)
                            show()
                        }
                    } else {
                        // Nothing would be lost, so switch straight away.
                        selectTab(tab)
                    }
                }
            }
        })

        // The saved question is copied into the form first, because selectTab clears pollData. The
        // new tab's finishEvent observer then rebuilds pollData from the form.
        postDataViewModel.pollData.value?.let {
            with(viewModel) {
                postType.value = it.mode
                options.value = it.options
                multipleAnswers.value = it.multiple
                anonymousVotes.value = it.shuffled
                notifyFollowers.value = it.allowComments
                text.value = it.prompt

                subtitle.value = it.hint
                tags.value = it.extras
                allowsSharing.value = it.enabled
            }

            // An unknown or null mode opens the vote tab.
            when (it.mode) {
                PollPost.Question.Mode.RATE -> selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(1))
                PollPost.Question.Mode.VOTE -> selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(0))
                PollPost.Question.Mode.SURVEY -> selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(2))
                else -> selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(0))
            }
        } ?: if (postDataViewModel.isPostTypeAllowed(Status2.VOTE)) {
            // With no saved question, the vote tab opens if allowed, otherwise the survey tab.
            selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(0))
        } else {
            selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(2))
        }
    }

    /**
     * Called from the base onViewCreated, before the rest of this class's onViewCreated runs.
     */
    override fun applyIndicatorColor() {
        val layout = findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout
        val audienceType = postDataViewModel.audienceType

        // Apply the color to the selected tab indicator
        layout.setSelectedTabIndicatorColor(ColorPalette.colorOf(layout.context, audienceType.colorRes()))
    }

    /**
     * A null lookup is not cached and is retried next time. Returns null while there is no view.
     */
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            cache[id] = view
        }
        return view
    }

    override fun onViewDestroyed() {
        // Otherwise a recreated view would be served views from the destroyed hierarchy.
        viewCache?.clear()
    }

    override fun layoutId(): Int = R.layout.fragment_post_media_poll

    override fun onDestroyView() {
        super.onDestroyView()
        // The base override also calls onViewDestroyed, so it runs twice. Clearing an empty cache
        // changes nothing.
        onViewDestroyed()
    }
}
