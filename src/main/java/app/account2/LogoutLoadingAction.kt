/*
 * Passes Loading to logoutData and ignores the value it receives.
 */
package app.account2

import ix.f_2

class LogoutLoadingAction<T>(val viewModel: AccountViewModel2) : f_2<T> {
    override fun accept(disposable: T) {
        viewModel.logoutData.j(AccountViewModel2.LogoutState.Loading)
    }
}
