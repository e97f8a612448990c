package datetime

// threetenbp's LocalTime under a readable name (org.threeten.bp's own class, whose members its callers use).
typealias ClockTime = org.threeten.bp.LocalTime
