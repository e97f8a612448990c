package app.account2

import java.util.Objects

/**
 * when action's over - switch gender update state into [AccountViewModel2.EmailChangeState.Changing]
 */
internal class GenderResetAction internal constructor(private val viewModel: AccountViewModel2) : () -> Unit {

    override fun invoke() {
        // A null updater throws here, and the state keeps its previous value.
        Objects.requireNonNull(viewModel.userRepository)
        viewModel.emailChangeData.value = AccountViewModel2.EmailChangeState.Changing
    }
}
