/*
 * Switches the fragment to the EVENT post type on click.
 */
package app.createpost.bindings

import android.view.View
import app.booking2.PollPost

class EventTypeClickListener(private val fragment: CreatePostFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.postSelection(PollPost.PostType.EVENT)
    }
}
