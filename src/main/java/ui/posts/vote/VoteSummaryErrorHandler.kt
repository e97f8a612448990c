/*
 * Publishes an error to the view model's errorEvent.
 */
package ui.posts.vote

class VoteSummaryErrorHandler(
    val viewModel: VoteSummaryViewModel,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Setting value rather than posting it requires the main thread.
        viewModel.errorEvent.value = error
    }
}
