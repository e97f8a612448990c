package app.account2

import io.reactivex.disposables.Disposable
import ix.f_2

/**
 * before starting account deletion request - switch state into [AccountViewModel2.AccountDeleteState.Loading]
 */
internal class LocationRefreshConsumer internal constructor(private val viewModel: AccountViewModel2) : f_2<Disposable> {

    /**
     * Ignores the subscription argument and only sets the delete state to Loading.
     */
    override fun accept(subs: Disposable) {
        viewModel.deleteData.value = AccountViewModel2.AccountDeleteState.Loading
    }

}
