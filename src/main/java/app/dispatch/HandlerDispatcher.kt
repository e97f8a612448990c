/*
 * Adapts an Android Handler to z0_2: e posts every block to the handler, and f is false only for
 * an immediate instance already running on the handler's looper. Equality and hashCode follow the
 * handler's identity.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import coroutines.dispatch.z0_2
import kotlin.coroutines.CoroutineContext

internal class HandlerDispatcher(
    private val handler: Handler,
    private val name: String?,
    invokeImmediately: Boolean
) : HandlerDispatcherBase() {
    private val isImmediate = invokeImmediately

    @Volatile
    private var _immediate: HandlerDispatcher? =
        if (invokeImmediately) this else null
    /**
     * A non-immediate instance builds its immediate twin once, and k returns it; the twin's
     * _immediate is itself, so no further instances are made.
     */
    private val immediate: HandlerDispatcher =
        _immediate ?: HandlerDispatcher(handler, name, true).also {
            _immediate = it
        }

    override fun k(): z0_2 = immediate

    override fun f(context: CoroutineContext): Boolean {
        return !isImmediate || Looper.myLooper() != handler.looper
    }

    override fun e(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun equals(other: Any?): Boolean {
        return other is HandlerDispatcher && other.handler === handler
    }

    override fun hashCode(): Int {
        return System.identityHashCode(handler)
    }

    override fun toString(): String = p() ?: (name ?: handler.toString()).let {
        if (isImmediate) "$it.immediate" else it
    }
}
