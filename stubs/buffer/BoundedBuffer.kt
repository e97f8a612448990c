// RxJava 2's CompositeDisposable under a readable name: the same class as fx.b_2 (the type argument
// that FilterConfig gives it is not used).
package buffer

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BoundedBuffer<T> = fx.b_2
