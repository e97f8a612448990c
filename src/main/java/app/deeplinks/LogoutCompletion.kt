/*
 * Completion callback for logout: calls clear on the view model's disposables, then posts Idle so
 * the logout state returns to rest.
 */
package app.deeplinks

import app.account2.AccountViewModel2

class LogoutCompletion(val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.disposables.clear()
        viewModel.mutableState.postValue(AccountViewModel2.LogoutState.Idle)
    }
}
