/*
 * Handles a failed email change: it logs the error, passes it to the view model's validator, sets
 * one error flag or event, then clears loading.
 */
package app.account.email

import jumps.AbortSignal
import jumps.OverflowSignal
import timber.log.Timber
import ix.f_2

class ChangeEmailErrorConsumer<T>(private val viewModel: AccountEmailViewModel) : f_2<T> {
    /** Error of email changing. */
    override fun accept(throwable: T) {
        val error = throwable as Throwable
        val errorMsg = "Failed to change user's email address"
        Timber.e(error, errorMsg)
        viewModel.validator.recordError(error)

        // OverflowSignal and AbortSignal select the field-level errors; any other type fires the
        // generic event.
        when (error) {
            is OverflowSignal -> viewModel.emailTakenError.value = true
            is AbortSignal -> viewModel.wrongPasswordError.value = true
            else -> viewModel.genericErrorEvent.value = null
        }

        viewModel.isLoading.value = false
    }
}
