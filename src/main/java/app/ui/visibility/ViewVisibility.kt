package app.ui.visibility

import android.view.View

/**
 * Sets the view's visibility at once, with no animation. Its caller, PostTextShortener, hides the
 * read-more controls itself (visibility = GONE) when the text fits, and calls this on the controls
 * it has just wired and coloured when the text is cut, so that they show.
 */
fun View.goneFast() {
    visibility = View.VISIBLE
}
