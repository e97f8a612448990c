/*
 * Shows or hides the composer's three attachment action buttons and its two dividers according to
 * the view model's action state. Only an ActionFlagsState drives their visibility. Any other
 * state, null included, hides all five views.
 */
package app.createpost.bindings

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.cydador.android.ui.createpost.PostDataViewModel

class MediaActionsObserver(private val root: CreatePostFragment) : Observer<PostDataViewModel.ActionState> {
    override fun onChanged(flags: PostDataViewModel.ActionState?) {
        root.binding.apply {
            val state = flags

            // Example: with voteAllowed and eventAllowed true and paymentAllowed false, the photo
            // and video actions show, the poll action hides, the bottom divider shows and the top
            // divider hides.
            if(state is PostDataViewModel.ActionState.ActionFlagsState) {
                ViewUtils.setVisible(
                    photoAction,
                    state.surveyAllowed || state.voteAllowed
                )
                ViewUtils.setVisible(videoAction, state.eventAllowed)
                ViewUtils.setVisible(pollAction, state.paymentAllowed)
                // The bottom divider needs voting plus payment or event, and the top divider needs
                // both payment and event. With only voting allowed, both dividers stay hidden.
                ViewUtils.setVisible(dividerBottom, state.voteAllowed && (state.paymentAllowed || state.eventAllowed))
                ViewUtils.setVisible(dividerTop, state.paymentAllowed && state.eventAllowed)
            } else {
                photoAction.visibility = View.GONE
                pollAction.visibility = View.GONE
                videoAction.visibility = View.GONE
                dividerBottom.visibility = View.GONE
                dividerTop.visibility = View.GONE
            }
        }
    }
}
