/*
 * Orders PersonaItem values by displayName, lowercased in the default locale. For example, "alice"
 * sorts before "Bob", and names equal ignoring case compare as 0.
 */
package recipient.selection

import app.form.ui.PersonaSelectionAdapter.PersonaItem
import java.util.Comparator
import java.util.Locale

internal class PersonaNameComparator : Comparator<PersonaItem> {

    override fun compare(p1: PersonaItem, p2: PersonaItem): Int {
        return compareValues(
            p1.displayName.lowercase(Locale.getDefault()),
            p2.displayName.lowercase(
                Locale.getDefault()
            )
        )
    }
}
