/*
 * Colours mention tokens in the description input with the palette's colour. The highlighter is
 * kept on the fragment as pollState.
 */
package app.createpost.bindings

import android.content.Context
import text.highlight.PrefixHighlighter
import app.category.ColorPalette
import text.highlight.HashtagHighlighter

class MentionsSetupLambda(
    private val fragment: CreatePostFragment,
    private val colorScheme: ColorPalette,
    private val items: List<PrefixHighlighter.Token>,
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        val redColor = b0.b_2.b(context, colorScheme.colorRes())
        // Create the highlighter once, afterwards only reconfigure it
        if (fragment.pollState == null) {
            // Attachment to descriptionInput happens only in this creation branch, so repeated
            // calls never attach twice. The items are copied into a new ArrayList, and '_' is
            // passed as the extra character set.
            fragment.pollState = HashtagHighlighter(redColor,
                    listOf('_').toCharArray(),
                    null,
                    ArrayList(items)).apply {
                attach(fragment.binding.content.descriptionInput)
            }
        } else fragment.pollState!!.configure(redColor, items)
    }
}
