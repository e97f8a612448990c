/*
 * Calls the view model listener's onStart, then passes Idle to logoutData.
 */
package app.account2

class LogoutAction(val viewModel: AccountViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.listener.onStart()
        viewModel.logoutData.j(AccountViewModel2.LogoutState.Idle)
    }
}
