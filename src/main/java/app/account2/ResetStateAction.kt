/*
 * Completion callback that marks account deletion as Deleted.
 */
package app.account2

/**
 * switch [AccountViewModel2.AccountDeleteState] into [AccountViewModel2.AccountDeleteState.Deleted]
 */
internal class ResetStateAction internal constructor(private val viewModel: AccountViewModel2) : () -> Unit {

    override fun invoke() {
        // postValue lets this run off the main thread, and observers get the state later on the
        // main thread.
        viewModel.deleteData.postValue(AccountViewModel2.AccountDeleteState.Deleted)
    }
}
