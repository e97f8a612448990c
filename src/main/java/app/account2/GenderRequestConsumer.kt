/*
 * Runs when the gender request is subscribed to and sets emailChangeData to Changed, which
 * GenderUpdateObserver treats as the busy state.
 */
package app.account2

import io.reactivex.disposables.Disposable
import ix.f_2

/**
 * update [AccountViewModel2.emailChangeData] before requesting gender updating
 */
internal class GenderRequestConsumer internal constructor(private val viewModel: AccountViewModel2) : f_2<Disposable> {

    override fun accept(subscription: Disposable) {
        viewModel.emailChangeData.value = AccountViewModel2.EmailChangeState.Changed
    }

}
