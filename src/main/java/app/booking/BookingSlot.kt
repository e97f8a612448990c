/*
 * Holds one slot's timing, status and booked people; both classes return a fixed string from
 * toString, so no field value shows in it.
 */
package app.booking

import m00.k0

data class BookingSlot(
  val note: String?,
  val queuePosition: Int?,
  val start: org.threeten.bp.LocalDateTime,
  val durationMinutes: Long,
  var status: SlotStatus,
  var cancellable: Boolean,
  val isOwn: Boolean,
  val participants: List<BookedUser>,
) {
  /**
   * Computed in the constructor, so every copy made with a new start or duration gets a fresh end.
   */
  val end: org.threeten.bp.LocalDateTime = start.k0(durationMinutes)

  override fun toString(): String = "\u2588\u2588"

  data class BookedUser(
    val userKey: String?,
    val fullName: String?,
    val displayName: String?,
    val avatarUrl: String?,
  ) {
    override fun toString(): String = "\u2588\u2588"
  }
}
