// threetenbp's LocalDateTime under the readable name the app reads dates by.
package app.time

typealias Timestamp = org.threeten.bp.LocalDateTime
