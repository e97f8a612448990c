/*
 * Orders persona items by display name after lowercasing both with the default locale, so letter
 * case never decides the order.
 */
package app.form.ui

import java.util.Locale

class CaseInsensitiveNameComparator : Comparator<PersonaSelectionAdapter.PersonaItem> {
    override fun compare(o1: PersonaSelectionAdapter.PersonaItem, o2: PersonaSelectionAdapter.PersonaItem): Int {
        val name1 = o1.displayName.lowercase(Locale.getDefault())
        val name2 = o2.displayName.lowercase(Locale.getDefault())
        return name1.compareTo(name2)
    }
}
