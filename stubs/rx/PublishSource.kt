// RxJava 2's ObservablePublish under its readable name: a ConnectableObservable that shares one
// subscription to source among its observers once connected; hands on to the served publish().
// Connector stands for its subscribe side, which the served operator keeps for itself.
package rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observables.ConnectableObservable
import java.util.concurrent.atomic.AtomicReference

class PublishSource<T>(
    @Suppress("UNUSED_PARAMETER") onSubscribe: Connector,
    source: ObservableSource<T>,
    @Suppress("UNUSED_PARAMETER") current: AtomicReference<*>
) : ConnectableObservable<T>() {
    private val published = Observable.wrap(source).publish()

    override fun connect(connection: Consumer<in Disposable>) = published.connect(connection)

    override fun subscribeActual(observer: io.reactivex.Observer<in T>) = published.subscribe(observer)

    class Connector(val current: AtomicReference<*>)
}
