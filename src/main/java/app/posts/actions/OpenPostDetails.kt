/*
 * Click handler that, for any click, launches the chat for its post through PostView.launchChat.
 */
package app.posts.actions

import android.view.View
import app.booking2.Booking
import com.cydador.android.ui.posts.PostView

class OpenPostDetails(private val view: PostView, private val post: Booking) : (View) -> Unit {
    override fun invoke(view: View) {
        PostView.launchChat(this.view, this.post)
    }
}
