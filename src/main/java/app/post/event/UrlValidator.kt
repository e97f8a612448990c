/*
 * Accepts blank text or a parseable URL, logging and rejecting anything else.
 */
package app.post.event

import java.net.URL
import x00.Logger

object UrlValidator : Function1<String, Boolean> {
    // a blank link is accepted
    override fun invoke(text: String) = if (text.isBlank()) true
    else try {
        // toURI rejects some text URL accepts, such as addresses with spaces.
        URL(text).toURI()
        true
    } catch (e: Exception) {
        Logger.default.log("Unable to parse the address for the event link")
        false
    }
}
