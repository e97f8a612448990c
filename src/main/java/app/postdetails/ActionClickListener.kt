/*
 * Click listener that runs the activity's default action with the activity's own default
 * configuration, with no subscription check.
 */
package app.postdetails

import android.view.View
import com.cydador.android.ui.posts.details.PostDetailsActivity

class ActionClickListener(private val activity: PostDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.performDefaultAction(activity.defaultConfig)
    }
}
