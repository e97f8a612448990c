// threetenbp's LocalTime under a readable name beside its shrunken one: the same class as m00.g_2.
package m00

typealias LocalTime = g_2
