/*
 * Click handler that opens the dranelio screen for the bound post's author, but only when the view
 * allows it and a post is bound.
 */
package app.posts.actions

import android.view.View
import app.model6.IntentBuilder
import com.cydador.android.ui.posts.PostView

class DraneLioOpener(
    val postView: PostView
) : (View) -> Unit {

    override fun invoke(view: View) = with(postView) {
        val post = post
        if (allowOpenDraneLio && post != null) {
            val personaIdFromIntent = with(post.origin) { author }
            // Uses the first name from rooms; if rooms or its firstName is null, the post's
            // confirmation code is sent instead.
            val personaId = with(post.rooms) { this?.firstName } ?: post.confirmationCode
            context.startActivity(IntentBuilder.create(
                "action.launch.dranelio",
                context,
                "arg.dranelio.padoqid",
                personaIdFromIntent,
                "arg.dranelio.personaid",
                personaId
            ))
        }
    }
}
