package time

// threetenbp's LocalDateTime under a readable name: the same class as m00.f_2 (m00.LocalDateTime).
typealias DateTime = m00.f_2
