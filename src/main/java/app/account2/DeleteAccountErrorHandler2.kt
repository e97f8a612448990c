/*
 * Error callback for the deletion request. It sets deleteData to Failed only after the throwable
 * has been logged and passed to the view model's errorReporter.
 */
package app.account2

import x00.a_2

/**
 * Log and report the error and switch [AccountViewModel2.AccountDeleteState]
 * into [AccountViewModel2.AccountDeleteState.Failed]
 */
internal class DeleteAccountErrorHandler2 internal constructor(private val viewModel: AccountViewModel2) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        a_2.a.e(throwable, "Failed to request account deletion")
        viewModel.errorReporter.handle(throwable)
        viewModel.deleteData.value = AccountViewModel2.AccountDeleteState.Failed
    }
}
