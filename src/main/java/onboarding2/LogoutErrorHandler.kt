/*
 * Logs any Throwable it is given as a failed logout through Logger.
 */
package onboarding2

import x00.Logger

object LogoutErrorHandler : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Logger.a.e(error, "Failed to logout")
  }
}
