// The Reactive Streams Subscriber under the readable name CommonUtils.drainLoop signals.
package app.stream

typealias Subscriber<T> = org.reactivestreams.Subscriber<T>
