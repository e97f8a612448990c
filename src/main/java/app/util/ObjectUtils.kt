package app.util

/** Null-safe comparisons. */
object ObjectUtils {
    /** True when both are null or a equals b. */
    @JvmStatic
    fun isEqual(a: Any?, b: Any?): Boolean = a == b

    /** isEqual under the name the non-member padoq view calls. */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = isEqual(a, b)
}
