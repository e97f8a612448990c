/*
 * Builds the vote tab of the post-creation screen: a poll title, an editable list of options, an
 * editable list of tags and six switches, each kept in step with a view model field.
 * injectComponent assigns the two factory fields inherited from CreatePostTabFragment.
 * onCreateView inflates the layout and fills binding, and onViewCreated loads saved values from
 * the view models into the views and wires listeners that write every edit back.
 * applyIndicatorColor tints the lists, title and switches with postDataViewModel.audienceType.
 * Options are stored in viewModel.options, while tags are stored in
 * postDataViewModel.mutableOptions.
 */
package poll.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.core.ui.views.tags.TagsAdapter
import com.cydador.android.core.ui.views.tags.TagsListView
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import com.vitastudent.my.R
import app.createpost.bindings.ComponentChecks
import app.booking2.PollPost
import app.ui2.ViewUtils
import app.text2.EditTextUtils
import app.drawer.DrawerUtils
import avatar.AvatarRepository
import app.post2.PostCatalog
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import clock.Clock
import createpost.poll.CreatePostTabFragment
import createpost.poll.PostFormViewModel
import app.binding2.PollVoteTabBinding
import app.component.AppComponent
import app.links.LinkConfig
import app.links.LinkHost
import persona.PersonaRepository
import reactive.CurrencyFetcher
import reactive.RemoteFetcher
import views.ViewFinder
import java.util.Objects

class PollVoteTabFragment : CreatePostTabFragment() {

    companion object {
        const val PLACEHOLDER_INDEX = 0
        /**
         * Message attached to every Objects.requireNonNull in injectComponent, so a null
         * dependency fails at once with a NullPointerException carrying this text.
         */
        private const val NULL_COMPONENT_MESSAGE = "Cannot return null from a non-@Nullable component method"
    }

    /**
     * Holds the looked-up views. It is set in onCreateView and cleared in onDestroyView, so every
     * binding!! below assumes the view currently exists.
     */
    var binding: PollVoteTabBinding? = null

    /**
     * Both adapters are created with the fragment and outlive its view. onViewCreated reloads
     * their items from the view models each time a new view is made.
     */
    var optionsAdapter: TagsAdapter<String> = TagsAdapter()
    var tagsAdapter: TagsAdapter<String> = TagsAdapter()

    /**
     * Each requireNonNull throws if the component yields null, instead of passing null into a
     * constructor. requireContext() means the fragment must be attached when this runs. The same
     * userRepository feeds three PostCatalog instances that differ only in their integer argument.
     */
    override fun injectComponent(contextFragment: FragmentActivity, appComponent: AppComponent) {
        val scheduler = appComponent.scheduler
        factory = PostDataViewModel.ViewModelFactory(
            LinkHost(Objects.requireNonNull(appComponent.context, NULL_COMPONENT_MESSAGE), 0),
            PersonaRepository(),
            Objects.requireNonNull(appComponent.downloader, NULL_COMPONENT_MESSAGE),
            PagedCydadorFetcher(Objects.requireNonNull(appComponent.connectivityMonitor, NULL_COMPONENT_MESSAGE)),
            PostCatalog(Objects.requireNonNull(appComponent.userRepository, NULL_COMPONENT_MESSAGE), 0),
            PostCatalog(Objects.requireNonNull(appComponent.userRepository, NULL_COMPONENT_MESSAGE), 4),
            PostCatalog(Objects.requireNonNull(appComponent.userRepository, NULL_COMPONENT_MESSAGE), 1),
            RemoteFetcher(Objects.requireNonNull(appComponent.database, NULL_COMPONENT_MESSAGE)),
            CydadorFetcher(Objects.requireNonNull(appComponent.connectivityMonitor, NULL_COMPONENT_MESSAGE)),
            CydadorLookup(Objects.requireNonNull(appComponent.connectivityMonitor, NULL_COMPONENT_MESSAGE)),
            scheduler,
            ComponentChecks.requireLinkMetaParser(scheduler, NULL_COMPONENT_MESSAGE),
            VideoProcessor(requireContext()),
            Objects.requireNonNull(appComponent.dispatcher, NULL_COMPONENT_MESSAGE),
            CurrencyFetcher(Objects.requireNonNull(appComponent.preferenceStore, NULL_COMPONENT_MESSAGE), 3),
            LinkConfig(),
            AvatarRepository(LinkConfig(), Clock(Objects.requireNonNull(appComponent.workManager, NULL_COMPONENT_MESSAGE)))
        )
        // The form factory gets its own LinkHost built from the same context, not the instance
        // given to the post-data factory.
        val formContext = Objects.requireNonNull(appComponent.context, NULL_COMPONENT_MESSAGE)
        val formLinkHost = LinkHost(formContext, 0)
        viewModelFactory = PostFormViewModel.ViewModelFactory(formLinkHost)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the view is returned for the fragment to attach rather than
        // added to the container here.
        val view = inflater.inflate(R.layout.fragment_post_media_poll_vote_tab, container, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.checklist_settings_container
        // Each lookup first records its id in missingId, and a null result leaves run through
        // return@run, keeping that id for the error below. For example, if options_list is absent,
        // missingId already equals R.id.options_list when the jump happens. settingTagsSeparator
        // is kept as a plain View without a cast.
        run {
            val checklistSettingsContainer =
                ViewFinder.findChildViewById(view, R.id.checklist_settings_container) as LinearLayout? ?: return@run
            missingId = R.id.options_list
            val optionsList = ViewFinder.findChildViewById(view, R.id.options_list) as TagsListView? ?: return@run
            missingId = R.id.setting_allow_multiple_votes
            val settingAllowMultipleVotes =
                ViewFinder.findChildViewById(view, R.id.setting_allow_multiple_votes) as SwitchCompat? ?: return@run
            missingId = R.id.setting_checklist
            val settingChecklist =
                ViewFinder.findChildViewById(view, R.id.setting_checklist) as SwitchCompat? ?: return@run
            missingId = R.id.setting_checklist_regression
            val settingChecklistRegression =
                ViewFinder.findChildViewById(view, R.id.setting_checklist_regression) as SwitchCompat? ?: return@run
            missingId = R.id.setting_checklist_view
            val settingChecklistView =
                ViewFinder.findChildViewById(view, R.id.setting_checklist_view) as SwitchCompat? ?: return@run
            missingId = R.id.setting_published
            val settingPublished =
                ViewFinder.findChildViewById(view, R.id.setting_published) as SwitchCompat? ?: return@run
            missingId = R.id.setting_show_votes
            val settingShowVotes =
                ViewFinder.findChildViewById(view, R.id.setting_show_votes) as SwitchCompat? ?: return@run
            missingId = R.id.setting_tags_separator
            val settingTagsSeparator = ViewFinder.findChildViewById(view, R.id.setting_tags_separator) ?: return@run
            missingId = R.id.settings_container
            val settingsContainer =
                ViewFinder.findChildViewById(view, R.id.settings_container) as LinearLayout? ?: return@run
            missingId = R.id.settings_header
            val settingsHeader = ViewFinder.findChildViewById(view, R.id.settings_header) as TextView? ?: return@run
            missingId = R.id.tags_list
            val tagsList = ViewFinder.findChildViewById(view, R.id.tags_list) as TagsListView? ?: return@run
            missingId = R.id.title
            val title = ViewFinder.findChildViewById(view, R.id.title) as UnfocusableEditText? ?: return@run
            // The cast assumes the layout's root is a LinearLayout. Any other root fails with a
            // ClassCastException.
            val root = view as LinearLayout
            binding = PollVoteTabBinding(
                root, checklistSettingsContainer, optionsList, settingAllowMultipleVotes, settingChecklist,
                settingChecklistRegression, settingChecklistView, settingPublished, settingShowVotes,
                settingTagsSeparator, settingsContainer, settingsHeader, tagsList, title
            )
            return root
        }
        // Reached only when a lookup returned null. getResourceName turns the saved id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views of the destroyed hierarchy. The adapters and
        // their items are kept.
        binding = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_post_media_poll_vote_tab

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this tab sets the post type back to VOTE in both
        // view models.
        postDataViewModel.selectPostType(PollPost.PostType.VOTE)
        viewModel.postType.value = PollPost.Question.Mode.VOTE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        optionsAdapter.hint = view.context.getString(R.string.cydador_create_post_poll_vote_tab_action_add_option)
        optionsAdapter.setItems(viewModel.options.value ?: emptyList())
        // Non-blank text that is not already in the list is added, the list is redrawn, the whole
        // list is published to viewModel.options, and the filter returns false. Blank or duplicate
        // text returns true and changes nothing, so entering Yes twice leaves one Yes. The
        // comparison is case-sensitive, so yes would still be added.
        optionsAdapter.inputFilter = { text ->
            if (!text.isBlank() && !optionsAdapter.getItems().contains(text)) {
                optionsAdapter.addItem(text)
                optionsAdapter.notifyDataSetChanged()
                viewModel.options.value = optionsAdapter.getItems()
                false
            } else {
                true
            }
        }
        // Removing an option always returns true and republishes the remaining list, so
        // viewModel.options never keeps a removed entry.
        optionsAdapter.itemFilter = { text ->
            optionsAdapter.removeItem(text)
            viewModel.options.value = optionsAdapter.getItems()
            true
        }
        binding!!.optionsList.adapter = optionsAdapter
        // The list takes focus only when none of its children want it, which lets the entry field
        // inside the list receive focus. Nested scrolling is turned off for the list.
        binding!!.optionsList.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding!!.optionsList.isNestedScrollingEnabled = false

        tagsAdapter.hint = view.context.getString(R.string.cydador_create_post_poll_vote_tab_action_add_tag)
        tagsAdapter.setItems(postDataViewModel.mutableOptions.value ?: emptyList())
        // Tags follow the same add and remove rules as options, but their list is published to
        // postDataViewModel.mutableOptions.
        tagsAdapter.inputFilter = { text ->
            if (!text.isBlank() && !tagsAdapter.getItems().contains(text)) {
                tagsAdapter.addItem(text)
                tagsAdapter.notifyDataSetChanged()
                postDataViewModel.mutableOptions.value = tagsAdapter.getItems()
                false
            } else {
                true
            }
        }
        tagsAdapter.itemFilter = { text ->
            tagsAdapter.removeItem(text)
            postDataViewModel.mutableOptions.value = tagsAdapter.getItems()
            true
        }
        binding!!.tagsList.adapter = tagsAdapter
        binding!!.tagsList.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding!!.tagsList.isNestedScrollingEnabled = false

        // Each switch gets its listener before its saved value is applied. Setting isChecked to a
        // different value fires that listener, which only writes the same value back to the view
        // model.
        binding!!.settingAllowMultipleVotes.setOnCheckedChangeListener { _, isChecked ->
            viewModel.multipleAnswers.value = isChecked
        }
        binding!!.settingAllowMultipleVotes.isChecked = viewModel.multipleAnswers.value ?: false

        // The published switch writes viewModel.anonymousVotes, and the show-votes switch below
        // writes viewModel.notifyFollowers. Both default to checked when the view model holds
        // null, while the other switches default to unchecked.
        binding!!.settingPublished.setOnCheckedChangeListener { _, isChecked ->
            viewModel.anonymousVotes.value = isChecked
        }
        binding!!.settingPublished.isChecked = viewModel.anonymousVotes.value ?: true
        binding!!.settingShowVotes.setOnCheckedChangeListener { _, isChecked ->
            viewModel.notifyFollowers.value = isChecked
        }
        binding!!.settingShowVotes.isChecked = viewModel.notifyFollowers.value ?: true

        // The checklist switch is the only one that changes layout. Turning it on shows the
        // checklist settings and hides the published switch, turning it off does the reverse, and
        // either way it writes viewModel.allowsComments.
        binding!!.settingChecklist.setOnCheckedChangeListener { _, isChecked ->
            ViewUtils.setVisible(binding!!.settingPublished, !isChecked)
            ViewUtils.setVisible(binding!!.checklistSettingsContainer, isChecked)
            viewModel.allowsComments.value = isChecked
        }
        (viewModel.allowsComments.value ?: false).let { isChecked ->
            binding!!.settingChecklist.isChecked = isChecked
            // Restoring true fires the listener above, which also hides the published switch. The
            // container visibility is set here as well, so it matches the value even when
            // isChecked is unchanged and no listener runs.
            ViewUtils.setVisible(binding!!.checklistSettingsContainer, isChecked)
        }

        // The regression switch writes viewModel.showResults, and the view switch below writes
        // viewModel.requiresApproval.
        binding!!.settingChecklistRegression.setOnCheckedChangeListener { _, isChecked ->
            viewModel.showResults.value = isChecked
        }
        binding!!.settingChecklistRegression.isChecked = viewModel.showResults.value ?: false
        binding!!.settingChecklistView.setOnCheckedChangeListener { _, isChecked ->
            viewModel.requiresApproval.value = isChecked
        }
        binding!!.settingChecklistView.isChecked = viewModel.requiresApproval.value ?: false

        // The saved title is set before the change listener is attached, so loading it does not
        // echo back into viewModel.text.
        binding!!.title.setText(viewModel.text.value)
        EditTextUtils.setOnTextChanged(binding!!.title) { text -> viewModel.text.value = text }
    }

    override fun onViewCleared() {
    }

    /**
     * Uses postDataViewModel.audienceType as the accent for both lists, the title and all six
     * switches, with R.color.disabled_grey passed to each switch. notifyDataSetChanged makes each
     * list redraw in the new color. Because of binding!!, this must run only while the view
     * exists.
     */
    override fun applyIndicatorColor() {
        optionsAdapter.accentColor = postDataViewModel.audienceType
        optionsAdapter.notifyDataSetChanged()

        tagsAdapter.accentColor = postDataViewModel.audienceType
        tagsAdapter.notifyDataSetChanged()

        DrawerUtils.applyEditTextTint(binding!!.title, postDataViewModel.audienceType)
        DrawerUtils.tintSwitch(binding!!.settingAllowMultipleVotes, R.color.disabled_grey, postDataViewModel.audienceType)
        DrawerUtils.tintSwitch(binding!!.settingPublished, R.color.disabled_grey, postDataViewModel.audienceType)
        DrawerUtils.tintSwitch(binding!!.settingShowVotes, R.color.disabled_grey, postDataViewModel.audienceType)
        DrawerUtils.tintSwitch(binding!!.settingChecklist, R.color.disabled_grey, postDataViewModel.audienceType)
        DrawerUtils.tintSwitch(binding!!.settingChecklistRegression, R.color.disabled_grey, postDataViewModel.audienceType)
        DrawerUtils.tintSwitch(binding!!.settingChecklistView, R.color.disabled_grey, postDataViewModel.audienceType)
    }
}
