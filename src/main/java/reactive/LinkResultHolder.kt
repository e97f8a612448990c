/*
 * Holds the storage and content APIs and defines the Result that link updates produce.
 */
package reactive

import api.ContentApi
import api.StorageApi
import forms.Record
import java.util.Date

class LinkResultHolder(
  val api: StorageApi,
  val prefs: ContentApi
) {

  /**
   * Only flag is required; date and link default to null.
   */
  data class Result(
    val date: Date? = null,
    val flag: Boolean,
    val link: Record? = null
  ) {

    /**
     * Returns a fixed string instead of the fields.
     */
    override fun toString(): String = "██"
  }
}
