// threetenbp's LocalDateTime under a readable name beside its shrunken one: the same class as m00.f_2.
package m00

typealias LocalDateTime = f_2
