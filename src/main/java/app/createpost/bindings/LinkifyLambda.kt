/*
 * On each text change, it marks web links in the composer's edit text. It then passes the new text
 * to the attachment and link controllers when they are present.
 */
package app.createpost.bindings

import android.text.util.Linkify

class LinkifyLambda(private val root: CreatePostFragment) : (CharSequence) -> Unit {
    override fun invoke(it: CharSequence) {
        val welcome = root.binding.contentLayout.editText
        Linkify.addLinks(welcome, Linkify.WEB_URLS)
        root.attachmentController?.onTextChanged(it.toString())
        root.linkController?.onTextChanged(it.toString())
    }
}
