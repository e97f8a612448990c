// kotlinx.coroutines' Dispatchers under its shrunken name: b is the Default dispatcher, whose e
// (dispatch) runs a block on it, handing on to the served kotlinx.coroutines.
package coroutines.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object e0_2 {
    @JvmField val b = DefaultDispatcher()

    class DefaultDispatcher {
        /** dispatch */
        fun e(context: CoroutineContext, block: Runnable) = Dispatchers.Default.dispatch(context, block)
    }
}
