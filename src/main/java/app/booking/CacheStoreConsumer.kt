/*
 * Stores a mutable copy of each emitted slot list under its date, replacing any earlier list.
 */
package app.booking

class CacheStoreConsumer(
  val cache: BookingCache,
  val date: org.threeten.bp.LocalDate,
) : ix.f_2<List<BookingSlot>> {
  override fun accept(t: List<BookingSlot>) {
    cache.slotsByDate.put(date, ArrayList(t))
  }
}
