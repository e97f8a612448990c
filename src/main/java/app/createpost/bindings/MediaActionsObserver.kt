package app.createpost.bindings

import android.view.View
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.cydador.android.ui.createpost.PostDataViewModel

class MediaActionsObserver(private val root: CreatePostFragment) : Observer<PostDataViewModel.ActionState> {
    override fun onChanged(flags: PostDataViewModel.ActionState?) {
        root.binding.apply {
            val state = flags

            // Only the flags state drives visibility. Null or any other state hides all five
            // actions.
            if(state is PostDataViewModel.ActionState.ActionFlagsState) {
                // The media action shows when either the title or the body can be edited.
                ViewUtils.setVisible(
                    addMediaAction,
                    state.canEditTitle || state.canEditBody
                )
                ViewUtils.setVisible(addPollAction, state.canAddMedia)
                ViewUtils.setVisible(addLinkAction, state.canAddLink)
                // Payment needs body editing plus link or media. Event needs both link and media.
                ViewUtils.setVisible(addPaymentAction, state.canEditBody && (state.canAddLink || state.canAddMedia))
                ViewUtils.setVisible(addEventAction, state.canAddLink && state.canAddMedia)
            } else {
                addMediaAction.visibility = View.GONE
                addLinkAction.visibility = View.GONE
                addPollAction.visibility = View.GONE
                addPaymentAction.visibility = View.GONE
                addEventAction.visibility = View.GONE
            }
        }
    }
}
