package app.postcomments

import app.model6.IntentFactory
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

/**
 * Opens the profile of a persona mentioned in a comment, by name within the list's cydador, as the
 * comment input's mention handler does. Nothing opens once the host is gone.
 */
class PersonaSelectedHandler(private val view: PostCommentsListView) : (String) -> Unit {

    override fun invoke(personaName: String) {
        view.fragmentRef?.get()?.startActivity(IntentFactory.create(
            "action.launch.dranelio", view.context,
            "arg.dranelio.padoqid", view.listConfig.id,
            "arg.dranelio.personaname", personaName
        ))
    }
}
