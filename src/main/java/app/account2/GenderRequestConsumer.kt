package app.account2

import fx.c_2
import ix.f_2

/**
 * update [AccountViewModel2.emailChangeData] before requesting gender updating
 */
internal class GenderRequestConsumer internal constructor(private val viewModel: AccountViewModel2) : f_2<c_2> {

    /**
     * Ignores the subscription and only sets emailChangeData to Changed.
     */
    override fun accept(subscription: c_2) {
        viewModel.emailChangeData.value = AccountViewModel2.EmailChangeState.Changed
    }

}
