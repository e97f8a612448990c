/*
 * Orders records by title, ignoring case under the default locale; a null title counts as an empty
 * string, so it sorts first.
 */
package app.briteto

import forms.Record as Cydador
import java.util.Locale

class CydadorNameComparator : Comparator<Cydador> {
    override fun compare(o1: Cydador, o2: Cydador): Int {
        val a = o1.title.orEmpty().lowercase(Locale.getDefault())
        val b = o2.title.orEmpty().lowercase(Locale.getDefault())
        return a.compareTo(b)
    }
}
