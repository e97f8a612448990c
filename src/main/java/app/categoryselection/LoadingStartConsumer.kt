/*
 * Posts Loading on subscription; the cast throws unless the value is a Subscription.
 */
package app.categoryselection

import disposables.Subscription
import functions.Consumer

class LoadingStartConsumer<T>(private val presenter: SelectionViewModel) : Consumer<T> {
    override fun accept(t: T) {
        t as Subscription
        presenter.mutableState.postValue(SelectionViewModel.State.Loading)
    }
}
