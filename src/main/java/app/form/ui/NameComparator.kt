/*
 * Orders persona items by case-sensitive display name, so "Zoe" sorts before "adam".
 */
package app.form.ui

class NameComparator : Comparator<PersonaSelectionAdapter.PersonaItem> {
    override fun compare(o1: PersonaSelectionAdapter.PersonaItem, o2: PersonaSelectionAdapter.PersonaItem): Int {
        return o1.displayName.compareTo(o2.displayName)
    }
}
