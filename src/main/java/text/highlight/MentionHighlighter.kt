/*
 * Highlights '@' mentions only where a candidate's label, else its text, begins the word; the
 * longest such candidate wins, and clicks receive its text.
 */
package text.highlight

class MentionHighlighter(
    highlightColor: Int,
    extraChars: CharArray,
    clickListener: ((String) -> Unit)?,
    candidates: MutableList<PrefixHighlighter.Token>
) : PrefixHighlighter(
    highlightColor = highlightColor,
    extraChars = extraChars,
    clickListener = clickListener,
    candidates = candidates,
    prefix = '@',
    listMode = true
)
