package app.drain

import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * The state CommonUtils.drainLoop works on: whether the source is done or cancelled, the count of
 * drain requests still to handle, the outstanding item requests, and where drained items go.
 */
class QueueDrainSubscription(val collector: Consumer<in Collection<*>>) {
    @Volatile
    var done = false

    @Volatile
    var cancelled = false

    val wip = AtomicInteger()
    val requested = AtomicLong()
}
