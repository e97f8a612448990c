package app.post.event

import android.view.View

/**
 * Installed on g when the state is not resumable.
 */
class ResetClickListener(val fragment: PostMediaEventFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Goes to selectRating, not to the category list.
        fragment.selectRating()
    }
}
