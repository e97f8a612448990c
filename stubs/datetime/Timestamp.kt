package datetime

// threetenbp's ZonedDateTime under a readable name: the same class as m00.p_2 (m00.Timestamp).
typealias Timestamp = m00.p_2
