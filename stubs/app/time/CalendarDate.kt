// threetenbp's LocalDate under the readable name the pay activity list keys its sections by: the
// same class as m00.e_2, which AppHelpers.toLocalDateTime returns.
package app.time

typealias CalendarDate = m00.e_2
