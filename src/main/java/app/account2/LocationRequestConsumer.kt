package app.account2

import fx.c_2
import ix.f_2

/**
 * update [AccountViewModel2.phoneChangeData] before requesting location updating
 */
internal class LocationRequestConsumer internal constructor(private val viewModel: AccountViewModel2) : f_2<c_2> {

    /**
     * Ignores the subscription and sets phoneChangeData to Loading.
     */
    override fun accept(subscription: c_2) {
        viewModel.phoneChangeData.value = AccountViewModel2.PhoneChangeState.Loading
    }

}
