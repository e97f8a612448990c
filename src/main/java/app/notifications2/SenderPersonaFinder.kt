package app.notifications2

import com.cydador.android.core.notifications.MessageNotificationData
import app.membership2.Group2

/**
 * Finds the persona of the message's sender.
 */
internal class SenderPersonaFinder(
    private val data: MessageNotificationData,
) : ix.h_2<List<Group2>, Group2> {
    /**
     * Matches the persona's id with the push's sender. Throws NoSuchElementException when the sender is not in
     * the list.
     */
    override fun apply(personas: List<Group2>): Group2 {
        return personas
            .first {
                it.id == this.data.senderId
            }
    }
}
