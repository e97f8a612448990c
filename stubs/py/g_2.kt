package py

// Stands in for a Kotlin debug-string helper under its shrunken name: d() is an object's identity
// hash in hexadecimal (its hex address).
object g_2 {
    @JvmStatic
    fun d(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
