package velvodex

import android.view.View

/**
 * Replaces an earlier title listener so title clicks no longer report a selection.
 */
object IgnoringClickListener : View.OnClickListener {

    // Consumes the click without doing anything
    override fun onClick(view: View?) {

    }
}
