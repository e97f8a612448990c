package timestamps

// threetenbp's Instant under a readable name: the same class as m00.d_2 (app.time.Timestamp).
typealias Timestamp = m00.d_2
