/*
 * Gson-filled description of the bucket an account key is restricted to. bucketId feeds the
 * upload-URL request and bucketName feeds the public file URL, and both fields take part in
 * equality and hashing.
 */
package app.b2upload

import com.google.gson.annotations.SerializedName

internal class Bucket {
  @SerializedName("bucketId")
  var bucketId: String? = null
    private set
  @SerializedName("bucketName")
  var bucketName: String? = null
    private set

  override fun equals(u: Any?) : Boolean {
    if (this === u) {
      return true
    } else {
      if (u is Bucket) {
        return bucketId == u.bucketId &&
          bucketName == u.bucketName
      } else {
        return false
      }
    }
  }

  override fun hashCode() : Int {
    var result = 0
    // Two fields combine as 31 * idHash + nameHash; a null id with name "x" gives 0 * 31 + 120 =
    // 120.
    result = 31 * result + (bucketId?.hashCode() ?: 0)
    result = 31 * result + (bucketName?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }
}
