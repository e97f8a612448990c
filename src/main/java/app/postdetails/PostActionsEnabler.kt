package app.postdetails

import app.state.FlagState
import com.cydador.android.ui.posts.details.PostDetailsViewModel

/**
 * Also usable as a function value; invoke just delegates to applyPostState.
 */
class PostActionsEnabler (
    private val commentInput: FlagState
) : Function1<PostDetailsViewModel.ConfigurationState.Loaded, Unit> {

    fun applyPostState(state: PostDetailsViewModel.ConfigurationState.Loaded) {
        val booking = state.booking

        // Enabled when the post has details and its details don't force a purchase,
        // its rooms are verified, or it is a request and the permissions allow it
        val enable = booking.run {
            // Null details, rooms or request each make their own branch false, never true.
            hasDetails() && (details?.forcePurchase == false ||
                    rooms?.isVerified == true ||
                    (this.request == true && state.permissions.isGranted()))
        }
        commentInput.update(enable)
    }

    override fun invoke(state: PostDetailsViewModel.ConfigurationState.Loaded) {
        applyPostState(state)
    }
}
