/*
 * Fills the post text view. It picks a one-line preview or the full text, caps the view at four
 * lines, optionally highlights search matches, and sets up or hides the read-more controls.
 * Finally, it linkifies the text with the post's palette, tickets and labels.
 */
package app.posts.actions

import android.text.SpannableString
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.category.ColorPalette
import app.drawer.highlightMatches
import ui.clicks.setDebouncedClickListener
import app.ui.visibility.goneFast
import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R
import linkify.LinkifyUtils

class PostTextShortener(
    val postView: PostView,
    val text: String,
    val colorSource: ColorPalette
) : Runnable {

    override fun run() {
        with(postView) {
            // The first line is used as a preview only if it has 50 to 150 characters and at least 12 words.
            val firstLine = text.trim().substringBefore("\n")
            // Example: a first line of 80 characters and 14 space-separated words becomes the
            // preview; a line of 40 characters, or one with only 10 words, yields null, so the
            // full text is shown. Consecutive spaces add empty tokens to the word count.
            val trimmedText =
                if (firstLine.length in 50..150 && firstLine.split(" ").size >= 12) firstLine else null

            // Set max line count to 4.
            (findCachedView(R.id.tv_lpv_text) as AppCompatTextView).maxLines = 4
            // Show the preview line if there is one, otherwise the full text.
            (findCachedView(R.id.tv_lpv_text) as AppCompatTextView).text = trimmedText ?: text

            // Only the highlighting, read-more and linkify steps are inside this catch; the
            // preview and the four-line limit above are set outside it.
            try {
                val searchQuery = searchQuery
                // With a query, the view text becomes the full text with its matches highlighted,
                // which replaces any preview set above.
                if (searchQuery != null) {
                    val textView = findCachedView(R.id.tv_lpv_text) as AppCompatTextView
                    val highlighted = SpannableString(text)
                    highlightMatches(highlighted, context, searchQuery)
                    textView.text = highlighted
                }

                // Hide the read-more controls when the full text fits.
                if (trimmedText == null &&
                    (findCachedView(R.id.tv_lpv_text) as AppCompatTextView).lineCount <=
                    (findCachedView(R.id.tv_lpv_text) as AppCompatTextView).maxLines
                ) {
                    findCachedView(R.id.v_lpv_read_more_overlay).visibility = View.GONE
                    (findCachedView(R.id.tv_lpv_read_more) as AppCompatTextView).visibility = View.GONE
                } else {
                    (findCachedView(R.id.tv_lpv_read_more) as AppCompatTextView).setDebouncedClickListener {
                        // Opens details for the view's current post, passing false, when a handler
                        // is set.
                        onOpenDetails?.invoke(post, false)
                    }
                    (findCachedView(R.id.tv_lpv_read_more) as AppCompatTextView).goneFast()
                    (findCachedView(R.id.tv_lpv_read_more) as AppCompatTextView)
                        .setTextColor(ContextCompat.getColor(context, colorSource.colorRes()))
                    // The overlay gets its own click handler only when the full text is shown;
                    // with a preview, only the read-more label opens details.
                    if (trimmedText == null) {
                        findCachedView(R.id.v_lpv_read_more_overlay).setDebouncedClickListener {
                            onOpenDetails?.invoke(post, false)
                        }
                    }
                    findCachedView(R.id.v_lpv_read_more_overlay).goneFast()
                }

                val textView = findCachedView(R.id.tv_lpv_text) as AppCompatTextView
                // Falls back to the default palette when the post or its origin is missing;
                // tickets and labels may be null.
                val userColor = post?.origin?.palette ?: ColorPalette.DEFAULT
                val tickets = post?.tickets
                val myLabels = post?.origin?.labels
                LinkifyUtils.linkifyRes(
                    textView,
                    colorRes = userColor,
                    indexedNames = tickets,
                    hashTags = myLabels
                )
            } catch (e: StringIndexOutOfBoundsException) {
                x00.a_2.a.e(e, "Failed to shorten text: $text")
            }
        }
    }
}
