/*
 * Holds one shared empty continuation array that callers can reuse instead of allocating.
 */
package app.util.constants

import kotlin.coroutines.Continuation

@PublishedApi
internal object EmptyContinuations {

    val EMPTY_CONTINUATIONS: Array<Continuation<*>> = arrayOf()
}
