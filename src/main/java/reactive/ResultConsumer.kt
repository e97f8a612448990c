package reactive

import forms.Record

private class ResultConsumer(
  private val onSuccess: (Record?) -> Unit,
  private val onError: (Record?) -> Unit
) : ix.f_2<Any> {

  override fun accept(result: Any) {
    with(result as LinkResultHolder.Result) {
      // The flag alone picks the callback; both receive the possibly null link.
      if (result.flag) {
        onSuccess(link)
      } else {
        onError(link)
      }
    }
  }
}
