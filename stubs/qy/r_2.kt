package qy

import java.io.Serializable

// Stands in for the Kotlin standard library's EmptySet under its shrunken name: i is the one
// instance.
class r_2 private constructor() : AbstractSet<Nothing>(), Serializable {

    override val size: Int get() = 0

    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()

    companion object {
        @JvmField
        val i = r_2()
    }
}
