/*
 * On invoke, ignoring the view, calls activity.submitPost with the draft's palette, author and
 * ready values, passing null for the two middle arguments.
 */
package app.createpost.bindings

import android.view.View
import app.cards.draft.CardDraft
import com.cydador.android.ui.createpost.CreatePostActivity

class SubmitActionLambda(
    private val activity: CreatePostActivity,
    private val post: CardDraft
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        activity.submitPost(
            post.palette, post.author, null, null, post.ready
        )
    }
}
