/*
 * Builds a chained value for a persona Record from the contents that the host's persona source
 * lists under its summary.
 */
package app.cydador.sync2

import forms.Record

class PersonaSyncMapper2(val host: GroupPersonaRepository) : ix.h_2<Record, cx.g_2<Pair<Record, List<*>>>> {

    override fun apply(persona: Record): cx.g_2<Pair<Record, List<*>>> {
        // The summary!! throws if it is null, before any chained step is built; the chain ends
        // with a SyncErrorHandler that yields the persona paired with an empty list.
        return host.personaSource.listContents(persona.summary!!)
                .j(PersonaSyncFunction(this, persona))
                .n(GroupPairMapper<Any?>(persona))
                .w(ey.a_2.c)
                .y()
                .q(SyncErrorHandler<Throwable, Pair<Record, List<*>>>(this, persona))
    }
}
