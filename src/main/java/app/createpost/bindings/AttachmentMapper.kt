/*
 * Turns a configuration state into highlighter tokens, one per label of the success state's read
 * request; any other state, or absent labels, yields null.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel
import text.highlight.PrefixHighlighter

internal object AttachmentMapper : (PostDataViewModel.ConfigurationState) -> List<PrefixHighlighter.Token>? {
    override fun invoke(state: PostDataViewModel.ConfigurationState): List<PrefixHighlighter.Token>? {
        val request = (state as? PostDataViewModel.ConfigurationState.ConfigSuccessState)?.readRequest() ?: return null
        return request.labels?.map { PrefixHighlighter.Token(it) }
    }
}
