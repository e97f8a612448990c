/*
 * Turns a list of attachment strings into upload targets in three steps. It authorizes the
 * account, requests an upload URL for the key's single allowed bucket, then uploads the
 * attachments through FileUploader. AuthorizationPairMapper carries the authorization alongside
 * the upload-URL reply, so the last step has the upload token and URL as well as the download URL
 * and bucket name that FileUrlMapper needs. One upload URL and token serve all attachments of one
 * call.
 */
package app.b2upload

import android.util.Base64
import app.attachment.AttachmentCache
import app.attachment.MimeTypeResolver
import app.attachment.UriNameResolver
import cx.g_2
import cx.v_2
import ox.k0_2

/**
 * Interactions with Backblaze B2 to get upload targets for and perform uploads on attachments.
 */
class B2Client internal constructor(
  private val accountKey: String,
  internal val api: B2Api,
  internal val mimeResolver: MimeTypeResolver,
  internal val uriNamer: UriNameResolver,
  internal val cacheDir: AttachmentCache
) {

  fun fetchUploadTargets(attachments: List<String>): v_2<List<UploadTarget>> {
    // NO_WRAP keeps the Base64 text on one line; the default flags would append a line break,
    // which a header value cannot hold.
    return api.authorizeAccount("Basic " + Base64.encodeToString(accountKey.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
      .j(
        { authorization ->
          val authToken = authorization.authorizationToken
          val apiUrl = authorization.apiUrl + "/b2api/v2/b2_get_upload_url"
          // allowed must be present, or the !! throws NullPointerException, and it must name a
          // bucket; a key without a bucketId fails with IllegalStateException.
          val bucketId = authorization.allowed!!.bucketId
            ?: throw IllegalStateException("Auth Key must be restricted to one bucket")
          api.getUploadUrl(authToken, apiUrl, BucketRequest(bucketId))
            .n(AuthorizationPairMapper(authorization))
        }
      )
      .j(
        { authAndUploadInfo ->
          val authorization = authAndUploadInfo.first
          val uploadInfo = authAndUploadInfo.second
          // FileUploader gets this client for its API, resolvers and cache, plus the upload info
          // and authorization shared by every attachment.
          val uploads = g_2.m(attachments)
            .r()
            .a(FileUploader(this, uploadInfo, authorization))
            .e()
          k0_2(uploads)
        }
      )
  }
}
