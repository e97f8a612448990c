package app.notifications2

import com.cydador.android.shared.notifications.NotificationHelper
import ok.Layout
import forms.Record
import app.ui3.Swatch

internal class CydadorFallbackMapper(
    private val helper: NotificationHelper,
    private val cydadorId: String?,
) : ix.h_2<Throwable, tx.q_2<Record>> {

    /**
     * Reports the error, then returns a placeholder cydador so the chain continues instead of
     * failing.
     */
    override fun apply(
        error: Throwable,
    ): tx.q_2<Record> {
        this.helper.settingsStore
            .handle(error)

        x00.a_2.a
            .e(error, "Failed to sync cydador details")

        // The cydador id doubles as the label so the placeholder still shows something identifiable.
        // It is marked not pending.
        val placeholder = Record(
            subtitle = "",
            summary = this.cydadorId,
            title = this.cydadorId,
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
