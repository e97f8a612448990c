package app.post.event

import android.view.View

/**
 * Installed on g when the state is not resumable.
 */
class ResetClickListener(val fragment: PostMediaEventFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Shows the disabled-field message, not the category list.
        fragment.showDisabledFieldMessage()
    }
}
