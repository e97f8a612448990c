// Reactive Streams' Subscription under its shrunken name: the same type.
package l00

typealias c_2 = org.reactivestreams.Subscription
