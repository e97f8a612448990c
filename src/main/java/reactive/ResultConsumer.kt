/*
 * Routes a Result's link to onSuccess when its flag is true, and to onError otherwise.
 */
package reactive

import forms.Record

internal class ResultConsumer(
  private val onSuccess: (Record?) -> Unit,
  private val onError: (Record?) -> Unit
) : ix.f_2<LinkResultHolder.Result> {

  override fun accept(result: LinkResultHolder.Result) {
    with(result) {
      // Both callbacks receive the link, which may be null.
      if (result.flag) {
        onSuccess(link)
      } else {
        onError(link)
      }
    }
  }
}
