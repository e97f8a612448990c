// Stands in for work-runtime's AbstractFuture under its shrunken name: a future completed by hand.
// i holds the outcome (the value, a c_3 once cancelled, a d_3 on failure); listeners run once it is done.
package m2

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class c_2<V> : com.google.common.util.concurrent.ListenableFuture<V> {
    @Volatile @JvmField var i: Any? = null
    private val done = CountDownLatch(1)
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    /** Cancellation */
    class c_3(@JvmField val a: Boolean)

    /** Failure */
    class d_3(@JvmField val a: Throwable)

    protected fun complete(outcome: Any?): Boolean {
        val toRun: List<Pair<Runnable, Executor>>
        synchronized(this) {
            if (done.count == 0L) return false
            i = outcome
            done.countDown()
            toRun = ArrayList(listeners)
            listeners.clear()
        }
        toRun.forEach { (listener, executor) -> executor.execute(listener) }
        return true
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) {
            if (done.count != 0L) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }

    /**
     * Cancelling only records the outcome and runs the listeners. Unlike work-runtime's
     * AbstractFuture, this stub calls no interruptTask() or afterDone() hook, even when
     * mayInterruptIfRunning is true.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = complete(c_3(mayInterruptIfRunning))

    override fun isCancelled(): Boolean = i is c_3

    override fun isDone(): Boolean = done.count == 0L

    override fun get(): V {
        done.await()
        return outcome()
    }

    override fun get(timeout: Long, unit: TimeUnit): V {
        if (!done.await(timeout, unit)) throw TimeoutException()
        return outcome()
    }

    @Suppress("UNCHECKED_CAST")
    private fun outcome(): V = when (val o = i) {
        is c_3 -> throw CancellationException()
        is d_3 -> throw ExecutionException(o.a)
        else -> o as V
    }
}
