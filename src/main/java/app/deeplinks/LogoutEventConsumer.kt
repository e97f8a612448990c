/*
 * Consumer that posts Loading as the logout state for every value it receives, whatever that value
 * is.
 */
package app.deeplinks

import app.account2.AccountViewModel2

class LogoutEventConsumer<T>(val viewModel: MenuViewModel) : ix.f_2<T> {
    override fun accept(t: T) {
        viewModel.mutableState.postValue(AccountViewModel2.LogoutState.Loading)
    }
}
