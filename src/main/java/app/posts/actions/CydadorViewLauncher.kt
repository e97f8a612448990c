package app.posts.actions

import android.content.Intent
import android.view.View
import app.calendar.ModelConverters
import app.model6.Token
import com.cydador.android.ui.posts.PostView

class CydadorViewLauncher(
    val postView: PostView
) : (View) -> Unit {

    /**
     * Opens the cydador view for the post author. Nothing happens unless opening is allowed and a
     * post is bound.
     */
    override fun invoke(view: View) = with(postView) {
        val post = post
        if (allowOpenCydadorProfile && post != null) {
            val personaIdFromIntent = with(post.origin) { author }
            // Only the author id is passed, wrapped in a Token.
            val intent = ModelConverters.withPackage(Intent("action.launch.padoqview"), context).putExtra(
                "arg.padoqview.configuration",
                Token(personaIdFromIntent)
            )
            context.startActivity(intent)
        }
    }
}
