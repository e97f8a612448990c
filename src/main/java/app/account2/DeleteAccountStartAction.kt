/*
 * Consumer that passes Loading to deleteData and ignores the value it receives.
 */
package app.account2

import ix.f_2

class DeleteAccountStartAction<T>(val viewModel: AccountViewModel2) : f_2<T> {
    override fun accept(it: T) {
        viewModel.deleteData.j(AccountViewModel2.AccountDeleteState.Loading)
    }
}
