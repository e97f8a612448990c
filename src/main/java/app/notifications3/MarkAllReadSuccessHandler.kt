/*
 * Logs a fixed message after all notifications are marked read.
 */
package app.notifications3

import x00.a_2

object MarkAllReadSuccessHandler : () -> Unit {
    override fun invoke() {
        a_2.a.a("Marked all notifications as read")
    }
}
