/*
 * Failure handler for logout: reports the error to errorReporter, then passes Failed to
 * logoutData.
 */
package app.account2

class LogoutErrorHandler(val viewModel: AccountViewModel2) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        x00.a_2.a.e(e, "Error when logging out")
        viewModel.errorReporter.handle(e)
        viewModel.logoutData.j(AccountViewModel2.LogoutState.Failed)
    }
}
