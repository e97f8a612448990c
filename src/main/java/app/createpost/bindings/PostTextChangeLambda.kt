/*
 * Reacts to each edit of the description. It linkifies web URLs, stores the text in the view model
 * and pushes any URL spans.
 */
package app.createpost.bindings

import android.text.Editable
import android.text.util.Linkify

class PostTextChangeLambda(private val fragment: CreatePostFragment) : (Editable) -> Unit {

    override fun invoke(editable: Editable) {
        // Linkify must run first so that urls below holds the spans for the current text.
        Linkify.addLinks(fragment.binding.content.descriptionInput, Linkify.WEB_URLS)
        fragment.viewModel.mutableDescription.value = editable.toString()
        // Text without links sends nothing to linkSpanSubject, so the last list sent stays as it
        // was.
        if (fragment.binding.content.descriptionInput.urls.isNotEmpty()) {
            val spans = fragment.binding.content.descriptionInput.urls.toList()
            // Log every detected link before handing the spans to the view model
            spans.forEach { x00.a_2.a.a(it.url) }
            fragment.viewModel.linkSpanSubject.onNext(spans)
        }
    }
}
