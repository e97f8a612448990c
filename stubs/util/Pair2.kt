// Kotlin's Pair under the readable name the download store wrapper returns an insert's outcome by.
package util

typealias Pair2<A, B> = kotlin.Pair<A, B>
