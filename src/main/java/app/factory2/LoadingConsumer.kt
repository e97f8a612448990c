/*
 * When a subscription starts, marks the place-name state as loading and ignores the subscription
 * itself.
 */
package app.factory2

import rx.Consumer
import subscriptions.Subscription

class LoadingConsumer(val viewModel: PlacesViewModel) : Consumer<Subscription> {
    override fun accept(disposable: Subscription) {
        viewModel.placeNameState.value = PlacesViewModel.LocationState(isLoading = true)
    }
}
