// Guava's ListenableFuture under its shrunken name: the served type.
package y8

typealias a_2<V> = com.google.common.util.concurrent.ListenableFuture<V>
