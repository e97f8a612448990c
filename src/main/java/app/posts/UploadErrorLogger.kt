/*
 * Passes each attachment upload failure and a fixed message to a_2.a.e.
 */
package app.posts

import ix.f_2
import x00.a_2

internal object UploadErrorLogger : f_2<Throwable> {
    override fun accept(t: Throwable?) {
        a_2.a.e(t, "Failed to upload attachment")
    }
}
