// threetenbp's Period under a readable name beside its shrunken one: the same class as m00.j_2.
package m00

typealias CalendarPeriod = j_2
