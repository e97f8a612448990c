/*
 * Runs when the location request is subscribed to and sets phoneChangeData to Loading, the state
 * LocationUpdateObserver uses to activate the loading controller.
 */
package app.account2

import io.reactivex.disposables.Disposable
import ix.f_2

/**
 * update [AccountViewModel2.phoneChangeData] before requesting location updating
 */
internal class LocationRequestConsumer internal constructor(private val viewModel: AccountViewModel2) : f_2<Disposable> {

    override fun accept(subscription: Disposable) {
        viewModel.phoneChangeData.value = AccountViewModel2.PhoneChangeState.Loading
    }

}
