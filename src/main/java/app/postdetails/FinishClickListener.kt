/*
 * Click listener that closes the post details activity by finishing it.
 */
package app.postdetails

import android.view.View
import com.cydador.android.ui.posts.details.PostDetailsActivity

class FinishClickListener(private val activity: PostDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
