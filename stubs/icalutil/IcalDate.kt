package icalutil

// biweekly's ICalDate under a readable name.
typealias IcalDate = biweekly.util.ICalDate
