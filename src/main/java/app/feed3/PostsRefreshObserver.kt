/*
 * Shows the posts view's connection error only when true is emitted. False or null does nothing.
 */
package app.feed3

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R

class PostsRefreshObserver(private val fragment: HomeFeedFragment) : Observer<Any?> {
    override fun onChanged(isLoading: Any?) {
        if (isLoading as Boolean? == true) {
            fragment.requireView().findViewById<PostsView>(R.id.pv_hff_posts).showConnectionError()
        }
    }
}
