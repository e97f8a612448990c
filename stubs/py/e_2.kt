package py

import java.io.Serializable

// Stands in for the Kotlin standard library's Pair under its shrunken name (a class of its own, as
// Java callers name it): first and second, destructured as Pair is.
data class e_2<out A, out B>(val first: A, val second: B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
