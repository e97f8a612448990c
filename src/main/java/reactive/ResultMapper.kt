/*
 * Wraps a record in a Result with the captured enabled flag.
 */
package reactive

import forms.Record

internal class ResultMapper(
  private val enabled: Boolean
) : ix.h_2<Record, LinkResultHolder.Result> {

  override fun apply(link: Record): LinkResultHolder.Result {
    // The date is left at its null default.
    return LinkResultHolder.Result(flag = enabled, link = link)
  }
}
