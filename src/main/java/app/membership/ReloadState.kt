package app.membership

/**
 * Rebuilds the view's state from the stored [MembershipViewModel.user].
 */
class ReloadState(val viewModel: MembershipViewModel) : () -> Unit {

    override fun invoke() {
        // Throws if no user was loaded. The membership id is not checked, so a null id still gives
        // Loaded.
        viewModel.mutableState.value = MembershipViewModel.buildState(viewModel, viewModel.user!!)
    }
}
