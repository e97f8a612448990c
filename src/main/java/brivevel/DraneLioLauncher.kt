package brivevel

import android.content.Intent
import app.calendar.ModelConverters
import com.cydador.android.ui.posts.brivevel.BriveVelDisplayActivity

/**
 * Opens the persona profile screen for the given persona id, together with the viewer's id from
 * the reply context.
 */
class DraneLioLauncher(val activity: BriveVelDisplayActivity) : Function1<String, Unit> {

    override fun invoke(persona: String) {
        val intent = ModelConverters.withPackage(
            Intent("action.launch.dranelio"),
            activity
        )
            .putExtra("arg.dranelio.padoqid",
                activity.replyContext().session.viewer.id)
            .putExtra("arg.dranelio.personaid", persona)
        activity.startActivity(intent)
    }

    /** A tap on a persona row: opens her profile; a row with no persona (null id) opens nothing. */
    fun onPersonaClick(persona: String?) {
        if (persona != null) invoke(persona)
    }
}
