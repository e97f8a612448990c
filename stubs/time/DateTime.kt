package time

// threetenbp's LocalDateTime under a readable name: the same class as m00.f_2.
typealias DateTime = m00.f_2
