// threetenbp's LocalDate under a readable name beside its shrunken one: the same class as m00.e_2.
package m00

typealias LocalDate = e_2
