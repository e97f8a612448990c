package postdetails

import android.content.Context
import app.postdetails.CommentNotificationHandler

/**
 * The post details screen's comment push receiver: a comment push for the open post reloads its comments
 * (refresh gets the commented post's id). It registers itself with the screen as it is made; the screen
 * unregisters it when it goes, while `registered` is set.
 */
class PostPushReceiver(context: Context, refresh: (String?) -> Unit, postId: () -> Any?) :
        CommentNotificationHandler(context, refresh, postId) {
    init {
        register(context)
    }
}
