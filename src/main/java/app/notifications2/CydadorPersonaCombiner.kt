package app.notifications2

import forms.Record
import app.membership2.Group2

/**
 * Combine the cydador and persona from the repositories for use later.
 */
internal object CydadorPersonaCombiner : ix.c_2<Record, Group2, Pair<Record, Group2>> {
    /**
     * Only pairs the values and logs. No filtering happens here.
     */
    override fun a(cydador: Record, persona: Group2): Pair<Record, Group2> {
        x00.a_2.a
            .a("Received cydador and persona for message")

        return Pair(cydador, persona)
    }
}
