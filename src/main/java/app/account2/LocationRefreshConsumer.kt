package app.account2

import fx.c_2
import ix.f_2

/**
 * before starting account deletion request - switch state into [AccountViewModel2.AccountDeleteState.Loading]
 */
internal class LocationRefreshConsumer internal constructor(private val viewModel: AccountViewModel2) : f_2<c_2> {

    /**
     * Ignores the subscription argument and only sets the delete state to Loading.
     */
    override fun accept(subs: c_2) {
        viewModel.deleteData.value = AccountViewModel2.AccountDeleteState.Loading
    }

}
