/*
 * Drives the event-details screen of post creation: it fills a form of switches, date and time
 * pickers, number dialogs, a location search and a required-info screen, and feeds each edit into
 * two view models. The shared post view model gives the event being edited and the audience
 * colours, while EventDatesViewModel keeps the per-field state that the observers render back into
 * the views. injectComponent must run first, because it supplies the factory the lazy viewModel
 * needs. onCreateView builds the binding, onViewCreated seeds state and registers observers,
 * onStarted wires the inputs, and onDestroyView clears the binding.
 */
package app.post.event

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import avatar.AvatarRepository
import app.post2.PostCatalog
import checks.Checks
import ui.clicks.setDebouncedClickListener
import clock.Clock
import colors.ColorResolver
import com.cydador.android.core.ui.features.location.SearchLocationActivity
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.createpost.VideoProcessor
import com.cydador.android.ui.createpost.media.moneyrequest.requiredinfo.RequiredInfoActivity
import com.vitastudent.my.R
import app.component.AppComponent
import app.createpost.bindings.BaseCreatePostFragment
import app.createpost.bindings.ComponentChecks
import databinding.FragmentPostMediaEventBinding
import datetime.CalendarDate
import datetime.ClockTime
import datetime.UtcOffset
import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import app.ui2.ViewUtils.setInputEnabled
import app.text2.setOnTextChanged
import java.util.Objects
import app.links.LinkConfig
import app.links.LinkHost
import common.toLocationModel
import org.threeten.bp.format.DateTimeFormatter
import personas.PersonaRepository
import app.booking2.PollPost
import reactive.CurrencyFetcher
import reactive.RemoteFetcher
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.cydador.repository.PagedCydadorFetcher
import app.drawer.applyEditTextTint
import app.drawer.tintSwitch
import views.ViewLookup
import app.ui2.ViewUtils.setVisible
import app.ui2.ViewUtils.setVisibleAnimated
import m00.day
import m00.toEpochSecond

class PostMediaEventFragment : BaseCreatePostFragment() {
    // region Injection
    lateinit var viewModelFactory: EventDatesViewModel.Factory
    // endregion

    val viewModel: EventDatesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[EventDatesViewModel::class.java]
    }

    /**
     * Set in onCreateView and set back to null in onDestroyView, so it is non-null only while the
     * fragment has a view.
     */
    var bindingOrNull: FragmentPostMediaEventBinding? = null
    /** The views, between onCreateView and onDestroyView; reading it outside that window throws. */
    val binding: FragmentPostMediaEventBinding get() = bindingOrNull!!

    companion object {
        @JvmField
        val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        @JvmField
        val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")

        /**
         * Request codes that onActivityResult matches to tell a location-search result from a
         * required-info result.
         */
        private const val REQUEST_PLACE = 100
        private const val REQUEST_REQUIRED_INFO = 102
    }

    /**
     * With no validator, every text change is passed straight to onConfirm, so the value applies
     * as it is typed and the Apply button only closes the dialog. With a validator, a change only
     * turns the positive button on or off, and the value is delivered later by
     * InputConfirmListener.
     */
    class InputTextWatcher(private val validate: ((String) -> Boolean)?, private val onConfirm: (value: String) -> Unit) : AlertDialog.InputCallback {
        override fun onTextChanged(dialog: AlertDialog, text: CharSequence) {
            if (validate == null || validate.invoke(text.toString())) {
                dialog.getActionButton(DialogAction.POSITIVE).isEnabled = true
                if (validate == null) onConfirm(text.toString())
            } else {
                dialog.getActionButton(DialogAction.POSITIVE).isEnabled = false
            }
        }
    }

    class InputConfirmListener(private val callback: (value: String) -> Unit) : AlertDialog.DialogButtonListener {

        /**
         * Reads the dialog's current input text when its button is pressed and hands it to the
         * callback unchanged.
         */
        override fun onClick(dialog: AlertDialog, which: DialogAction) {
            callback(dialog.input.text.toString())
        }
    }

    /**
     * Opens a single-line numeric input dialog tinted with the audience colour. The validate
     * argument decides how the value comes back: live on each change when null, or on Apply when
     * set.
     */
    fun showTextInputDialog(
        @StringRes title: Int,
        message: String?,
        double: Boolean,
        default: Number,
        validate: ((String) -> Boolean)?,
        onConfirm: (value: String) -> Unit
    ) {
        // A decimal point is allowed only when double is true; otherwise the keyboard offers
        // digits only.
        val inputType = if (double) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
        // A default of zero gives an empty field rather than "0"; a default of 12 pre-fills "12",
        // and 2.5 pre-fills "2.5".
        val prefill = if (default.toDouble() == 0.0) "" else default.toString()
        val context = requireContext()
        val alertBuilder = AlertDialog.AlertDialogBuilder(context)
        alertBuilder.title = context.getText(title)
        alertBuilder.maxLines = 1
        alertBuilder.textColor(postDataViewModel.audienceType.colorRes())
        alertBuilder.input("", prefill, true, InputTextWatcher(validate, onConfirm))
        alertBuilder.inputType = inputType
        // Input is limited to 0..7 characters
        alertBuilder.minLength = 0
        alertBuilder.maxLength = 7
        alertBuilder.errorColor = ColorResolver.resolve(context, R.color.md_edittext_error)
        if (alertBuilder.minLength > 0) {
            alertBuilder.allowEmpty = false
        }
        alertBuilder.positiveText(R.string.apply)
        alertBuilder.positiveColor(postDataViewModel.audienceType.colorRes())
        alertBuilder.negativeColor(postDataViewModel.audienceType.colorRes())
        alertBuilder.negativeText(R.string.cancel)
            .apply {
                // Only a validated dialog gets a positive listener and input validation; without a
                // validator the watcher has already delivered the value, so Apply just closes.
                if (validate != null) {
                    validateInput = true
                    positiveListener = InputConfirmListener(onConfirm)
                }
                message?.let { this.message(it) }
            }.show()
    }

    /**
     * Builds both view-model factories from the app component. Each dependency fetched from the
     * component goes through Objects.requireNonNull, so a missing one throws a
     * NullPointerException carrying nullMessage at injection time, not later inside a view model.
     */
    override fun injectComponent(activity: FragmentActivity, appComponent: AppComponent) {
        Checks.requireSet(appComponent, AppComponent::class.java)
        val nullMessage = "Cannot return null from a non-@Nullable component method"
        val scheduler = appComponent.scheduler
        // This factory goes to the inherited factory field used for the shared post view model,
        // not to the one read by viewModel below.
        this.factory = PostDataViewModel.ViewModelFactory(
            LinkHost(Objects.requireNonNull(appComponent.context, nullMessage), 0),
            PersonaRepository(),
            Objects.requireNonNull(appComponent.downloader, nullMessage),
            PagedCydadorFetcher(Objects.requireNonNull(appComponent.connectivityMonitor, nullMessage)),
            PostCatalog(Objects.requireNonNull(appComponent.userRepository, nullMessage), 0),
            PostCatalog(Objects.requireNonNull(appComponent.userRepository, nullMessage), 4),
            PostCatalog(Objects.requireNonNull(appComponent.userRepository, nullMessage), 1),
            RemoteFetcher(Objects.requireNonNull(appComponent.database, nullMessage)),
            CydadorFetcher(Objects.requireNonNull(appComponent.connectivityMonitor, nullMessage)),
            CydadorLookup(Objects.requireNonNull(appComponent.connectivityMonitor, nullMessage)),
            scheduler,
            ComponentChecks.requireLinkMetaParser(scheduler, nullMessage),
            VideoProcessor(requireContext()),
            Objects.requireNonNull(appComponent.dispatcher, nullMessage),
            CurrencyFetcher(Objects.requireNonNull(appComponent.preferenceStore, nullMessage), 3),
            LinkConfig(),
            AvatarRepository(LinkConfig(), Clock(Objects.requireNonNull(appComponent.workManager, nullMessage)))
        )
        val eventDatesFactory = EventDatesViewModel.Factory(
            LinkHost(Objects.requireNonNull(appComponent.context, nullMessage), 0),
            CurrencyFetcher(Objects.requireNonNull(appComponent.preferenceStore, nullMessage), 3)
        )
        // Must be set before anything reads viewModel, since its lazy initializer uses this field.
        this.viewModelFactory = eventDatesFactory
    }

    fun showTimePicker(
        default: ClockTime,
        update: (time: ClockTime) -> Unit
    ) {
        // The final true puts the picker in 24-hour mode; hour and minute of the given time are
        // its initial selection.
        TimePickerDialog(requireContext(), TimeSetListener(update), default.hour, default.minute, true).show()
    }

    /**
     * The given date is only the picker's initial selection; no lower bound is set, only the upper
     * one below.
     */
    fun showDatePicker(minDate: CalendarDate, update: (date: CalendarDate) -> Unit) {
        // DatePickerDialog takes a zero-based month, and the month's ordinal is what is passed for
        // it.
        val datePicker = DatePickerDialog(requireContext(), DatePickedListener(update), minDate.year, minDate.month.ordinal, minDate.day)
        // The latest pickable day is the start of the day five days ahead in UTC, converted from
        // epoch seconds to the milliseconds DatePicker expects by multiplying by 1000.
        datePicker.datePicker.maxDate = CalendarDate.now().plusDays(5).atStartOfDay().toEpochSecond(UtcOffset.UTC) * 1000
        datePicker.show()
    }

    /**
     * Shared response for every locked field: a toast with the edit icon telling the user the
     * field cannot be changed.
     */
    fun showDisabledFieldMessage() {
        showToastRes(R.string.post_edit_field_disabled, R.drawable.ic_edit_white)
    }

    /**
     * Enabling hides the disabled-title overlay and makes the title editable again. Disabling
     * shows the overlay with an animation and makes the field unfocusable, so a tap shows the
     * locked-field toast instead of opening the keyboard.
     */
    fun setTitleEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.disabledTitle.visibility = View.GONE
            setInputEnabled(binding!!.title)
        } else {
            setVisibleAnimated(binding!!.disabledTitle)
            binding!!.title.isFocusable = false
            binding!!.title.setDebouncedClickListener { _ -> showDisabledFieldMessage() }
        }
    }

    /**
     * Each of the setXEnabled methods follows one pattern: enabled gives a window background and
     * the real handler, and disabled gives the disabled colour and a handler that only shows the
     * locked-field toast.
     */
    fun setAllDayEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.allDay.isClickable = true
            binding!!.allDay.setBackgroundResource(R.color.window_background)
            binding!!.allDay.setOnCheckedChangeListener { _, isChecked -> viewModel.allDayState.value = isChecked }

            binding!!.start.setBackgroundResource(R.color.window_background)
            // startDate and endDate are forced non-null here, so they must be set, as
            // onViewCreated does, before the user can tap these rows.
            binding!!.start.setDebouncedClickListener { _ ->
                showDatePicker(viewModel.startDate!!, UpdateStartDateAction(viewModel))
            }

            binding!!.end.setBackgroundResource(R.color.window_background)
            binding!!.end.setDebouncedClickListener { _ ->
                if (viewModel.allDayState.value != true) {
                    showDatePicker(viewModel.endDate!!, UpdateEndDateAction(viewModel))
                }
            }
        } else {
            // The switch itself stops taking clicks, so the toast listener goes on its container
            // row to still catch taps in that area.
            binding!!.allDay.isClickable = false
            binding!!.allDay.setBackgroundResource(R.color.post_edit_field_disabled)
            binding!!.allDayContainer.setDebouncedClickListener { _ -> showDisabledFieldMessage() }

            binding!!.start.setBackgroundResource(R.color.post_edit_field_disabled)
            binding!!.start.setDebouncedClickListener { _ -> showDisabledFieldMessage() }

            binding!!.end.setBackgroundResource(R.color.post_edit_field_disabled)
            binding!!.end.setDebouncedClickListener { _ -> showDisabledFieldMessage() }
        }
    }

    fun setNumberOfSpacesEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.numberOfSpaces.setBackgroundResource(R.color.window_background)
            // The dialog pre-fills the current guest count, shown empty when it is null or zero.
            // With no validator, each keystroke goes straight to TitleAction(this) as it is typed.
            binding!!.numberOfSpaces.setDebouncedClickListener { _ ->
                showTextInputDialog(R.string.cydador_create_post_event_number_of_spaces, getString(R.string.cydador_create_post_event_number_of_spaces_unlimited_description),
                    double = false,
                    default = viewModel.guestCount.value ?: 0,
                    validate = null,
                    onConfirm = TitleAction(this)
                )
            }
        } else {
            binding!!.numberOfSpaces.setBackgroundResource(R.color.post_edit_field_disabled)
            binding!!.numberOfSpaces.setDebouncedClickListener { _ -> showDisabledFieldMessage() }
        }
    }

    fun setAllowGuestsEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.hideGuests.isClickable = true
            binding!!.hideGuests.setBackgroundResource(R.color.window_background)
            binding!!.hideGuests.setOnCheckedChangeListener { _, isChecked -> viewModel.allowGuestsState.value = isChecked }
        } else {
            binding!!.hideGuests.isClickable = false
            binding!!.hideGuests.setBackgroundResource(R.color.post_edit_field_disabled)
            binding!!.hideGuestsContainer.setDebouncedClickListener { _ -> showDisabledFieldMessage() }
        }
    }

    fun setLocationEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.location.setBackgroundResource(R.color.window_background)
            // Opens location search seeded with the current location value; the chosen place comes
            // back through onActivityResult under REQUEST_PLACE.
            binding!!.location.setDebouncedClickListener { _ ->
                val intent = SearchLocationActivity.createIntent(requireContext(), SearchLocationActivity.Configuration(viewModel.locationState.value))
                startActivityForResult(intent, REQUEST_PLACE)
            }
        } else {
            binding!!.location.setBackgroundResource(R.color.post_edit_field_disabled)
            binding!!.location.setDebouncedClickListener { _ -> showDisabledFieldMessage() }
        }
    }

    fun setPaidEventEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.allowAdditionalGuests.isClickable = true
            binding!!.allowAdditionalGuests.setBackgroundResource(R.color.window_background)
            // Toggling this switch stores the state in hideGuests and shows or hides the guest
            // divider and the guest-number row together.
            binding!!.allowAdditionalGuests.setOnCheckedChangeListener { _, isChecked ->
                viewModel.hideGuests.value = isChecked
                setVisible(binding!!.guestsDivider, isChecked)
                setVisible(binding!!.numberOfGuests, isChecked)
            }

            binding!!.numberOfGuests.isClickable = true
            binding!!.numberOfGuests.setBackgroundResource(R.color.window_background)
            // The guest count is read once, when the row is enabled, and that value is what the
            // click handler receives.
            val spaces = viewModel.guestCount.value ?: 0
            binding!!.numberOfGuests.setDebouncedClickListener(null, GuestSpacesClickHandler(this@PostMediaEventFragment, spaces))
        } else {
            binding!!.allowAdditionalGuests.isClickable = false
            binding!!.allowAdditionalGuests.setBackgroundResource(R.color.post_edit_field_disabled)
            binding!!.allowAdditionalContainer.setDebouncedClickListener(null) { _ -> showDisabledFieldMessage() }

            binding!!.numberOfGuests.isClickable = false
            binding!!.numberOfGuests.setBackgroundResource(R.color.post_edit_field_disabled)
            binding!!.numberOfGuests.setDebouncedClickListener(null) { _ -> showDisabledFieldMessage() }
        }
    }

    fun setRequiredInfoEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.infoContainer.setBackgroundResource(R.color.window_background)
            binding!!.requiredInfoFields.setBackgroundResource(R.color.window_background)
            // The click casts the current configuration to ConfigSuccessState, so it requires
            // configuration to have loaded successfully; any other state, or null, makes the cast
            // throw.
            binding!!.requiredInfoFields.setOnClickListener {
                startActivityForResult(
                    RequiredInfoActivity.newIntent(requireContext(), (postDataViewModel.configuration.value as PostDataViewModel.ConfigurationState.ConfigSuccessState).readRequest(), viewModel.categoryItems.value),
                    REQUEST_REQUIRED_INFO
                )
            }

            binding!!.addRequiredInfo.setOnCheckedChangeListener { _, isChecked ->
                viewModel.requiredInfoState.value = isChecked
            }
        } else {
            binding!!.infoContainer.setBackgroundResource(R.color.post_edit_field_disabled)
            // Only the switch is made non-clickable here; its container gets the toast listener so
            // taps around it still respond.
            binding!!.addRequiredInfo.isClickable = false
            binding!!.infoContainer.setDebouncedClickListener { _ -> showDisabledFieldMessage() }

            binding!!.requiredInfoFields.setBackgroundResource(R.color.post_edit_field_disabled)
            binding!!.requiredInfoFields.setDebouncedClickListener { _ -> showDisabledFieldMessage() }
        }
    }

    /**
     * Runs after the view exists, since it reads binding; it connects title edits to the shared
     * title and opens every section for editing.
     */
    override fun onStarted() {
        setInputEnabled(binding!!.title)
        // postValue is used, so the shared title updates on the main thread after the current
        // keystroke is handled, not synchronously.
        binding!!.title.setOnTextChanged { postDataViewModel.mutableTitle.postValue(it) }

        setAllowGuestsEnabled(true)
        setTitleEnabled(true)
        setAllDayEnabled(true)
        setNumberOfSpacesEnabled(true)

        setPaidEventEnabled(true)

        // Price edits from the amount view are copied into amountState as they happen.
        binding!!.price.amountChanged = { amount -> viewModel.amountState.value = amount }
        setRequiredInfoEnabled(true)

        setLocationEnabled(true)
    }

    override fun getLayoutId() = R.layout.fragment_post_media_event

    /**
     * First seeds default dates and times, then overwrites them from an event already held by the
     * shared view model, and only after that registers observers. Registering last means each
     * LiveData hands its seeded value to its observer once the view lifecycle starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default start and end both use the current date; times are offset from now, so at 14:00
        // the start is 14:05 and the end 14:10.
        val now = CalendarDate.now()
        val tomorrow = CalendarDate.now()
        val startTime = ClockTime.now().plusMinutes(5)
        val endTime = ClockTime.now().plusMinutes(10)

        viewModel.let { vm ->
            vm.startDate = now
            vm.endDate = tomorrow
            vm.startTime = startTime
            vm.endTime = endTime
            vm.startDateLive.value = now
            vm.endDateLive.value = tomorrow
        }

        // Editing an existing event copies its stored fields into the form state. bound, start and
        // end are forced non-null, so an event without them throws here.
        postDataViewModel.mutableEvent.value?.let { voting ->
            binding!!.price.updateDisplay(voting.weight)
            viewModel.allDayState.value = voting.multiple
            viewModel.paidEventState.value = voting.ranked
            viewModel.guestCountState.value = voting.bound!!.count()
            // Guests count as hidden for any bound other than Unbounded.
            viewModel.hideGuests.value = voting.bound != PollPost.Voting.Bound.Unbounded
            viewModel.allowGuestsState.value = voting.visible
            viewModel.locationState.value = voting.prompt
            viewModel.categoryItems.value = voting.choices2
            viewModel.guestCount.value = voting.capacity
            viewModel.amountState.value = voting.weight
            viewModel.selectedCategory.value = voting.currency?.let { Pair(it.currencyCode, it.symbol) }
            val startDt = voting.start
            val startDate = startDt!!.toLocalDate()
            val endDate = voting.end!!.toLocalDate()
            // For an all-day event the stored times are replaced by now plus five and ten minutes;
            // otherwise the stored clock times are kept.
            val startTimeSelected = if (voting.multiple) ClockTime.now().plusMinutes(5) else startDt.toLocalTime()
            val endTimeSelected = if (voting.multiple) ClockTime.now().plusMinutes(10) else voting.end.toLocalTime()
            viewModel.apply {
                this.startDate = startDate
                this.endDate = endDate
                this.startTime = startTimeSelected
                this.endTime = endTimeSelected
            }
            viewModel.startDateLive.value = startDate
            viewModel.endDateLive.value = endDate
        } ?: postDataViewModel.run { mutableTitle.value = mutableTitle.value }

        // Switches, title tint and price palette all follow the audience type, with disabled_grey
        // as the off colour of each switch.
        binding!!.price.palette = postDataViewModel.audienceType
        applyEditTextTint(binding!!.title, postDataViewModel.audienceType)
        tintSwitch(binding!!.allDay, R.color.disabled_grey, postDataViewModel.audienceType)
        tintSwitch(binding!!.paidEvent, R.color.disabled_grey, postDataViewModel.audienceType)
        tintSwitch(binding!!.addRequiredInfo, R.color.disabled_grey, postDataViewModel.audienceType)
        tintSwitch(binding!!.allowAdditionalGuests, R.color.disabled_grey, postDataViewModel.audienceType)
        tintSwitch(binding!!.hideGuests, R.color.disabled_grey, postDataViewModel.audienceType)

        binding!!.eventLink.setDebouncedClickListener(onClick = EditLinkClickHandler(this@PostMediaEventFragment))

        // All observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are not
        // left holding a dead binding.
        postDataViewModel.mutableTitle.observe(viewLifecycleOwner, TextObserver(this))
        postDataViewModel.configuration.observe(viewLifecycleOwner, HideRowObserver(this))
        viewModel.allDayState.observe(viewLifecycleOwner, ToggleStartObserver(this))
        viewModel.paidEventState.observe(viewLifecycleOwner, VisibilityObserver(this))
        viewModel.hideGuests.observe(viewLifecycleOwner, CheckedObserver(this))
        viewModel.guestCountState.observe(viewLifecycleOwner, GuestSpacesObserver(this))
        viewModel.allowGuestsState.observe(viewLifecycleOwner, LockedObserver(this))
        viewModel.requiredInfoState.observe(viewLifecycleOwner, SwitchObserver(this))
        viewModel.startDateLive.observe(viewLifecycleOwner, DateInfoObserver(this))
        viewModel.endDateLive.observe(viewLifecycleOwner, EventDateObserver(this))
        viewModel.endTimeLive.observe(viewLifecycleOwner, EndTimeObserver(this))
        viewModel.startTimeLive.observe(viewLifecycleOwner, StartTimeObserver(this))
        viewModel.displayedStartTime.observe(viewLifecycleOwner, AdditionalValueObserver(this))
        viewModel.displayedEndTime.observe(viewLifecycleOwner, AdditionalValueObserver2(this))
        viewModel.locationState.observe(viewLifecycleOwner, NoteObserver(this))
        viewModel.guestCount.observe(viewLifecycleOwner, GuestCountObserver(this))
        viewModel.selectedCategory.observe(viewLifecycleOwner, CurrencyObserver(this))
        viewModel.mediator.observe(viewLifecycleOwner, ScreenStateObserver(this))
        postDataViewModel.pageSettings.observe(viewLifecycleOwner, EventStateObserver(this))
        viewModel.categoryLabel.observe(viewLifecycleOwner, NoOpIntegerObserver)
        postDataViewModel.eventLink.observe(viewLifecycleOwner, LinkChangedObserver(this))
    }

    override fun onViewCleared() {
    }

    /**
     * Inflates the layout without attaching it and builds the binding by hand from its child
     * views; the ids must be passed in the order the binding constructor takes them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_post_media_event, container, false).apply {
            // Looks up a child view, failing with the resource name of the first missing one
            fun <T : View> findRequired(id: Int): T {
                val found: View? = ViewLookup.findChildViewById(this, id)
                @Suppress("UNCHECKED_CAST")
                return found as T? ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            }
            bindingOrNull = FragmentPostMediaEventBinding(
                this as ConstraintLayout,
                findRequired(R.id.add_required_info),
                findRequired(R.id.add_required_info_divider),
                findRequired(R.id.all_day),
                findRequired(R.id.all_day_container),
                findRequired(R.id.all_day_divider),
                findRequired(R.id.allow_additional_container),
                findRequired(R.id.allow_additional_guests),
                findRequired(R.id.allow_additional_guests_divider),
                findRequired(R.id.currency),
                findRequired(R.id.currency_divider),
                findRequired(R.id.description_divider),
                findRequired(R.id.disabled_paid_event),
                findRequired(R.id.disabled_title),
                findRequired(R.id.end),
                findRequired(R.id.end_divider),
                findRequired(R.id.end_guideline),
                findRequired(R.id.event_link),
                findRequired(R.id.guests_divider),
                findRequired(R.id.hide_guests),
                findRequired(R.id.hide_guests_container),
                findRequired(R.id.hide_guests_divider),
                findRequired(R.id.info_container),
                findRequired(R.id.link_divider),
                findRequired(R.id.location),
                findRequired(R.id.location_divider),
                findRequired(R.id.number_of_guests),
                findRequired(R.id.number_of_spaces),
                findRequired(R.id.number_of_spaces_divider),
                findRequired(R.id.paid_event),
                findRequired(R.id.paid_event_divider),
                findRequired(R.id.payment_container),
                findRequired(R.id.payment_divider),
                findRequired(R.id.price),
                findRequired(R.id.price_disabled),
                findRequired(R.id.price_divider),
                findRequired(R.id.price_title),
                findRequired(R.id.required_info_fields),
                findRequired(R.id.required_info_fields_divider),
                findRequired(R.id.start),
                findRequired(R.id.start_divider),
                findRequired(R.id.start_guideline),
                findRequired(R.id.time_divider),
                findRequired(R.id.title),
                findRequired(R.id.title_divider)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the superclass call so the binding getter throws, rather than touching old
        // views, once the view is gone.
        bindingOrNull = null
    }

    /**
     * Only RESULT_OK results are applied; cancelled searches and screens leave the current state
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PLACE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A result with no location becomes a null place, so the location name is then
                    // set to null.
                    val place = SearchLocationActivity.getLocationResult(data)?.toLocationModel()
                    // The new name is posted only when it differs from the current value, so
                    // choosing the same place again triggers no observer update.
                    if (viewModel.locationState.value != place?.name) {
                        viewModel.locationState.postValue(place?.name)
                    }
                }
            }
            REQUEST_REQUIRED_INFO -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The list arrives under the REQUIRED_INFO_MODEL extra; when it is missing,
                    // the current category items are kept.
                    val info = data?.getParcelableArrayListExtra<Parcelable>("REQUIRED_INFO_MODEL")
                    if (info != null) {
                        (viewModel.categoryItems as MutableLiveData<Any?>).value = info
                    }
                }
            }
        }
    }
}
