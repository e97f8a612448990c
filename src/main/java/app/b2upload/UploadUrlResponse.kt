/*
 * Gson-filled reply to the upload-URL request. FileUploader sends authorizationToken as the
 * upload's Authorization header and posts to uploadUrl; this token is separate from the account
 * token.
 */
package app.b2upload

import com.google.gson.annotations.SerializedName

internal class UploadUrlResponse {
  /**
   * Private and without an accessor, so Gson sets it through reflection and only equals and
   * hashCode read it.
   */
  @SerializedName("bucketId")
  private var bucketId: String? = null
  @SerializedName("uploadUrl")
  var uploadUrl: String? = null
    private set
  @SerializedName("authorizationToken")
  var authorizationToken: String? = null
    private set

  override fun equals(u: Any?) : Boolean {
    if (this === u) {
      return true
    } else {
      if (u is UploadUrlResponse) {
        return bucketId == u.bucketId &&
          uploadUrl == u.uploadUrl &&
          authorizationToken == u.authorizationToken
      } else {
        return false
      }
    }
  }

  override fun hashCode() : Int {
    var result = 0
    result = 31 * result + (bucketId?.hashCode() ?: 0)
    result = 31 * result + (uploadUrl?.hashCode() ?: 0)
    result = 31 * result + (authorizationToken?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }
}
