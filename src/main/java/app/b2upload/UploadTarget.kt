/*
 * Result of one upload: the file's download URL and its content type, as FileUrlMapper builds
 * them. Equality and hashing cover both fields, and toString returns a fixed constant without
 * either value.
 */
package app.b2upload

class UploadTarget internal constructor(
    val fileUrl: String?,
  /**
   * nullable content type
   */
  val contentType: String?
) {

  override fun equals(u: Any?) : Boolean {
    if (this === u) {
      return true
    } else {
      if (u is UploadTarget) {
        return (fileUrl == u.fileUrl &&
          contentType == u.contentType)
      } else {
        return false
      }
    }
  }

  override fun hashCode() : Int {
    var result = 0
      result = 31 * result + (fileUrl?.hashCode() ?: 0)
      result = 31 * result + (contentType?.hashCode() ?: 0)

    return result
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }
}
