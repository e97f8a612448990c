/*
 * Uses the wrapped comparator first. Only when that returns 0 are the two items ordered by
 * createdAt descending. For example, tied items with createdAt 5 and 9 are ordered 9 then 5.
 */
package app.notifications3

import profile.model.SessionSummary

class TimestampTieBreakComparator(
    val comparator: Comparator<SessionSummary>
) : Comparator<SessionSummary> {
    override fun compare(a: SessionSummary, b: SessionSummary): Int {
        return when (val order = comparator.compare(a, b)) {
            0 -> compareValues(b.createdAt, a.createdAt)
            else -> order
        }
    }
}
