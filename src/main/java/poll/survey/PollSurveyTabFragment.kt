/*
 * Provides the survey tab of post creation: it inflates its layout, binds the required child views
 * by hand and lets the user build two chip lists, survey questions and extra tags, plus an
 * allowsSharing switch. Each list is held in a TagsAdapter that lives with the fragment. After
 * every add or remove, the list is mirrored into a view model: questions into viewModel.tags and
 * extra tags into postDataViewModel.mutableOptions. That lets onViewCreated restore them. onStart
 * selects the survey post type, and injectComponent builds the view-model factories from the app
 * component.
 */
package poll.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import app.binding2.SwitchTagsBinding
import app.booking2.PollPost
import app.component.AppComponent
import app.drawer.DrawerUtils
import avatar.AvatarRepository
import com.cydador.android.core.ui.views.tags.TagsAdapter
import com.cydador.android.core.ui.views.tags.TagsListView
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import com.vitastudent.my.R
import createpost.poll.CreatePostTabFragment
import createpost.poll.PostFormViewModel
import app.createpost.bindings.ComponentChecks
import java.util.Objects
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import persona.PersonaRepository
import strings.StringUtils
import app.links.LinkConfig
import app.links.LinkHost
import app.post2.PostCatalog
import clock.Clock
import reactive.CurrencyFetcher
import reactive.RemoteFetcher
import views.ViewFinder

class PollSurveyTabFragment : CreatePostTabFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so every binding!! below is valid
     * only while the view exists.
     */
    var binding: SwitchTagsBinding? = null


    /**
     * Created with the fragment rather than the view, so it outlives onDestroyView; onViewCreated
     * reloads its items from the view model each time.
     */
    var questionsAdapter = TagsAdapter<String>()

    /**
     * Same lifecycle as questionsAdapter, holding the extra tags.
     */
    var tagsAdapter = TagsAdapter<String>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_post_media_poll_survey_tab, container, false)
        // Tracks which required view was not found, for the error message
        var missingId = R.id.questions_list
        // Each lookup sets missingId before it runs, so the exception names the first absent view;
        // for example, a missing settings_header ends the chain there and its resource name goes
        // into the message.
        val questionsList = ViewFinder.findChildView(view, R.id.questions_list) as TagsListView?
        if (questionsList != null) {
            missingId = R.id.settings_container
            val settingsContainer = ViewFinder.findChildView(view, R.id.settings_container) as LinearLayout?
            if (settingsContainer != null) {
                missingId = R.id.settings_header
                val settingsHeader = ViewFinder.findChildView(view, R.id.settings_header) as TextView?
                if (settingsHeader != null) {
                    missingId = R.id.settings_tags_separator
                    val separator = ViewFinder.findChildView<View>(view, R.id.settings_tags_separator)
                    if (separator != null) {
                        missingId = R.id.show_responses
                        val showResponses = ViewFinder.findChildView(view, R.id.show_responses) as SwitchCompat?
                        if (showResponses != null) {
                            missingId = R.id.tags_list
                            val tagsList = ViewFinder.findChildView(view, R.id.tags_list) as TagsListView?
                            if (tagsList != null) {
                                // The layout root must be a LinearLayout; any other root fails
                                // this cast.
                                val root = view as LinearLayout
                                binding = SwitchTagsBinding(root, questionsList, settingsContainer, settingsHeader,
                                    separator, showResponses, tagsList)
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not held; binding!! throws until the
        // next onCreateView.
        binding = null
    }

    override fun getLayoutId() = R.layout.fragment_post_media_poll_survey_tab

    /**
     * Runs on every start, so returning to this tab selects SURVEY again in both view models.
     */
    override fun onStart() {
        super.onStart()
        // Initial screen state
        postDataViewModel.selectPostType(PollPost.PostType.SURVEY)
        viewModel.postType.value = PollPost.Question.Mode.SURVEY

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        questionsAdapter.hint = view.context.getString(R.string.cydador_create_post_poll_survey_tab_action_add_question)
        // Restores earlier questions from viewModel.tags, or starts empty when it is unset.
        questionsAdapter.setItems(viewModel.tags.value ?: listOf())
        // Non-blank input not already listed is added, redrawn and published, and the filter
        // returns false. Blank or duplicate input returns true and changes nothing, so entering
        // the same question twice leaves one chip.
        questionsAdapter.inputFilter = { input ->
            if (!StringUtils.isNullOrBlank(input) && !questionsAdapter.getItems().contains(input)) {
                questionsAdapter.addItem(input)
                questionsAdapter.notifyDataSetChanged()
                viewModel.tags.value = questionsAdapter.getItems()
                false
            } else {
                true
            }
        }
        // Removing a chip republishes the shorter list so viewModel.tags stays in step with
        // what is shown.
        questionsAdapter.itemFilter = { item ->
            questionsAdapter.removeItem(item)
            viewModel.tags.value = questionsAdapter.getItems()
            true
        }

        // The questions adapter drives the binding's tagsList, and the extra-tags adapter below
        // drives extraTagsList.
        binding!!.tagsList.adapter = questionsAdapter
        binding!!.tagsList.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding!!.tagsList.isNestedScrollingEnabled = false


        tagsAdapter.hint = view.context.getString(R.string.cydador_create_post_poll_survey_tab_action_add_tag)
        // Extra tags are kept in postDataViewModel.mutableOptions, not in viewModel.
        tagsAdapter.setItems(postDataViewModel.mutableOptions.value ?: listOf())
        // Same accept-and-publish rule as the questions input, but writing to
        // postDataViewModel.mutableOptions.
        tagsAdapter.inputFilter = { input ->
            if (!StringUtils.isNullOrBlank(input) && !tagsAdapter.getItems().contains(input)) {
                tagsAdapter.addItem(input)
                tagsAdapter.notifyDataSetChanged()
                postDataViewModel.mutableOptions.value = tagsAdapter.getItems()
                false
            } else {
                true
            }
        }
        // Removal always returns true after publishing the shorter list.
        tagsAdapter.itemFilter = { item ->
            tagsAdapter.removeItem(item)
            postDataViewModel.mutableOptions.value = tagsAdapter.getItems()
            true
        }

        binding!!.extraTagsList.adapter = tagsAdapter
        binding!!.extraTagsList.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        binding!!.extraTagsList.isNestedScrollingEnabled = false

        // Attached before isChecked is set, so the assignment below writes back into allowsSharing
        // whenever it changes the checked state.
        binding!!.switchView.setOnCheckedChangeListener { _, isChecked ->
            viewModel.allowsSharing.value = isChecked
        }
        // An unset allowsSharing counts as true; if that flips the switch, the listener stores
        // true in the view model.
        binding!!.switchView.isChecked = viewModel.allowsSharing.value ?: true
    }

    /**
     * Recolours both chip lists and the switch from postDataViewModel.audienceType; it reads
     * binding!!, so it only works while the view exists.
     */
    override fun applyIndicatorColor() {
        // Tag adapters
        questionsAdapter.accentColor = postDataViewModel.audienceType
        questionsAdapter.notifyDataSetChanged()

        tagsAdapter.accentColor = postDataViewModel.audienceType
        tagsAdapter.notifyDataSetChanged()

        // Switch color
        DrawerUtils.tintSwitch(binding!!.switchView, R.color.disabled_grey, postDataViewModel.audienceType)
    }

    /**
     * Each component value passed through requireNonNull throws a NullPointerException carrying
     * nullComponentMessage when it is null, so a missing dependency fails here rather than later
     * inside a view model.
     */
    override fun injectComponent(fragmentComponent: FragmentActivity, component: AppComponent) {
        val nullComponentMessage = "Cannot return null from a non-@Nullable component method"
        // Read once and shared by the factory and the link-meta parser check.
        val scheduler = component.scheduler
        // The three PostCatalog instances share one userRepository and differ only in their
        // integer argument.
        factory = PostDataViewModel.ViewModelFactory(
            LinkHost(Objects.requireNonNull(component.context, nullComponentMessage), 0),
            PersonaRepository(),
            Objects.requireNonNull(component.downloader, nullComponentMessage),
            PagedCydadorFetcher(Objects.requireNonNull(component.connectivityMonitor, nullComponentMessage)),
            PostCatalog(Objects.requireNonNull(component.userRepository, nullComponentMessage), 0),
            PostCatalog(Objects.requireNonNull(component.userRepository, nullComponentMessage), 4),
            PostCatalog(Objects.requireNonNull(component.userRepository, nullComponentMessage), 1),
            RemoteFetcher(Objects.requireNonNull(component.database, nullComponentMessage)),
            CydadorFetcher(Objects.requireNonNull(component.connectivityMonitor, nullComponentMessage)),
            CydadorLookup(Objects.requireNonNull(component.connectivityMonitor, nullComponentMessage)),
            scheduler,
            ComponentChecks.requireLinkMetaParser(scheduler, nullComponentMessage),
            VideoProcessor(requireContext()),
            Objects.requireNonNull(component.dispatcher, nullComponentMessage),
            CurrencyFetcher(Objects.requireNonNull(component.preferenceStore, nullComponentMessage), 3),
            LinkConfig(),
            AvatarRepository(LinkConfig(), Clock(Objects.requireNonNull(component.workManager, nullComponentMessage)))
        )
        // The form factory gets its own LinkHost from a second component.context call.
        val formContext = Objects.requireNonNull(component.context, nullComponentMessage)
        viewModelFactory = PostFormViewModel.ViewModelFactory(LinkHost(formContext, 0))
    }

    override fun onViewCleared() {

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
