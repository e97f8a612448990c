/*
 * Orders records by weekday ascending; compareValues sorts null weekdays first.
 */
package app.menu.ui

import app.model2.Record

class PostTimestampComparator : Comparator<Record> {
        override fun compare(o1: Record, o2: Record) = compareValues(o1.weekday, o2.weekday)
    }
