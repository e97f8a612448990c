// kotlinx.coroutines' CoroutineDispatcher under its shrunken name: e is dispatch and f is
// isDispatchNeeded; it is the served class, so coroutines run on it.
package jz

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

abstract class x_2 : CoroutineDispatcher() {
    /** dispatch */
    abstract fun e(context: sy.f_2, block: Runnable)

    /** isDispatchNeeded */
    open fun f(context: sy.f_2): Boolean = true

    final override fun dispatch(context: CoroutineContext, block: Runnable) = e(context, block)

    final override fun isDispatchNeeded(context: CoroutineContext): Boolean = f(context)
}
