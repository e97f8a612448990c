package app.cydador.sync2

import forms.Record

/**
 * Works on one persona at a time and lists its contents by persona.summary.
 */
class PersonaSyncMapper2(val host: PersonaSync) : ix.h_2<Record, cx.v_2<Pair<Record, List<*>>>> {

    override fun apply(persona: Record): cx.v_2<Pair<Record, List<*>>> {
        return host.personaSource.listContents(persona.summary)
                .j(Tile(this, persona))
                .n(Menu2(persona))
                .w(ey.a_2.c)
                .y()
                .q(SyncErrorHandler<Throwable, Pair<Record, List<*>>>(this, persona))
    }
}
