/*
 * Holds the account-authorization reply, which Gson fills from the serialized names; the private
 * setters leave deserialization as the only writer. B2Client reads the token, apiUrl and the
 * allowed bucket's id, and FileUrlMapper reads downloadUrl and the bucket name. Equality and
 * hashing cover all four fields, with allowed compared through Bucket.equals.
 */
package app.b2upload

import com.google.gson.annotations.SerializedName

internal class AccountAuthorization {
  @SerializedName("authorizationToken")
  var authorizationToken: String? = null
    private set
  @SerializedName("apiUrl")
  var apiUrl: String? = null
    private set
  @SerializedName("downloadUrl")
  var downloadUrl: String? = null
    private set
  @SerializedName("allowed")
  var allowed: Bucket? = null
    private set

  override fun equals(u: Any?) : Boolean {
    if (this === u) {
      return true
    } else {
      if (u is AccountAuthorization) {
        return authorizationToken == u.authorizationToken &&
          apiUrl == u.apiUrl &&
          downloadUrl == u.downloadUrl &&
          allowed == u.allowed
      } else {
        return false
      }
    }
  }

  override fun hashCode() : Int {
    var result = 0
    // Fields fold in declaration order as result = 31 * result + fieldHash, a null field adding 0:
    // with only apiUrl "x" set, the steps give 0, 120, 3720, then 115320.
    result = 31 * result + (authorizationToken?.hashCode() ?: 0)
    result = 31 * result + (apiUrl?.hashCode() ?: 0)
    result = 31 * result + (downloadUrl?.hashCode() ?: 0)
    result = 31 * result + (allowed?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // Returns a fixed constant built from no field, so neither the token nor any other value
    // appears in string output.
    return "\u2588\u2588"
  }
}
