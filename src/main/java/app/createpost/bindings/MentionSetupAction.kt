/*
 * Colors mentions in the post's content field with the category palette color. The first call
 * builds a MentionHighlighter, attaches it to the content edit text and stores it in
 * fragment.draft. Later calls find that stored highlighter and only pass it the new color and
 * tags, so the field is attached once.
 */
package app.createpost.bindings

import android.content.Context
import app.category.ColorPalette
import app.color.ColorResolver
import text.highlight.PrefixHighlighter
import com.cydador.android.core.ui.edittext.UnfocusableEditText
import text.highlight.MentionHighlighter

/** Resolves the palette color and creates the mention highlighter of the content field, or
 *  updates the existing one. */
internal class MentionSetupAction(
    private val fragment: CreatePostFragment,
    private val colorProvider: ColorPalette,
    private val tags: List<PrefixHighlighter.Token>,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val color = ColorResolver.getColor(context, colorProvider.colorRes())
        val existing = fragment.draft
        if (existing == null) {
            val allowedChars = charArrayOf('-', '_', ' ', '(', ')')
            // The tags are copied into a new ArrayList, so later changes to the caller's list do
            // not reach this highlighter.
            val mentionHighlighter =
                MentionHighlighter(color, allowedChars, null, ArrayList(tags))
            val content = fragment.binding.contentInput.editText as UnfocusableEditText
            mentionHighlighter.attach(content)
            fragment.draft = mentionHighlighter
        } else {
            existing.configure(color, tags)
        }
    }
}
