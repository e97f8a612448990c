/*
 * Gson-filled reply to a file upload. FileUrlMapper reads fileName to build the download URL and
 * copies contentType into the UploadTarget; equality and hashing use both fields.
 */
package app.b2upload

import com.google.gson.annotations.SerializedName

internal class FileInfo {
  @SerializedName("fileName")
  var fileName: String? = null
    private set
  @SerializedName("contentType")
  var contentType: String? = null
    private set

  override fun equals(u: Any?) : Boolean {
    if (this === u) {
      return true
    } else {
      if (u is FileInfo) {
        return fileName == u.fileName &&
          contentType == u.contentType
      } else {
        return false
      }
    }
  }

  override fun hashCode() : Int {
    var result = 0
    result = 31 * result + (fileName?.hashCode() ?: 0)
    result = 31 * result + (contentType?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }
}
