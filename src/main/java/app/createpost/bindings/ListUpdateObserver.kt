/*
 * Forwards any non-null list to the fragment's palette picker as highlighter tokens; null values
 * are ignored.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import text.highlight.PrefixHighlighter

internal class ListUpdateObserver(private val fragment: CreatePostFragment) :
    Observer<List<*>?> {
    override fun onChanged(value: List<*>?) {
        if (value != null) {
            fragment.showPalettePicker(
                list = value as List<PrefixHighlighter.Token>
            )
        }
    }
}
