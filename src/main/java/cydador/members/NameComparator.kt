/*
 * Orders Group2 entries by display name, ignoring case, by lowercasing both names with the default
 * locale.
 */
package cydador.members

import app.membership2.Group2
import java.util.Locale

class NameComparator : Comparator<Group2> {
  override fun compare(p0: Group2, p1: Group2): Int {
    return p0.displayName.lowercase(
      Locale.getDefault()
    ).compareTo(p1.displayName.lowercase(Locale.getDefault()))
  }
}
