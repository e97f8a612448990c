// kotlinx.coroutines' CoroutineDispatcher under its shrunken name: e is dispatch and f is
// isDispatchNeeded; it is the served class, so coroutines run on it.
package jz

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

abstract class x_2 : CoroutineDispatcher() {
    /** dispatch */
    abstract fun e(context: kotlin.coroutines.CoroutineContext, block: Runnable)

    /** isDispatchNeeded */
    open fun f(context: kotlin.coroutines.CoroutineContext): Boolean = true

    final override fun dispatch(context: CoroutineContext, block: Runnable) = e(context, block)

    final override fun isDispatchNeeded(context: CoroutineContext): Boolean = f(context)
}
