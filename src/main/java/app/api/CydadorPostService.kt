/*
 * Declares the Retrofit endpoints for posts and their replies, reactions, payments, participants,
 * media and short links. Most paths are built from a cydador name, a post id and a post version,
 * so any call on an existing post has to supply its version number. Methods taking @Url send to
 * the full URL they are given. Methods returning Single<Response<…>> pass every HTTP status back
 * for the caller to check, while Completable and unwrapped Single results fail on a non-2xx
 * status.
 */
package app.api

import app.models2.ImageAttachment
import app.models2.PaymentRequest2
import app.models2.PayerList
import app.models2.Post
import app.models2.PostDraft
import app.models2.PostIdRequest
import app.models2.PostReply
import app.models2.PinnedState
import app.models2.ReactionRequest
import app.models2.ReferenceRequest
import app.models2.RecipientsRequest
import app.models2.ReminderRequest
import app.models2.StatusRequest
import app.models2.StructuredContentHolder
import app.models2.StructuredItem
import com.cydador.android.data.api.responses.MediaMetadataResponse
import com.cydador.android.data.api.responses.CydadorPostsResponse
import com.cydador.android.data.api.responses.PostRepliesResponse
import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import com.cydador.android.data.api.responses.models.post.ApiTortaZaResponse
import com.cydador.android.data.api.responses.models.post.ApiPostReply
import data.api.formatters.ZonedDateTimeRequestFormatter
import io.reactivex.Completable
import io.reactivex.Single
import requests.ReportBody
import requests.UrlBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface CydadorPostService {
    /**
     * Every filter is an optional query parameter, and Retrofit drops one that is null. Each Set
     * is sent as a repeated parameter, so xid = setOf("a", "b") becomes xid=a&xid=b. role has no
     * default, so callers must pass it, even as null.
     */
    @GET("cydador/{name}/post/")
    fun listPosts(@Path("name") name: String, @Query("from") from: ZonedDateTimeRequestFormatter? = null,
                  @Query("to") to: ZonedDateTimeRequestFormatter? = null, @Query("role") role: String?,
                  @Query("extType") extType: String? = null, @Query("postType") postType: String? = null,
                  @Query("postStatus") postStatus: String? = null, @Query("subType") subType: String? = null,
                  @Query("xid") xid: Set<String>? = null, @Query("id") id: Set<String>? = null,
                  @Query("tag") tag: String? = null): Single<Response<CydadorPostsResponse>>
    /**
     * The forumSlug argument fills the {postId} segment here, as it does in several methods below.
     */
    @POST("cydador/{name}/post/{postId}/version/{postVersion}/reminder/")
    fun setPostReminder(@Path("name") name: String, @Path("postId") forumSlug: String, @Path("postVersion") postVersion: Int, @Body body: ReminderRequest): Single<Response<Void>>

    @POST("cydador/{name}/post/{postId}/version/{postVersion}/status/")
    fun updatePostStatus(@Path("name") name: String, @Path("postId") postId: String, @Path("postVersion") postVersion: Int,
                         @Body body: StatusRequest): Single<Response<Void>>

    @GET("cydador/{name}/post/{postId}/version/{postVersion}/reply/")
    fun getPostReplies(@Path("name") name: String, @Path("postId") forumSlug: String, @Path("postVersion") postVersion: Int): Single<Response<PostRepliesResponse>>

    /**
     * This returns a Completable, so a non-2xx status arrives as an error rather than as a
     * Response.
     */
    @PUT("cydador/{name}/post/{postId}/version/{postVersion}/reply/{replyId}/version/{replyVersion}")
    fun updatePostReply(@Path("name") name: String, @Path("postId") forumSlug: String,
                        @Path("postVersion") postVersion: Int, @Path("replyId") replyId: String, @Path("replyVersion") replyVersion: Int, @Body replyRequest: StructuredContentHolder): Completable

    /**
     * The version path itself is targeted, with no trailing slash.
     */
    @DELETE("cydador/{name}/post/{postId}/version/{postVersion}")
    fun deletePostVersion(@Path("name") name: String, @Path("postId") postId: String, @Path("postVersion") postVersion: Int): Single<Response<Void>>

    @POST("cydador/{name}/post/{postId}/version/{postVersion}/cash-payment/")
    fun createCashPayment(@Path("name") name: String, @Path("postId") forumSlug: String, @Path("postVersion") postVersion: Int, @Body payload: PayerList): Single<Response<Void>>

    @retrofit2.http.HTTP(method = "DELETE", path = "cydador/{name}/post/{postId}/version/{postVersion}/participants/", hasBody = true)
    fun removeParticipants(@Path("name") name: String, @Path("postId") postId: String, @Path("postVersion") postVersion: Int, @Body body: requests.RemoveParticipantsBody): Single<Response<Void>>

    @POST("cydador/{name}/post/{postId}/version/{postVersion}/pinned/")
    fun pinPost(@Path("name") name: String, @Path("postId") forumSlug: String, @Path("postVersion") postVersion: Int, @Body body: PinnedState): Single<Response<Void>>

    @POST("cydador/{name}/post/{postId}/version/{postVersion}/boost/")
    fun boostPost(@Path("name") name: String, @Path("postId") postId: String, @Path("postVersion") postVersion: Int): Single<Response<Void>>

    /**
     * createPost and applyTemplate take the same StructuredItem body but post to different
     * collections.
     */
    @POST("cydador/{name}/post/")
    fun createPost(@Path("name") name: String, @Body item: StructuredItem): Single<Response<ApiPostDetails>>

    @POST("cydador/{name}/post-template/")
    fun applyTemplate(@Path("name") name: String, @Body item: StructuredItem): Single<Response<ApiPostDetails>>

    /**
     * role=admin is fixed in the path string, so it is sent on every call. updatePostVersion
     * targets the same path and takes role as a query that is dropped when null.
     */
    @PUT("cydador/{name}/post/{postId}/version/{postVersion}?role=admin")
    fun updatePostAsAdmin(@Path("name") name: String, @Path("postId") forumSlug: String, @Path("postVersion") postVersion: Int, @Body body: PostDraft): Single<Response<ApiPostDetails>>

    @PUT("cydador/{name}/post/{postId}/version/{postVersion}")
    fun updatePostVersion(@Path("name") name: String, @Path("postId") postId: String, @Path("postVersion") postVersion: Int, @Query("role") role: String?, @Body body: PostDraft): Single<Response<ApiPostDetails>>

    /**
     * Deletes the resource at a full URL, and the Completable fails on a non-2xx status.
     */
    @DELETE
    fun deleteByUrl(@Url url: String?): Completable

    @POST("cydador/{name}/post/{postId}/version/{postVersion}/reaction/")
    fun addPostReaction(@Path("name") name: String, @Path("postId") forumSlug: String, @Path("postVersion") postVersion: Int, @Body payload: ReactionRequest): Single<Response<Void>>

    @POST("cydador/{name}/post/{postId}/version/{postVersion}/reply/")
    fun createPostReply(@Path("name") name: String, @Path("postId") forumSlug: String,
                        @Path("postVersion") postVersion: Int, @Query("role") role: String?, @Body replyRequest: PostReply?): Single<Response<ApiPostReply>>

    /**
     * Same endpoint as createPostReply, with an Authorization header given per call. Retrofit
     * leaves the header out when authorization is null.
     */
    @POST("cydador/{name}/post/{postId}/version/{postVersion}/reply/")
    fun createReplyAuthorized(@Header("Authorization") authorization: String?, @Path("name") name: String, @Path("postId") forumSlug: String,
                              @Path("postVersion") postVersion: Int, @Query("role") role: String?, @Body replyRequest: PostReply?): Single<Response<ApiPostReply>>

    @GET("cydador/{name}/post/{postId}/version/{postVersion}")
    fun getPostVersion(@Path("name") name: String, @Path("postId") forumSlug: String, @Path("postVersion") postVersion: Int): Single<Response<ApiPostDetails>>

    /**
     * role=admin is fixed in the path, and a ReferenceRequest is sent instead of a post body.
     */
    @POST("cydador/{name}/post/?role=admin")
    fun createAdminPost(@Path("name") name: String, @Body reference: ReferenceRequest): Single<Response<ApiPostDetails>>

    @POST("cydador/{name}/post/{postId}/version/{postVersion}/refund/")
    fun refundPost(@Path("name") name: String, @Path("postId") forumSlug: String, @Path("postVersion") postVersion: Int, @Body recipientsIds: RecipientsRequest): Single<Response<Void>>

    @POST("cydador/{name}/post-share/")
    fun sharePost(@Path("name") name: String, @Body request: PostIdRequest): Single<Response<Void>>

    @POST("cydador/{name}/payment/")
    fun createPayment(@Path("name") name: String, @Body paymentRequest: PaymentRequest2): Single<Response<Void>>

    @POST("cydador/{name}/post/{postId}/version/{postVersion}/participants/")
    fun addParticipants(@Path("name") name: String, @Path("postId") postId: String, @Path("postVersion") postVersion: Int, @Body body: requests.AddParticipantsBody): Single<Response<Void>>

    /**
     * No body is sent, and completion means a 2xx status.
     */
    @POST("cydador/{name}/post/{postId}/version/{postVersion}/seen/")
    fun markPostAsSeen(@Path("name") name: String, @Path("postId") postId: String, @Path("postVersion") postVersion: Int): Completable

    /**
     * The post is named by its full URL.
     */
    @POST
    fun acknowledgePost(@Url url: String): Completable

    /**
     * Short links are created and deleted by full URL. The created link's response body is parsed
     * into the same ShortLinkBody type that was sent.
     */
    @POST
    fun createShortLink(@Url url: String, @Body body: requests.ShortLinkBody): Single<Response<requests.ShortLinkBody>>

    @DELETE
    fun deleteShortLink(@Url url: String): Single<Response<Void>>

    /**
     * Same collection as createPost, but it takes a Post body and optional role and extType
     * queries.
     */
    @POST("cydador/{name}/post/")
    fun createPostOfType(@Path("name") name: String, @Query("role") role: String?, @Query("extType") extType: String?, @Body post: Post): Single<Response<ApiPostDetails>>

    /**
     * reportPost is overloaded. This form names the post by path and sends no body, while the next
     * one posts a ReportBody to a full URL and returns the Response.
     */
    @POST("cydador/{name}/post/{postId}/version/{postVersion}/report/")
    fun reportPost(@Path("name") name: String, @Path("postId") forumSlug: String, @Path("postVersion") postVersion: Int): Completable

    @POST
    fun reportPost(@Url url: String, @Body body: ReportBody): Single<Response<Void>>

    /**
     * Posts a UrlBody to the post-url collection and returns the resulting post details.
     */
    @POST("cydador/{name}/post-url/")
    fun fetchPostFromUrl(@Path("name") name: String, @Body body: UrlBody): Single<Response<ApiPostDetails>>

    /**
     * A null role is left out of the query, and the declared result allows both the Response and
     * its body to be null.
     */
    @POST("cydador/{name}/post/{postId}/version/{postVersion}/media/")
    fun uploadPostMedia(@Path("name") name: String, @Path("postId") forumSlug: String, @Path("postVersion") postVersion: Int, @Query("role") role: String?, @Body request: ImageAttachment): cx.v_2<Response<MediaMetadataResponse?>?>



    @POST
    fun createPostByUrl(@Url url: String, @Body item: StructuredItem): Single<Response<ApiPostDetails>>

    /**
     * Sends the media to a full URL, and a null role is left out, as in uploadPostMedia.
     */
    @POST
    fun uploadMediaToUrl(@Url media: String, @Query("role") role: String?, @Body imageAttachment: ImageAttachment): cx.v_2<Response<MediaMetadataResponse?>?>

    /**
     * Every argument is non-null here, so unlike createReplyAuthorized the header and the role are
     * always sent.
     */
    @POST
    fun createReplyByUrl(@Header("Authorization") authorization: String, @Url url: String, @Query("role") role: String, @Body replyRequest: PostReply): Single<Response<ApiPostReply>>

    /**
     * Sends a PostDraft by PUT to a full URL, with an optional role query, and returns the post
     * details in a Response.
     */
    @PUT
    fun loadPostByUrl(@Url url: String, @Query("role") role: String?, @Body item: PostDraft): Single<Response<ApiPostDetails>>

    /**
     * The result is unwrapped, so a non-2xx status surfaces as an error.
     */
    @GET
    fun getReactionsByUrl(@Url url: String): Single<ApiTortaZaResponse>

    @DELETE
    fun deleteMediaByUrl(@Url url: String): Completable

    /**
     * The full URL arrives as media, and a null role is left out.
     */
    @DELETE
    fun deleteWithRoleByUrl(@Url media: String, @Query("role") role: String?): Single<Response<Void>>

    @DELETE
    fun deleteResourceByUrl(@Url url: String): Single<Response<Void>>

    /**
     * getPostByUrl returns the Response for status checks, while getPostDetailsByUrl emits the
     * parsed body and fails on a non-2xx status.
     */
    @GET
    fun getPostByUrl(@Url url: String): Single<Response<ApiPostDetails>>

    @GET
    fun getPostDetailsByUrl(@Url url: String): Single<ApiPostDetails>

}
