/*
 * Handles a click without reading the view: copies seven fields of the Room into a Segment.Scaled
 * and starts the activity for the belratia launch action, with withPackage applied to the intent
 * and the segment put under the configuration extra key, so the screen opens for this room.
 */
package nonmember.feed.ui

import android.content.Intent
import android.view.View
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import app.intents.withPackage
import app.model6.Segment

/**
 * Opens the cydador info screen for this room; the clicked view is ignored.
 */
internal class BelraTiaLauncher(private val activity: NonMemberCydadorFeedActivity,
                                 private val config: Room) : (View) -> Unit {
    override fun invoke(itemView: View) {
        val configuration = Segment.Scaled(
                config.id,
                config.title,
                config.subtitle,
                config.kind,
                config.entries,
                config.scale,
                config.extra)
        activity.startActivity(Intent("action.launch.belratia")
                .withPackage(activity)
                .putExtra("arg.padoqsinfo.configuration", configuration))
    }
}
