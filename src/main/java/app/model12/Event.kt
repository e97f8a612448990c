/*
 * Sealed event type: Notice holds nullable person fields and an optional Action, and Dismissed
 * holds no data.
 */
package app.model12

sealed class Event {
    data class Notice(
        val groupId: String?,
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val action: app.model12.Action?
    ) : Event() {
        override fun toString(): String = "██"
    }

    object Dismissed : Event()
}
