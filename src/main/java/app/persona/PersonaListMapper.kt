/*
 * Wraps the given local personas in a PersonaListLoader callable, which merges them with the
 * cached ones, and hands it to tx.o_2.
 */
package app.persona

import app.membership2.Group2
import com.cydador.android.data.local.data.model.persona.LocalPersona

internal class PersonaListMapper(internal val loader: PersonaRepositoryLoader) : ix.h_2<List<LocalPersona>, tx.o_2<List<Group2>>> {

    override fun apply(t: List<LocalPersona>): tx.o_2<List<Group2>> {
        return tx.o_2(PersonaListLoader(this, t))
    }
}
