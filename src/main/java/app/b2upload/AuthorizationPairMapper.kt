package app.b2upload

import ix.h_2

// Create (Authorization, UploadUrlResponse) pair so that both values are accessible to the
// file uploader.
internal class AuthorizationPairMapper(
  private val authorization: AccountAuthorization
) : h_2<UploadUrlResponse, Pair<AccountAuthorization, UploadUrlResponse>> {
  /**
   * Pairs the same authorization instance with each upload URL response.
   */
  override fun apply(response: UploadUrlResponse): Pair<AccountAuthorization, UploadUrlResponse> {
    return Pair(authorization, response)
  }
}
