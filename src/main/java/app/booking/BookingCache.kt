/*
 * Holds booking settings and a per-date cache of slots shared by the mapper, adapter and split
 * task. configure fills the settings and sets configured, and a change of practiceKey empties the
 * cache.
 */
package app.booking

import api.ContentApi
import api.StatsApi
import java.util.concurrent.ConcurrentHashMap

class BookingCache(
  val api: StatsApi,
  val prefs: ContentApi,
) {
  var clinicKey: String? = null
  var accountKey: String? = null
  var slotMinutes: Long = 60L
  var practiceKey: String? = null
  var canCancel: Boolean = false
  var configured: Boolean = false
  /**
   * Keyed by date; the lists are mutable because SlotSplitTask edits them in place.
   */
  val slotsByDate = ConcurrentHashMap<org.threeten.bp.LocalDate, MutableList<BookingSlot>>()

  fun configure(
    practicePartyKey: String,
    slotDuration: Long,
    clinicBookings: String,
    showCancelOnAddressBook: Boolean,
    appointmentCode: String,
    appointmentAccount: String,
  ) {
    accountKey = appointmentCode
    slotMinutes = slotDuration
    // Cached slots are filtered by the practice key, so drop them when it changes
    if (practiceKey != clinicBookings) {
      slotsByDate.clear()
    }
    practiceKey = clinicBookings
    canCancel = showCancelOnAddressBook
    clinicKey = practicePartyKey
    configured = true
  }
}
