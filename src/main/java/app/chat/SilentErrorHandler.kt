/*
 * Error callback with an empty body, behaving the same as NoOpErrorHandler.
 */
package app.chat

import kotlin.jvm.internal.Lambda

internal object SilentErrorHandler : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        // Errors are ignored.
    }
}
