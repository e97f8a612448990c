/*
 * Consumer that posts Dismiss on the view model's navigation LiveData for each value it receives,
 * whatever that value is.
 */
package app.deeplinks

class ShowLoadingConsumer<T>(val viewModel: TileCommunityViewModel) : ix.f_2<T> {
    override fun accept(t: T) {
        viewModel.mutableNavigation.postValue(TileCommunityViewModel.TileCommunityEvent.Dismiss)
    }
}
