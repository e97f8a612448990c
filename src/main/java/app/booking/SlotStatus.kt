/*
 * The mapper sets BOOKED when a non-cancelled booking covers a slot.
 */
package app.booking

enum class SlotStatus {
  AVAILABLE,
  BOOKED,
}
