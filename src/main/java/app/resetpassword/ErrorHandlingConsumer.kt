/*
 * Routes a failed reset into view model state: RetrySignal sets the incorrect-password flag,
 * AbortSignal the password-used flag, anything else the generic error event; loading always ends
 * afterwards.
 */
package app.resetpassword

import io.reactivex.functions.Consumer
import jumps.AbortSignal
import jumps.RetrySignal

class ErrorHandlingConsumer(
    private val viewModel: ResetPasswordViewModel
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        with(viewModel) {
            when (it) {
                is RetrySignal -> incorrectPassword.value = true
                is AbortSignal -> passwordWasUsed.value = true
                else -> genericErrorEvent.value = null
            }
            loading.value = false
        }
    }
}
