/*
 * Puts items with active true before those with active false, because the negated value false
 * sorts before true.
 */
package app.notifications3

import profile.model.SessionSummary

class UnreadFirstComparator : Comparator<SessionSummary> {
    override fun compare(a: SessionSummary, b: SessionSummary): Int {
        return compareValues(!a.active, !b.active)
    }
}
