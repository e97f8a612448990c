// RxJava 2's MaybeCreate under a readable name: the served class itself.
package maybe

typealias DeepLinkSingle<T> = io.reactivex.internal.operators.maybe.MaybeCreate<T>
