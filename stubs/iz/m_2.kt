package iz

// Stands in for the Kotlin standard library's string functions under a shrunken name: a0() is
// takeLast(). Like the library's, a null text throws.
object m_2 {
    @JvmStatic
    fun a0(text: String?, n: Int): String = text!!.takeLast(n)
}
