/*
 * Orders values, cast to Group2, by display name lowercased with the default locale, so letter
 * case does not affect the order.
 */
package dordator

import app.membership2.Group2
import java.util.Locale

class NameComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Group2).displayName.lowercase(Locale.getDefault()), (o2 as Group2).displayName.lowercase(Locale.getDefault()))
    }
}
