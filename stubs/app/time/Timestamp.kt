// threetenbp's ZonedDateTime under the readable name the app reads dates by: the same class as
// m00.p_2.
package app.time

typealias Timestamp = m00.p_2
