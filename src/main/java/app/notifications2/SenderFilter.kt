package app.notifications2

import com.cydador.android.core.notifications.MessageNotificationData
import com.cydador.android.shared.notifications.NotificationHelper
import forms.Record
import app.membership2.Group2

/**
 * Filter out push notifications that came from the current user account.
 */
internal class SenderFilter(
    private val helper: NotificationHelper,
    private val dispatcher: z3.h_2,
    private val data: MessageNotificationData,
) : ix.h_2<Pair<Record, Group2>, nx.f_2> {

    /**
     * Throws for the current user's own messages, so no display task is created for them.
     */
    @Throws(NotificationHelper.SenderIsCurrentUser::class)
    override fun apply(pair: Pair<Record, Group2>): nx.f_2 {
        // favorite holds the persona's isCurrentUser; a null one counts as another user.
        val currentUser = pair.second.favorite == true

        if (currentUser) {
            throw NotificationHelper.SenderIsCurrentUser
        }

        val displayTask = MessageNotificationDisplayTask(
            this.helper,
            this.data,
            pair.second,
            pair.first,
            this.dispatcher,
        )

        // Wraps the display task. The task holds both the persona and the cydador.
        return nx.f_2(displayTask)
    }
}
