/*
 * Sends HTTP 403 errors to the retry callback and every other error to the error callback.
 */
package reactive

import retrofit2.HttpException

internal class ErrorConsumer(
  private val onRetry: () -> Unit,
  private val onError: (Throwable) -> Unit
) : ix.f_2<Throwable> {

  override fun accept(error: Throwable) {
    with(error) {
      // Only an HttpException with code 403 triggers a retry.
      if (this is HttpException && this.code() == 403) {
        onRetry()
      } else {
        onError(this)
      }
    }
  }
}
