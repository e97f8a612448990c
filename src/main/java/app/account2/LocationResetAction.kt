package app.account2

import java.util.Objects

/**
 * when action's over - switch location update state into [AccountViewModel2.PhoneChangeState.Idle]
 */
internal class LocationResetAction internal constructor(private val viewModel: AccountViewModel2) : () -> Unit {

    override fun invoke() {
        Objects.requireNonNull(viewModel.userRepository)
        viewModel.phoneChangeData.value = AccountViewModel2.PhoneChangeState.Idle
    }
}
