package reactive

import retrofit2.HttpException

private class ErrorConsumer(
  private val onRetry: () -> Unit,
  private val onError: (Throwable) -> Unit
) : ix.f_2<Any> {

  override fun accept(error: Any) {
    with(error as Throwable) {
      // Only HTTP 403 leads to onRetry; 404 and all other errors reach onError.
      if (this is HttpException && this.code() == 403) {
        onRetry()
      } else {
        onError(this)
      }
    }
  }
}
