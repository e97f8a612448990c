/*
 * Callback that posts a NavigateToUrl event carrying the given string on the view model's
 * navigation LiveData.
 */
package app.deeplinks

class NavigateToUrlHandler(val viewModel: TileCommunityViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.mutableNavigation.postValue(TileCommunityViewModel.TileCommunityEvent.NavigateToUrl(value))
    }
}
