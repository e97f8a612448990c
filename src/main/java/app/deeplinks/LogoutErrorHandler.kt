/*
 * Logout error callback: passes the throwable with a message to x00.a_2.a.e and to errorReporter,
 * then posts Failed as the logout state.
 */
package app.deeplinks

import app.account2.AccountViewModel2

class LogoutErrorHandler(val viewModel: MenuViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        x00.a_2.a.e(e, "Error when logging out")
        viewModel.errorReporter.handle(e)
        viewModel.mutableState.postValue(AccountViewModel2.LogoutState.Failed)
    }
}
