package r2

import biweekly.io.TimezoneAssignment
import java.util.TimeZone

// Stands in for biweekly's TimezoneAssignment under its shrunken name: a is its TimeZone.
class d_2(assignment: TimezoneAssignment) {

    @JvmField
    val a: TimeZone = assignment.timeZone
}
