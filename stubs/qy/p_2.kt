package qy

import java.io.Serializable

// Stands in for the Kotlin standard library's EmptyList under its shrunken name: i is the one
// instance.
class p_2 private constructor() : AbstractList<Nothing>(), RandomAccess, Serializable {

    override val size: Int get() = 0

    override fun get(index: Int): Nothing = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")

    companion object {
        @JvmField
        val i = p_2()
    }
}
