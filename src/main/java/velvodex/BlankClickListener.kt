package velvodex

import android.view.View

/**
 * Replaces an earlier row listener so row clicks no longer report a selection.
 */
object BlankClickListener : View.OnClickListener {

    // Consumes the click without doing anything
    override fun onClick(view: View?) {

    }
}
