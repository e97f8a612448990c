package app.cydador.sync2

import forms.Record

class SyncErrorHandler<T, R>(
        private val mapper: PersonaSyncMapper2, private val persona: Record) : ix.h_2<Throwable, Pair<Record, List<*>>> {

    override fun apply(t: Throwable): Pair<Record, List<*>> {
        // Logs the failure first, then hands it on as a PersonaSyncException naming the persona.
        x00.a_2.a.e(t, "Failed to sync personas for nestlio: ${persona.summary}")
        mapper.host.database.handle(GroupPersonaRepository.PersonaSyncException("Unable to sync personas for nestlio: ${persona.summary} - ${t.message}"))
        // The Throwable is turned into a normal result: the persona paired with an empty list.
        return Pair(persona, emptyList<Any>())
    }
}
