// RxJava 2's Observer under a readable name, for Java subclasses of rx.Observable: an
// io.reactivex.Observer; of() sees a served Observer as one.
package rx

interface Observer<T> : io.reactivex.Observer<T> {
    companion object {
        @JvmStatic
        fun <T> of(observer: io.reactivex.Observer<T>): Observer<T> =
            @Suppress("UNCHECKED_CAST") (observer as? Observer<T> ?: object : Observer<T>, io.reactivex.Observer<T> by observer {})
    }
}
