// Kotlin's Unit under a readable name: a value that carries nothing but its arrival.
package tuples

typealias Signal = kotlin.Unit
