// Reactive Streams' Subscriber under its shrunken name: the same type.
package l00

typealias b_2<T> = org.reactivestreams.Subscriber<T>
