package time

// threetenbp's ZonedDateTime under a readable name: the same class as m00.p_2 (m00.Timestamp), the
// type the JSON date adapters are registered for.
typealias Timestamp = m00.p_2
