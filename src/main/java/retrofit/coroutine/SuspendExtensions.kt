package retrofit.coroutine

import coroutines.dispatch.e0_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Propagates an [Exception] inside a suspend function the
 * same way as if it had been thrown by a suspending call.
 */
suspend fun suspendAndThrow(exception: Exception): Unit =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        e0_2.b.e(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        // Returning COROUTINE_SUSPENDED means the exception is never thrown synchronously. It
        // reaches the caller only when the Runnable resumes the intercepted continuation.
        COROUTINE_SUSPENDED
    }
