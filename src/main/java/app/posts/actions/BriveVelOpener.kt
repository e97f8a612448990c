/*
 * On a click, opens BriveVelDisplayActivity for the post, passing a Configuration of the post and
 * its group's theme under the arg.formreplydisplay.configuration extra; the clicked View is not
 * used.
 */
package app.posts.actions

import android.content.Intent
import android.view.View
import app.booking2.Booking
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.brivevel.BriveVelDisplayActivity

class BriveVelOpener(private val view: PostView, private val post: Booking) : (View) -> Unit {

    override fun invoke(v: View) {
        view.launchIntent(
            Intent(view.context, BriveVelDisplayActivity::class.java)
                .putExtra("arg.formreplydisplay.configuration",
                    BriveVelDisplayActivity.Configuration(post, post.group.theme))
        )
    }

}
