/*
 * Passes Deleted to deleteData; DeleteStateObserver answers that with a toast and the onboarding
 * screen.
 */
package app.account2

class DeleteAccountResetAction(val viewModel: AccountViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.deleteData.j(AccountViewModel2.AccountDeleteState.Deleted)
    }
}
