/*
 * Logs any throwable it receives, with a fixed message about photo metadata.
 */
package app.posts

object ErrorLogger : ix.f_2<Throwable> {
    override fun accept(t: Throwable) {
        x00.a_2.a.e(t, "Failed to process photo metadata")
    }
}
