package app.postcomments

import app.booking2.Booking
import app.model6.IntentFactory
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import kotlin.jvm.internal.Lambda

class CommentInputMentionHandler(
    private val view: PostCommentInputView,
    private val post: Booking)
    : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(mention: String) {
        // Opens the persona profile by name within the post's cydador. The padoqid key is the one
        // DraneLioActionHandler reads back.
        view.hostRef?.get()?.startActivity(IntentFactory.create(
            "action.launch.dranelio",view.context,
            "arg.dranelio.padoqid",post.origin.id,
            "arg.dranelio.personaname",mention
        ))
    }

}
