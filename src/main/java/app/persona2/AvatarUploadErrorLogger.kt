/*
 * Passes each accepted Throwable, with a fixed persona avatar upload tag, to a_2.a.e.
 */
package app.persona2

import ix.f_2
import x00.a_2

object AvatarUploadErrorLogger : f_2<Throwable> {
    override fun accept(error: Throwable) {
        val tag = "Persona avatar upload error"
        a_2.a.e(error, tag)
    }
}
