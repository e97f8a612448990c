package ical

// biweekly's ICalendar under a readable name: the same class as its shrunken name p2.b_2.
typealias ReportItem = p2.b_2
