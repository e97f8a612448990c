/*
 * Logs a throwable with a fixed message, then rethrows it unchanged.
 */
package app.account2

object ConfigurationErrorMapper : ix.h_2<Throwable, Nothing> {
    override fun apply(t: Throwable): Nothing {
        x00.a_2.a.e(t, "Failed to observe configuration")
        throw t
    }
}
