/*
 * Frees a booked slot in the cached list for the selected day, then hands PersonaState.Content
 * with the original slot to personaState, whether or not the slot was found.
 */
package app.booking

import m00.k0

class SlotSplitTask(
  val presenter: BookingViewModel,
  val slot: BookingSlot,
) : io.reactivex.functions.Action {
  override fun run() {
    val bookingCache = presenter.calendarCache
    val date = presenter.selectedDay
    val removedBooking = slot.copy(
      note = null,
      queuePosition = null,
      status = SlotStatus.AVAILABLE,
      cancellable = false,
    )
    val slotIdx = bookingCache.slotsByDate[date]?.indexOfFirst { it.start == removedBooking.start } ?: -1
    if (slotIdx >= 0) {
      // A freed booking longer than one slot is split back into single slots
      if (removedBooking.durationMinutes > bookingCache.slotMinutes) {
        // With 180 minutes and 60-minute slots this gives 2 extra slots, inserted after slotIdx at
        // offsets 60 and 120; a 150-minute booking gives 1, leaving its last 30 minutes uncovered.
        val slotCount = (removedBooking.durationMinutes / bookingCache.slotMinutes) - 1
        for (i in 1..slotCount) {
          bookingCache.slotsByDate[date]
            ?.add(
              (slotIdx + i).toInt(),
              removedBooking.copy(start = removedBooking.start.k0(i * bookingCache.slotMinutes), durationMinutes = bookingCache.slotMinutes),
            )
        }
      }
      bookingCache.slotsByDate[date]?.set(slotIdx, removedBooking.copy(durationMinutes = bookingCache.slotMinutes))
    }
    presenter.personaState.j(BookingViewModel.PersonaState.Content(slot))
  }
}
