/*
 * Orders media–date pairs newest first by comparing the second pair's date against the first's.
 */
package commentbar

import app.comment.gif.SelectedMedia
import java.util.Date

class DateComparator : Comparator<Pair<SelectedMedia, Date>> {
    override fun compare(p1: Pair<SelectedMedia, Date>, p2: Pair<SelectedMedia, Date>): Int {
        return compareValues(
            p2.second,
            p1.second
        )
    }
}
