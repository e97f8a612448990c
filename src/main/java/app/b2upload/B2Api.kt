/*
 * Retrofit interface for the three calls of the upload flow: account authorization with a Basic
 * header, fetching an upload URL, and uploading one file. The last two have no path of their own,
 * so each request goes to the full URL passed in its @Url argument.
 */
package app.b2upload

import cx.v_2
import rz.h0_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

internal interface B2Api {
  /**
   * Relative path, resolved against the base URL the Retrofit instance was built with.
   */
  @GET("b2_authorize_account")
  fun authorizeAccount(
    @Header("Authorization") basicAuth: String
  ): v_2<AccountAuthorization>

  @POST
  fun getUploadUrl(
    @Header("Authorization") accountAuth: String?,
   @Url authorizeUrl: String,
    @Body requestBody: BucketRequest
  ): v_2<UploadUrlResponse>

  /**
   * Content-Length and the SHA-1 header must describe exactly the bytes in the body; FileUploader
   * derives all three from the same cached file.
   */
  @POST
  fun uploadFile(
    @Header("Authorization") uploadAuthorizationToken: String?,
    @Header("X-Bz-File-Name") fileName: String,
    @Header("Content-Type") contentType: String?,
    @Header("Content-Length") contentLength: Int,
    @Header("X-Bz-Content-Sha1") contentSha1: String,
    @Body fileRequestBody: h0_2,
    @Url uploadFileUrl: String?
  ): v_2<FileInfo>
}
