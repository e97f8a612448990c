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
import app.model12.Transaction
import app.resource.Resource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import app.ui3.NullableValue
import app.status2.ReservedRecord
import com.cydador.android.domain.attachments.FileAttachmentUploadData
import forms.Record

interface CalendarApi2 {
    fun getReactions(accountHeader: String): Single<Sections>
    fun observePaidPosts(startDate: Record): Flowable<List<Event>>
    fun getPostsByExternalIds(uid: String, calendarHeaders: Set<String>?): Single<List<Event>>
    /**
     * Declares RequestException for Java callers. Kotlin callers are not forced to catch it.
     */
    @Throws(RequestException::class)
    fun getPost(uid: String): Single<Event>
    fun downloadFile(embedParam: String, accountHeader: String): Flowable<Pair<String, Int>>

    /** Downloads an attachment from its full URL: (stored file name, progress %) as it goes. */
    fun downloadAttachment(url: String, title: String?): cx.g_2<Pair<String, Int>>

    fun searchLocalPosts(
        inviterHeader: String,
        uidList: String
    ): Flowable<List<Event>>

    fun fetchPost(key: PostRequest): Single<Resource<Event>>
    fun searchLocalPostsByHashtags(authToken: String, destUid: List<String>): Flowable<List<Event>>
    fun deletePost(uid: String, accountHeader: String, calendarId: Int): Completable
    fun acknowledgePost(uid: String): Completable
    fun createFromTemplate(uidList: String, inviterHeader: String): Single<VideoItem>
    fun applyTemplate(agendaInfo: String, accountHeader: String): Single<VideoItem>
    fun updatePostSettings(
        authorization: String,
        calendarInfo: String,
        calendarId: Int,
        accountHeader: BumpKind
    ): Single<VideoItem>

    fun updatePost(
        uid: String,
        customHeaders: ItemFilter
    ): Single<VideoItem>

    /**
     * As with getPost, the annotation only changes what Java callers see.
     */
    @Throws(RequestException::class)
    fun getPostDetails(epochSecondArray: String): Single<VideoItem>
    fun observePost(calendarHeaders: PostKey): Flowable<Event>
    fun deleteShortLink(
        uid: String,
        accountHeader: String,
        ownerHeader: String
    ): Completable

    /** deleteShortLink, as the card's Remove share link (PostDataRefreshListener) calls it: the post's link no longer opens it. */
    fun refreshPostData(cydadorId: String, postId: String, link: String): cx.a_2 = cx.a_2.of(deleteShortLink(cydadorId, postId, link))

    fun fetchAndSavePost(uid: String, accountHeader: String): Completable

    fun createShortLink(incidentHeader: String, accountHeader: String): Single<String>
    fun updateStatus(
        calendarHeader: String,
        accountHeader: String,
        actionHeader: Int,
        wrapperHeader: TicketStatus
    ): Completable

    fun updateVote(
        authStateHeader: String,
        accountHeader: String,
        calendarHeader: Int,
        pickupHeader: String,
        extras: Int,
        callbackHeader: AttendeeOptions
    ): Completable

    /** Boosts the post (the card menu's Boost, PostDataLoader). */
    fun boostPost(cydadorId: String, postId: String, version: Int): Completable

    fun setPinned(
        tagHeader: Boolean,
        accountHeader: String,
        initParamHeader: String,
        visibilityState: Int
    ): Completable

    fun editPost(
        uid: String,
        accountHeader: String,
        calendarHeader: Int,
        pickupHeader: AttachmentBundle,
        eventId: List<String>,
        subtitle: String?,
        resolution: String?,
        sizeHeader: Map<String, String>?
    ): Completable

    fun editPostByUrl(
        authorizationHeader: String,
        accountHeader: String,
        key: Int,
        tagHeaders: AttachmentBundle,
        pathHeader: List<String>,
        flIdHeader: String?,
        modeHeader: String?,
        customHeaders: Map<String, String>?
    ): Completable

    fun uploadAttachment(
        data: FileAttachmentUploadData
    ): Single<MediaFile>

    fun sendPaymentReminder(
        authorizationHeader: String,
        accountHeader: String,
        calendarHeader: Int,
        tagHeaders: List<String>
    ): Completable

    fun getPostsWithExtParams(accountHeader: String, agendaHeaders: Map<String, String>?): Single<List<Event>>
    /** The posts of the padoq of this name, as the non-member padoq view loads them. */
    fun fetchPosts(cydadorName: String?): Single<List<Event>> = getPostsWithExtParams(cydadorName!!, null)
    /**
     * Interface defaults bind every implementation, because an override cannot declare its own. A
     * call that omits enabled always passes true.
     */
    fun sendReply(
        query: Transaction.Purchase,
        enabled: Boolean = true
    ): Single<NullableValue<Ticket?>>

    /** sendReply with its defaults: the post is fetched again once the reply is made. */
    fun withDefaults(query: Transaction.Purchase): Single<NullableValue<Ticket?>> = sendReply(query)

    /** sendReply with its defaults, as a checklist's vote is sent (BoostRequest). */
    fun createBoost(query: Transaction.Purchase): Single<NullableValue<Ticket?>> = sendReply(query)

    /** sendReply with its defaults, as a survey's answer is sent. */
    fun vote(query: Transaction.Purchase): Single<NullableValue<Ticket?>> = sendReply(query)

    /**
     * Every filter except authorizationHeader defaults to null, so callers name only the filters
     * they set. queryLocalPosts takes the same filters with none optional.
     */
    fun observeFeed(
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
    ): Flowable<List<Event>>

    /** A padoq's stored posts, of one type where one is given, as the filtered post list reads them. */
    fun getPosts(query: QueryParams, type: ItemType? = null, conditions: List<Sentinel>? = null): Flowable<List<Event>> =
        observeFeed(query, event = type, pickupHeader = conditions)

    /** A padoq's stored posts in the subcategories of these ids. */
    fun getSubcategoryPosts(cydadorId: String, subcategoryIds: List<String?>): Flowable<List<Event>> =
        observeFeed(QueryParams(cydadorId), idHeaders = subcategoryIds.filterNotNull().toSet())

    /**
     * The posts stored under this persona (observeGroupPosts, by its name), as the persona profile
     * combines them with the settings; none without a persona.
     */
    fun getPersonaDetails(persona: Group2?): Flowable<List<Event>> =
        if (persona == null) Flowable.just(emptyList()) else observeGroupPosts(persona)

    fun observeGroupPosts(
        calendarIdHeader: Group2
    ): Flowable<List<Event>>

    fun reportPost(
        accountHeader: String,
        authHeader: ReservedRecord
    ): Completable

    fun getLocalPost(jsonHeader: String): Maybe<Event>
    fun getReplies(
        recordValue: String,
        pickupId: String,
        eventHeader: Int,
        eventHeader2: ItemType?
    ): Single<List<Ticket>>

    /** getReplies as the form reply screen asks for them (padoq, post, post version, reply type). */
    fun listReplies(cydadorId: String, postId: String, version: Int, type: ItemType?): cx.v_2<List<Ticket>> =
        cx.v_2.of(getReplies(cydadorId, postId, version, type))

    /** getReplies as the previous orders ask for them (padoq, post, post version, reply type). */
    fun getPosts(cydadorId: String?, postId: String?, version: Int, type: ItemType?): Single<List<Ticket>> =
        getReplies(cydadorId.orEmpty(), postId.orEmpty(), version, type)

    fun setPostNew(key: String, enabled: Boolean): Completable
    fun getAdminPosts(
        removeValue: Record,
        eventHeader2: EventScope,
        endDate: Boolean
    ): Single<List<Event>>

    fun addParticipants(
        instanceHeader: String,
        calendarHeader: String,
        typeHeader: Int,
        overrideHeaders: List<String>
    ): Completable

    /**
     * email has no default, so it must be passed. Only the trailing parameters may
     * be omitted.
     */
    fun createPost(
        email: String,
        calendarName: ConfigSnapshot,
        eventCalendarName: Event.MemberRole?,
        descriptionHeaders: List<String>? = null,
        requestHeaders: Attachment? = null,
        calendarName2: String? = null,
        attendeeUrlParameters: String? = null,
        requestBuilt: Map<String, String>? = null
    ): Single<VideoItem>

    fun removeParticipants(
        accountHeader: String,
        mailValue: String,
        calendarHeader: Int,
        requestHeaders: List<String>
    ): Completable

    fun markPostAsSeen(
        uid: String,
        emailHeader: String,
        calendarHeader: Int
    ): Completable

    fun dismissPost(accountHeader: String?): Completable
    /** Shares (copies) a post into the padoq cydadorId. */
    fun sharePost(cydadorId: String, postId: String?): Completable
    fun sendComment(
        instanceHeader: String,
        accountHeader: String,
        authHeader: Int,
        calendarHeader: String?,
        dataTitle: String?,
        colorHeaders: List<MediaItem>?,
        consultationType: Set<String>?,
        alarmHeader: Boolean
    ): Single<Ticket>

    fun fetchPostsByReferences(accountHeader: List<PostReference>): Single<List<Resource<Event>>>

    fun react(
        uid: String,
        accountHeader: String,
        timeInfo: Int,
        formatHeader: Rating,
        isChecked: Boolean
    ): Completable

    /**
     * toggleHeader is true unless the caller says otherwise, under the same rule about interface
     * defaults.
     */
    fun syncFeed(
        paramsValue: QueryParams,
        toggleHeader: Boolean = true
    ): Completable

    fun getAllPosts(
        authHeader: String
    ): Single<List<Event>>

    fun getPostsByType(
        uid: String,
        ticketHeader: String?,
        calendarHeader: ItemType?,
        linkHeader: TicketStatus?,
        ownerCalendarUid: String?
    ): Single<List<Event>>

    fun getPostsByIds(
        idValue: String,
        typeHeader: Set<String>?
    ): Single<List<Event>>

    fun queryLocalPosts(
        pickupHeader: String,
        accountHeader: Set<String>?,
        calendarHeader: ItemType?,
        authorizationHeader: Position?,
        consultationType2: List<Sentinel>?,
        eventsValue: List<filters.TagFilter>?,
        callbackHeader: Set<String>?,
        eventHeader: String?,
        ticketHeader: TicketStatus?,
        acuityIdHeader: Rating?
    ): Single<List<Event>>

    /**
     * Sealed with a single case, so a `when` over PostKey is exhaustive once it handles
     * ById.
     */
    sealed class PostKey {
        data class ById(val id: String?) : PostKey() {
            /**
             * Fixed text, so the id never appears in the string form.
             */
            override fun toString(): String = "██"
        }
    }
    /**
     * As a data class, equality covers all three nullable fields. Two references with every field
     * null are equal.
     */
    data class PostReference(
        val url: String?,
        val postId: String?,
        val cydadorId: String?
    ) {
        /**
         * Fixed text, so no field value appears in the string form.
         */
        override fun toString(): String = "██"
    }

    /**
     * Both variants return cydadorId from keyName. url and postId don't affect keyName,
     * but they do take part in equals and hashCode.
     */
    sealed class PostRequest {
        abstract fun keyName(): String?

        data class ById(
            val postId: String?,
            val cydadorId: String?
        ) : PostRequest() {
            override fun keyName(): String? = cydadorId
            override fun toString(): String = "██"
        }

        /**
         * This is a separate class from ById, so an id request and a url request are never
         * equal, even with matching postId and cydadorId.
         */
        data class ByUrl(
            val url: String?,
            val postId: String?,
            val cydadorId: String?
        ) : PostRequest() {
            override fun keyName(): String? = cydadorId
            override fun toString(): String = "██"
        }
    }

}
