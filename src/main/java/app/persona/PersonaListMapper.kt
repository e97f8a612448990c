package app.persona

import com.cydador.android.data.local.data.model.persona.LocalPersona

internal class PersonaListMapper(internal val loader: PersonaRepositoryLoader) : ix.h_2<List<LocalPersona>, tx.o_2<List<Any>>> {

    /**
     * Wraps the fetched list in a PersonaListLoader, which merges it when called.
     */
    override fun apply(t: List<LocalPersona>): tx.o_2<List<Any>> {
        return tx.o_2(PersonaListLoader(this, t))
    }
}
