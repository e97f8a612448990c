package app.notifications2

import app.membership2.Group2

/**
 * Finds the persona with the given name, the key the push carries (as for findPersonaByName).
 */
internal class PersonaFinder(
    private val personaId: String,
) : ix.h_2<List<Group2>, Group2> {
    /**
     * Throws NoSuchElementException if no persona has this name.
     */
    override fun apply(personas: List<Group2>): Group2 {
        return personas
            .first {
                it.defaultName == this.personaId
            }
    }
}
