/*
 * Launches the dranelio screen for a tapped persona name, sending the bound post's author and that
 * name as extras. The view's post must be set when this runs, since it is read with !!.
 */
package app.posts.actions

import app.model6.IntentFactory
import com.cydador.android.ui.posts.PostView

class PersonaNameProfileLauncher(
    val postView: PostView
) : (String) -> Unit {

    override fun invoke(name: String) = with(postView) {
        launchIntent(IntentFactory.create(
            "action.launch.dranelio",
            context,
            "arg.dranelio.padoqid",
            post!!.origin.author,
            "arg.dranelio.personaname",
            name
        ))
    }
}
