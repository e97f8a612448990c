/*
 * Error callback with an empty body, usable wherever a throwable handler is required.
 */
package app.chat

import kotlin.jvm.internal.Lambda

internal object NoOpErrorHandler : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        // Errors are ignored.
    }
}
