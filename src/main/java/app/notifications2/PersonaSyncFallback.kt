/*
 * Recovers from a failed persona sync by handing the error to settingsStore.handle, logging it,
 * and returning a placeholder persona built from the names passed in, wrapped in NullableValue
 * like PersonaWrapper's output.
 */
package app.notifications2

import com.cydador.android.shared.notifications.NotificationHelper
import app.membership2.Group2
import app.ui3.NullableValue

internal class PersonaSyncFallback(
    private val helper: NotificationHelper,
    private val firstName: String,
    private val lastName: String?,
) : ix.h_2<Throwable, tx.q_2<NullableValue<Group2?>>> {

    override fun apply(error: Throwable): tx.q_2<NullableValue<Group2?>> {
        this.helper
            .settingsStore
            .handle(error)

        x00.a_2.a
            .e(error, "Failed to sync personas")

        // firstName fills defaultName and the nullable lastName fills customName; the id stays
        // empty.
        val group = Group2(
            id = "",
            defaultName = this.firstName,
            customName = this.lastName,
            roles = qy.p_2.i,
            description = null,
            dateRange = null,
            members = qy.p_2.i,
            isPrivate = false,
            tags = qy.r_2.i,
        )

        val mapped = NullableValue<Group2?>(group)

        return tx.q_2(mapped)
    }
}
