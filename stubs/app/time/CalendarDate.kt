// threetenbp's LocalDate under the readable name the pay activity list keys its sections by: the
// same class as org.threeten.bp.LocalDate, which AppHelpers.toLocalDateTime returns.
package app.time

typealias CalendarDate = org.threeten.bp.LocalDate
