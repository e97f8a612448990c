package app.notifications2

import com.cydador.android.core.notifications.MessageNotificationData
import com.cydador.android.shared.notifications.NotificationHelper
import ok.Layout
import forms.Record
import app.ui3.Swatch

internal class MessageFallbackMapper(
    private val helper: NotificationHelper,
    private val data: MessageNotificationData,
) : ix.h_2<Throwable, tx.q_2<Record>> {

    /**
     * Reports the error, then substitutes a placeholder cydador so the message can still be shown.
     */
    override fun apply(
        error: Throwable,
    ): tx.q_2<Record> {
        this.helper.settingsStore
            .handle(error)

        x00.a_2.a
            .e(error, "Failed to sync cydador details")

        // The message's cydador id is used as both id and label. The placeholder is not muted, so it
        // does not suppress the notification.
        val placeholder = Record(
            defaultLabel = "",
            id = this.data.cydadorId,
            label = this.data.cydadorId,
            emoji = null,
            brightColor = Swatch.RED,
            customAvatar = null,
            muted = false,
            layout = Layout(null, null, null, true, null),
            adminPersonaId = null,
        )

        return tx.q_2(placeholder)
    }

}
