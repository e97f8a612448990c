/*
 * Turns HTTP 403 and 404 errors into a false result and passes other errors on as errors.
 */
package reactive

import cx.v_2
import retrofit2.HttpException

internal object HttpErrorMapper : ix.h_2<Throwable, io.reactivex.SingleSource<Boolean>> {

  override fun apply(error: Throwable): io.reactivex.SingleSource<Boolean> = with(error) {
    // Both codes mean false here; any other code, or a non-HTTP error, stays an error.
    if (this is HttpException && (this.code() == 403 ||
          this.code() == 404)
    ) {
      v_2.m(false)
    } else {
      tx.j_2<Boolean>(kx.a_2.j_2<Any, Throwable>(this))
    }
  }
}
