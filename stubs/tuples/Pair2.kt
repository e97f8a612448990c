// Kotlin's Pair under a readable name.
package tuples

typealias Pair2<A, B> = kotlin.Pair<A, B>
