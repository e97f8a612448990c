/*
 * Called with the Disposable when an Rx subscription starts; it ignores that argument and posts
 * UpdateState.Loading to the view model.
 */
package app.notifications.topics

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoadingStateConsumer<T>(private val viewModel: NotificationTopicsViewModel) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        viewModel.mutableUpdateState.postValue(NotificationTopicsViewModel.UpdateState.Loading)
    }
}
