/*
 * Click action that gathers the selected items of both the likes and dislikes lists and converts
 * them to ShareParams recipients. It then opens the create-post screen with those recipients and
 * closes this activity.
 */
package app.tortaza

import android.content.Intent
import android.view.View
import app.model11.ShareParams
import app.model6.Outcome as NotificationMapper
import app.question.mapping.QuestionMapper
import com.cydador.android.ui.posts.reactions.TortaZaActivity
import app.calendar.ModelConverters

class ReactionsCreatePostLauncher(
    val activity: TortaZaActivity
) : (View) -> Unit {

    public override operator fun invoke(
        view: View
    ) {
        val likesExtension = QuestionMapper
            .getSelectExtension(
                this.activity.likesSelection
            )
        val selectedLikes = ReactionItemsFlattener(
            likesExtension.selectedItems()
        )
        val dislikesExtension = QuestionMapper
            .getSelectExtension(
                this.activity.dislikesSelection
            )
        val selectedDislikes = ReactionItemsFlattener(
            dislikesExtension.selectedItems()
        )
        val recipients: MutableList<ShareParams> = mutableListOf()
        // Likes are added before dislikes. toSet later keeps the first of any equal entries and
        // preserves this order.
        recipients.addAll(selectedLikes)
        recipients.addAll(selectedDislikes)
        val config = this.activity.currentState()
        // The configuration pairs the current target with the recipient set. It is passed to the
        // new screen as the "arg.createpost.configuration" extra.
        val configuration = NotificationMapper
            .ExtendedOutcome(
                config.target,
                items = recipients.toSet()
            )
        val intent = ModelConverters
            .withPackage(
                Intent("action.launch.createpost"),
                this.activity
            )
        intent.putExtra(
            "arg.createpost.configuration",
            configuration
        )
        // The activity finishes right after starting the create-post screen, so returning from
        // that screen does not land back here.
        this.activity.startActivity(intent)
        this.activity.finish()
    }
}
