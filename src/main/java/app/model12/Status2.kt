/*
 * Sealed status: Empty holds no data, and Message2 holds a nullable groupId.
 */
package app.model12

sealed class Status2 {
    object Empty : Status2()
    data class Message2(val groupId: String?) : Status2() {
        override fun toString(): String = "██"
    }
}
