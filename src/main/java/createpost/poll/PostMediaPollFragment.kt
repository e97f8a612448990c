/*
 * Hosts a tab strip for three poll kinds and swaps the matching poll fragment into a container.
 * injectComponent must run first, because it sets both view model factories. onViewCreated hides
 * the tabs the post type does not allow and installs a tab listener. It then restores any existing
 * pollData into the shared form and opens the matching tab. When the user changes tabs, the
 * listener snaps the strip back to the current tab. If media or poll input exists, it asks for
 * confirmation through DiscardConfirmListener before calling selectTab. selectTab,
 * selectedTabIndex and pollData tie these steps together.
 */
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
import app.component.AppComponent
import app.createpost.bindings.ComponentChecks
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import app.event.ItemType
import app.links.LinkConfig
import app.links.LinkHost
import app.post2.PostCatalog
import avatar.AvatarRepository
import clock.Clock
import persona.PersonaRepository
import reactive.CurrencyFetcher
import reactive.RemoteFetcher
import java.util.Objects

class PostMediaPollFragment : CreatePostTabFragment() {

    /**
     * Position of the tab whose fragment is shown: 0 is vote, 1 is rate and 2 is survey. The tab
     * listener compares each selection against this value.
     */
    private var selectedTabIndex = 0

    /**
     * Views already looked up by id
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Sets pollData to null before the new fragment is shown, which drops what the old poll type
     * produced. The index is stored before tab.select(), so the onTabSelected callback that
     * select() triggers sees a matching position and does nothing. A null tab records index 0 and
     * still loads PollVoteTabFragment.
     */
    fun selectTab(tab: TabLayout.Tab?) {
        postDataViewModel.pollData.value = null

        selectedTabIndex = tab?.position ?: 0
        tab?.select()

        // A position above 2 yields null. The index is still stored, but no transaction runs.
        val fragment: CreatePostTabFragment? = when (selectedTabIndex) {
            0 -> PollVoteTabFragment()
            1 -> PollRateTabFragment()
            2 -> PollSurveyTabFragment()
            else -> null
        }

        if (fragment != null) {
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.fl_fpmp_tabs_container, fragment)
                ?.commit()
        }
    }

    /**
     * Each dependency from appComponent goes through requireNonNull, so a missing one throws with
     * nullComponentMessage. This must run before onViewCreated, because the base class reads the
     * lateinit viewModelFactory when it first uses viewModel.
     */
    override fun injectComponent(fragmentActivity: FragmentActivity, appComponent: AppComponent) {
        val nullComponentMessage = "Cannot return null from a non-@Nullable component method"
        val scheduler = appComponent.scheduler
        factory = PostDataViewModel.ViewModelFactory(
            LinkHost(Objects.requireNonNull(appComponent.context, nullComponentMessage), 0),
            PersonaRepository(),
            Objects.requireNonNull(appComponent.downloader, nullComponentMessage),
            PagedCydadorFetcher(Objects.requireNonNull(appComponent.connectivityMonitor, nullComponentMessage)),
            PostCatalog(Objects.requireNonNull(appComponent.userRepository, nullComponentMessage), 0),
            PostCatalog(Objects.requireNonNull(appComponent.userRepository, nullComponentMessage), 4),
            PostCatalog(Objects.requireNonNull(appComponent.userRepository, nullComponentMessage), 1),
            RemoteFetcher(Objects.requireNonNull(appComponent.database, nullComponentMessage)),
            CydadorFetcher(Objects.requireNonNull(appComponent.connectivityMonitor, nullComponentMessage)),
            CydadorLookup(Objects.requireNonNull(appComponent.connectivityMonitor, nullComponentMessage)),
            scheduler,
            ComponentChecks.requireLinkMetaParser(scheduler, nullComponentMessage),
            VideoProcessor(requireContext()),
            Objects.requireNonNull(appComponent.dispatcher, nullComponentMessage),
            CurrencyFetcher(Objects.requireNonNull(appComponent.preferenceStore, nullComponentMessage), 3),
            LinkConfig(),
            AvatarRepository(LinkConfig(), Clock(Objects.requireNonNull(appComponent.workManager, nullComponentMessage)))
        )
        // The form view model gets its own LinkHost instance, not the one passed to the
        // PostDataViewModel factory.
        val formContext = Objects.requireNonNull(appComponent.context, nullComponentMessage)
        viewModelFactory = PostFormViewModel.ViewModelFactory(LinkHost(formContext, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedViewById(R.id.tv_fpmp_description) as TextView)
            .text = getString(
                R.string.cydador_create_post_poll_title,
                getString(R.string.community_noun_singular)
            )

        // Hides tab views by index inside the TabLayout's first child. The tabs themselves stay in
        // the layout. If survey is not allowed, the third tab is hidden; if vote is not allowed,
        // both the first (vote) and second (rate) tabs are hidden.
        if (!postDataViewModel.isPostTypeAllowed(ItemType.SURVEY)) {
            ((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getChildAt(0) as ViewGroup)
                .getChildAt(2).visibility = View.GONE
        }

        if (!postDataViewModel.isPostTypeAllowed(ItemType.VOTE)) {
            ((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getChildAt(0) as ViewGroup).apply {
                getChildAt(0).visibility = View.GONE
                getChildAt(1).visibility = View.GONE
            }
        }

        (findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab whose position matches selectedTabIndex was selected by selectTab or by
                // the revert below, so the callback ignores it.
                if (tab == null || tab.position != selectedTabIndex) {
                    // Keep the current tab selected until the switch is done
                    val currentTab = (findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(selectedTabIndex)
                    // This select() re-enters onTabSelected with a matching position, so it
                    // returns without doing anything.
                    currentTab?.select()

                    // Media or poll fields already entered would be discarded by switching poll types
                    val pollEditMode = postDataViewModel.mutableAttachments.value?.isNotEmpty() == true ||
                        postDataViewModel.pollData.value?.let {
                            // For VOTE, any one of these counts as entered input: a non-blank
                            // prompt, non-empty options, multiple set, shuffled or allowComments
                            // cleared, or hidden set. For RATE, only a non-blank hint counts. For
                            // SURVEY, non-empty extras or enabled cleared counts. For example, a
                            // VOTE poll with a blank prompt, no options and none of those flags
                            // changed switches without a dialog, unless attachments exist. A null
                            // pollData counts as no input.
                            when (it.kind) {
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

                    // Discard passes the requested tab to DiscardConfirmListener, which calls
                    // selectTab. Cancel leaves the strip on the tab that was just restored.
                    if (pollEditMode) {
                        AlertDialog.AlertDialogBuilder(requireContext()).run {
                            title(R.string.cydador_create_post_poll_switch_poll_type_title)
                            message(R.string.cydador_create_post_poll_switch_poll_type_text)
                            positiveColor(postDataViewModel.audienceType.colorRes())
                            positiveText(R.string.discard)
                            onPositive(DiscardConfirmListener(this@PostMediaPollFragment, tab))
                            negativeColor(R.color.primaryTextColor)
                            negativeText(R.string.cancel)
                            show()
                        }
                    } else {
                        selectTab(tab)
                    }
                }
            }
        })

        // Copies the saved poll into the shared form before selectTab sets pollData to null. The
        // form keeps these values, and the base class's finishEvent observer rebuilds pollData
        // from them once the view lifecycle starts.
        postDataViewModel.pollData.value?.let {
            with(viewModel) {
                postType.value = it.kind
                options.value = it.options
                multipleAnswers.value = it.multiple
                anonymousVotes.value = it.shuffled
                notifyFollowers.value = it.allowComments
                text.value = it.prompt

                subtitle.value = it.hint
                tags.value = it.extras
                allowsSharing.value = it.enabled
            }

            // Maps the poll kind to its tab: RATE goes to 1, VOTE to 0, SURVEY to 2, and any other
            // kind to 0.
            when (it.kind) {
                PollPost.Question.Mode.RATE -> selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(1))
                PollPost.Question.Mode.VOTE -> selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(0))
                PollPost.Question.Mode.SURVEY -> selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(2))
                else -> selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(0))
            }
        } ?: if (postDataViewModel.isPostTypeAllowed(ItemType.VOTE)) {
            // With no saved poll, the vote tab opens if vote is allowed; otherwise the survey tab
            // at position 2 opens.
            selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(0))
        } else {
            selectTab((findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout).getTabAt(2))
        }
    }

    /**
     * Called from the base onViewCreated, before the rest of this class's onViewCreated runs, so
     * the indicator takes the audience color before any tab is chosen.
     */
    override fun applyIndicatorColor() {
        val layout = findCachedViewById(R.id.tl_fpmp_tabs) as TabLayout
        val audienceType = postDataViewModel.audienceType

        // Apply the color to the selected tab indicator
        layout.setSelectedTabIndicatorColor(audienceType.color(layout.context))
    }

    /**
     * Creates the map on first use and stores each lookup by id. An id whose lookup found nothing
     * is stored as null, which reads as a miss, so it is looked up again on the next call. Before
     * a view exists, the method returns null and caches nothing.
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

    /**
     * Clears the cache so that views from a destroyed hierarchy are not returned after the view is
     * recreated.
     */
    override fun onViewDestroyed() {
        viewCache?.clear()
    }

    override fun getLayoutId(): Int = R.layout.fragment_post_media_poll

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }
}
