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

        // The message's cydador id is used as both id and label. The placeholder is not pending.
        val placeholder = Record(
            subtitle = "",
            summary = this.data.cydadorId,
            title = this.data.cydadorId,
            description = null,
            owner = Swatch.RED,
            location = null,
            source = null,
            hidden = false,
            layout = Layout(null, null, null, true, null),
            key = null,
        )

        return tx.q_2(placeholder)
    }

}
