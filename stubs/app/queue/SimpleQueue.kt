// RxJava 2's fuseable SimpleQueue under the readable name CommonUtils.drainLoop drains.
package app.queue

typealias SimpleQueue<T> = io.reactivex.internal.fuseable.SimpleQueue<T>
