package qy

// Stands in for the Kotlin standard library's collection helpers under a shrunken name: q() is
// last().
object h_2 {
    @JvmStatic
    fun <T> q(list: List<T>): T = list.last()

    @JvmStatic
    fun q(array: IntArray): Int = array.last()
}
