package qy

// Stands in for the Kotlin standard library's ArrayAsCollection under its shrunken name: the
// array's values as a read-only collection.
class e_2<T>(private val values: Array<out T>, val isVarargs: Boolean) : AbstractCollection<T>() {

    override val size: Int get() = values.size

    override fun iterator(): Iterator<T> = values.iterator()
}
