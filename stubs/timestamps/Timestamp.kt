package timestamps

// threetenbp's LocalDateTime under a readable name: the same class as app.time.Timestamp.
typealias Timestamp = org.threeten.bp.LocalDateTime
