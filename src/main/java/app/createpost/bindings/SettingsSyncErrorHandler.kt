/*
 * Passes the error and a sync-failure message to x00.a_2.a.e, then hands the error to
 * accountRepository.handleError.
 */
package app.createpost.bindings

class SettingsSyncErrorHandler(private val viewModel: ReferenceDataViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to sync examplo settings")
        viewModel.accountRepository.handleError(error)
    }
}
