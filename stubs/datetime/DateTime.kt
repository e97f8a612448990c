package datetime

// threetenbp's LocalDateTime under a readable name: the same class as org.threeten.bp.LocalDateTime.
typealias DateTime = org.threeten.bp.LocalDateTime
