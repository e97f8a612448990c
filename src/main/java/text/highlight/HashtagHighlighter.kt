/*
 * Highlights '#' tags (runs of letters, digits or extra characters after the prefix) without
 * checking them against candidates, since listMode is off.
 */
package text.highlight

class HashtagHighlighter(
    highlightColor: Int,
    extraChars: CharArray,
    clickListener: ((String) -> Unit)?,
    candidates: MutableList<PrefixHighlighter.Token>
) : PrefixHighlighter(
    highlightColor = highlightColor,
    extraChars = extraChars,
    clickListener = clickListener,
    candidates = candidates,
    prefix = '#',
    listMode = false
)
