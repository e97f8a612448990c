package app.b2upload

import cx.v_2
import rz.h0_2
import retrofit2.http.Body
import retrofit2.http.GET
import w00.i_2
import w00.o_2
import w00.y_2

/**
 * Authorization takes a Basic header for account authorization and raw tokens for later calls.
 */
internal interface B2Api {
  @GET("b2_authorize_account")
  fun authorizeAccount(
    @i_2("Authorization") basicAuth: String
  ): v_2<AccountAuthorization>

  @o_2
  fun getUploadUrl(
    @i_2("Authorization") accountAuth: String?,
   @y_2 authorizeUrl: String,
    @Body requestBody: BucketRequest
  ): v_2<UploadUrlResponse>

  /**
   * Content-Length and X-Bz-Content-Sha1 must describe the body exactly; both are computed from
   * the cached file.
   */
  @o_2
  fun uploadFile(
    @i_2("Authorization") uploadAuthorizationToken: String?,
    @i_2("X-Bz-File-Name") fileName: String,
    @i_2("Content-Type") contentType: String?,
    @i_2("Content-Length") contentLength: Int,
    @i_2("X-Bz-Content-Sha1") contentSha1: String,
    @Body fileRequestBody: h0_2,
    @y_2 uploadFileUrl: String?
  ): v_2<FileInfo>
}
