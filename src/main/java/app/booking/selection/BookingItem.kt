/*
 * Immutable row value for the booking selection list; every field is nullable.
 */
package app.booking.selection

data class BookingItem(
    val key: String?,
    val subtitle: String?,
    val text: String?,
)
