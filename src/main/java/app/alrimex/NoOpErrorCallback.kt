package app.alrimex

import kotlin.jvm.internal.Lambda

/**
 * Accepts any value and does nothing, so errors routed here are neither logged nor reported.
 */
internal object NoOpErrorCallback : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The error is ignored.
    }
}
