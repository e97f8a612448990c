/*
 * Sets profile editing to Saved; UsernameChangeHandler passes it as its final handler.
 */
package app.account2

class ShowDeleteAccountSuccessAction(
    private val host: AccountViewModel2
) : () -> Unit {
    override fun invoke() {
        host.profileEditData.value = AccountViewModel2.ProfileEditState.Saved
    }
}
