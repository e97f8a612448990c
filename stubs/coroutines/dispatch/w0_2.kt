// Stands in for kotlinx.coroutines' JobSupport under its shrunken name (the served one cannot be
// named): a Job whose J registers a completion handler, handing on to the Job's invokeOnCompletion.
package coroutines.dispatch

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

interface w0_2 : Job {
    /** invokeOnCompletion(onCancelling, invokeImmediately, handler) */
    @OptIn(InternalCoroutinesApi::class)
    fun J(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        invokeOnCompletion(onCancelling, invokeImmediately, handler)
}
