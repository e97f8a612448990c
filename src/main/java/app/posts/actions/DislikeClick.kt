/*
 * Click handler for a post view's dislike button, with two paths depending on reaction anonymity.
 */
package app.posts.actions

import android.view.View
import app.event.Rating
import com.cydador.android.shared.ui.reactions.ReactionCounter
import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

class DislikeClick(private val view: PostView) : (View) -> Unit {
    /**
     * The parameter named view shadows the PostView field, so the field is reached as this.view.
     */
    override fun invoke(view: View) {
        // With anonymity enabled the user decides first; a dislike counter already toggled on
        // sends Rating.NONE instead of DISLIKE.
        if (this.view.attachmentOptions.reactions.anonymityEnabled) {
            PostView.showReactionAnonymityDecision(
                this.view, if ((this.view.findCachedView(R.id.rc_lpv_dislikes) as ReactionCounter).toggledOn
                ) Rating.NONE else Rating.DISLIKE
            )
        } else {
            // Without anonymity the dislike is submitted at once with false, whatever the
            // counter's state.
            this.view.submitReaction(Rating.DISLIKE, false)
        }
    }
}
