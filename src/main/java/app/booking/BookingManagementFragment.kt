/*
 * Shows a venue's bookable time slots one day at a time and lets the user book them, see conflicts
 * and cancel them. The fragment reads a parcelled Configuration from its arguments and builds two
 * view-model factories in injectComponent. In onViewCreated it observes LiveData: a facility
 * choice from an activity-scoped view model configures the calendar cache, and each persona
 * emission rebuilds the date strip and the slot adapter. Calendar, booking and cancellation states
 * then update that adapter's list or show dialogs and toasts. A booking with recipients finishes
 * in onActivityResult, and one Debouncer drives the refresh spinner for all three loading states.
 */
package app.booking

import m00.k0
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import reactive.SourceSelector as AvailabilityFetcher
import app.booking.BookingViewModel.BookingState
import app.booking.BookingViewModel.CalendarState
import app.booking.BookingViewModel.PersonaState
import app.category.ColorPalette
import app.component.AppComponent
import d3.AlertDialog
import app.sync2.ItemQuery as FacilityFetcher
import app.booking.ui.BookingViewModel as FacilityViewModel
import app.feedback.BaseFragment
import app.feedback.Debouncer
import app.model.availability.Schedule
import app.model.availability.TimeUnit2
import app.billing.QueryDispatcher as BookingCounter
import app.post2.RequestPipeline as BookRecipient
import app.cydador.repository.CydadorFetcher as BookingFetcher
import app.cydador.repository.PagedCydadorFetcher as BookingFileFetcher
import app.links.LinkHost as ContextResourceProvider
import app.persona.PersonaRepository as SchedulerProviderFactory
import ui.clicks.setDebouncedClickListener
import com.vitastudent.my.R
import app.model6.Identity
import com.cydador.android.core.ui.recyclerview.HorizontalDateSelection
import kotlinx.android.synthetic.main.fragment_booking_management.*
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Locale

class BookingManagementFragment : BaseFragment() {

    /**
     * Launch settings passed through the fragment arguments under ARG_CONFIGURATION; it is
     * parcelled by hand, so writeToParcel and createFromParcel must keep the same field order.
     */
    class Configuration(
        val theme: ColorPalette,
        val venueId: String,
        val allowance: Schedule
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The palette is stored by enum name and restored with valueOf, so renaming a
            // ColorPalette constant breaks restoring saved arguments.
            parcel.writeString(theme.name)
            parcel.writeString(venueId)
            parcel.writeParcelable(allowance, flags)
        }

        companion object CREATOR : Parcelable.Creator<Configuration> {
            /**
             * Each !! throws if the parcel holds a null where the writer always put a value, such
             * as a null allowance.
             */
            override fun createFromParcel(parcel: Parcel) = Configuration(
                ColorPalette.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readParcelable(Configuration::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Configuration?>(size)
        }

        /**
         * Equality is by value over all three fields, matching hashCode below.
         */
        override fun equals(other: Any?): Boolean = if (this === other) {
            true
        } else if (other is Configuration) {
            theme == other.theme &&
                    venueId == other.venueId &&
                    allowance == other.allowance
        } else {
            false
        }

        override fun hashCode(): Int {
            var result = theme.hashCode()
            result = 31 * result + venueId.hashCode()
            result = 31 * result + allowance.hashCode()
            return result
        }

        override fun toString() = "\u2588\u2588"
    }

    /**
     * Read lazily because arguments are only available once the fragment exists; the !! fails fast
     * if the fragment was created without a Configuration.
     */
    val configuration: Configuration by lazy {
        requireArguments().getParcelable<Configuration>(ARG_CONFIGURATION)!!
    }

    /**
     * Shared by the calendar, booking and persona observers: each loading state calls setActive
     * and every other state calls cancel, so the spinner reflects whichever observer reported
     * last.
     */
    private val loadingHelper = Debouncer(
        LISTENER_DEBOUNCE_TIME,
        onTick = { srl_fbm_refresh.isRefreshing = true },
        onCancel = { srl_fbm_refresh.isRefreshing = false },
        canRun = { !srl_fbm_refresh.isRefreshing }
    )

    /**
     * Both factories are lateinit and assigned in injectComponent, which must run before viewModel
     * or facilityViewModel is first read, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModelFactory: BookingViewModel.ViewModelFactory
    lateinit var facilityViewModelFactory: FacilityViewModel.BookingViewModelFactory;

    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(BookingViewModel::class.java)
    }
    /**
     * Scoped to the activity rather than this fragment, so its results LiveData is the instance
     * the host activity's other fragments get from the same factory and class.
     */
    val facilityViewModel by lazy {
        ViewModelProvider(requireActivity(), facilityViewModelFactory)
            .get(FacilityViewModel::class.java)
    }

    /** The host the row handlers reach the fragment through. */
    val fragment: BookingManagementFragment get() = this

    /**
     * Stays null until the first persona emission creates it, so calendar or booking updates that
     * arrive earlier are skipped by the adapter?. calls.
     */
    var adapter: BookingSlotAdapter? = null;

    /**
     * Read by onActivityResult when recipients come back; it must be assigned before the picker
     * returns.
     */
    lateinit var bookingRequest: BookingSlot;

    override fun getLayoutId(): Int = R.layout.fragment_booking_management


    /**
     * Calls requireContext and reads configuration, so it needs an attached fragment that has its
     * arguments set.
     */
    override fun injectComponent(fragmentManager: FragmentActivity, component: AppComponent) {

        //booking view model
        viewModelFactory = BookingViewModel.ViewModelFactory(
            SchedulerProviderFactory(),
            component.downloader,
            BookingCache(
                component.settingsRepository,
                component.connectivityMonitor
            ),
            BookingFetcher(
                component.connectivityMonitor
            ),
            component.connectivityMonitor,
            BookingCounter(
                component.userRepository, 0
            ),
            BookRecipient(
                component.userRepository
            ),
            BookingFileFetcher(
                component.connectivityMonitor
            ),
            ContextResourceProvider(
                requireContext(), 0
            ),
            configuration.venueId,
            configuration.allowance
        )

        // The venue id from the configuration is passed to both factories, so the two view models
        // work on the same venue.
        facilityViewModelFactory = FacilityViewModel.BookingViewModelFactory(
            SchedulerProviderFactory(),
            component.downloader,
            configuration.venueId,
            FacilityFetcher(component.database, 1),
            AvailabilityFetcher(component.database, 1)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this fragment's recipient request is handled; cancelled or
        // foreign results are ignored.
        if (requestCode == REQUEST_PICK_RECIPIENTS && resultCode == Activity.RESULT_OK) {
            val selectedRecipients = data?.let {
                // If data is present but lacks the extra, the !! throws; a null data leaves
                // selectedRecipients null.
                ArrayList(it.getParcelableArrayListExtra<Identity>("arg.recipientlist.selectedrecipients")!!)
            }
            // A null or empty selection books nothing.
            if (!selectedRecipients.isNullOrEmpty()) {
                viewModel.bookSlot(
                    bookingRequest,
                    selectedRecipients
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //observe facility selection
        facilityViewModel.results.observe(viewLifecycleOwner, Observer {
            // The chosen facility's subtitle becomes the selected persona id, which the configure
            // call below reads back with !!.
            viewModel.selectedPersonaId = it.subtitle
            // The cache is configured only when the current persona is already known, with
            // one-hour slots; persona.name must be non-null or the !! throws, while a missing
            // avatar URL becomes an empty string.
            viewModel.currentPersona.value?.let { persona ->
                viewModel.calendarCache.configure(
                    viewModel.personaId,
                    ONE_FULL_HOUR_MINUTES,
                    viewModel.selectedPersonaId!!,
                    persona.isAdmin,
                    persona.name!!,
                    persona.avatarUrl.orEmpty()
                )
            }
            if (viewModel.currentPersona.value != null)
                // The view model reloads for today only if a persona is known, while the date
                // strip is moved to today in either case.
                viewModel.selectDate(org.threeten.bp.LocalDate.now());
            hds_fbm_dates.selectDate(LocalDate.now())
        })

        // The Today label takes the configured palette colour, and the same colour is used for the
        // spinner and the dialog accents below.
        tv_fbm_today.setTextColor(ContextCompat.getColor(requireContext(), configuration.theme.colorRes()))

        //today button click
        tv_fbm_today.setDebouncedClickListener(null) {
            hds_fbm_dates.selectDate(LocalDate.now())
            val today = LocalDate.now()
            // before the first load has finished the date is only remembered
            if (viewModel.calendarCache.configured) {
                viewModel.selectDate(today)
            } else {
                viewModel.pendingDate = today
            }
        }

        //initialize refreshing behavior when using the swipe to refresh control
        srl_fbm_refresh.isEnabled = false
        srl_fbm_refresh.setColorSchemeResources(configuration.theme.colorRes())

        //react to persona changes
        viewModel.currentPersona.observe(viewLifecycleOwner, Observer { persona ->
            //set up dates
            val now = LocalDate.now()
            // Admins can browse 60 days ahead, everyone else 14, so today's strip ends at now plus
            // that many days.
            val endDate = now.plusDays(
                if (persona.isAdmin) DAYS_ADMIN_ALLOWANCE else DAYS_STUDENT_ALLOWANCE
            )

            // The cast assumes the strip's adapter is a HorizontalDateSelection.DateAdapter and
            // throws otherwise; the range and selection are reset to start today on every persona
            // emission.
            val dateConfig = hds_fbm_dates.adapter as HorizontalDateSelection.DateAdapter
            dateConfig.colorTheme = configuration.theme
            dateConfig.startDate = now
            dateConfig.selectedDate = now
            dateConfig.endDate = endDate
            dateConfig.notifyDataSetChanged()

            // center the selected date in the strip
            val resources = hds_fbm_dates.context.resources
            (hds_fbm_dates.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                now.until(now, ChronoUnit.DAYS).toInt(),
                resources.displayMetrics.widthPixels / 2 -
                        resources.getDimensionPixelSize(R.dimen.horizontal_date_item_size) / 2
            )

            //dates call back
            hds_fbm_dates.dateSelected = PersonaCalendarCallback(this)

            // A new adapter with an empty slot list replaces the old one each time the persona
            // changes, and the DordaTorHandler row handler gets the current persona.
            adapter = BookingSlotAdapter(
                DordaTorHandler(this, persona),
                BookingRequestHandler(this),
                PersonaDisplayLauncher(this)
            )


            rv_fbm_bookings.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )

            // divider
            rv_fbm_bookings.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            //adapter
            rv_fbm_bookings.adapter = adapter
        })

        //react to calendar changes
        viewModel.calendarState.observe(viewLifecycleOwner, Observer { state ->
            //delay loading state
            if (state is CalendarState.Loading) {
                // Loading starts the debounced spinner; any other calendar state clears it before
                // it is handled.
                loadingHelper.setActive()
            } else {
                loadingHelper.cancel()
            }

            when (state) {
                is CalendarState.Failed ->
                    showBookingErrorDialog()
                is CalendarState.Offline -> showNoInternetDialog()
                is CalendarState.Loaded -> {
                    // calculateDiff compares the old list with the new one before slots is
                    // replaced, with move detection on; the updates are dispatched only after the
                    // assignment so rebinding reads the new list.
                    adapter?.run {
                        // Null items are treated as an empty day, which clears every row.
                        val adaptedSlots = state.items
                        val diffResult = DiffUtil.calculateDiff(
                            BookingSlotAdapter.BookingSlotDiffCallback(
                                slots,
                                adaptedSlots.orEmpty()
                            ), true
                        )

                        // The copy is a mutable ArrayList, which the cancellation handler below
                        // needs because it inserts into slots.
                        slots = ArrayList(adaptedSlots.orEmpty())
                        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
                    }
                }
                else -> {
                }
            }
        })

        //react to booking changes
        viewModel.bookingState.observe(viewLifecycleOwner, Observer { state ->
            //delay loading state
            if (state is BookingState.Pending) {
                // Pending shows the spinner; a final booking state hides it.
                loadingHelper.setActive()
            } else {
                loadingHelper.cancel()
            }

            when (state) {
                is BookingState.Unavailable -> showNoInternetDialog()
                is BookingState.BookingError -> showBookingErrorDialog()
                is BookingState.Conflict -> {
                    // A conflict names the clashing booking's start time and still marks that slot
                    // booked in the list; the !! requires the state to carry the booking.
                    AlertDialog(
                        AlertDialog.AlertDialogBuilder(requireContext())
                            .setMessage(R.string.feature_maintenance_booking_conflict, state.booking!!.start.toLocalTime())
                            .setPositiveButton(R.string.feature_maintenance_ok)
                            .setAccentColor(configuration.theme.colorRes())
                    ).show()

                    adapter?.markSlotBooked(state.booking!!)
                }
                is BookingState.ValidationFailed -> {
                    // The dialog text starts with the allowance-reached message and gets the extra
                    // header plus one formatted line per error only when the error list is
                    // non-null and not empty.
                    val errors = state.errors
                    val context = requireContext()
                    val additional = StringBuilder()
                    additional.append(getString(R.string.feature_maintenance_booking_allowance_reached))

                    errors?.takeIf { it.isNotEmpty() }?.run {
                        additional.append(getString(R.string.feature_maintenance_booking_allowance_reached_quantity_additional))
                        for (item in this) {
                            // Hours and days use plural resources keyed by startValue, a text unit
                            // uses its label in lower case under the default locale, and a missing
                            // unit gives an empty string.
                            val quantity = when (val unit = item.startUnit) {
                                is TimeUnit2.HoursUnit -> context.resources.getQuantityString(
                                    R.plurals.core_booking_hour_quantity,
                                    item.startValue,
                                    item.startValue
                                )
                                is TimeUnit2.DaysUnit -> context.resources.getQuantityString(
                                    R.plurals.core_booking_day_quantity,
                                    item.startValue,
                                    item.startValue
                                )
                                is TimeUnit2.TextUnit -> unit.label.toLowerCase(Locale.getDefault())
                                null -> ""
                            }
                            // The period word comes from endUnit in the same way, but hour and day
                            // units use fixed strings rather than plurals.
                            val period = when (val unit = item.endUnit) {
                                is TimeUnit2.HoursUnit -> context.getString(R.string.core_booking_hour_period)
                                is TimeUnit2.DaysUnit -> context.getString(R.string.core_booking_day_period)
                                is TimeUnit2.TextUnit -> unit.label.toLowerCase(Locale.getDefault())
                                null -> ""
                            }
                            // Example: startUnit hours with startValue 2, and endUnit days with
                            // endValue 7, formats the two-hour plural, 7 and the day-period string
                            // into one line.
                            additional.append(
                                context.getString(
                                    R.string.core_booking_allowance_quantity_format,
                                    quantity,
                                    item.endValue,
                                    period
                                )
                            )
                        }
                    }

                    // The message is set straight on the builder's message field rather than
                    // through a resource id, because the text is assembled at run time.
                    DialogErrorHelper
                        .show(
                            configuration.theme,
                            AlertDialog
                                .AlertDialogBuilder(requireContext())
                                .setTitle(R.string.feature_maintenance_booking_allowance_reached_title)
                                .setPositiveButton(R.string.feature_maintenance_ok)
                                .apply { message = additional.toString() }
                        )
                }

                is BookingState.Booked -> {
                    // The confirmation toast shows the booked slot's start time, and the same slot
                    // is then marked booked in the adapter.
                    Toast
                        .makeText(
                            requireContext(),
                            getString(R.string.feature_maintenance_booking_confirmed, state.booking!!.start.toLocalTime()),
                            Toast.LENGTH_LONG
                        )
                        .show()

                    adapter?.markSlotBooked(state.booking!!)
                }
                else -> {
                }
            }
        })

        //react to cancellation changes
        viewModel.personaState.observe(viewLifecycleOwner, Observer { state ->
            //delay loading state
            if (state is PersonaState.Empty) {
                // Here Empty is the state treated as loading, so it shows the spinner.
                loadingHelper.setActive()
            } else {
                loadingHelper.cancel()
            }

            when (state) {
                is PersonaState.Refreshing -> showNoInternetDialog()
                is PersonaState.Failed -> showBookingErrorDialog()
                is PersonaState.Content -> {
                    // A successful cancellation is confirmed with a toast and then the cancelled
                    // row is turned back into free slots.
                    Toast.makeText(
                        requireContext(),
                        R.string.feature_maintenance_booking_cancelled,
                        Toast.LENGTH_LONG
                    ).show()

                    adapter?.run {
                        val viewState = state.booking!!
                        // This lookup matches by equals against the booking carried in the state.
                        // Slots shown without it (another day, or reloaded) are left as they are.
                        val oldPosition = slots.indexOf(viewState)
                        if (oldPosition < 0) return@run

                        // The freed slot keeps the start of the cancelled booking but becomes a
                        // one-hour available slot with no note that cannot be cancelled.
                        val adaptedBookingSlot = viewState.copy(
                            note = null,
                            durationMinutes = ONE_FULL_HOUR_MINUTES,
                            status = SlotStatus.AVAILABLE,
                            cancellable = false
                        )

                        // a cancelled booking longer than an hour becomes one free slot per hour
                        val oldItemCount = when {
                            // Integer division sets the extra count: 180 minutes gives 180 / 60 -
                            // 1 = 2 extra slots at oldPosition + 1 and + 2, built with k0 from the
                            // original start and 60 and 120; 90 minutes gives 0 extras, so only
                            // one 60-minute slot is left.
                            viewState.durationMinutes > ONE_FULL_HOUR_MINUTES -> {
                                val durationMinutes = viewState.durationMinutes
                                val extraItemCount =
                                    (durationMinutes / ONE_FULL_HOUR_MINUTES - 1).toInt()
                                for (j in 1..extraItemCount)
                                    slots.add(
                                        oldPosition + j,
                                        adaptedBookingSlot.copy(
                                            start = viewState.start.k0(
                                                (ONE_FULL_HOUR_MINUTES * j)
                                            ),
                                            durationMinutes = ONE_FULL_HOUR_MINUTES
                                        )
                                    )

                                // The count includes the slot that is replaced in place, so for
                                // 180 minutes it is 3.
                                extraItemCount + 1
                            }
                            else ->
                                1
                        }

                        // The list is changed before notifying, and the range insert covers only
                        // the added rows; with a count of 1 it inserts zero items.
                        slots[oldPosition] = adaptedBookingSlot
                        notifyItemChanged(oldPosition)
                        notifyItemRangeInserted(oldPosition + 1, oldItemCount - 1)
                    }
                }
                else -> {
                }
            }
        })

    }

    /**
     * Generic retry dialog, used for failed calendar, booking and cancellation states.
     */
    private fun showBookingErrorDialog() {
        AlertDialog(
            AlertDialog.AlertDialogBuilder(requireContext())
                .setMessage(R.string.feature_maintenance_error_try_again)
                .setPositiveButton(R.string.feature_maintenance_ok)
                .setAccentColor(configuration.theme.colorRes())
        ).show()
    }

    /**
     * Shown for the offline calendar state, the unavailable booking state and the refreshing
     * persona state.
     */
    private fun showNoInternetDialog() {
        AlertDialog(
            AlertDialog.AlertDialogBuilder(requireContext())
                .setMessage(R.string.feature_maintenance_no_internet)
                .setPositiveButton(R.string.feature_maintenance_ok)
                .setAccentColor(configuration.theme.colorRes())
        ).show()
    }

    companion object {
        /**
         * How many days past today the date strip reaches, picked by persona.isAdmin.
         */
        private const val DAYS_STUDENT_ALLOWANCE = 14L
        private const val DAYS_ADMIN_ALLOWANCE = 60L

        /**
         * Milliseconds handed to the Debouncer that drives the refresh spinner.
         */
        private val LISTENER_DEBOUNCE_TIME = 200L

        /**
         * Length of one slot in minutes; used to configure the calendar cache and to split
         * cancelled bookings.
         */
        private const val ONE_FULL_HOUR_MINUTES = 60L

        private const val ARG_CONFIGURATION =
            "bookingmanagement.configuration"
        /**
         * onActivityResult only handles results that carry this request code.
         */
        internal const val REQUEST_PICK_RECIPIENTS = 131
    }
}
