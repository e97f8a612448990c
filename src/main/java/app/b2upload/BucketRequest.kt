/*
 * JSON body for the upload-URL request, which Gson serializes as a single bucketId property. The
 * value is fixed at construction and is the only thing equals and hashCode look at.
 */
package app.b2upload

import com.google.gson.annotations.SerializedName

internal class BucketRequest {
  @SerializedName("bucketId")
  private val bucketId: String?
  internal constructor(bucketId: String?) {
    this.bucketId = bucketId
  }
  override fun equals(u: Any?) : Boolean {
    if (this === u) {
      return true
    } else {
      if (u is BucketRequest) {
        return (bucketId == u.bucketId)
      } else {
        return false
      }
    }
  }
  override fun hashCode() : Int {
    var result = 0
      // With one field, the hash is just the bucketId hash, or 0 when it is null.
      result = 31 * result + (bucketId?.hashCode() ?: 0)

    return result
  }
  override fun toString(): String {
    return "\u2588\u2588"
  }

}
