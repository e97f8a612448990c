/*
 * Turns each emitted CardDraft into a launch of the padoqview screen, configured with a Token of
 * the draft's author, and then closes the feed activity.
 */
package nonmember.feed.ui

import android.content.Intent
import androidx.lifecycle.Observer
import app.cards.draft.CardDraft
import app.model6.Token
import app.intents.withPackage
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity

class CydadorLaunchObserver<T>(private val activity: NonMemberCydadorFeedActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val card = t as CardDraft?
        if (null != card) {
            activity.startActivity(
                withPackage(
                    Intent("action.launch.padoqview"),
                    activity
                )
                    .putExtra(
                        "arg.padoqview.configuration", Token(card.author)
                    )
            )
        }
        // Finishing runs on every emission, so a null draft closes the screen without opening
        // anything.
        activity.finish()
    }
}
