package time

// threetenbp's LocalDate under a readable name: the same class as m00.e_2.
typealias LocalDate = m00.e_2
