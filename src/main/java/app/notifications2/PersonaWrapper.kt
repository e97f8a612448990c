package app.notifications2

import app.membership2.Group2
import app.ui3.NullableValue

/**
 * Wrap the persona in a [NullableValue].
 */
internal object PersonaWrapper : ix.h_2<Group2, NullableValue<Group2?>> {
    /**
     * Always wraps a non-null persona. An empty value comes only from the fallback path.
     */
    override fun apply(persona: Group2): NullableValue<Group2?> {
        return NullableValue(persona)
    }
}
