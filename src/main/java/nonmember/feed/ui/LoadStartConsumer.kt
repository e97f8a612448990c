/*
 * Posts LoadingEvent as the cydador load is subscribed to, before any of its sources emit.
 */
package nonmember.feed.ui

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class LoadStartConsumer(private val viewModel: CydadorViewModel) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        viewModel.events.postValue(CydadorViewModel.CydadorEvent.LoadingEvent)
    }

}
