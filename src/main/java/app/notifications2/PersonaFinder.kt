package app.notifications2

import app.membership2.Group2

/**
 * Finds the persona with the given id.
 */
internal class PersonaFinder(
    private val personaId: String,
) : ix.h_2<List<Group2>, Group2> {
    /**
     * Throws NoSuchElementException if no persona has this personaId.
     */
    override fun apply(personas: List<Group2>): Group2 {
        return personas
            .first {
                it.personaId == this.personaId
            }
    }
}
