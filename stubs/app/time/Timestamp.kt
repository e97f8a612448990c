package app.time

// threetenbp's Instant under a readable name: the same class as m00.d_2.
typealias Timestamp = m00.d_2
