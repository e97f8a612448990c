// Reactive Streams' Publisher under its shrunken name: the same type.
package l00

typealias a_2<T> = org.reactivestreams.Publisher<T>
