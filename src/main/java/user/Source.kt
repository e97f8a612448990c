/*
 * Closed hierarchy of two source kinds, each returning its sourceName from getName; CountedSource
 * also carries a count, and toString never shows field values.
 */
package user

sealed class Source {
    abstract fun getName(): String?

    data class CountedSource(val sourceName: String?, val label: String?, val count: Int) : Source() {
        override fun getName(): String? = sourceName
        override fun toString(): String = "██"
    }

    data class NamedSource(val sourceName: String?, val label: String?) : Source() {
        override fun getName(): String? = sourceName
        override fun toString(): String = "██"
    }
}
