// threetenbp's ZonedDateTime under a readable name beside its shrunken one: the same class as m00.p_2.
package m00

typealias Timestamp = p_2
