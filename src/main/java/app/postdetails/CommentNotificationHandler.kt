package app.postdetails

import android.content.Context
import app.notifications2.PushNotificationReceiver
import com.cydador.android.shared.notifications.PushNotificationData

/**
 * While a post's comments are open, a comment push hands the commented post's id on to
 * postRefreshRequestProcessor (which reloads the comments when it is that post). producer is the
 * screen that registers the receiver; postUpdateEventConsumer is what the screen reads its palette
 * from.
 */
open class CommentNotificationHandler(
    val producer: Context,
    private val postRefreshRequestProcessor: (String?) -> Unit,
    val postUpdateEventConsumer: () -> Any?
) : PushNotificationReceiver() {

    override fun handlePostComment(data: PushNotificationData) {
        postRefreshRequestProcessor(data.parentPostId ?: data.postId)
    }
}
