package datetime

// threetenbp's LocalDate under a readable name: the same class as org.threeten.bp.LocalDate.
typealias CalendarDate = org.threeten.bp.LocalDate
