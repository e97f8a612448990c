package x2

import biweekly.property.Status

// Stands in for biweekly's Status under its shrunken name; compares by value, as Status does.
class b1_2(status: Status) : e0_2.Valued(status, status.value) {

    constructor(value: String) : this(Status(value))
}
