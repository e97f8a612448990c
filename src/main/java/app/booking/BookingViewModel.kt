/*
 * Holds the booking calendar state for one persona, personaId. At creation it loads the persona
 * and its groups; after that, callers choose days and book slots, and results and errors reach
 * observers through LiveData. Requests are RxJava Singles run on the io scheduler, and each
 * subscription joins disposables. The init load must succeed before any booking, since bookSlot
 * and buildBookingRequest read currentPersona with !! and personasById is lateinit. selectDate
 * fills calendarCache.slotsByDate one day at a time, and a successful booking rewrites the
 * matching cached slot.
 */
package app.booking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.billing.QueryDispatcher
import app.calendar.toDate
import app.calendar.toApiDate
import app.drawer.isNetworkError
import app.event.ConfigSnapshot
import app.event.Event
import app.event.ItemType
import app.cydador.repository.CydadorFetcher as GroupFetcher
import app.cydador.repository.PagedCydadorFetcher as PagedGroupFetcher
import app.links.LinkHost
import app.mapper.Mappers
import app.membership2.Group2
import app.membership2.Role
import app.model.availability.Schedule
import app.model4.Subscription
import app.model6.Identity
import app.model7.Conversation
import app.network.ErrorHandler
import app.question.mapping.toDomainEvent
import app.post2.RequestPipeline
import com.vitastudent.my.R
import jumps.ReturnSignal
import logging.Logger
import persona.PersonaRepository
import retrofit2.HttpException
import io.reactivex.Single
import disposables.BoundedBuffer
import functions.Consumer
import functions.Function
import rxjava.ext.ZipPairs
import rxjava.ext.subscribeObservableBy
import schedulers.Schedulers
import time.DateTime
import org.threeten.bp.LocalDate
import time.TimeZoneId
import java.util.ArrayList
import java.util.Collections
import java.util.Currency

/**
 * Only ViewModelFactory builds this, since the constructor is private; groupFetcher and
 * calendarRepository are not properties, so only init can use them.
 */
class BookingViewModel private constructor(
    val analyticsTracker: PersonaRepository,
    val errorReporter: ErrorHandler,
    val calendarCache: BookingCache,
    groupFetcher: GroupFetcher,
    calendarRepository: ContentApi,
    val bookingGateway: QueryDispatcher,
    val bookingService: RequestPipeline,
    val availabilityRepository: PagedGroupFetcher,
    val resourceProvider: LinkHost,
    val personaId: String,
    val linkedAccount: Schedule?
) : ViewModel() {
    /**
     * Day currently shown: selectDate sets it before loading, its callbacks drop replies for any
     * other day, and bookSlot updates cached slots under this key.
     */
    var selectedDay: LocalDate? = null
    /**
     * Never assigned in this class; buildBookingRequest throws IllegalStateException when it is
     * not a key of personasById, and init loads a day only when it is non-null.
     */
    var selectedPersonaId: String? = null
    /**
     * Groups from the init load keyed by defaultName; as lateinit, reading it before that load
     * succeeds throws UninitializedPropertyAccessException.
     */
    lateinit var personasById: Map<String, Group2>
    /**
     * Set once by init's success path; bookSlot and buildBookingRequest throw NullPointerException
     * if they run before that.
     */
    val currentPersona: MutableLiveData<Conversation> = MutableLiveData()
    val calendarState: MutableLiveData<CalendarState> = MutableLiveData()
    val bookingState: MutableLiveData<BookingState> = MutableLiveData()
    val personaState: s_2<PersonaState> = s_2()
    /**
     * Day asked for before calendarCache was configured; init loads it, or today when it is null,
     * then clears it.
     */
    var pendingDate: LocalDate? = null
    /**
     * Holds this view model's subscriptions and the cancel request from BookingRequestHandler, so
     * onCleared disposes them all.
     */
    val disposables: BoundedBuffer = BoundedBuffer(0)

    init {
        // The requests run on io; their results set the LiveData values, so they arrive on the main thread.
        val zip: Single<Pair<Group2, List<Group2>>> = Single.zip(
            groupFetcher.fetchCydadorWithDetails(personaId),
            calendarRepository.getContentsByOwner(personaId),
            PersonaPairCombiner
        )
        // A failure here is logged and the calendar shows Offline or Failed; currentPersona and
        // personasById stay unset.
        disposables.add(
            subscribeObservableBy(
                zip.subscribeOn(Schedulers.io).observeOn(ex.a_2.a()),
                { throwable ->
                    Logger.tree.error(throwable, "Failed to get current persona for community: " + personaId)
                    // Errors that isNetworkError accepts show Offline; all others show Failed.
                    calendarState.value = if (throwable.isNetworkError()) CalendarState.Offline else CalendarState.Failed
                    return@subscribeObservableBy Unit
                },
                { pair ->
                    val first: Group2 = pair.first
                    val second: List<Group2> = pair.second
                    // When a defaultName repeats, associateBy keeps the last group.
                    personasById = second.associateBy { item -> item.defaultName }
                    currentPersona.value = first.toDomainEvent()
                    val pid: String? = selectedPersonaId
                    // Without a selected persona, the load stops after setting currentPersona and
                    // no day is loaded.
                    pid?.let {
                        calendarCache.configure(personaId, 60, pid, first.isAdmin, first.defaultName, first.description.orEmpty())
                        val date: LocalDate? = pendingDate
                        val targetDate: LocalDate = date ?: LocalDate.now()
                        // Comes after configure; PersonaCalendarCallback keeps the same order by
                        // checking calendarCache.configured first.
                        selectDate(targetDate)
                        pendingDate = null
                    }
                    return@subscribeObservableBy Unit
                }
            )
        )
    }

    /**
     * Books the slot for the given identities, or for the current persona when identities is null
     * or empty, and reports progress through bookingState.
     */
    fun bookSlot(slot: BookingSlot, identities: List<Identity>?) {
        // This runs for every caller, so its persona lookup can throw before anything subscribes.
        var request = buildBookingRequest(slot, identities)
        // Non-admins must first pass checkContent for the slot's start and end. flatMap discards
        // its value, and a failure goes to the error branch like any booking failure.
        if (!currentPersona.value!!.isAdmin) {
            request = availabilityRepository.service.checkContent(
                personaId,
                currentPersona.value!!.id!!,
                slot.start.toDate(),
                slot.end.toDate()
            ).flatMap(Function { buildBookingRequest(slot, identities) })
        }
        // Pending is set as subscription starts, ahead of the io work and the outcome.
        val doOnSubscribe = request.subscribeOn(Schedulers.io).doOnSubscribe(Consumer {
            bookingState.value = BookingState.Pending
        })
        disposables.add(
            subscribeObservableBy(
                doOnSubscribe.observeOn(ex.a_2.a()),
                { error ->
                    Logger.tree.error(error, "Failed to book sot: " + slot)
                    if (error.isNetworkError()) {
                        bookingState.value = BookingState.Unavailable
                    } else {
                        // HTTP 409 gives Conflict with a copy of the slot whose first two fields
                        // are null and whose cancellable is the current persona's admin flag, or
                        // false when that is unknown.
                        bookingState.value = if (error is HttpException && error.code() == 409) {
                            BookingState.Conflict(slot.copy(null, null, cancellable = currentPersona.value?.isAdmin ?: false))
                        } else if (error is ReturnSignal) {
                            BookingState.ValidationFailed(linkedAccount?.units)
                        } else {
                            // Only errors that are not network errors, 409s or ReturnSignal reach
                            // errorReporter.
                            errorReporter.report(error)
                            BookingState.BookingError
                        }
                    }
                    return@subscribeObservableBy Unit
                },
                { result ->
                    val bookedUsers: List<BookingSlot.BookedUser> = if (identities == null || identities.isEmpty()) {
                        val current = currentPersona.value!!
                        Collections.singletonList(BookingSlot.BookedUser(current.id, current.name, current.displayName, current.avatarUrl))
                    } else {
                        val usersList = ArrayList<BookingSlot.BookedUser>()
                        val iterator = identities.iterator()
                        while (iterator.hasNext()) {
                            val identity = iterator.next()
                            val group = personasById.get(identity.email)
                            Logger.tree.info("Found details for persona: " + identity.email + " - DisplayName(" + group?.displayName + ") Avatar(" + group?.description + ")")
                            val bookedUser = group?.let { it ->
                                BookingSlot.BookedUser(it.id, it.defaultName, it.customName, it.description)
                            }
                            if (bookedUser != null) {
                                usersList.add(bookedUser)
                            }
                        }
                        usersList
                    }
                    Logger.tree.info("Successfully created booking slot")
                    // The booked copy takes title and sortOrder from the created event and is
                    // marked BOOKED, cancellable and own.
                    val updatedBooking = slot.copy(
                        result.title,
                        result.sortOrder,
                        status = SlotStatus.BOOKED,
                        cancellable = true,
                        isOwn = true,
                        participants = bookedUsers
                    )
                    val cache = calendarCache
                    val selected = selectedDay
                    // Mark the cached slot with the same start as the user's own booking
                    val slots = cache.slotsByDate.get(selected)
                    var foundIndex = -1
                    if (slots != null) {
                        var index = 0
                        for (cached in slots) {
                            if (updatedBooking.start == cached.start) {
                                foundIndex = index
                                break
                            }
                            index++
                        }
                    }
                    if (foundIndex >= 0) {
                        cache.slotsByDate.get(selected)?.set(foundIndex, updatedBooking.copy(isOwn = true))
                    }
                    bookingState.value = BookingState.Booked(updatedBooking)
                    return@subscribeObservableBy Unit
                }
            )
        )
    }

    /**
     * Returns the Single that creates the booking event and maps it to an Event; bookSlot
     * subscribes to it.
     */
    fun buildBookingRequest(slot: BookingSlot, identities: List<Identity>?): Single<Event> {
        // A non-admin with no identities is the only participant, by name; given identities add
        // their emails; an admin with none gets null, which adds no participants.
        val participantIds = when {
            identities.isNullOrEmpty() && !currentPersona.value!!.isAdmin -> Collections.singletonList(currentPersona.value!!.name)
            identities != null -> identities.map { it.email }
            else -> null
        }
        // Answers start with the selected persona id. Non-admins also add the first group holding
        // Role.CYDADOR, and the participant ids come last.
        val answers = Mappers.mutableListOf(selectedPersonaId)
        // This test uses roles containing Role.ADMIN, not isAdmin. Example: a non-admin with
        // selectedPersonaId p1, a CYDADOR group g and no identities ends with answers p1, g, then
        // their own name.
        if (!currentPersona.value!!.roles.contains(Role.ADMIN)) {
            val adminPersonaIt = personasById.values.find { persona -> persona.roles.contains(Role.CYDADOR) }
            adminPersonaIt?.defaultName?.let { adminGroupId -> answers.add(adminGroupId) }
        }
        answers.addAll(participantIds ?: emptyList())
        // Throws IllegalStateException at once, not through the Single, when the selected persona
        // is not among the loaded groups.
        val personaData = personasById[selectedPersonaId] ?: throw IllegalStateException(("Could not find persona in list " + selectedPersonaId))
        val groupName = personaData.displayName
        // Fills the resource format with the group's display name and then the current persona's
        // display name.
        val eventTitle = resourceProvider.context.getString(R.string.feature_maintenance_booking_event_text_format, (groupName as Any), (currentPersona.value!!.displayName as Any))
        val eventKind = ItemType.EVENT
        val startDate = slot.start.toDate()
        val endDate = slot.end.toDate()
        val isPaid: Boolean? = true
        // The same ADMIN role test sets the member role sent with the post and used to map its
        // result.
        val memberRole = if (currentPersona.value!!.roles.contains(Role.ADMIN)) Event.MemberRole.ADMIN else Event.MemberRole.MEMBER
        // filterNotNull drops a null selectedPersonaId from the answers; the Subscription.Detail
        // is in GBP and spans the slot's start and end.
        return bookingGateway.source.createPost(
            personaId,
            ConfigSnapshot(groupName, eventTitle, eventKind, true, true, true, answers.filterNotNull(), null, emptyList(), null, Subscription.Detail(0, Currency.getInstance("GBP"), null, false, startDate, endDate, null, 0, null, null, null, isPaid), null, emptyList(), emptySet(), null, null, null),
            memberRole
        ).map { it.toEvent(memberRole, personaData, null) }
    }

    /**
     * Sets targetDate as selectedDay, then loads its slots from calendarCache or the network and
     * publishes CalendarState.
     */
    fun selectDate(targetDate: LocalDate) {
        selectedDay = targetDate
        val cache = calendarCache
        val now = DateTime.now()
        val zone = TimeZoneId.systemDefault()
        // Days already loaded are served from the cache
        val source = if (cache.slotsByDate.containsKey(targetDate)) {
            Single.just(cache.slotsByDate.get(targetDate))
        } else {
            // A day not yet cached zips its stats from toApiDate(targetDate) to
            // toApiDate(targetDate, true) with the clinic's contents, maps them with
            // SlotListMapper and stores them through CacheStoreConsumer; the !! throws when
            // clinicKey or practiceKey is null.
            ZipPairs.zipPairs(
                cache.api.getStatsForRange(cache.clinicKey!!, cache.practiceKey!!, false, toApiDate(targetDate), toApiDate(targetDate, true)),
                cache.prefs.getContentsByOwner(cache.clinicKey!!)
            ).map(SlotListMapper(cache, targetDate, now, zone)).doOnSuccess(CacheStoreConsumer(cache, targetDate))
        }
        val observable = source.subscribeOn(Schedulers.io).doOnSubscribe(Consumer {
            calendarState.value = CalendarState.Loading
        })
        disposables.add(
            subscribeObservableBy(
                observable.observeOn(ex.a_2.a()),
                { error ->
                    Logger.tree.error(error, "Failed to get calendar for persona: " + selectedPersonaId)
                    // A reply for a day no longer selected is logged and then dropped. Example: if
                    // Monday and then Tuesday are selected before Monday's reply arrives, the
                    // calendar keeps Tuesday's state.
                    if (targetDate != selectedDay) return@subscribeObservableBy Unit
                    if (error.isNetworkError()) {
                        calendarState.value = CalendarState.Offline
                    } else {
                        errorReporter.report(error)
                        calendarState.value = CalendarState.Failed
                    }
                    return@subscribeObservableBy Unit
                },
                { result ->
                    if (targetDate != selectedDay) return@subscribeObservableBy Unit
                    calendarState.value = CalendarState.Loaded(result)
                    return@subscribeObservableBy Unit
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Loading comes from selectDate on subscribe; Offline and Failed come from init or selectDate
     * errors; Loaded holds one day's slots.
     */
    sealed class CalendarState {
        internal object Loading : CalendarState()

        internal object Offline : CalendarState()

        internal object Failed : CalendarState()

        internal data class Loaded(val items: List<BookingSlot>?) : CalendarState() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    /**
     * Set by bookSlot: Pending on subscribe, then Booked, Conflict for HTTP 409, ValidationFailed
     * for ReturnSignal, Unavailable for network errors, or BookingError for anything else.
     */
    sealed class BookingState {
        internal object Pending : BookingState()

        internal data class Booked(val booking: BookingSlot?) : BookingState() {
            override fun toString(): String = "\u2588\u2588"
        }

        internal data class Conflict(val booking: BookingSlot?) : BookingState() {
            override fun toString(): String = "\u2588\u2588"
        }

        internal data class ValidationFailed(val errors: List<Schedule.Period>?) : BookingState() {
            override fun toString(): String = "\u2588\u2588"
        }

        internal object Unavailable : BookingState()

        internal object BookingError : BookingState()
    }

    /**
     * BookingRequestHandler sets Empty before it starts a cancel request.
     */
    sealed class PersonaState {
        internal object Empty : PersonaState()

        internal data class Content(val booking: BookingSlot?) : PersonaState() {
            override fun toString(): String = "\u2588\u2588"
        }

        internal object Refreshing : PersonaState()

        internal object Failed : PersonaState()
    }

    class ViewModelFactory internal constructor(
        private val analyticsTracker: PersonaRepository,
        private val errorReporter: ErrorHandler,
        private val calendarCache: BookingCache,
        private val groupFetcher: GroupFetcher,
        private val calendarRepository: ContentApi,
        private val bookingGateway: QueryDispatcher,
        private val bookingService: RequestPipeline,
        private val availabilityRepository: PagedGroupFetcher,
        private val resourceProvider: LinkHost,
        private val personaId: String,
        private val linkedAccount: Schedule?
    ) : ViewModelProvider.Factory {
        /**
         * Returns a BookingViewModel whatever modelClass is asked for, with an unchecked cast to
         * T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookingViewModel(
                analyticsTracker,
                errorReporter,
                calendarCache,
                groupFetcher,
                calendarRepository,
                bookingGateway,
                bookingService,
                availabilityRepository,
                resourceProvider,
                personaId,
                linkedAccount
            ) as T
        }
    }
}
