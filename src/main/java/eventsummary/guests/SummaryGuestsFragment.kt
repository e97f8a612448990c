/*
 * Shows one tab of guests for an event. newInstance packs the event and guests into arguments.
 * onViewCreated stores the event in the view model and starts a status fetch, whose consumers
 * merge the results into guestsLiveData. Observers tied to the view lifecycle then render rows,
 * toggle the progress bar and launch chat. viewModelFactory must be assigned in injectComponent
 * before viewModel is first read.
 */
package eventsummary.guests

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ui.items.ItemAdapter as SectionAdapterWrapper
import app.booking2.SavedRequest
import app.cards.draft.CardDraft
import app.category.ColorPalette
import app.component.AppComponent
import app.factory2.LoaderFactory
import app.feedback.BaseFragment
import app.links.LinkHost
import cydador.members.MemberItem
import com.cydador.android.core.model.persona.MemberModel
import app.post2.UserRepository
import threading.SchedulerProvider
import adapter.AdapterListUpdater
import kotlin.lazy as createFlowable
import app.util.requireSet
import com.vitastudent.my.R
import java.util.Objects

class SummaryGuestsFragment : BaseFragment() {

    /**
     * Maps each SavedRequest to a row: fileId, fileName, filePath and mimeType become uuid, title,
     * subtitle and body, with every flag off. The theme reads the event palette at mapping time
     * and falls back to ColorPalette.DEFAULT.
     */
    val guestsAdapter = AdapterListUpdater<SavedRequest, MemberItem>(
        interceptor = {
            MemberItem(
                model = MemberModel(
                    uuid = it.fileId,
                    title = it.fileName,
                    subtitle = it.filePath,
                    isPrivate = false, allowComments = false, allowSharing = false, allowRatings = false,
                    body = it.mimeType,
                    location = null, attachments = null,
                    categories = listOf(),
                    active = false,
                    labels = mutableSetOf()
                ),
                theme = viewModel.eventLiveData.value?.palette ?: ColorPalette.DEFAULT,
                onProfileClick = OpenDraneLioHandler(this),
                onMessageClick = LoadPersonaGuestsHandler(this),
                isListItem = true
            )
        }
    )

    /**
     * Resolved on first access rather than at construction, since viewModelFactory is only set by
     * injectComponent.
     */
    private val viewModelLazy =
        createFlowable { ViewModelProvider(this, viewModelFactory).get(GuestsViewModel::class.java) }

    val viewModel: GuestsViewModel
        get() = viewModelLazy.value

    lateinit var viewModelFactory: GuestsViewModel.GuestsViewModelFactory

    /**
     * GuestsListObserver attaches this wrapper to the RecyclerView, not guestsAdapter itself.
     */
    val adapterWrapper: SectionAdapterWrapper<MemberItem> =
        LoaderFactory.create(0, guestsAdapter)


    /**
     * Each requireNonNull throws NullPointerException if the component returns null.
     * connectivityMonitor serves both to build UserRepository and as the ContentApi.
     */
    override fun injectComponent(activity: FragmentActivity, component: AppComponent) {
        requireSet(component, AppComponent::class.java)
        val context = Objects.requireNonNull(
            component.context,
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = GuestsViewModel.GuestsViewModelFactory(
            LinkHost(context, 0),
            UserRepository(
                Objects.requireNonNull(
                    component.connectivityMonitor,
                    "Cannot return null from a non-@Nullable component method"
                )
            ),
            Objects.requireNonNull(
                component.connectivityMonitor,
                "Cannot return null from a non-@Nullable component method"
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_event_summary_guests

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always puts both keys, so this throws only for fragments created some other
        // way.
        val bundle = arguments
        if (bundle == null || !bundle.containsKey("CYDADOR_MODEL") || !bundle.containsKey(
                "SUMMARY_PERSONA_MODEL"
            )
        ) {
            throw IllegalArgumentException("You can't open SummaryGuestsFragment without specified CydadorModel and EventSummaryPersonaModel objects")
        }

        val postModel = bundle.getParcelable<CardDraft>("CYDADOR_MODEL")
        val personas = bundle.getParcelableArrayList<SavedRequest>("SUMMARY_PERSONA_MODEL")!!

        viewModel.eventLiveData.value = postModel
        // With an empty list the flag starts false, so an empty tab begins with the progress bar
        // hidden.
        viewModel.loadingLiveData.value = personas.isNotEmpty()

        // Requests statuses only for guests that have a fileId, under the event author, or an
        // empty author if no event is set.
        viewModel.disposables.add(
            viewModel.guestsRepository.fetchGroupEntries(
                viewModel.eventLiveData.value?.author ?: "",
                personas.mapNotNull { it.fileId },
                // The consumers set LiveData values, which only the main thread may do.
                SchedulerProvider.mainThread(),
                MergeGuestStatusConsumer(viewModel, personas),
                LoadFailureConsumer(viewModel)
            )
        )


        // LiveData delivers its latest value once an observer becomes active, so results set
        // before this line are still shown. The observers are removed with the view.
        viewModel.guestsLiveData.observe(viewLifecycleOwner, GuestsListObserver(this))

        viewModel.loadingLiveData.observe(viewLifecycleOwner, LoadingStateObserver(this))

        viewModel.chatConfigLiveData.observe(
            viewLifecycleOwner,
            ChatLaunchObserver(this)
        )
    }

    companion object {
        const val INITIAL_POSITION = 0

        @JvmStatic
        fun newInstance(
            postModel: CardDraft,
            personas: List<SavedRequest>
        ): SummaryGuestsFragment {
            // Guests are copied into an ArrayList because putParcelableArrayList accepts only that
            // type.
            return SummaryGuestsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CYDADOR_MODEL", postModel)
                    putParcelableArrayList(
                        "SUMMARY_PERSONA_MODEL",
                        arrayListOf(*personas.toTypedArray())
                    )
                }
            }
        }
    }
}
