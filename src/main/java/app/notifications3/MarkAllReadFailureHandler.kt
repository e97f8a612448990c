/*
 * Only logs a failed mark-all-read. Nothing is reported and no state is published.
 */
package app.notifications3

import x00.a_2

object MarkAllReadFailureHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        a_2.a.e(p1, "Failed to mark all as read")
    }
}
