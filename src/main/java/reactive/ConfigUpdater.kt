/*
 * Updates storage for a key and link, and tags the returned record with the given enabled flag as
 * a Result.
 */
package reactive

import forms.Record

internal class ConfigUpdater(
  private val parent: LinkResultHolder,
  private val link: Record?,
  private val key: String?
) : ix.h_2<Boolean, io.reactivex.SingleSource<LinkResultHolder.Result>> {

  /**
   * ResultMapper keeps the enabled value captured here, not anything taken from the response.
   */
  override fun apply(enabled: Boolean): io.reactivex.SingleSource<LinkResultHolder.Result> =
    parent.api.updateStorage(key, link).n(ResultMapper(enabled))
}
