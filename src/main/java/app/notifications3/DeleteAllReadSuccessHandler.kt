/*
 * Logs a fixed message after all read notifications are deleted.
 */
package app.notifications3

import x00.a_2

object DeleteAllReadSuccessHandler : () -> Unit {
    override fun invoke() {
        a_2.a.a("Deleted all read notifications")
    }
}
