package api

import app.attendee.AttendeeOptions
import app.error.RequestException
import app.event.BumpKind
import app.event.ConfigSnapshot
import app.event.Event
import app.event.EventScope
import app.event.ItemFilter
import app.event.ItemType
import app.event.MediaFile
import app.event.MediaItem
import app.event.Rating
import app.event.Sections
import app.event.Ticket
import app.event.TicketStatus
import app.event.VideoItem
import app.event.Attachment
import app.membership2.Group2
import app.model14.Position
import app.model14.Sentinel
import app.model5.AttachmentBundle
import app.post2.QueryParams
import app.request.TicketRequest
import app.resource.Resource
import app.result.Outcome
import app.status2.ReservedRecord
import com.cydador.android.domain.attachments.FileAttachmentUploadData
import forms.Record

interface CalendarApi2 {
    fun getCalendarList(accountHeader: String): cx.v_2<Sections>
    fun fetchEvents(startDate: Record): cx.g_2<List<Event>>
    fun getAttendeeList(uid: String, calendarHeaders: Set<String>): cx.v_2<List<Event>>
    /**
     * Declares RequestException for Java callers. Kotlin callers are not forced to catch it.
     */
    @Throws(RequestException::class)
    fun findEventById(uid: String): cx.v_2<Event>
    fun fetchCounts(embedParam: String, accountHeader: String): cx.g_2<py.e_2<String, Int>>

    fun fetchAccounts(
        inviterHeader: String,
        uidList: String
    ): cx.g_2<List<Event>>

    fun fetchPaged(key: CalendarKey): cx.v_2<Resource<Event>>
    fun queryEvents(authToken: String, destUid: List<String>): cx.g_2<List<Event>>
    fun clearCalendarCache(uid: String, accountHeader: String, calendarId: Int): cx.a_2
    fun getAccountInfo(uid: String): cx.a_2
    fun getCalendarSummary(uidList: String, inviterHeader: String): cx.v_2<VideoItem>
    fun getCalendarDetails(agendaInfo: String, accountHeader: String): cx.v_2<VideoItem>
    fun getCalendarInfo(
        authorization: String,
        calendarInfo: String,
        calendarId: Int,
        accountHeader: BumpKind
    ): cx.v_2<VideoItem>

    fun updateCalendarInfo(
        uid: String,
        customHeaders: ItemFilter
    ): cx.v_2<VideoItem>

    /**
     * As with findEventById, the annotation only changes what Java callers see.
     */
    @Throws(RequestException::class)
    fun getCalendar(epochSecondArray: String): cx.v_2<VideoItem>
    fun getEventDetail(calendarHeaders: EventTarget): cx.g_2<Event>
    fun updateEventRange(
        uid: String,
        accountHeader: String,
        ownerHeader: String
    ): cx.a_2

    fun submitEventChange(uid: String, accountHeader: String): cx.a_2

    fun getSummary(incidentHeader: String, accountHeader: String): cx.v_2<String>
    fun getReminders(
        calendarHeader: String,
        accountHeader: String,
        actionHeader: Int,
        wrapperHeader: TicketStatus
    ): cx.a_2

    fun uploadAttendees(
        authStateHeader: String,
        accountHeader: String,
        calendarHeader: Int,
        pickupHeader: String,
        extras: Int,
        callbackHeader: AttendeeOptions
    ): cx.a_2

    fun updateVisibility(
        tagHeader: Boolean,
        accountHeader: String,
        initParamHeader: String,
        visibilityState: Int
    ): cx.a_2

    fun uploadFile(
        uid: String,
        accountHeader: String,
        calendarHeader: Int,
        pickupHeader: AttachmentBundle,
        eventId: List<String>,
        subtitle: String,
        resolution: String,
        sizeHeader: Map<String, String>
    ): cx.a_2

    fun uploadEvent(
        authorizationHeader: String,
        accountHeader: String,
        key: Int,
        tagHeaders: AttachmentBundle,
        pathHeader: List<String>,
        flIdHeader: String,
        modeHeader: String,
        customHeaders: Map<String, String>
    ): cx.a_2

    fun uploadAttachment(
        data: FileAttachmentUploadData
    ): cx.v_2<MediaFile>

    fun addTags(
        authorizationHeader: String,
        accountHeader: String,
        calendarHeader: Int,
        tagHeaders: List<String>
    ): cx.a_2

    fun getRecurrences(accountHeader: String, agendaHeaders: Map<String, String>): cx.v_2<List<Event>>
    /**
     * Interface defaults bind every implementation, because an override cannot declare its own. A
     * call that omits enabled always passes true.
     */
    fun getCalendarItems(
        query: TicketRequest.Lookup,
        enabled: Boolean = true
    ): cx.v_2<Outcome<Ticket>>

    /**
     * Every filter except authorizationHeader defaults to null, so callers name only the filters
     * they set. searchRemoteEvents takes the same filters with none optional.
     */
    fun searchEventsFiltered(
        authorizationHeader: QueryParams,
        idHeaders: Set<String>? = null,
        event: ItemType? = null,
        itemHeader: Position? = null,
        pickupHeader: List<Sentinel>? = null,
        resultHeader: List<filters.TagFilter>? = null,
        callbackHeader: Set<String>? = null,
        eventHeader: String? = null,
        ticketHeader: TicketStatus? = null,
        acuityIdHeader: Rating? = null
    ): cx.g_2<List<Event>>

    fun syncEvents(
        calendarIdHeader: Group2
    ): cx.g_2<List<Event>>

    fun setEventStatus(
        accountHeader: String,
        authHeader: ReservedRecord
    ): cx.a_2

    fun getEvent(jsonHeader: String): cx.k_2<Event>
    fun listSummaries(
        recordValue: String,
        pickupId: String,
        eventHeader: Int,
        eventHeader2: ItemType
    ): cx.v_2<List<Ticket>>

    fun setReminderEnabled(key: String, enabled: Boolean): cx.a_2
    fun listEvents(
        removeValue: Record,
        eventHeader2: EventScope,
        endDate: Boolean
    ): cx.v_2<List<Event>>

    fun createEvent(
        instanceHeader: String,
        calendarHeader: String,
        typeHeader: Int,
        overrideHeaders: List<String>
    ): cx.a_2

    /**
     * email has no default, so it must be passed even when null. Only the trailing parameters may
     * be omitted.
     */
    fun updateCalendar(
        email: String?,
        calendarName: ConfigSnapshot,
        eventCalendarName: Event.MemberRole,
        descriptionHeaders: List<String>? = null,
        requestHeaders: Attachment? = null,
        calendarName2: String? = null,
        attendeeUrlParameters: String? = null,
        requestBuilt: Map<String, String>? = null
    ): cx.v_2<VideoItem>

    fun createAttendee(
        accountHeader: String,
        mailValue: String,
        calendarHeader: Int,
        requestHeaders: List<String>
    ): cx.a_2

    fun deleteAllEvents(
        uid: String,
        emailHeader: String,
        calendarHeader: Int
    ): cx.a_2

    fun removeAccount(accountHeader: String?): cx.a_2
    fun createRecurring(
        instanceHeader: String,
        accountHeader: String,
        authHeader: Int,
        calendarHeader: String,
        dataTitle: String,
        colorHeaders: List<MediaItem>,
        consultationType: Set<String>,
        alarmHeader: Boolean
    ): cx.v_2<Ticket>

    fun fetchBatch(accountHeader: List<AttachmentReference>): cx.v_2<List<Resource<Event>>>

    fun updateEvent(
        uid: String,
        accountHeader: String,
        timeInfo: Int,
        formatHeader: Rating,
        isChecked: Boolean
    ): cx.a_2

    /**
     * toggleHeader is true unless the caller says otherwise, under the same rule about interface
     * defaults.
     */
    fun syncFromServer(
        paramsValue: QueryParams,
        toggleHeader: Boolean = true
    ): cx.a_2

    fun getFreeSlots(
        authHeader: String
    ): cx.v_2<List<Event>>

    fun searchEvents(
        uid: String,
        ticketHeader: String,
        calendarHeader: ItemType,
        linkHeader: TicketStatus,
        ownerCalendarUid: String
    ): cx.v_2<List<Event>>

    fun searchByIds(
        idValue: String,
        typeHeader: Set<String>
    ): cx.v_2<List<Event>>

    fun searchRemoteEvents(
        pickupHeader: String,
        accountHeader: Set<String>,
        calendarHeader: ItemType,
        authorizationHeader: Position,
        consultationType2: List<Sentinel>,
        eventsValue: List<filters.TagFilter>,
        callbackHeader: Set<String>,
        eventHeader: String,
        ticketHeader: TicketStatus,
        acuityIdHeader: Rating
    ): cx.v_2<List<Event>>

    /**
     * Sealed with a single case, so a `when` over EventTarget is exhaustive once it handles
     * EventTargetById.
     */
    sealed class EventTarget {
        data class EventTargetById(val uid: String?) : EventTarget() {
            /**
             * Fixed text, so the uid never appears in the string form.
             */
            override fun toString(): String = "██"
        }
    }
    /**
     * As a data class, equality covers all three nullable fields. Two references with every field
     * null are equal.
     */
    data class AttachmentReference(
        val uid: String?,
        val email: String?,
        val path: String?
    ) {
        /**
         * Fixed text, so no field value appears in the string form.
         */
        override fun toString(): String = "██"
    }

    /**
     * Both variants return name from keyName. accountName and calendarName don't affect keyName,
     * but they do take part in equals and hashCode.
     */
    sealed class CalendarKey {
        abstract fun keyName(): String?

        data class CalendarKeyPlain(
            val accountName: String?,
            val name: String?
        ) : CalendarKey() {
            override fun keyName(): String? = name
            override fun toString(): String = "██"
        }

        /**
         * This is a separate class from CalendarKeyPlain, so a plain key and a span key are never
         * equal, even with matching accountName and name.
         */
        data class CalendarKeyWithSpan(
            val accountName: String?,
            val calendarName: String?,
            val name: String?
        ) : CalendarKey() {
            override fun keyName(): String? = name
            override fun toString(): String = "██"
        }
    }

}
