package location

import app.factory2.PlacesViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** Marks the picked suggestion's place as loading when its fetch is subscribed. */
class PlaceLoadingConsumer(private val viewModel: PlacesViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        viewModel.placeNameState.postValue(PlacesViewModel.LocationState(isLoading = true))
    }
}
