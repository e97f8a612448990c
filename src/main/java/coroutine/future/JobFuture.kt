/*
 * Exposes a Job as a ListenableFuture that delegates to completer; init passes the job a lambda
 * mapping its outcome onto completer.
 */
package coroutine.future

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import coroutines.dispatch.w0_2
import m2.e_2

class JobFuture<R>(
    val job: Job,
    val completer: e_2<R> = e_2()
) : com.google.common.util.concurrent.ListenableFuture<R> by completer {

    init {
        (job as w0_2).J(false, true) {
            // Null demands completer already done, else IllegalArgumentException; other errors
            // pass on unwrapped.
            when {
                it == null -> require(completer.isDone)
                it is CancellationException -> completer.cancel(true)
                else -> completer.k(it.cause ?: it)
            }

        }

    }

    override fun isCancelled(): Boolean = completer.i is m2.c_2.c_3

}
