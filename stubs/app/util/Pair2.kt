// Kotlin's Pair under the readable name QuestionFlow takes it by (first and second by name).
package app.util

typealias Pair2<A, B> = kotlin.Pair<A, B>
