package app.account2

/**
 * Sets the username update state to Saving when the request emits this event.
 */
class ConfigurationObserver(
    private val viewModel: AccountViewModel2
) : ix.f_2<fx.c_2> {
    override fun accept(t: fx.c_2) {
        viewModel.profileEditData.value = AccountViewModel2.ProfileEditState.Saving
    }
}
