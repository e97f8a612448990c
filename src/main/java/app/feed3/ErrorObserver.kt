/*
 * Turns every emitted error, whatever its value, into the posts view's generic error state.
 */
package app.feed3

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R

class ErrorObserver(private val fragment: HomeFeedFragment) : Observer<Any?> {
    override fun onChanged(error: Any?) {
        fragment.requireView().findViewById<PostsView>(R.id.pv_hff_posts).showGenericError()
    }
}
