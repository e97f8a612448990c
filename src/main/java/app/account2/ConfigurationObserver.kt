/*
 * Sets profile editing to Saving when it receives a Disposable; UsernameChangeHandler puts it in
 * its request chain.
 */
package app.account2

class ConfigurationObserver(
    private val viewModel: AccountViewModel2
) : ix.f_2<io.reactivex.disposables.Disposable> {
    override fun accept(t: io.reactivex.disposables.Disposable) {
        viewModel.profileEditData.value = AccountViewModel2.ProfileEditState.Saving
    }
}
