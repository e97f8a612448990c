/*
 * Sealed action type: Details holds nullable contact fields, and Failure holds an optional Status2
 * and resource id.
 */
package app.model12

sealed class Action {
    data class Details(
        val name: String?,
        val email: String?,
        val phone: String?,
        val street: String?,
        val city: String?
    ) : Action() {
        /**
         * A fixed placeholder keeps the field values out of printed output.
         */
        override fun toString(): String = "██"
    }

    data class Failure(val status: Status2?, val resId: String?) : Action() {
        override fun toString(): String = "██"
    }
}
