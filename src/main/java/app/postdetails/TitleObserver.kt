/*
 * Observer that shows each non-null message in a dialog and ignores null emissions.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsActivity

class TitleObserver(private val activity: PostDetailsActivity) : Observer<String?> {
    override fun onChanged(message: String?) {
        if (message != null) {
            activity.showMessageDialog(message)
        }
    }
}
