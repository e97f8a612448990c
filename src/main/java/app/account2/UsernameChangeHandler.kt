/*
 * Stores a new username in the view model's emailData and sends it to the user repository together
 * with usernameData. A failure puts the old value back through UsernameSaveErrorHandler.
 * ConfigurationObserver marks the edit as Saving in between.
 */
package app.account2

class UsernameChangeHandler(private val host: AccountBaseActivity<*>) : (String) -> Unit {
    override fun invoke(newUsername: String) {
        with(host.viewModel) {
            // An unchanged value sends no request.
            if (emailData.value == newUsername) return
            val oldUsername = this.emailData.value
            // The value is set before the request, so the screen shows it while the save is still
            // running.
            this.emailData.value = newUsername
            // usernameData's value goes first, as it does in the gender update.
            val request = userRepository.createEntry(usernameData.value, newUsername)
            disposables.b(
                dy.e_2.d(
                    request.q(ey.a_2.c).i(ConfigurationObserver(this))
                        // The handlers set LiveData values, which only the main thread may do.
                        .k(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                    UsernameSaveErrorHandler(this, oldUsername),
                    ShowDeleteAccountSuccessAction(this)
                )
            )
        }
    }
}
