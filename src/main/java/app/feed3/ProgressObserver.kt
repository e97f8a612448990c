/*
 * Switches the posts view between its loading and content states on each emitted flag.
 */
package app.feed3

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R

class ProgressObserver(private val fragment: HomeFeedFragment) : Observer<Any?> {
    override fun onChanged(isLoading: Any?) {
        // A null value fails this non-null cast, so only true or false may be emitted.
        if (isLoading as Boolean) {
            fragment.requireView().findViewById<PostsView>(R.id.pv_hff_posts).showLoading()
        } else {
            fragment.requireView().findViewById<PostsView>(R.id.pv_hff_posts).showContent()
        }
    }
}
