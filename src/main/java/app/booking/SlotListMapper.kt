/*
 * Turns a fetched time record and a list of contexts into one day's slots, stepping from the start
 * hour until slotStart leaves date. Where a non-cancelled booking covers the current step, it
 * becomes one BOOKED slot with the booking's own start, length and participants; otherwise an
 * AVAILABLE slot of cache.slotMinutes is added. Each step begins where the previous slot ends, so
 * consecutive slots chain end to start.
 */
package app.booking

import common.ApiMappers
import app.membership2.Group2
import app.membership2.Role
import m00.X
import m00.Y
import m00.i
import m00.j
import m00.k0

class SlotListMapper(
  val cache: BookingCache,
  val date: org.threeten.bp.LocalDate,
  val now: org.threeten.bp.LocalDateTime,
  val zone: m00.m_2,
) : ix.h_2<Any, List<BookingSlot>> {
  override fun apply(o: Any): List<BookingSlot> {
    val pair = o as Pair<*, *>
    val timeRecord = pair.first as p2.b_2
    val contexts = pair.second as Iterable<Group2>
    // Participants are matched on defaultName; when two contexts share one, the later context
    // wins.
    val contextsById = contexts.associateBy { it.defaultName }

    val slotList = mutableListOf<BookingSlot>()
    // When date equals now.i and now.j.i is above zero, the walk starts at that hour (14 gives a
    // first slot at 14:00); otherwise it starts at 00:00.
    val dayStartHour = if (date == now.i && now.j.i > 0) now.j.i.toInt() else 0
    var slotStart = org.threeten.bp.LocalDateTime.of(date, org.threeten.bp.LocalTime.of(dayStartHour, 0))

    // Walk the day slot by slot; a booking found on a slot sets its start and length
    while (slotStart.i == date) {
      // The booking list is rebuilt on every step, and entries whose m() equals the CANCELLED
      // value are left out.
      val slotBookings = timeRecord.a_2(q2.g_2::class.java)
        .filter { it.m() != x2.b1_2("CANCELLED") }
      val bookingOnSlot = slotBookings.firstOrNull {
        val bookingStart = ApiMappers.toDateTimeWithZone(timeRecord.d, it.i())
          .S(zone)
          .i
        val bookingEnd = ApiMappers.toDateTimeWithZone(timeRecord.d, it.h())
          .S(zone)
          .i
        slotStart == bookingStart ||
          (slotStart.X(bookingStart) && slotStart.Y(bookingEnd))
      }

      val participantList = bookingOnSlot
        ?.let { it.b_3(x2.c_2::class.java) }
        ?.filter { it.b != cache.practiceKey }
        ?.mapNotNull { participant ->
          val contextPerson = contextsById[participant.b]
          // Parties with no matching context are skipped, as are contexts with the CYDADOR role.
          if (contextPerson != null && !contextPerson.roles.contains(Role.CYDADOR)) {
            BookingSlot.BookedUser(
              userKey = contextPerson.id,
              displayName = contextPerson.customName,
              fullName = contextPerson.defaultName,
              avatarUrl = contextPerson.description,
            )
          } else {
            null
          }
        }
        ?: emptyList()

      val ownerParty = bookingOnSlot?.let { x2.l0_2::class.java.cast(it.b.a(x2.l0_2::class.java)) }
      val isMine = ownerParty?.d == cache.accountKey

      // A step that falls inside a booking snaps back to the booking's start, so the whole booking
      // yields a single slot.
      val actualStart = bookingOnSlot
        ?.let {
          ApiMappers
            .toDateTimeWithZone(timeRecord.d, it.i())
            .S(zone)
            .i
        }
        ?: slotStart

      val slotMinutes = bookingOnSlot?.let {
        val endBound = it.h()
        val startBound = it.i()
        // The length is the difference of the two bounds' time values divided by 1000 and then 60,
        // so a difference of 5,400,000 gives 90; integer division drops any remainder.
        if (endBound != null && startBound != null) {
          ((endBound.b as y2.g_2).time - (startBound.b as y2.g_2).time) / 1000 / 60
        } else {
          cache.slotMinutes
        }
      } ?: cache.slotMinutes

      slotList.add(
        BookingSlot(
          note = bookingOnSlot?.o()?.b as String?,
          queuePosition = (bookingOnSlot?.l()?.b as Int?)?.plus(1),
          start = actualStart,
          durationMinutes = slotMinutes,
          status = if (bookingOnSlot != null) SlotStatus.BOOKED else SlotStatus.AVAILABLE,
          cancellable = cache.canCancel || isMine,
          isOwn = isMine,
          participants = participantList,
        ),
      )

      // The next step starts at the same value that BookingSlot computes as this slot's end.
      slotStart = actualStart.k0(slotMinutes)
    }

    return slotList.toList()
  }
}
