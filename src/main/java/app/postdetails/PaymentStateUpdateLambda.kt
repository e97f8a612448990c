/*
 * Merges each status update into the view model's action subject state by replacing the status and
 * setting the second field to false.
 */
package app.postdetails

import app.billing.ProfileLoader
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import app.status2.Quadruple

class PaymentStateUpdateLambda(private val viewModel: PostDetailsViewModel) : (Quadruple) -> Unit {
    override fun invoke(status: Quadruple) {
        val actionSubjectState = viewModel.actionSubjectState
        val state = actionSubjectState.value
        // When there is no current state, a fresh ProfileState is built from the status, so the
        // first update is not lost.
        actionSubjectState.value = if (state != null) {
            state.copy(status, false)
        } else {
            ProfileLoader.ProfileState(status, false)
        }
    }
}
