package nonmember.feed.ui

import android.view.View
import app.documents.CydadorDocumentsFragment
import com.cydador.android.ui.cydador.settings.documents.CydadorDocumentsActivity
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity

internal class DocumentsLauncher(private val activity: NonMemberCydadorFeedActivity,
                                 private val config: Room) : (View) -> Unit {
    override fun invoke(view: View) {
        val cydadorId = config.id
        // This local config shadows the Room property, so the id is read first, on the line above. She has no
        // persona in the padoq, so its documents come from the server (the config's third flag), not her membership.
        val config = CydadorDocumentsFragment.CydadorDocumentsConfig(cydadorId, showFooter = true)
        val intent = CydadorDocumentsActivity.createIntent(activity, config)
        activity.startActivity(intent)
    }
}
