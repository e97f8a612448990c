/*
 * Implements CalendarApi2 for posts on top of a remote post service, a local post DAO and several
 * upload repositories, with every operation returned as an RxJava type. Remote reads go through
 * loadPosts or getPostsInBatches and are mapped to domain events. Local reads query postDao and
 * drop rows that fail conversion or whose visibility is UNKNOWN. Creating and editing posts chain
 * a text request with attachment, cover and video uploads, each stage handing the returned post
 * details to the next. Feed sync reads the last successful retrieval for a feed query, asks only
 * for posts since then, and passes the result to a sync callable.
 */
package app.posts

import android.net.Uri
import androidx.sqlite.db.SimpleSQLiteQuery
import api.CalendarApi2
import api.ContentApi
import app.api.CydadorPostService
import app.api.RoleImageUploadApi
import app.attachment.MimeTypeResolver
import app.b2upload.B2Client
import app.ui3.AttachmentUploader
import app.ui3.NullableValue as Optional
import app.network.ErrorHandler
import app.local.dao.CydadorPostsControlDao
import app.local.dao.PostDao
import app.local.dao.PostsControlQueryBuilder
import upload.TransferSubscriber
import upload.UploadConfig
import app.cydador.sync2.SubscriptionCache
import app.cydador.sync2.SyncSources
import app.persona.PersonaRepository
import app.membership2.Role
import app.membership2.Group2 as AudienceGroup
import collections.listsDiffer
import collections.normalized
import com.google.gson.Gson
import com.cydador.android.data.api.responses.CydadorPostsResponse
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import com.cydador.android.data.api.responses.models.post.ApiPollMultipleAnswer
import com.cydador.android.data.api.responses.models.post.ApiPollOption
import com.cydador.android.data.api.responses.models.post.ApiPollSingleAnswer
import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import com.cydador.android.data.api.responses.models.post.ApiPostReply
import com.cydador.android.data.api.responses.models.post.ApiPostType
import com.cydador.android.data.api.responses.models.post.ApiRateAnswer
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import com.cydador.android.data.api.responses.models.post.ApiSyncPost
import com.cydador.android.data.api.responses.models.post.toApiLinkObject
import com.cydador.android.data.api.responses.models.post.toApiLinkObjects
import com.cydador.android.data.api.responses.models.post.toRemote
import com.cydador.android.data.api.responses.models.post.toRemotePostDisplayOptions
import com.cydador.android.data.api.responses.models.post.toRemoteWithQuantity
import com.cydador.android.data.local.data.model.post.mapToDomain
import com.cydador.android.data.local.data.model.post.toLocalPostTags
import com.cydador.android.domain.attachments.AttachmentUploadData
import com.cydador.android.domain.attachments.FileAttachmentUploadData
import com.cydador.android.domain.attachments.PhotoAttachmentUploadData
import com.cydador.android.domain.attachments.VideoAttachmentUploadData
import com.cydador.android.domain.exceptions.PostAttachmentsUpdateException
import app.model14.Sentinel
import filters.TagFilter
import app.model14.PageSpan
import app.model14.Position
import data.api.formatters.ZonedDateTimeRequestFormatter
import m00.p_2
import jumps.InterruptSignal
import jumps.SkipSignal
import jumps.ResumeSignal
import jumps.UnderflowSignal
import jumps.ThrottleSignal
import jumps.MessageSignal
import errors.UnexpectedResponseException
import app.post2.QueryParams
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.regex.Pattern
import app.drawer.statusToString
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import forms.Record as Cydador
import app.formula.Complexity
import app.event.MediaFile as Attachment
import app.event.Event
import app.event.VideoItem
import app.model4.Subscription
import app.event.ConfigSnapshot as PostDraft
import app.event.ItemFilter as PostEdit
import app.event.EventScope as PostFilter
import app.event.MediaItem as PostLink
import app.event.Ticket as PostReply
import app.event.BumpKind as PostSettings
import app.event.TicketStatus
import app.event.ItemType
import app.event.Rating
import app.event.Sections as Reactions
import app.event.Attachment as VideoUpload
import app.model12.Transaction as Reply
import app.status2.ReservedRecord as PostReport
import requests.AddParticipantsBody
import app.models2.Post as NewPostBody
import app.models2.Tagged
import app.models2.PinnedState
import app.models2.PostDraft as PostEditBody
import app.models2.ReactionRequest
import app.models2.ReminderRequest
import requests.RemoveParticipantsBody
import app.models2.PostReply as ReplyBody
import app.models2.TypeResponse
import requests.ReportBody
import requests.ShortLinkBody
import app.models2.StatusRequest
import app.models2.StructuredItem
import requests.UrlBody
import app.models2.StructuredContentHolder
import app.resource.Resource
import retrofit2.HttpException
import retrofit2.Response
import app.model5.AttachmentBundle as PostTagsUpdate
import calendar.formatDateIso
import calendar.toZonedDateTime
import timber.log.Timber
import upload2.CopyToFileCallable
import upload2.DefaultUploadRepository
import upload2.FileUploadRepository
import upload2.UriUploadFunction
import upload2.UriUploadRepository
import app.repository.ValueHolder
import app.attendee.AttendeeOptions as Vote

/**
 * Each constructor value is a collaborator kept for the object's lifetime, and several are read
 * under local names (mediaStore as config, dataSource as loader, videoUploader as uploader). Local
 * post rows are read and written through postDao, while sync bookkeeping uses syncDao, with
 * postMapper building its query key.
 */
class PostRepositoryImpl(
    val attachment: MimeTypeResolver,
    val gson: Gson,
    val api: CydadorPostService,
    val postDao: PostDao,
    val tagCodec: SyncSources,
    val syncDao: CydadorPostsControlDao,
    val fetchPolicy: ContentApi,
    val mediaStore: UploadConfig,
    val errorReporter: ErrorHandler,
    val attachmentUploader: UriUploadRepository,
    val videoUploader: FileUploadRepository,
    val imageUploader: DefaultUploadRepository,
    val wrapperFactory: AttachmentUploader,
    val fileUploadApi: RoleImageUploadApi,
    val scheduler: PersonaRepository,
    val preferences: B2Client,
    val queryFactory: PostQueryBuilder,
    val postMapper: PostsControlQueryBuilder,
    val dataSource: PostListLoader,
    val linkCodec: SubscriptionCache
) : CalendarApi2 {

    /**
     * Parses fileUri and uploads it through attachmentUploader against the post id and version.
     * The raw nullable role goes to the upload, while AttachmentUploadMapper receives it with null
     * turned into an empty string. updatePost calls this once for each newly added attachment.
     */
    fun uploadPostAttachment(
        cydadorId: String?,
        postUrl: String?,
        postId: String,
        version: Int,
        role: String?,
        fileUri: String
    ): Single<UploadResult> =
        attachmentUploader.uploadFromUri(Uri.parse(fileUri), cydadorId, postUrl, postId, version, role)
            .map(AttachmentUploadMapper(role.orEmpty())) as Single<UploadResult>

    /**
     * Only cydadorId and audience have no defaults, and every absent filter is sent as null. xid
     * is never set here, dates pass through the request formatter, the audience is sent by its key
     * and the status by its string form.
     */
    fun loadPosts(
        cydadorId: String,
        from: ZonedDateTime? = null,
        to: ZonedDateTime? = null,
        audience: Role?,
        extParams: Map<String, String>? = null,
        ids: Set<String>? = null,
        category: String? = null,
        type: ItemType? = null,
        status: TicketStatus? = null,
        extType: String? = null
    ): Single<Response<CydadorPostsResponse>> {
        // Extension parameters become one query string, so a map holding a→1 then b→2 yields
        // a=1&b=2. An empty map gives an empty string rather than null, and it still forces the
        // extension post type below.
        val extQuery = if (extParams != null) {
            extParams.map { (key, value) -> "$key=$value" }.joinToString("&")
        } else {
            null
        }
        return api.listPosts(
            name = cydadorId,
            from = if (from != null) ZonedDateTimeRequestFormatter(p_2(from)) else null,
            to = if (to != null) ZonedDateTimeRequestFormatter(p_2(to)) else null,
            role = audience?.key,
            subType = extQuery,
            // posts carrying extension parameters are always requested as BASIC_EXT_A
            postType = if (extParams != null) ItemType.BASIC_EXT_A.name else type?.toString(),
            postStatus = if (status != null) statusToString(status) else null,
            extType = extType,
            xid = null,
            tag = category
        )
    }

    /**
     * Unwraps the details of the finished update request. Unless skipAttachments is set, it then
     * uploads attachmentUris against those details through UploadAttachmentsFunction. In both
     * cases the details are discarded and only completion or error is reported.
     */
    fun finishPostUpdate(
        request: Single<Response<ApiPostDetails>>,
        cydadorId: String? = null,
        postUrl: String? = null,
        version: Int,
        attachmentUris: List<String>,
        skipAttachments: Boolean
    ): Completable {
        val details = request.map(ApiPostDetailsUnwrapper)
        return if (skipAttachments) {
            details.ignoreElement()
        } else {
            details.flatMap(UploadAttachmentsFunction(this, attachmentUris, postUrl, cydadorId, version)).ignoreElement()
        }
    }

    /**
     * Tag changes are sent before the rest of the edit. When tagsUpdate carries tags, the Int
     * produced by the tag request is handed to EditPostVersionFunction, so the edit runs on that
     * result instead of the caller's version. Without tags, the edit action runs at once with
     * version.
     */
    override fun editPost(
        cydadorId: String,
        postId: String,
        version: Int,
        tagsUpdate: PostTagsUpdate,
        attachmentUris: List<String>,
        coverUri: String?,
        extType: String?,
        extParams: Map<String, String>?
    ): Completable {
        // A null result here means there are no tags to send, not that a request failed.
        val tagsRequest = updateTags(tagsUpdate, cydadorId, null, postId, version)
        val editAction = EditPostAction(this, attachmentUris, coverUri, cydadorId, postId, tagsUpdate, extType, extParams)
        return if (tagsRequest != null) {
            tagsRequest.flatMapCompletable(EditPostVersionFunction(editAction))
        } else {
            editAction.run(version)
        }
    }

    /**
     * Makes a remote list call with no audience and no date range, so from and to stay null.
     * Filtering and mapping of the response are left to SyncPostsFilterMapper.
     */
    override fun getPostsByType(
        cydadorId: String,
        category: String?,
        type: ItemType?,
        status: TicketStatus?,
        extType: String?
    ): Single<List<Event>> =
        loadPosts(cydadorId, audience = null, category = category, type = type, status = status, extType = extType)
            .map(SyncPostsFilterMapper) as Single<List<Event>>

    /**
     * Builds a reply body from the purchase subtype, posts it, and turns failing status codes into
     * signals. In the request, label is the post id, reference the cydadorId and amount the
     * version. isCaptured sends the reply with the admin role.
     */
    override fun sendReply(request: Reply.Purchase, refresh: Boolean): Single<Optional<PostReply?>> {
        val cydadorId = request.reference.orEmpty()
        val postId = request.label.orEmpty()
        val version = request.amount
        val role = if (request.isCaptured) "admin" else null
        // The parent action is made from note and the first element of method, and either may be
        // null.
        val parent = TypeResponse(request.note, request.method?.first)
        // Each subtype chooses a reply type: WalletPurchase gives COMMENT, CardPurchase gives
        // PAYMENT_RS, the itemized line, tagged and listed purchases give VOTE_RS,
        // ScheduledPurchase gives SURVEY_RS and SubscriptionPurchase gives EVENT_RS. Any other
        // subtype yields a null body.
        val body = when (request) {
            is Reply.Purchase.WalletPurchase -> ReplyBody(
                type = ItemType.COMMENT.name,
                refersTo = request.label,
                refersToVersion = request.amount,
                action = parent
            )
            is Reply.Purchase.CardPurchase -> {
                // Each pricing complexity maps to its upper-case name, and a null region leaves
                // pricingType null in the structured content.
                val pricingType = when (request.region) {
                    Complexity.Simple -> "SIMPLE"
                    Complexity.Variable -> "VARIABLE"
                    Complexity.Complex -> "COMPLEX"
                    null -> null
                }
                // Items that toRemote cannot convert are dropped instead of failing the reply.
                val infos = request.items?.mapNotNull { it.toRemote() }
                ReplyBody(
                    type = ItemType.PAYMENT_RS.name,
                    refersTo = request.label,
                    structuredContent = ApiStructuredContent(
                        amount = request.taxRate,
                        currencyCode = request.currency?.currencyCode,
                        info = infos,
                        pricingType = pricingType,
                        productPricing = request.discounts?.toRemoteWithQuantity(),
                        paymentProvidersConfigReply = request.customer?.toRemote()
                    ),
                    refersToVersion = request.amount,
                    action = parent
                )
            }
            is Reply.Purchase.ItemizedPurchase.LineItemPurchase -> ReplyBody(
                type = ItemType.VOTE_RS.name,
                structuredContent = ApiStructuredContent(
                    type = "RatingPayload",
                    option = ApiPollOption("ChoiceInfoItem", request.sku, ApiRateAnswer(request.quantity))
                ),
                action = parent
            )
            is Reply.Purchase.ItemizedPurchase.TaggedPurchase -> ReplyBody(
                type = ItemType.VOTE_RS.name,
                structuredContent = ApiStructuredContent(
                    type = "VotePayload",
                    option = ApiPollOption(
                        "ChoiceInfoItem",
                        request.category,
                        ApiPollSingleAnswer(request.comment),
                        request.tags
                    )
                ),
                action = parent
            )
            is Reply.Purchase.ItemizedPurchase.ListedPurchase -> ReplyBody(
                type = ItemType.VOTE_RS.name,
                structuredContent = ApiStructuredContent(
                    type = "VotePayload",
                    option = ApiPollOption(
                        "ChoicesInfoItem",
                        request.title,
                        ApiPollMultipleAnswer(request.lines),
                        request.notes
                    )
                ),
                action = parent
            )
            is Reply.Purchase.ItemizedPurchase.ScheduledPurchase -> {
                // Each installment entry becomes one survey answer keyed by its key, and a null
                // value is replaced with an empty string.
                val options = request.installments?.map {
                    ApiPollOption("InfoItem", it.key, ApiPollSingleAnswer(it.value ?: ""))
                }
                ReplyBody(
                    type = ItemType.SURVEY_RS.name,
                    structuredContent = ApiStructuredContent(type = "SurveyPayload", questions = options),
                    action = parent
                )
            }
            is Reply.Purchase.SubscriptionPurchase -> {
                // Items that cannot be converted are dropped, and the list is passed through
                // normalized before it is sent.
                val infos = request.items?.mapNotNull { it.toRemote() }?.normalized()
                // all-day events send plain dates, others full timestamps
                val startDate = if (request.recurring) {
                    request.startDate.formatDateIso()
                } else {
                    ZonedDateTimeRequestFormatter(request.startDate.toZonedDateTime()).toString()
                }
                val endDate = if (request.recurring) {
                    request.endDate.formatDateIso()
                } else {
                    ZonedDateTimeRequestFormatter(request.endDate.toZonedDateTime()).toString()
                }
                ReplyBody(
                    type = ItemType.EVENT_RS.name,
                    refersTo = request.label,
                    structuredContent = ApiStructuredContent(
                        amount = request.cycleLength,
                        currencyCode = request.currency?.currencyCode,
                        quantity = request.trialDays,
                        info = infos,
                        eventStart = startDate,
                        eventEnd = endDate,
                        isEventAllDay = request.recurring,
                        location = request.plan
                    ),
                    refersToVersion = request.amount,
                    action = parent
                )
            }
            else -> null
        }
        // Only a successful response reaches the refresh choice. With refresh, the post is fetched
        // again by label and reference and ReplyResourceMapper combines it with this response.
        // Without refresh, the reply body is converted directly, and a missing body is wrapped as
        // null.
        return api.createPostReply(cydadorId, postId, version, role, body).flatMap { response ->
            if (response.isSuccessful) {
                if (refresh) {
                    fetchPost(CalendarApi2.PostRequest.ById(request.label, request.reference))
                        .map(ReplyResourceMapper(response)) as Single<Optional<PostReply?>>
                } else {
                    Single.just(Optional<PostReply?>(response.body()?.toDomain()))
                }
            } else {
                // Throwing inside flatMap fails the Single. The 400 exception carries the
                // x-cydador-advice header, which may be absent.
                throw when (response.raw().code) {
                    // Each code maps to one signal: 400 gives MessageSignal, 403 UnderflowSignal,
                    // 409 InterruptSignal and 410 ThrottleSignal. For example, a 500 fails with a
                    // plain HttpException carrying the response.
                    400 -> MessageSignal(response.raw().headers["x-cydador-advice"])
                    403 -> UnderflowSignal()
                    409 -> InterruptSignal()
                    410 -> ThrottleSignal()
                    else -> HttpException(response)
                }
            }
        }
    }

    /**
     * The SQL narrows candidates with LIKE, and an in-memory regex check then refines them before
     * conversion. Deleted posts and ACCEPT_MEMBER actions are excluded in the query itself.
     */
    override fun searchLocalPostsByHashtags(cydadorId: String, hashtags: List<String>): Flowable<List<Event>> {
        val queryBuilder = StringBuilder(
            "SELECT * FROM posts WHERE cydador_id = ? AND type != 'DELETED' AND (action_type IS NULL OR action_type != 'ACCEPT_MEMBER')"
        )
        // This adds one "text LIKE ?" per hashtag, ORed inside one group. For ["a", "b"] the tail
        // is " AND (text LIKE ? OR text LIKE ?)" with args [cydadorId, "%#a%", "%#b%"], so
        // placeholders and args always match in count.
        hashtags.forEachIndexed { index, _ ->
            if (index == 0) {
                queryBuilder.append(" AND (")
            } else {
                queryBuilder.append(" OR ")
            }
            queryBuilder.append("text LIKE ?")
            if (index == hashtags.lastIndex) {
                queryBuilder.append(")")
            }
        }
        // Each hashtag becomes %#tag%, so a literal # must come before the tag. With an empty
        // hashtag list no clause is added and args hold only cydadorId. Every candidate then fails
        // the hashtags.any check below, so the emitted list is empty.
        val args = arrayOf(cydadorId, *hashtags.map { "%#$it%" }.toTypedArray())
        val sql = queryBuilder.toString()
        val query = SimpleSQLiteQuery(sql, args)
        // Logs the SQL, the argument count and the joined arguments at debug level.
        Timber.d("Prepared query: $sql\n${args.size}\n${args.joinToString(",")}")
        // A post is kept only if some hashtag, quoted so that regex characters match literally, is
        // followed by a word boundary somewhere in its text. For the tag cat, a post whose only
        // match is #catalog passes the LIKE but is dropped here. Posts that fail conversion or
        // have UNKNOWN visibility are dropped as well.
        return postDao.observeCompletePostsByQuery(query)
            .doOnError(MultiTagErrorLogger)
            .map { posts ->
                posts.filter { post ->
                    hashtags.any { hashtag ->
                        Pattern.compile(".*" + Pattern.quote(hashtag) + "\\b.*").matcher(post.post.text).find()
                    }
                }
                    .mapNotNull { it.toPost(errorReporter, attachment) }
                    .filter { it.visibility != ItemType.UNKNOWN }
            }
    }

    /**
     * Sends a PAYMENT_REMINDER request that names the members. ResponseToUnitMapper reduces the
     * response, and nothing local changes.
     */
    override fun sendPaymentReminder(cydadorId: String, postId: String, version: Int, memberIds: List<String>): Completable =
        api.setPostReminder(cydadorId, postId, version, ReminderRequest("PAYMENT_REMINDER", memberIds))
            .map(ResponseToUnitMapper)
            .ignoreElement()

    /**
     * Resolves a post from a URL on the server, then inserts it and its tags into the local store
     * under cydadorId. The insert runs inside map, so a DAO failure fails the Completable.
     */
    override fun fetchAndSavePost(cydadorId: String, url: String): Completable =
        api.fetchPostFromUrl(cydadorId, UrlBody(url))
            .map(ApiPostDetailsUnwrapper)
            .map { details ->
                postDao.insertPosts(listOf(details.toLocalPost(cydadorId)), details.tags.toLocalPostTags(details.id))
                // The details are passed on only so that ignoreElement has an item to discard.
                details
            }
            .ignoreElement()

    /**
     * Lists posts for the admin audience using the summary as the cydador id, which must be
     * non-null or !! throws. The posts are then filtered by filter and mapped with the cydador.
     * loadDetails adds one detail load per post.
     */
    override fun getAdminPosts(cydador: Cydador, filter: PostFilter, loadDetails: Boolean): Single<List<Event>> {
        val posts = loadPosts(cydador.summary!!, audience = Role.ADMIN)
            .map(AdminPostsFilter(filter))
            .map(CydadorPostsMapper(cydador))
        return if (loadDetails) {
            // Details load in parallel on the io scheduler. sequential merges the rails without
            // keeping input order, so the list may come back reordered. An empty list emits
            // nothing and yields an empty list.
            posts.flatMap { list ->
                Flowable.fromIterable(list)
                    .parallel()
                    .runOn(Schedulers.io())
                    .map(PostDetailsLoader(this@PostRepositoryImpl))
                    .sequential()
                    .take(list.size.toLong())
                    .toList()
            }
        } else {
            posts
        }
    }

    /**
     * Fetches the post by URL and converts it through PostDetailsDomainMapper. getPost makes the
     * same request with a different mapper.
     */
    override fun getPostDetails(url: String): Single<VideoItem> =
        api.getPostDetailsByUrl(url).map(PostDetailsDomainMapper) as Single<VideoItem>

    /**
     * Sends the reaction, then brings the cached row's counters and reaction into line. The local
     * row is read with blockingGet on the subscribing thread, and if it is missing, !! throws and
     * the Completable fails.
     */
    override fun react(cydadorId: String, postId: String, version: Int, reaction: Rating, notify: Boolean): Completable =
        api.addPostReaction(cydadorId, postId, version, ReactionRequest(reaction.toRemote(), notify))
            .map(ResponseToUnitMapper)
            .map {
                val post = postDao.getCompletePost(postId).blockingGet()!!.post
                // keep the local counters in line with the reaction change
                when (post.reaction) {
                    Rating.LIKE -> {
                        if (reaction != Rating.LIKE) {
                            post.likeCount = post.likeCount - 1
                        }
                        if (reaction == Rating.DISLIKE) {
                            post.dislikeCount = post.dislikeCount + 1
                        }
                    }
                    Rating.DISLIKE -> {
                        if (reaction != Rating.DISLIKE) {
                            post.dislikeCount = post.dislikeCount - 1
                        }
                        if (reaction == Rating.LIKE) {
                            post.likeCount = post.likeCount + 1
                        }
                    }
                    Rating.NONE -> when (reaction) {
                        Rating.LIKE -> post.likeCount = post.likeCount + 1
                        Rating.DISLIKE -> post.dislikeCount = post.dislikeCount + 1
                        else -> {
                        }
                    }
                    else -> {
                    }
                }
                // The new reaction is stored even when no counter changed.
                post.reaction = reaction
                postDao.updatePost(post)
                Unit
            }
            .ignoreElement()

    override fun getPost(url: String): Single<Event> =
        api.getPostDetailsByUrl(url).map(PostDetailsPostDomainMapper) as Single<Event>

    /**
     * Packs the report's fields into ReportBody, with third and count in its Details part, and
     * discards the response after ResponseToUnitMapper.
     */
    override fun reportPost(url: String, report: PostReport): Completable =
        api.reportPost(
            url,
            ReportBody(report.reserved, report.first, report.second, ReportBody.Details(report.third, report.count))
        )
            .map(ResponseToUnitMapper)
            .ignoreElement()

    /**
     * Follows the same flow as editPost but addresses the post by postUrl. updateTags receives a
     * null cydadorId, so the tag request uses the URL form.
     */
    override fun editPostByUrl(
        postUrl: String,
        postId: String,
        version: Int,
        tagsUpdate: PostTagsUpdate,
        attachmentUris: List<String>,
        coverUri: String?,
        extType: String?,
        extParams: Map<String, String>?
    ): Completable {
        val tagsRequest = updateTags(tagsUpdate, null, postUrl, postId, version)
        val editAction = EditPostByUrlAction(this, postUrl, postId, attachmentUris, coverUri, tagsUpdate, extType, extParams)
        return if (tagsRequest != null) {
            tagsRequest.flatMapCompletable(EditPostByUrlVersionFunction(editAction))
        } else {
            editAction.run(version)
        }
    }

    /**
     * ByUrl needs a non-null url, and ById needs non-null cydadorId and postId, or !! throws
     * before any request is made. Both results go to PostResponseMapper with the request's post id
     * and cydadorId.
     */
    override fun fetchPost(request: CalendarApi2.PostRequest): Single<Resource<Event>> =
        when (request) {
            is CalendarApi2.PostRequest.ByUrl ->
                api.getPostByUrl(request.url!!).map(PostResponseMapper(this, request.postId, request.cydadorId))
            is CalendarApi2.PostRequest.ById ->
                api.getPostVersion(request.cydadorId!!, request.postId!!, 1)
                    .map(PostResponseMapper(this, request.postId, request.cydadorId))
        }

    /**
     * Replaces the structured content of an existing vote reply. Single and Multiple differ only
     * in the option kind string and the answer type. Any other vote kind throws
     * IllegalStateException on the calling thread, before a Completable exists.
     */
    override fun updateVote(
        cydadorId: String,
        postId: String,
        version: Int,
        replyId: String,
        replyVersion: Int,
        vote: Vote
    ): Completable {
        val content = when (vote) {
            is Vote.Choice.Single -> {
                // A null single answer, or an empty answer list in the Multiple case, sends the
                // option without an answer.
                val answer = vote.answer
                ApiStructuredContent(
                    type = ApiStructuredContent.Type.VOTE.type,
                    option = ApiPollOption(
                        "ChoiceInfoItem",
                        vote.id,
                        if (answer != null) ApiPollSingleAnswer(answer) else null,
                        vote.options
                    )
                )
            }
            is Vote.Choice.Multiple -> ApiStructuredContent(
                type = ApiStructuredContent.Type.VOTE.type,
                option = ApiPollOption(
                    "ChoicesInfoItem",
                    vote.id,
                    if (vote.answers.isNotEmpty()) ApiPollMultipleAnswer(vote.answers) else null,
                    vote.options
                )
            )
            else -> throw IllegalStateException("Unable to update this type of vote")
        }
        // The reply is addressed by the post's id and version together with the reply's own id and
        // version.
        return api.updatePostReply(cydadorId, postId, version, replyId, replyVersion, StructuredContentHolder(content))
    }

    /** As downloadFile, from the attachment's own URL, stored under the URL's file name. */
    override fun downloadAttachment(url: String, title: String?): cx.g_2<Pair<String, Int>> {
        val config = mediaStore
        // A URL with no last path segment falls back to the title, or to an empty name when the
        // title is null.
        val name = Uri.parse(url).lastPathSegment ?: title.orEmpty()
        val download = config.createRequest(url, "${config.folderName}/$name")
        // TransferSubscriber emits the progress pairs, and BUFFER keeps every update when the
        // consumer is slow.
        return cx.g_2(Flowable.create(TransferSubscriber<Any>(config, download), BackpressureStrategy.BUFFER))
    }

    /**
     * Re-emits on each change to the user's posts. A post is kept when it has a schedule or a
     * reminder whose level is above zero, and a null reminder counts as level 0.
     */
    override fun observePaidPosts(cydador: Cydador): Flowable<List<Event>> =
        postDao.observePostsForUser(cydador.summary!!).map { posts ->
            posts.mapNotNull { it.toPost(errorReporter, attachment) }
                .filter { it.schedule != null || (it.reminder?.level ?: 0) > 0 }
        }

    /**
     * Batching and mapping are done by getPostsInBatches, and this supplies only the external-id
     * (xid) form of the list request.
     */
    override fun getPostsByExternalIds(cydadorId: String, externalIds: Set<String>?): Single<List<Event>> =
        getPostsInBatches(cydadorId, externalIds) { ids ->
            api.listPosts(name = cydadorId, role = null, xid = ids)
        }

    /**
     * The source is appId followed directly by fileId, with no separator added. The target is
     * folderName/fileId.extension, so fileId abc with extension pdf is stored at
     * folderName/abc.pdf.
     */
    override fun downloadFile(fileId: String, extension: String): Flowable<Pair<String, Int>> {
        val config = mediaStore
        val download = config.createRequest(
            "${config.appId}$fileId",
            "${config.folderName}/$fileId.$extension"
        )
        return Flowable.create(TransferSubscriber<Any>(config, download), BackpressureStrategy.BUFFER)
    }

    /**
     * Looks up the last successful retrieval for this feed query, then switches to the flow that
     * QueryFlowFactory builds from all the filters. query.userId must be non-null or !! throws.
     */
    override fun observeFeed(
        query: QueryParams,
        tagIds: Set<String>?,
        type: ItemType?,
        period: Position?,
        attachmentFilters: List<Sentinel>?,
        contentFilters: List<TagFilter>?,
        authorIds: Set<String>?,
        searchText: String?,
        status: TicketStatus?,
        reaction: Rating?
    ): Flowable<List<Event>> {
        val loader = dataSource
        val controlDao = loader.profile
        val controlQueryBuilder = loader.contacts
        // The control key is built from userId, filter key, locale, range, createdAfter and
        // sortBy, the same fields in the same order that syncFeed passes.
        val controlQuery = controlQueryBuilder.buildPostsControlQuery(
            query.userId!!,
            query.filter?.key,
            query.locale,
            query.range,
            query.createdAfter,
            query.sortBy
        )
        // With no stored retrieval the Maybe is empty and becomes ValueHolder(null), so the feed still
        // loads instead of completing empty.
        return controlDao.observeLastPostRetrievalSuccess(controlQuery)
            .map(LastRetrievalMapper)
            .defaultIfEmpty(ValueHolder(null))
            .flatMapPublisher(
                QueryFlowFactory<Any, Any>(
                    loader, query, tagIds, type, period, attachmentFilters, contentFilters, authorIds, searchText,
                    status, reaction
                ) as io.reactivex.functions.Function<Any, Flowable<List<Event>>>
            )
    }

    /**
     * Creates the comment on the server first and only then uploads the optional attachment. An
     * upload failure therefore fails this Single after the comment already exists.
     */
    override fun sendComment(
        cydadorId: String,
        postId: String,
        version: Int,
        text: String?,
        attachmentUri: String?,
        links: List<PostLink>?,
        tags: Set<String>?,
        asAdmin: Boolean
    ): Single<PostReply> {
        val role = if (asAdmin) "admin" else null
        val body = ReplyBody(
            text = text,
            refersTo = postId,
            refersToVersion = version,
            links = links?.toApiLinkObjects(),
            mentions = tags
        )
        return api.createReplyAuthorized(null, cydadorId, postId, version, role, body)
            .map { ReplyMapper.apply(it) as ApiPostReply }
            .map { reply ->
                postDao.onCommentAdded(cydadorId, postId)
                reply
            }
            .flatMap { reply ->
                if (attachmentUri == null) {
                    Single.just(reply)
                } else {
                    // The upload targets the reply's own id and version, and a null reply id makes
                    // !! throw. PostReplyAttacher then combines the stored upload with the reply.
                    attachmentUploader.uploadFromUri(
                        Uri.parse(attachmentUri),
                        cydadorId,
                        null,
                        reply.id!!,
                        reply.version,
                        if (asAdmin) "admin" else null
                    )
                        .doOnSuccess(StoreCommentAttachment(this@PostRepositoryImpl, role))
                        .doOnError(UploadErrorLogger)
                        .map(PostReplyAttacher(reply) as io.reactivex.functions.Function<Any?, ApiPostReply>)
                }
            }
            .map(ReplyDomainMapper) as Single<PostReply>
    }

    /**
     * Re-emits on each change to the group's posts and drops those that fail conversion or have
     * UNKNOWN visibility.
     */
    override fun observeGroupPosts(group: AudienceGroup): Flowable<List<Event>> =
        postDao.observeGroupPosts(group.id).map { posts ->
            posts.mapNotNull { it.toPost(errorReporter, attachment) }
                .filter { it.visibility != ItemType.UNKNOWN }
        }

    /**
     * Creates the post, then uploads attachments, an optional cover and an optional video in that
     * order. Each stage receives the created details and the uploads so far as a Pair. Each stage
     * stores its results in a doOnSuccess step, so a failing upload fails the Single after the
     * post is already created.
     */
    override fun createPost(
        cydadorId: String,
        draft: PostDraft,
        role: Event.MemberRole?,
        attachmentUris: List<String>?,
        video: VideoUpload?,
        coverUri: String?,
        extType: String?,
        extParams: Map<String, String>?
    ): Single<VideoItem> {
        // Only the ADMIN member role sends the admin role parameter, and any other role or null
        // sends none.
        val roleParam = if (role == Event.MemberRole.ADMIN) "admin" else null
        // The extension type is sent in the query as type= followed by its value, and a null
        // extType sends no query.
        val typeQuery = if (extType != null) "type=$extType" else null
        // The structured content depends on the draft's source type. Votes and surveys use policy,
        // PAYMENT_RQ uses filter and EVENT uses options, while other types send no content.
        var content: ApiStructuredContent? = when (draft.source) {
            ItemType.VOTE, ItemType.VOTE_RS, ItemType.SURVEY, ItemType.SURVEY_RS -> draft.policy?.toRemote()
            ItemType.PAYMENT_RQ -> draft.filter?.let { toRemote(it) }
            ItemType.EVENT -> draft.options?.toRemote()
            else -> null
        }
        // Extension parameters need both extType and extParams. They are merged into the content,
        // and an empty content object is created first when the type had none.
        if (extType != null && extParams != null) {
            if (content == null) {
                content = ApiStructuredContent()
            }
            content = content.copy(extParams = ApiStructuredContent.generateExtParams(extType, extParams))
        }
        // Participant keys are collected into a set, so duplicates collapse before normalized is
        // applied.
        val audienceKeys = draft.participants?.map { it.key }?.toSet()
        val body = NewPostBody(
            draft.title,
            draft.subtitle,
            draft.source?.name,
            draft.enabled,
            draft.visible,
            draft.pinned,
            draft.flags?.toRemotePostDisplayOptions(),
            draft.tags,
            audienceKeys.normalized(),
            draft.entries?.toApiLinkObjects(),
            content,
            draft.labels,
            draft.keys,
            draft.limit,
            draft.note
        )
        return api.createPostOfType(cydadorId, roleParam, typeQuery, body)
            .map(PostDetailsExtractor2)
            .flatMap { details ->
                val uploadRole = if (role == Event.MemberRole.ADMIN) "admin" else null
                // Attachments upload concurrently through flatMap, so the upload list may not
                // follow the order of attachmentUris. A null or empty list goes straight to an
                // empty list.
                val uploads = if (!attachmentUris.isNullOrEmpty()) {
                    Observable.fromIterable(attachmentUris)
                        .flatMap(UploadPostAttachmentFunction(this@PostRepositoryImpl, cydadorId, details, uploadRole))
                        .toList()
                        .map(DetailsListPairer(details)) as Single<Pair<ApiPostDetails, MutableList<UploadResult>>>
                } else {
                    Single.just(Pair(details, ArrayList<UploadResult>()))
                }
                uploads.doOnSuccess(StoreAttachmentUploads(this@PostRepositoryImpl))
            }
            .flatMap { (details, uploads) ->
                val uploadRole = if (role == Event.MemberRole.ADMIN) "admin" else null
                // The cover goes through uploadFile with isCover set to true, and
                // AttachmentPairAppender adds its result to the details and uploads so far.
                val withCover = if (coverUri != null) {
                    uploadFile(cydadorId, details.id, details.version, uploadRole, coverUri, true)
                        .map(AttachmentPairAppender(details, uploads))
                } else {
                    Single.just(Pair(details, uploads))
                }
                withCover.doOnSuccess(StoreCoverUpload(this@PostRepositoryImpl, coverUri != null))
            }
            .flatMap { (details, uploads) ->
                val uploadRole = if (role == Event.MemberRole.ADMIN) "admin" else null
                // The video upload uses the created post's uri, and the store step is told whether
                // a video was sent.
                val withVideo = if (video != null) {
                    uploadVideo(cydadorId, details.id, details.uri, details.version, uploadRole, video)
                        .map(AttachmentCollector(details, uploads))
                } else {
                    Single.just(Pair(details, uploads))
                }
                withVideo.doOnSuccess(StoreVideoUpload(this@PostRepositoryImpl, video != null))
            }
            .map(AttachmentUploadMapper2)
            .map(PostDomainMapper) as Single<VideoItem>
    }

    /**
     * Stores the link produced by ShortLinkMapper on the local post before emitting it.
     */
    override fun createShortLink(url: String, postId: String): Single<String> =
        api.createShortLink(url, ShortLinkBody(postId))
            .map(ShortLinkMapper)
            .map { link ->
                postDao.updateShortLink(postId, link)
                link
            }

    /**
     * Splits large id sets into requests of at most 20 and zips them, so the Single succeeds only
     * when every batch request emits. A null set, or one with 20 ids or fewer, makes a single
     * request mapped by SyncPostsMapper.
     */
    fun getPostsInBatches(
        cydadorId: String,
        ids: Set<String>?,
        request: (Set<String>?) -> Single<Response<CydadorPostsResponse>>
    ): Single<List<Event>> {
        return if (ids != null && ids.size > 20) {
            // the API accepts at most 20 ids per request
            val requests = ids.chunked(20).map { request(it.toSet()) }
            Single.zip(requests) { results ->
                val responses = results.filterIsInstance(Response::class.java)
                val failed = responses.filter { !it.isSuccessful }
                // Every failed batch is logged and reported, and then the first failure is thrown,
                // which fails the zipped Single.
                if (failed.isNotEmpty()) {
                    for (response in failed) {
                        val error = HttpException(response)
                        Timber.e(error, "Failed to get posts by external ids: ($ids)")
                        errorReporter.handle(error)
                    }
                    throw HttpException(failed.first())
                }
                // Null batch bodies are skipped, a body with null posts makes !! throw, and
                // deleted posts are dropped before conversion through the local model.
                responses.mapNotNull { it.body() as? CydadorPostsResponse }
                    .map { body ->
                        body.posts!!
                            .filter { it.type != ItemType.DELETED.name }
                            .map { it.toLocalPost(cydadorId).mapToDomain() }
                    }
                    .flatten()
            }
        } else {
            request(ids).map(SyncPostsMapper(cydadorId)) as Single<List<Event>>
        }
    }

    /**
     * Copies the content at fileUri into a file, then uploads that file as a cover or not
     * according to isCover. The copy runs at subscription, on the subscribing thread.
     */
    fun uploadFile(
        cydadorId: String,
        postId: String,
        version: Int,
        role: String?,
        fileUri: String,
        isCover: Boolean
    ): Single<UploadResult> {
        val uploader = videoUploader
        val uri = Uri.parse(fileUri)
        return Single.fromCallable(CopyToFileCallable(uploader, uri))
            .flatMap(UriUploadFunction(uploader, cydadorId, postId, version, role, isCover) as io.reactivex.functions.Function<FileUploadRepository.UriFilePair, Single<Any>>)
            .map(AttachmentUploadMapper(role)) as Single<UploadResult>
    }

    /**
     * Uploads the local video file named by fileName together with its dimensions, size and mime
     * type, and a null url or file name becomes an empty string. The result is turned into an
     * UploadResult that pairs upload data with an Attachment.
     */
    fun uploadVideo(
        cydadorId: String,
        postId: String,
        postUrl: String,
        version: Int,
        role: String?,
        video: VideoUpload
    ): Single<UploadResult> =
        imageUploader.uploadMedia(
            cydadorId,
            postUrl,
            postId,
            version,
            video.mimeType,
            video.url.orEmpty(),
            ApiImageMediaData(video.width.toDouble(), video.height.toDouble()),
            role,
            null,
            video.size.toInt(),
            java.io.File(video.fileName.orEmpty()),
            null
        ).map { result ->
            val width = video.width
            // The media dimensions of the returned Attachment come from the local VideoUpload, not
            // from the upload's media data.
            val height = video.height
            // The upload data takes its location and file size from the result, which must be
            // non-null or !! throws.
            val data = VideoAttachmentUploadData(
                video.fileName.orEmpty(),
                PageSpan(width, height),
                video.url.orEmpty(),
                result!!.location.orEmpty(),
                postId,
                video.mimeType.orEmpty(),
                result.fileSize,
                true,
                role.orEmpty()
            )
            // This Attachment is marked unpublished, whereas the one built in uploadAttachment is
            // published.
            val uploaded = Attachment(
                description = null,
                timestamp = result.fileSize,
                contentType = video.mimeType,
                width = result.checksum,
                thumbnailUrl = null,
                url = result.location,
                owner = PageSpan(width, height),
                published = false
            )
            UploadResult(data, uploaded)
        }

    /**
     * Returns the server's Completable unchanged, with no local update.
     */
    override fun acknowledgePost(url: String): Completable = api.acknowledgePost(url)

    /**
     * Returns null when there are no tags to send, so callers choose their path before
     * subscribing. Both request forms send the admin role.
     */
    fun updateTags(
        tagsUpdate: PostTagsUpdate,
        cydadorId: String?,
        postUrl: String?,
        postId: String,
        version: Int
    ): Single<Int>? {
        val tags = tagsUpdate.tags ?: return null
        // A cydadorId selects the id-based endpoint. Otherwise postUrl must be non-null, or !!
        // throws.
        val request = if (cydadorId != null) {
            api.updatePostVersion(cydadorId, postId, version, "admin", PostEditBody(recipients = tags))
        } else {
            // The URL is filled in by text replacement, so postUrl p/, postId 7 and version 3 give
            // p/7/version/3.
            api.loadPostByUrl(
                "{postUrl}{postId}/version/{postVersion}"
                    .replace("{postUrl}", postUrl!!)
                    .replace("{postId}", postId)
                    .replace("{postVersion}", version.toString()),
                "admin",
                PostEditBody(recipients = tags)
            )
        }
        // PostVersionMapper turns the response into the Int that editPost and editPostByUrl hand
        // to their edit actions.
        return request.map(PostVersionMapper) as Single<Int>
    }

    /**
     * The local row is removed only after the server confirms. Any failure code gives
     * SkipSignal(1).
     */
    override fun deletePost(cydadorId: String, postId: String, version: Int): Completable =
        api.deletePostVersion(cydadorId, postId, version).map { response ->
            if (!response.isSuccessful) {
                throw SkipSignal(1)
            }
            postDao.deletePostByPair(postId, cydadorId)
            Unit
        }.ignoreElement()

    /**
     * Wraps a template id as TEMPLATE structured content, and both createFromTemplate and
     * applyTemplate send it.
     */
    fun templateBody(templateId: String): StructuredItem =
        StructuredItem("TEMPLATE", ApiStructuredContent(type = "TemplatePayload", reference = templateId))

    override fun markPostAsSeen(cydadorId: String, postId: String, version: Int): Completable =
        api.markPostAsSeen(cydadorId, postId, version)

    /**
     * A failure here is returned as Completable.error instead of being thrown inside map.
     */
    override fun sharePost(cydadorId: String, postId: String?): Completable =
        api.sharePost(cydadorId, app.models2.PostIdRequest(postId)).flatMapCompletable { response ->
            if (response.isSuccessful) Completable.complete() else Completable.error(HttpException(response))
        }

    /**
     * Deletes the attachment by URL, then refreshes the cached post through RefreshLocalPost. A
     * missing local row turns the empty Maybe into a NoSuchElementException, which fails the
     * Single after the server deletion.
     */
    fun removeAttachment(postId: String, attachmentUrl: String, role: Event.MemberRole?): Single<Unit> =
        api.deleteWithRoleByUrl(attachmentUrl, if (role == Event.MemberRole.ADMIN) "admin" else null).flatMap { response ->
            if (!response.isSuccessful) {
                throw PostAttachmentsUpdateException(response)
            }
            postDao.getCompletePost(postId).toSingle().map(RefreshLocalPost(this@PostRepositoryImpl))
        }

    override fun dismissPost(url: String?): Completable = api.deleteByUrl(url)

    /**
     * Reactions are read from the post URL followed by /reaction/, so url p gives p/reaction/.
     */
    override fun getReactions(url: String): Single<Reactions> =
        api.getReactionsByUrl("$url/reaction/").map(ReactionsDomainMapper) as Single<Reactions>

    /**
     * Errors never reach the subscriber. onErrorReturn turns them into a failed Resource, so the
     * Flowable emits exactly one item.
     */
    fun refreshPost(cydadorId: String, postId: String, version: Int): Flowable<Resource<VideoItem>> =
        api.getPostVersion(cydadorId, postId, version).map { response ->
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return@map body
                }
            }
            // A success with a body is used as is. A 403 gives ResumeSignal(2), and a 410
            // falls through to read the error body. Anything else, including a success without a
            // body, gives ResumeSignal(1).
            val code = response.raw().code
            if (code == 403) {
                throw ResumeSignal(2)
            }
            if (code != 410) {
                throw ResumeSignal(1)
            }
            // a removed post still carries its details in the error body
            gson.fromJson(response.errorBody()!!.string(), ApiPostDetails::class.java)
        }.map { details ->
            if (details.type == ApiPostType.DELETED.name) {
                // A post reported as deleted is removed locally by the id in the details, and
                // nothing is saved.
                postDao.deletePostByPair(details.id, cydadorId)
            } else {
                // The local row must exist. If it does not, !! throws and the result becomes a
                // failed Resource.
                val current = postDao.getCompletePost(postId).blockingGet()!!.post
                // The copy keeps the local isNew flag and score, so a refresh does not reset them,
                // and the row is written only when the result differs from the current one.
                val updated = details.toLocalPost(cydadorId).copy(isNew = current.isNew, score = current.score)
                // A survey is saved every time from a fresh server copy that keeps only the local
                // action. Its isNew and score come from the server mapping.
                if (details.type == "SURVEY") {
                    val survey = details.toLocalPost(cydadorId)
                    survey.action = current.action
                    postDao.savePost(survey, details.tags)
                } else if (current != updated) {
                    postDao.savePost(updated, details.tags)
                }
            }
            // The emitted value is built from the server details even when the local row was just
            // deleted.
            details.toDomain()
        }
            .map(SuccessResultMapper)
            .onErrorReturn { ErrorResultMapper.apply(it) }
            .toFlowable() as Flowable<Resource<VideoItem>>

    /**
     * Uses the same status mapping as sendReply, then refreshes the post so the local row reflects
     * the new participants.
     */
    override fun addParticipants(cydadorId: String, postId: String, version: Int, memberIds: List<String>): Completable =
        api.addParticipants(cydadorId, postId, version, AddParticipantsBody(memberIds)).flatMap { response ->
            if (!response.isSuccessful) {
                throw when (response.raw().code) {
                    400 -> MessageSignal(response.raw().headers["x-cydador-advice"])
                    403 -> UnderflowSignal()
                    409 -> InterruptSignal()
                    410 -> ThrottleSignal()
                    else -> HttpException(response)
                }
            }
            // A failed refresh does not fail this Completable, because refreshPost reports errors
            // as a failed Resource item.
            refreshPost(cydadorId, postId, version).firstOrError()
        }.ignoreElement()

    /**
     * The local short link is cleared only after the server deletion succeeds, and any failure
     * throws HttpException first.
     */
    override fun deleteShortLink(cydadorId: String, postId: String, linkUrl: String): Completable =
        api.deleteShortLink(linkUrl).map { response ->
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            postDao.updateShortLink(postId, "")
            Unit
        }.ignoreElement()

    /**
     * A cancellation refreshes the whole post from the server and waits with blockingFirst. Any
     * other status only rewrites the local status string, and a missing local row is skipped.
     */
    override fun updateStatus(cydadorId: String, postId: String, version: Int, status: TicketStatus): Completable =
        api.updatePostStatus(cydadorId, postId, version, StatusRequest(statusToString(status)))
            .map(ResponseToUnitMapper)
            .map {
                if (status == TicketStatus.CANCELLED) {
                    refreshPost(cydadorId, postId, version).blockingFirst()
                } else {
                    val local = postDao.getCompletePost(postId).blockingGet()
                    if (local != null) {
                        val post = local.post
                        post.status = statusToString(status)
                        postDao.updatePost(post)
                    }
                    Unit
                }
            }
            .ignoreElement()

    /**
     * Each reference is fetched on the io scheduler and merged by flatMap, so results arrive in
     * completion order rather than reference order. Any fetch error fails the whole list.
     */
    override fun fetchPostsByReferences(references: List<CalendarApi2.PostReference>): Single<List<Resource<Event>>> =
        Observable.fromIterable(references).flatMap { reference ->
            fetchPost(CalendarApi2.PostRequest.ByUrl(reference.url, reference.postId, reference.cydadorId))
                .subscribeOn(Schedulers.io())
                .toObservable()
        }.toList()

    /**
     * Runs the DAO lookup inside a callable, requests posts since the last success, and passes the
     * result to SyncPostsCallable. force reaches SyncFunction as includeAll.
     */
    override fun syncFeed(query: QueryParams, force: Boolean): Completable =
        Single.fromCallable {
            val success = syncDao.getLastPostRetrievalSuccess(
                postMapper.buildPostsControlQuery(query.userId!!, query.filter?.key, query.locale, query.range, query.createdAfter, query.sortBy)
            )
            // Without a previous successful retrieval, from stays null and the whole feed is
            // loaded. The retrieval travels with the response to ResponseWrapper.
            val retrieval = if (success != null) {
                // The stored lastSuccess is converted to a zoned date time, and its value becomes
                // the from argument of loadPosts.
                LastRetrieval(success.id, success.lastSuccess.toZonedDateTime()?.value)
            } else {
                null
            }
            // The Optional wrapper lets a null retrieval travel through the Single. The next
            // request maps filter to audience, locale to category, range to type, sortBy to status
            // and createdAfter to extType.
            Optional(retrieval)
        }.flatMap { lastRetrieval ->
            loadPosts(
                query.userId!!,
                lastRetrieval.value?.lastSuccess,
                audience = query.filter,
                category = query.locale,
                type = query.range,
                status = query.sortBy,
                extType = query.createdAfter
            ).map(ResponseWrapper(lastRetrieval))
        }
            .map(ResponseDateMapper)
            .flatMapCompletable { result ->
                Completable.fromCallable(SyncPostsCallable(SyncFunction(this@PostRepositoryImpl, query, force), result as SyncResult))
            }

    /**
     * Passes the filters to queryFactory under that builder's own parameter names, such as tagIds
     * as ids and searchText as subType. The rows are converted and filtered as in the other local
     * reads.
     */
    override fun queryLocalPosts(
        cydadorId: String,
        tagIds: Set<String>?,
        type: ItemType?,
        period: Position?,
        attachmentFilters: List<Sentinel>?,
        contentFilters: List<TagFilter>?,
        authorIds: Set<String>?,
        searchText: String?,
        status: TicketStatus?,
        reaction: Rating?
    ): Single<List<Event>> {
        val query = queryFactory.buildQuery(
            cydadorId = cydadorId,
            ids = tagIds,
            type = type,
            request = period,
            orderBy = attachmentFilters,
            filters = contentFilters,
            externalIds = authorIds,
            subType = searchText,
            status = status,
            reaction = reaction
        )
        return postDao.getCompletePostsByQuery(query).map { posts ->
            posts.mapNotNull { it.toPost(errorReporter, attachment) }
                .filter { it.visibility != ItemType.UNKNOWN }
        }
    }

    /**
     * Sends the settings as the score field of an admin edit, then overwrites the local row with
     * the returned details.
     */
    override fun updatePostSettings(
        cydadorId: String,
        postId: String,
        version: Int,
        settings: PostSettings
    ): Single<VideoItem> =
        api.updatePostAsAdmin(cydadorId, postId, version, PostEditBody(score = settings))
            .map(PostDetailsExtractor)
            .map { details ->
                postDao.updatePost(details.toLocalPost(cydadorId))
                details.toDomain()
            }

    /**
     * A null map leaves both subType and the extension post type unset, so the list call carries
     * no type filter.
     */
    override fun getPostsWithExtParams(cydadorId: String, extParams: Map<String, String>?): Single<List<Event>> =
        loadPosts(cydadorId, audience = null, extParams = extParams).map(SyncPostsMapper2) as Single<List<Event>>

    override fun getLocalPost(postId: String): Maybe<Event> =
        postDao.getCompletePost(postId).map { it.toPost(errorReporter, attachment) }

    /**
     * Like getPostsByExternalIds, but the batches are sent as plain post ids.
     */
    override fun getPostsByIds(cydadorId: String, ids: Set<String>?): Single<List<Event>> =
        getPostsInBatches(cydadorId, ids) { batch ->
            api.listPosts(name = cydadorId, role = null, id = batch)
        }

    /**
     * Sends only the fields that differ between the edited post and the draft, then runs
     * attachment, cover and video work against the details the server returns. The request
     * addresses the post with editedPost.title as the id and editedPost.sortOrder as the version.
     * When the body has nothing to send, the post is only refreshed.
     */
    override fun updatePost(cydadorId: String, edit: PostEdit): Single<VideoItem> {
        var needsAttachmentWork = true
        val editedPost = edit.video!!
        val draft = edit.pagination!!
        // Each scalar field is sent only when it changed, and null means unchanged. For example, a
        // title equal to editedPost.subtitle is left out of the body.
        val title = if (editedPost.subtitle != draft.title) draft.title else null
        val text = if (editedPost.notes != draft.subtitle) draft.subtitle else null
        val allowComments = if (editedPost.guestsAllowed != draft.enabled) draft.enabled else null
        val allowReactions = if (editedPost.waitlisted != draft.visible) draft.visible else null
        val sendNotification =
            if (editedPost.pinned != draft.pinned) draft.pinned else null

        val selectedTagIds = edit.tags?.map { it.key }
        val selections = edit.tags
        // Tags have three outcomes. An empty selection list clears every tag. A selection whose
        // ids match edit.selectedIds exactly sends nothing. Anything else sends the values of the
        // selected tags and drops those without a value. For example, tagIds {a, b} with
        // selections [b, a] leaves tags untouched, while selections [] sends an empty tag list.
        val tagValues: List<String>? = if (selections != null && selections.isEmpty()) {
            emptyList()
        } else if ((edit.selectedIds?.size ?: 0) == (selectedTagIds?.size ?: 0) &&
            selectedTagIds?.let { ids -> edit.selectedIds?.containsAll(ids) } == true
        ) {
            null
        } else {
            edit.tags?.mapNotNull { it.value }
        }
        val tagsBody = when {
            tagValues == null -> null
            tagValues.isEmpty() -> emptyList()
            else -> tagValues
        }

        // Audiences are compared between allowedRatings and blockedRatings. Lists of the same size
        // where every new entry is already present count as unchanged, and otherwise a non-empty
        // new list is sent. An empty or null new list is also treated as unchanged, so this path
        // never clears all audiences.
        val changedAudiences = if (edit.allowedRatings != edit.blockedRatings) {
            if ((edit.allowedRatings?.size ?: 0) == (edit.blockedRatings?.size ?: 0) &&
                edit.blockedRatings?.let { newOnes -> edit.allowedRatings?.containsAll(newOnes) } == true
            ) {
                null
            } else if (!edit.blockedRatings.isNullOrEmpty()) {
                edit.blockedRatings
            } else {
                null
            }
        } else {
            null
        }
        val audienceKeys = changedAudiences?.map { it.key }?.toSet()

        // Links are compared as whole lists, so a reorder counts as a change and resends every
        // link.
        val changedLinks = if (editedPost.slots != draft.entries) draft.entries else null
        val linkObjects = changedLinks?.map { it.toApiLinkObject() }

        val postPayment = editedPost.schedule
        // A payment counts as changed when it was added or removed, or when its limit, currency or
        // children differ. A payment can only be edited, not added or removed, because the require
        // below throws IllegalArgumentException when either side is missing.
        val paymentChanged = if ((postPayment == null && draft.filter != null) ||
            (postPayment != null && draft.filter == null)
        ) {
            true
        } else {
            val draftPayment = draft.filter
            if (postPayment != null && draftPayment != null && postPayment.limit != draftPayment.limit) {
                true
            } else {
                editedPost.schedule?.currency != draft.filter?.currency ||
                    editedPost.schedule?.children != draft.filter?.children
            }
        }

        // Only one source supplies the content of an edit, checked in this order: a payment
        // change, then fallbackChannel, then an event change.
        val content: ApiStructuredContent? = if (paymentChanged) {
            val draftPayment = draft.filter
            require(draftPayment != null && editedPost.schedule != null) { "Can't update a payment if it doesn't exist" }
            val draftCurrency = draftPayment?.currency?.currencyCode
            val postCurrency = editedPost.schedule?.currency?.currencyCode
            // Amount and currency travel together, so a change in either sends both. For example,
            // changing only the currency still resends the limit.
            val priceChanged = draftCurrency != postCurrency || draft.filter?.limit != editedPost.schedule?.limit
            val infosChanged = listsDiffer(draft.filter?.children, editedPost.schedule?.children)
            val amount = if (priceChanged) draft.filter?.limit else null
            val currency = if (priceChanged) draft.filter?.currency?.currencyCode else null
            val infos = if (infosChanged) draft.filter?.children?.mapNotNull { it.toRemote() } else null
            ApiStructuredContent(amount = amount, currencyCode = currency, info = infos)
        } else if (edit.fallbackChannel != null) {
            edit.fallbackChannel?.toRemote()
        } else {
            // An event change is detected the same way: the event was added or removed, or any of
            // ten compared fields differs.
            val postEvent = editedPost.reminder
            val presenceChanged = (postEvent == null && draft.options != null) ||
                (postEvent != null && draft.options == null)
            val detailsChanged = if (postEvent != null) {
                val draftEvent = draft.options
                if (draftEvent != null) {
                    !(postEvent.flagged == draftEvent.flagged &&
                        postEvent.level == draftEvent.level &&
                        postEvent.currency == draftEvent.currency &&
                        postEvent.items == draftEvent.items &&
                        postEvent.start == draftEvent.start &&
                        postEvent.end == draftEvent.end &&
                        postEvent.label == draftEvent.label &&
                        postEvent.rank == draftEvent.rank &&
                        postEvent.limit == draftEvent.limit &&
                        postEvent.enabled == draftEvent.enabled)
                } else {
                    false
                }
            } else {
                false
            }
            if (presenceChanged || detailsChanged) {
                val draftEvent = draft.options
                // As with payments, an event can only be edited, and a missing event on either
                // side throws.
                require(draftEvent != null && editedPost.reminder != null) { "Can't update an event if it doesn't exist" }
                // The all-day flag and both dates travel together, so a change in any one resends
                // all three, formatted by formatEventDate.
                val datesChanged = draftEvent?.flagged != editedPost.reminder?.flagged ||
                    draft.options?.start != editedPost.reminder?.start ||
                    draft.options?.end != editedPost.reminder?.end
                val draftCurrency = draft.options?.currency?.currencyCode
                val postCurrency = editedPost.reminder?.currency?.currencyCode
                val priceChanged = draftCurrency != postCurrency || draft.options?.level != editedPost.reminder?.level
                val infosChanged = listsDiffer(draft.options?.items, editedPost.reminder?.items)
                val location = if (draft.options?.label != editedPost.reminder?.label) {
                    draft.options?.label
                } else {
                    null
                }
                val guestsAllowed = if (draft.options?.enabled != editedPost.reminder?.enabled) {
                    draft.options?.enabled
                } else {
                    null
                }
                val capacity = if (draft.options?.rank != editedPost.reminder?.rank) {
                    draft.options?.rank
                } else {
                    null
                }
                val allDay = if (datesChanged) draft.options?.flagged else null
                val startDate = if (datesChanged) formatEventDate(draft.options, draft.options?.start) else null
                val endDate = if (datesChanged) formatEventDate(draft.options, draft.options?.end) else null
                val currency = if (priceChanged) draft.options?.currency?.currencyCode else null
                val price = if (priceChanged) draft.options?.level else null
                val infos = if (infosChanged) draft.options?.items?.mapNotNull { it.toRemote() } else null
                // A changed limit is sent wrapped in Tagged with true.
                val reminder = if (draft.options?.limit != editedPost.reminder?.limit) {
                    Tagged(true, draft.options?.limit)
                } else {
                    null
                }
                ApiStructuredContent(
                    amount = price,
                    currencyCode = currency,
                    info = infos,
                    eventStart = startDate,
                    eventEnd = endDate,
                    isEventAllDay = allDay,
                    hideGuestList = guestsAllowed,
                    maxGuests = capacity,
                    location = location,
                    maxAttendees = reminder
                )
            } else {
                null
            }
        }

        // categories and flags are compared with the draft's labels and keys, and are sent as
        // mentions and tags only when they differ.
        val mentions = if (editedPost.categories != draft.labels) draft.labels else null
        val labels = if (editedPost.flags != draft.keys) draft.keys else null
        val body = PostEditBody(
            title,
            text,
            allowComments,
            allowReactions,
            sendNotification,
            tagsBody,
            audienceKeys,
            linkObjects,
            content,
            mentions,
            tags = labels
        )

        // hasContent decides whether an update request is needed. An empty body instead re-reads
        // the post through refreshPost, takes its first item and unwraps it with BodyUnwrapper.
        var result: Single<VideoItem> = if (body.hasContent()) {
            val post = editedPost
            api.updatePostVersion(
                cydadorId,
                post.title ?: "",
                post.sortOrder,
                if (edit.context == Event.MemberRole.ADMIN) "admin" else null,
                body
            )
                .map(PostDetailsExtractor)
                .map(StoreEditedPost(this, cydadorId))
        } else {
            val post = editedPost
            refreshPost(cydadorId, post.title ?: "", post.sortOrder).firstOrError().map(BodyUnwrapper)
        }

        // Attachment work is skipped only when no tags are added or removed, the cover is
        // unchanged or both cover values are empty, and no video is removed (sortOrder) or added
        // (menu). For example, cursor equal to query means there is no cover change.
        if (edit.newTags.isNullOrEmpty() && edit.removedTags.isNullOrEmpty()) {
            val newCover = if (edit.cursor != edit.query) edit.cursor else null
            if (newCover.isNullOrEmpty()) {
                val oldCover = if (edit.cursor != edit.query) edit.query else null
                if (oldCover.isNullOrEmpty() && edit.sortOrder == null && edit.menu == null) {
                    needsAttachmentWork = false
                }
            }
        }

        if (needsAttachmentWork) {
            // Attachment steps run after the text edit and use the id, url and version it
            // returned, not those in editedPost.
            result = result.flatMap { details ->
                val removals = ArrayList<Single<Unit>>()
                val uploads = ArrayList<Single<UploadResult>>()
                val role = if (edit.context == Event.MemberRole.ADMIN) "admin" else null
                val newCover = if (edit.cursor != edit.query) edit.cursor else null
                if (newCover != null) {
                    uploads.add(
                        uploadFile(cydadorId, details.title ?: "", details.rank, role, newCover, true)
                            .doOnSuccess(StoreEditedCover(this@PostRepositoryImpl, uploads, details, role))
                    )
                }
                val oldCover = if (edit.cursor != edit.query) edit.query else null
                if (oldCover != null) {
                    // The old cover is removed by its URL from the post the server returned, under
                    // the edit's member role.
                    removals.add(removeAttachment(details.title ?: "", oldCover, edit.context))
                }
                val added = edit.newTags
                if (!added.isNullOrEmpty()) {
                    uploads.addAll(added.map { uri ->
                        uploadPostAttachment(cydadorId, details.thumbnailUrl, details.title ?: "", details.rank, role, uri)
                            .doOnSuccess(StoreEditedAttachment(this@PostRepositoryImpl, details, role, uploads))
                    })
                }
                val removed = edit.removedTags
                if (!removed.isNullOrEmpty()) {
                    removals.addAll(removed.map { url -> removeAttachment(details.title ?: "", url, edit.context) })
                }
                val removedVideo = edit.sortOrder
                if (removedVideo != null) {
                    removals.add(removeAttachment(details.title ?: "", removedVideo, edit.context))
                }
                val video = edit.menu
                if (video != null) {
                    uploads.add(
                        uploadVideo(cydadorId, details.title ?: "", details.thumbnailUrl ?: "", details.rank, role, video)
                            .doOnSuccess(StoreEditedVideo(this@PostRepositoryImpl, uploads, details, role))
                    )
                }
                // Removals run together through zip, which is used only when the list is
                // non-empty, and then yield the details. Uploads are handed to FinishEditUploads
                // after the removals finish, and with neither the details pass straight through.
                var updated: Single<VideoItem> = Single.just(details)
                if (removals.isNotEmpty()) {
                    updated = Single.zip(removals, ConstantMapper<Any, Any>(details))
                }
                if (uploads.isNotEmpty()) {
                    updated.flatMap(FinishEditUploads(this@PostRepositoryImpl, uploads, details))
                } else {
                    updated
                }
            }
        }
        return result
    }

    // all-day events send plain dates, others full timestamps
    private fun formatEventDate(event: Subscription.Detail?, date: Date?): String? =
        if (event == null || !event.flagged) {
            // A null event counts as timed, so it gets a full timestamp.
            ZonedDateTimeRequestFormatter(date.toZonedDateTime()).toString()
        } else {
            date.formatDateIso()
        }

    /**
     * Only 403 and 410 have their own signals here, and other failures, including 400 and 409,
     * become HttpException. After that the post is refreshed, and refreshPost reports its own
     * errors as a Resource item.
     */
    override fun removeParticipants(cydadorId: String, postId: String, version: Int, memberIds: List<String>): Completable =
        api.removeParticipants(cydadorId, postId, version, RemoveParticipantsBody(memberIds)).flatMap { response ->
            if (!response.isSuccessful) {
                throw when (response.raw().code) {
                    403 -> UnderflowSignal()
                    410 -> ThrottleSignal()
                    else -> HttpException(response)
                }
            }
            if (response.raw().code == 200) {
                throw UnexpectedResponseException()
            }
            refreshPost(cydadorId, postId, version).firstOrError()
        }.ignoreElement()

    /**
     * Uploads the file body to data.uploadUrl with the role. The URL kept on the attachment is the
     * URL of the request actually sent, read from the raw response.
     */
    override fun uploadAttachment(data: FileAttachmentUploadData): Single<Attachment> {
        val uploadApi = fileUploadApi
        val uploadUrl = data.uploadUrl
        val mediaType = data.mediaType.toMediaTypeOrNull()
        val file = data.file
        return uploadApi.uploadRoleImage(uploadUrl, file.asRequestBody(mediaType), data.role).flatMap { response ->
            if (!response.isSuccessful) {
                val error = HttpException(response)
                Timber.e(error, "Failed to upload attachment")
                throw error
            }
            val url = response.raw().request.url.toString()
            val uploaded = Attachment(
                description = data.file.name,
                timestamp = data.size,
                contentType = data.mediaType,
                width = data.crc,
                url = url,
                thumbnailUrl = null,
                owner = if (data is PhotoAttachmentUploadData) data.imageMediaData else null,
                published = true
            )
            // With shouldSaveResult, the attachment is saved into the local post. If that post is
            // not stored, the empty Maybe completes and the upload result is still emitted.
            if (data.shouldSaveResult) {
                postDao.getCompletePost(data.postId)
                    .flatMapCompletable(SaveUploadedAttachment(this@PostRepositoryImpl, uploaded))
                    .toSingleDefault(uploaded)
            } else {
                Single.just(uploaded)
            }
        }.doOnError(UploadErrorLogger)
    }

    /**
     * Writes only when the flag differs, and a missing row completes without a write.
     */
    override fun setPostNew(postId: String, isNew: Boolean): Completable =
        Completable.fromCallable {
            val local = postDao.getCompletePost(postId).blockingGet()
            if (local != null) {
                val post = local.post
                if (post.isNew != isNew) {
                    postDao.updatePost(post.copy(isNew = isNew))
                }
                Unit
            } else {
                null
            }
        }

    /**
     * The type, including null, is handed to ReplyTypeFilterMapper, which filters the converted
     * replies.
     */
    override fun getReplies(cydadorId: String, postId: String, version: Int, type: ItemType?): Single<List<PostReply>> =
        api.getPostReplies(cydadorId, postId, version).map(ReplyListMapper).map(ReplyTypeFilterMapper(type)) as Single<List<PostReply>>

    /**
     * LIKE finds text that contains the search anywhere, ignoring ASCII case as SQLite does. The
     * regex then requires, case-sensitively, a word boundary after some occurrence. So searching
     * cat drops a post whose only match is in catalog or Cat.
     */
    override fun searchLocalPosts(cydadorId: String, text: String): Flowable<List<Event>> =
        postDao.searchPosts(cydadorId, "%$text%").map { posts ->
            posts.filter {
                Pattern.compile(".*" + Pattern.quote(text) + "\\b.*").matcher(it.post.text).find()
            }
                .mapNotNull { it.toPost(errorReporter, attachment) }
                .filter { it.visibility != ItemType.UNKNOWN }
        }

    override fun boostPost(cydadorId: String, postId: String, version: Int): Completable =
        api.boostPost(cydadorId, postId, version).map(ResponseToUnitMapper).ignoreElement()

    /**
     * The local pin flag changes only after the server accepts the request, and only when the row
     * exists.
     */
    override fun setPinned(pinned: Boolean, cydadorId: String, postId: String, version: Int): Completable =
        api.pinPost(cydadorId, postId, version, PinnedState(pinned))
            .map(ResponseToUnitMapper)
            .doOnSuccess {
                val local = postDao.getCompletePost(postId).blockingGet()
                if (local != null) {
                    val post = local.post
                    post.isPinned = pinned
                    postDao.updatePost(post)
                }
            }
            .ignoreElement()

    /**
     * Creates a post from the template body and converts the returned details through
     * PostDomainMapper.
     */
    override fun createFromTemplate(cydadorId: String, templateId: String): Single<VideoItem> =
        api.createPost(cydadorId, templateBody(templateId))
            .map(ApiPostDetailsUnwrapper)
            .map(PostDomainMapper) as Single<VideoItem>

    /**
     * Lists every post from a fixed UTC start up to the current UTC time, with no audience. A
     * failing status throws HttpException.
     */
    override fun getAllPosts(cydadorId: String): Single<List<Event>> {
        val from = ZonedDateTime.of(2017, 1, 1, 0, 0, 0, 0, ZoneId.of("UTC"))
        return loadPosts(cydadorId, from, ZonedDateTime.now(ZoneId.of("UTC")), null).map { response ->
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            // A successful response with no body makes !! throw. The file type is resolved in place
            // for every attachment.
            response.body()!!.posts!!
                .filter { it.type != ApiPostType.DELETED.name }
                .map { it.mapToDomain() }
                .filter { it.visibility != ItemType.UNKNOWN }
                .map { post ->
                    for (file in post.sessions) {
                        file.caption = attachment.extensionForMimeType(file.contentType.orEmpty())
                    }
                    post
                }
        }
    }

    /**
     * Only ById keys are handled. Any other key fails the cast with ClassCastException, and a null
     * id makes !! throw.
     */
    override fun observePost(key: CalendarApi2.PostKey): Flowable<Event> =
        postDao.getPostById((key as CalendarApi2.PostKey.ById).id!!).map { it.toPost(errorReporter, attachment) }

    /**
     * Sends the same template body as createFromTemplate to a different endpoint, with its own
     * extractor and converter.
     */
    override fun applyTemplate(cydadorId: String, templateId: String): Single<VideoItem> =
        api.applyTemplate(cydadorId, templateBody(templateId))
            .map(PostDetailsExtractor2)
            .map(PostDomainConverter) as Single<VideoItem>

    /**
     * Pairs what was uploaded with the Attachment built from it. toString returns a constant
     * string, so the field values stay out of logs.
     */
    data class UploadResult(val uploadData: AttachmentUploadData, val mediaFile: Attachment) {
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Pairs the control record id with its last success time. syncFeed builds it, and lastSuccess
     * becomes the lower bound of the next list request. toString hides the fields.
     */
    data class LastRetrieval(val id: Int?, val lastSuccess: ZonedDateTime?) {
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Carries a list response together with the retrieval it was requested after, or null for a
     * full load, with the fields hidden by toString.
     */
    data class PostsPage(val response: Response<CydadorPostsResponse>, val retrieval: LastRetrieval?) {
        override fun toString(): String = "\u2588\u2588"
    }

    /**
     * Holds the synced posts with a date and the retrieval they continue, and is handed to
     * SyncPostsCallable. toString hides the fields.
     */
    data class SyncResult(val date: Date?, val retrieval: LastRetrieval?, val posts: List<ApiSyncPost>?) {
        override fun toString(): String = "\u2588\u2588"
    }

    /** The feed query a synced batch belongs to; includeAll also refreshes the personas of unknown authors. */
    class SyncFunction(val owner: PostRepositoryImpl, val query: QueryParams, val includeAll: Boolean)
}
