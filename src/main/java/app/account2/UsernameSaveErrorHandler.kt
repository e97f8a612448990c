/*
 * After a failed username save, logs and reports the error, restores the previous value in
 * emailData, and sets profile editing to Idle.
 */
package app.account2

class UsernameSaveErrorHandler(
    private val host: AccountViewModel2,
    private val oldUsername: String?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to update username")
        host.errorReporter.handle(error)
        host.emailData.value = oldUsername
        host.profileEditData.value = AccountViewModel2.ProfileEditState.Idle
    }
}
