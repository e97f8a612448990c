package app.listing

import app.listing.PostFormViewModel.FormState
import app.membership2.Group2
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Once her persona in the cydador has loaded, loads the post the link leads to and turns it into the
 * form state. The link must be set; the draft id stays the cydador id the screen was opened with.
 */
class FormLoadFunction(
    private val viewModel: PostFormViewModel,
    private val redirectionLink: PostDestination?
) : Function<Group2, SingleSource<FormState>> {
    override fun apply(cydador: Group2): SingleSource<FormState> {
        // A scanned code's link resolves to the form (imageUrl); a link picked in the app is the form itself.
        return viewModel.postDetailsQuery.repository.getPostDetails(redirectionLink!!.imageUrl ?: redirectionLink.url)
            .map { viewModel.toFormState(it) }
    }
}
