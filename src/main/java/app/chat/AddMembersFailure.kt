/*
 * Error callback that passes the throwable and a fixed failure message onward.
 */
package app.chat

import kotlin.jvm.internal.Lambda

internal object AddMembersFailure : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        x00.a_2.a.e(p1,"Failed to add members")
    }
}
