// RxJava 2's CompositeDisposable under its shrunken name; hands on to a served CompositeDisposable.
// The Int argument of the constructor is unused (the first commit always passes 0).
package fx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

class b_2(@Suppress("UNUSED_PARAMETER") unused: Int = 0) : Disposable, DisposableContainer {
    private val container = CompositeDisposable()

    /** add */
    fun b(disposable: Disposable): Boolean = container.add(disposable)

    /** clear: disposes what is held and stays usable. */
    fun d() = container.clear()

    /** addAll */
    fun c(vararg disposables: Disposable): Boolean = container.addAll(*disposables)

    fun addAll(vararg disposables: Disposable): Boolean = container.addAll(*disposables)

    /** disposables += d, as RxKotlin's plusAssign on a CompositeDisposable */
    operator fun plusAssign(disposable: Disposable) {
        container.add(disposable)
    }

    override fun add(d: Disposable): Boolean = container.add(d)

    override fun remove(d: Disposable): Boolean = container.remove(d)

    override fun delete(d: Disposable): Boolean = container.delete(d)

    fun clear() = container.clear()

    fun size(): Int = container.size()

    override fun dispose() = container.dispose()

    override fun isDisposed(): Boolean = container.isDisposed
}

/** RxKotlin's addTo, for this container: adds the disposable and hands it back. */
fun <T : Disposable> T.addTo(container: b_2): T = apply { container.b(this) }
