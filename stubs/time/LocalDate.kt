package time

// threetenbp's LocalDate under a readable name: the same class as org.threeten.bp.LocalDate.
typealias LocalDate = org.threeten.bp.LocalDate
