/*
 * Shows calendar entries in a RecyclerView backed by a CydadorCalendarViewModel shared with the
 * hosting activity, and opens post, preview or notes screens when an entry is tapped.
 * injectComponent builds the view model factory and the ActionDispatcher from the AppComponent.
 * Both are lateinit, so injectComponent has to run before onViewCreated and before viewModel is
 * first read. A CalendarConfiguration in the fragment arguments picks the palette, the display
 * mode, an optional title override and the preview flag. In MONTH mode the list follows
 * viewModel.status, and in DAY mode it follows viewModel.days; each update is sorted with
 * EventComparator and replaces the adapter contents, and any activity result empties the event
 * cache and reloads the selected date.
 */
package app.calendar2

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.avatar.AvatarRepository
import app.billing.ActionDispatcher
import app.calendar.CalendarDataSource
import app.calendar.CalendarItemAdapter
import app.calendar.EventComparator
import app.calendar.items.CalendarEventItem
import app.calendar.items.CalendarReminderItem
import reactive.SourceSelector
import reactive.RemoteFetcher
import app.sync2.SelectionChecker
import app.intents.withPackage
import app.category.ColorPalette
import app.component.AppComponent
import display.DisplayOptionsConverter
import app.feedback.BaseFragment
import app.categoryselection.ComponentSupport
import app.links.LinkConfig
import app.navigation.Notes
import app.model6.Contact
import app.model6.Destination as PostWithPayment
import app.recycler.TopSpacingDecoration
import clock.Clock
import com.cydador.android.features.calendar.CydadorCalendarViewModel
import com.vitastudent.my.R
import java.util.Objects
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_calender_item_display.*

class CalendarFragment : BaseFragment() {

    // Set only in injectComponent; the lazy viewModel reads it on first access, so touching
    // viewModel before injection throws UninitializedPropertyAccessException.
    private lateinit var viewModelFactory2: CydadorCalendarViewModel.ViewModelFactory
    private lateinit var viewActionFactory: ActionDispatcher
    private lateinit var calendarAdapter: CalendarItemAdapter

    // Created on first access with the activity as owner, so other fragments of the same activity
    // that ask for this class get the same instance; requireActivity throws if the fragment is not
    // attached.
    private val viewModel: CydadorCalendarViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory2).get(CydadorCalendarViewModel::class.java)
    }

    private val config: CalendarConfiguration by lazy {
        // requireArguments throws if no arguments were set, and the !! throws if the bundle holds
        // no CalendarConfiguration under this key.
        requireArguments().getParcelable<CalendarConfiguration>("arg.configuration")!!
    }

    private val state: ColorPalette by lazy {
        config.calendarState
    }

    // Decides once, in onViewCreated, which LiveData of the view model feeds the list.
    private val displayMode : DisplayMode by lazy {
        config.displayMode
    }

    override fun getLayoutId(): Int = R.layout.fragment_calender_item_display

    override fun injectComponent(fragmentManager: FragmentActivity, component: AppComponent) {
        vm.a_2.d(component, AppComponent::class.java)
        val imageLoader = component.getDownloader()
        // imageLoader reaches the view model factory twice: directly as its first argument, and
        // through the repository that requireRepository returns for it.
        val usernameRepository = ComponentSupport.requireRepository(
            imageLoader,
            "Cannot return null from a non-@Nullable component method"
        )

        val settingsRepository = component.getSettingsRepository()
        Objects.requireNonNull(settingsRepository, "Cannot return null from a non-@Nullable component method")
        val calendarDataSource = CalendarDataSource(
            settingsRepository,
            DisplayOptionsConverter(7)
        )

        val localDatabase = component.getDatabase()
        Objects.requireNonNull(localDatabase, "Cannot return null from a non-@Nullable component method")
        val calendarLocalSource: SourceSelector = SourceSelector(localDatabase, 1)

        val remoteDatabase = component.getDatabase()
        Objects.requireNonNull(remoteDatabase, "Cannot return null from a non-@Nullable component method")
        val networkCalendarFactory: RemoteFetcher = RemoteFetcher(remoteDatabase)

        val questionRepository = component.getQuestionRepository()
        Objects.requireNonNull(questionRepository, "Cannot return null from a non-@Nullable component method")
        val selectionChecker: SelectionChecker = SelectionChecker(questionRepository, 0)

        val linkConfig = LinkConfig()
        val workManager = component.getWorkManager()
        Objects.requireNonNull(workManager, "Cannot return null from a non-@Nullable component method")
        val avatarRepository: AvatarRepository = AvatarRepository(
            linkConfig,
            Clock(workManager)
        )

        // The seven arguments must follow the ViewModelFactory constructor's order; the factory is
        // used only when viewModel is first read.
        viewModelFactory2 = CydadorCalendarViewModel.ViewModelFactory(
            imageLoader,
            usernameRepository,
            calendarDataSource,
            calendarLocalSource,
            networkCalendarFactory,
            selectionChecker,
            avatarRepository
        )

        val context = component.getContext()
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method")
        val viewActionFactory = ActionDispatcher(context)
        this.viewActionFactory = viewActionFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tap handler: event items open a post screen, reminder items open notes, and any other
        // item type is ignored.
        calendarAdapter = CalendarItemAdapter(viewActionFactory, state) { item ->
            when (item) {
                is CalendarEventItem -> {
                    // Returns without navigating when both titleOverride and parsedPath are null;
                    // otherwise the title sent below is titleOverride ?: parsedPath, so with
                    // override "A" and path "B" the screen gets "A".
                    if (!(config.titleOverride != null || item.parsedPath != null)) return@CalendarItemAdapter
                    // Preview mode uses startActivity, so no result comes back for it; the other
                    // branch asks for a result with 742, which makes onActivityResult reload on
                    // return.
                    if (config.preview) {
                        val context = requireContext()
                        startActivity(
                            Intent("action.launch.postpreview").withPackage(context).putExtra(
                                "arg.postpreview.configuration",
                                Contact(
                                    config.titleOverride ?: item.parsedPath,
                                    item.eventId,
                                    item.description
                                )
                            )
                        )
                    } else {
                        val context = requireContext()
                        startActivityForResult(
                            Intent("action.launch.postwithpayment").withPackage(context).putExtra(
                                "arg.postwithpayment.configuration",
                                PostWithPayment.ResolvedDestination(
                                    config.titleOverride ?: item.parsedPath,
                                    item.eventId,
                                    item.description
                                )
                            ), CREATE_NOTES_REQUEST_CODE
                        )
                    }
                }

                is CalendarReminderItem -> {
                    val context = requireContext()
                    // Notes are opened for a result with 628, so closing them also triggers the
                    // reload in onActivityResult.
                    startActivityForResult(
                        Intent("action.launch.notes").withPackage(context).putExtra(
                            "arg.notes.configuration",
                            Notes.Configuration(item.title, item.sequence)
                        ), UPDATE_NOTES_REQUEST_CODE
                    )
                }
                else -> {}
            }
        }

        // The fall-down animation is loaded once here and replayed by scheduleLayoutAnimation
        // after each list update.
        rv_apc_items.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            requireContext(),
            R.anim.layout_animation_fall_down
        )

        rv_apc_items.layoutManager = LinearLayoutManager(requireContext())
        rv_apc_items.adapter = calendarAdapter

        // The value is truncated toward zero. For example, density 2.0 gives 4 px of spacing,
        // while density 2.75 gives 5.5, which becomes 5.
        val dimensionAdjustedHeight = 2 * Resources.getSystem().displayMetrics.density
        val extension = TopSpacingDecoration(dimensionAdjustedHeight.toInt())
        rv_apc_items.addItemDecoration(extension)

        // Exactly one of the two LiveData streams is observed, tied to viewLifecycleOwner so
        // observation stops when the view is destroyed.
        when (displayMode) {
            DisplayMode.MONTH -> {
                // Only LoadedStatus changes the list, and other statuses leave the current items
                // in place. A null days list becomes empty through orEmpty, which clears the
                // adapter.
                viewModel.status.observe(viewLifecycleOwner, Observer { resource ->
                    if (resource is CydadorCalendarViewModel.CalendarStatus.LoadedStatus) {
                        val updatedList = resource.days.orEmpty().sortedWith(EventComparator())
                        // Clear then addAll replaces the whole list in place, and
                        // notifyDataSetChanged redraws every row because no per-item change is
                        // reported.
                        calendarAdapter.items.clear()
                        calendarAdapter.items.addAll(updatedList)
                        calendarAdapter.notifyDataSetChanged()
                        rv_apc_items.scheduleLayoutAnimation()
                    }
                })
            }
            DisplayMode.DAY -> {
                // Every emission replaces the list the same way as the MONTH branch, with no
                // status check.
                viewModel.days.observe(viewLifecycleOwner, Observer { items ->
                    val updatedList = items.sortedWith(EventComparator())
                    calendarAdapter.items.clear()
                    calendarAdapter.items.addAll(updatedList)
                    calendarAdapter.notifyDataSetChanged()
                    rv_apc_items.scheduleLayoutAnimation()
                })
            }
        }
    }

    // Back from a post or note (742/628) the month is fetched again, so the list shows her edit.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // eventCache is emptied before loadCalendar so the reload starts from an empty cache; this
        // runs for every requestCode and resultCode, including cancelled ones.
        viewModel.calendarLoader.eventCache.clear()
        viewModel.loadCalendar(viewModel.selectedDate.value)
    }

    companion object {
        internal const val CREATE_NOTES_REQUEST_CODE: Int = 742
        internal const val UPDATE_NOTES_REQUEST_CODE: Int = 628
    }

    enum class DisplayMode {
        DAY,
        MONTH,
    }

    // @Parcelize generates the Parcelable code that lets this configuration travel in the
    // fragment's argument Bundle.
    @Parcelize
    data class CalendarConfiguration(val calendarState: ColorPalette, val displayMode: DisplayMode, val titleOverride: String?, val preview: Boolean) : Parcelable {
        override fun toString(): String = "██"
    }
}
