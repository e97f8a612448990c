/*
 * Failure handler for account deletion: passes Failed to deleteData, then forwards the error to
 * errorReporter.
 */
package app.account2

class DeleteAccountErrorHandler(val viewModel: AccountViewModel2) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        x00.a_2.a.e(e, "Failed to delete user's account")
        viewModel.deleteData.j(AccountViewModel2.AccountDeleteState.Failed)
        viewModel.errorReporter.handle(e)
    }
}
