package icalcomponent

// biweekly's VEvent under a readable name: the same class as its shrunken name q2.g_2, which the
// calendar reader makes its events of.
typealias EventComponent = q2.g_2
