/*
 * Stores each received error, including null, in the view model's adsError.
 */
package app.explore2

internal class ErrorPostFunction(private val viewModel: ExploreViewModel) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        viewModel.adsError.value = error
    }
}
