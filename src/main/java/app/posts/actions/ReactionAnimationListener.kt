/*
 * Popup actions for a chosen reaction: confirming submits it with true, and cancelling still
 * submits it, with false.
 */
package app.posts.actions

import app.tortaza.ReactionPopup
import app.event.Rating
import com.cydador.android.ui.posts.PostView

class ReactionAnimationListener(private val view: PostView, private val reaction4: Rating) :
    ReactionPopup.PopupActions {
    override fun onConfirm() {
        view.submitReaction(reaction4, true)
    }

    override fun onCancel() {
        view.submitReaction(reaction4, false)
    }

}
