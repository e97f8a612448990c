package app.b2upload

import wb.b_2

/**
 * Upload response fields; FileUrlMapper requires fileName to be non-null and passes contentType
 * through as nullable.
 */
internal class FileInfo {
  @b_2("fileName")
  var fileName: String? = null
    private set
  @b_2("contentType")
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
